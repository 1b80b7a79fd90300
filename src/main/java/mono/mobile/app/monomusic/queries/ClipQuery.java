/*
 * Describes one GraphQL query that fetches a single clip by its ID, along with its stream strings
 * and thumbnail strings, and turns the response into value objects with final fields. A caller
 * passes a non-null clip ID to the constructor, either directly or through Builder. The ID is kept
 * in Variables, whose value map and marshaller supply it as the clip_id variable. When a response
 * arrives, Data.Mapper reads the top-level Clip field and hands it to Clip.Mapper, which uses
 * Streams.Mapper and Thumbnails.Mapper for the nested objects. Each value class can write itself
 * back through its marshaller and caches toString and hashCode after the first call.
 */
package mono.mobile.app.monomusic.queries;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClipQuery implements Query<ClipQuery.Data, ClipQuery.Data, ClipQuery.Variables> {
  /**
   * Constant returned unchanged by operationId(); nothing in this class computes it or checks it
   * against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "6bde5b10436cd257f80c469c80e2fb4fe3383b7de69153847d072f0d29e1f5e8";

  /**
   * The fields selected here, including each __typename, must match the $responseFields arrays of
   * Data, Clip, Streams and Thumbnails, because the mappers read exactly those fields.
   */
  public static final String QUERY_DOCUMENT = "query ClipQuery($clip_id: ID!) {\n"
      + "  Clip(clip_id: $clip_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    detail\n"
      + "    streams {\n"
      + "      __typename\n"
      + "      hls\n"
      + "      mp4\n"
      + "    }\n"
      + "    thumbnails {\n"
      + "      __typename\n"
      + "      thumb\n"
      + "      small\n"
      + "      medium\n"
      + "      large\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, returned by name() on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClipQuery";
    }
  };

  private final ClipQuery.Variables variables;

  /**
   * Rejects a null clip ID up front, so Variables always holds a non-null value.
   */
  public ClipQuery(@NotNull String clip_id) {
    Utils.checkNotNull(clip_id, "clip_id == null");
    variables = new ClipQuery.Variables(clip_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClipQuery.Data wrapData(ClipQuery.Data data) {
    return data;
  }

  @Override
  public ClipQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ClipQuery.Data> responseFieldMapper() {
    return new ClipQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for building a ClipQuery; clip_id starts out null despite its annotation and
   * must be set before build().
   */
  public static final class Builder {
    private @NotNull String clip_id;

    Builder() {
    }

    public Builder clip_id(@NotNull String clip_id) {
      this.clip_id = clip_id;
      return this;
    }

    public ClipQuery build() {
      // Fails in build() with the same message the constructor would give when no ID was set; the
      // constructor then checks the value again.
      Utils.checkNotNull(clip_id, "clip_id == null");
      return new ClipQuery(clip_id);
    }
  }

  /**
   * Holds the single clip_id argument in two forms: a field used by the typed accessor and the
   * marshaller, and an insertion-ordered map used by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String clip_id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clip_id) {
      this.clip_id = clip_id;
      // The key must match both the $clip_id variable in QUERY_DOCUMENT and the variableName in
      // Data's argument map.
      this.valueMap.put("clip_id", clip_id);
    }

    @NotNull
    public String clip_id() {
      return clip_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom type, matching the $clip_id: ID! declaration in
          // QUERY_DOCUMENT.
          writer.writeCustom("clip_id", CustomType.ID, clip_id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The Clip field's clip_id argument is a reference of kind Variable named clip_id rather than
     * a literal, so its value comes from Variables. The optional flag is false, matching the null
     * check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("Clip", "Clip", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clip_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clip_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final Clip Clip;

    /**
     * Lazily filled caches for toString and hashCode; they are volatile so a value written by one
     * thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull Clip Clip) {
      // A response without Clip cannot produce a Data; the check throws here.
      this.Clip = Utils.checkNotNull(Clip, "Clip == null");
    }

    @NotNull
    public Clip Clip() {
      return this.Clip;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 is the Clip field; the nested object writes its own fields through Clip's
          // marshaller.
          writer.writeObject($responseFields[0], Data.this.Clip.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. If two threads race, both build an equal string,
      // so the cache stays consistent.
      if ($toString == null) {
        $toString = "Data{"
          + "Clip=" + Clip
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Clip is never null after construction, so it needs no null check.
        return this.Clip.equals(that.Clip);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The result is 1 * 1000003 XORed with Clip's hash, that is 1000003 ^ Clip.hashCode(); a
      // Clip hash of 0 would give 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Clip.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Clip mapper per Data.Mapper, reused for every Clip read through it.
       */
      final Clip.Mapper clipFieldMapper = new Clip.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at index 0 and passes its sub-reader to clipFieldMapper through an
        // ObjectReader callback.
        final Clip Clip = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clip>() {
          @Override
          public Clip read(ResponseReader reader) {
            return clipFieldMapper.map(reader);
          }
        });
        return new Data(Clip);
      }
    }
  }

  public static class Clip {
    /**
     * marshaller() and Mapper.map() address fields by index, so this order is a contract. Index 1
     * must stay the custom ID field because both methods cast it to CustomTypeField. The optional
     * flag is false only for __typename and id, matching the arguments the constructor checks for
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("detail", "detail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("streams", "streams", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnails", "thumbnails", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String detail;

    @Nullable
    final Streams streams;

    @Nullable
    final Thumbnails thumbnails;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clip(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String detail, @Nullable Streams streams, @Nullable Thumbnails thumbnails) {
      // Only __typename and id are checked; title, detail, streams and thumbnails may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.detail = detail;
      this.streams = streams;
      this.thumbnails = thumbnails;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String detail() {
      return this.detail;
    }

    @Nullable
    public Streams streams() {
      return this.streams;
    }

    @Nullable
    public Thumbnails thumbnails() {
      return this.thumbnails;
    }

    /**
     * Writes the six fields by the same indices that Mapper.map() reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], detail);
          // A null nested object is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[4], streams != null ? streams.marshaller() : null);
          writer.writeObject($responseFields[5], thumbnails != null ? thumbnails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call. Nested Streams and Thumbnails contribute their own toString, and
      // null fields appear as the text null.
      if ($toString == null) {
        $toString = "Clip{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "detail=" + detail + ", "
          + "streams=" + streams + ", "
          + "thumbnails=" + thumbnails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clip) {
        Clip that = (Clip) o;
        // Required fields are compared directly. Each nullable field counts as equal when both
        // sides are null or when equals holds.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.detail == null) ? (that.detail == null) : this.detail.equals(that.detail))
         && ((this.streams == null) ? (that.streams == null) : this.streams.equals(that.streams))
         && ((this.thumbnails == null) ? (that.thumbnails == null) : this.thumbnails.equals(that.thumbnails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the six fields is mixed in by multiplying the running value by 1000003 and then
      // XORing that field's hash, or 0 for a null field. Int overflow wraps silently and only
      // scrambles bits. Field order matters, so swapping two fields changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (detail == null) ? 0 : detail.hashCode();
        h *= 1000003;
        h ^= (streams == null) ? 0 : streams.hashCode();
        h *= 1000003;
        h ^= (thumbnails == null) ? 0 : thumbnails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Clip> {
      /**
       * The nested mappers are created once per Clip.Mapper and reused for every clip it maps.
       */
      final Streams.Mapper streamsFieldMapper = new Streams.Mapper();

      final Thumbnails.Mapper thumbnailsFieldMapper = new Thumbnails.Mapper();

      @Override
      public Clip map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read as the ID custom type, mirroring how marshaller() writes it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String detail = reader.readString($responseFields[3]);
        // Nested objects are read through callbacks that hand the sub-reader to the stored
        // mappers.
        final Streams streams = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Streams>() {
          @Override
          public Streams read(ResponseReader reader) {
            return streamsFieldMapper.map(reader);
          }
        });
        final Thumbnails thumbnails = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Thumbnails>() {
          @Override
          public Thumbnails read(ResponseReader reader) {
            return thumbnailsFieldMapper.map(reader);
          }
        });
        // The constructor throws if __typename or id came back null, so a malformed response fails
        // here rather than later.
        return new Clip(__typename, id, title, detail, streams, thumbnails);
      }
    }
  }

  /**
   * Nested streams object with a non-null __typename and two nullable strings.
   */
  public static class Streams {
    /**
     * marshaller() and Mapper.map() use indices 0 to 2, so reordering this array changes what each
     * of them reads and writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hls", "hls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mp4", "mp4", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String hls;

    @Nullable
    final String mp4;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Streams(@NotNull String __typename, @Nullable String hls, @Nullable String mp4) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hls = hls;
      this.mp4 = mp4;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hls() {
      return this.hls;
    }

    @Nullable
    public String mp4() {
      return this.mp4;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hls);
          writer.writeString($responseFields[2], mp4);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Streams{"
          + "__typename=" + __typename + ", "
          + "hls=" + hls + ", "
          + "mp4=" + mp4
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Streams) {
        Streams that = (Streams) o;
        return this.__typename.equals(that.__typename)
         && ((this.hls == null) ? (that.hls == null) : this.hls.equals(that.hls))
         && ((this.mp4 == null) ? (that.mp4 == null) : this.mp4.equals(that.mp4));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With both hls and mp4 null, XOR with 0 changes nothing and the result is ((1000003 ^ t) *
      // 1000003) * 1000003, where t is __typename's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hls == null) ? 0 : hls.hashCode();
        h *= 1000003;
        h ^= (mp4 == null) ? 0 : mp4.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Streams> {
      @Override
      public Streams map(ResponseReader reader) {
        // Reads fields in array order; only __typename must be present for the constructor to
        // succeed.
        final String __typename = reader.readString($responseFields[0]);
        final String hls = reader.readString($responseFields[1]);
        final String mp4 = reader.readString($responseFields[2]);
        return new Streams(__typename, hls, mp4);
      }
    }
  }

  /**
   * Nested thumbnails object with a non-null __typename and four nullable strings.
   */
  public static class Thumbnails {
    /**
     * The mapper and marshaller refer to these five entries by index, so the order here fixes what
     * each reads and writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("large", "large", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String thumb;

    @Nullable
    final String small;

    @Nullable
    final String medium;

    @Nullable
    final String large;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Thumbnails(@NotNull String __typename, @Nullable String thumb, @Nullable String small,
        @Nullable String medium, @Nullable String large) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.thumb = thumb;
      this.small = small;
      this.medium = medium;
      this.large = large;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String thumb() {
      return this.thumb;
    }

    @Nullable
    public String small() {
      return this.small;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    @Nullable
    public String large() {
      return this.large;
    }

    /**
     * Writes all five fields by index, including nulls.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], thumb);
          writer.writeString($responseFields[2], small);
          writer.writeString($responseFields[3], medium);
          writer.writeString($responseFields[4], large);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Thumbnails{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb + ", "
          + "small=" + small + ", "
          + "medium=" + medium + ", "
          + "large=" + large
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Thumbnails) {
        Thumbnails that = (Thumbnails) o;
        return this.__typename.equals(that.__typename)
         && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.large == null) ? (that.large == null) : this.large.equals(that.large));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Streams, over five fields: five rounds of multiplying by 1000003 and
      // XORing, with 0 for each null size.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (thumb == null) ? 0 : thumb.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (large == null) ? 0 : large.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Thumbnails> {
      @Override
      public Thumbnails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        final String small = reader.readString($responseFields[2]);
        final String medium = reader.readString($responseFields[3]);
        final String large = reader.readString($responseFields[4]);
        // The constructor rejects a null __typename; any of the four size strings may be null.
        return new Thumbnails(__typename, thumb, small, medium, large);
      }
    }
  }
}
