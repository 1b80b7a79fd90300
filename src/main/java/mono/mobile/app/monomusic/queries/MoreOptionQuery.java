/*
 * Describes one GraphQL query that fetches a record named Single by its ID and converts between
 * the server's response and immutable Java objects. The record carries a name, a thumbnail, a
 * nested musics object with hd and medium strings, lyric fields, a nested artist and an integer
 * duration. A caller creates the query through the constructor or Builder, and both require a
 * non-null single_id, which is stored in Variables and sent as an ID-typed argument. Data.Mapper
 * reads the response by handing Single, Musics and Artist to their own Mappers in the order of
 * each class's $responseFields array. Each marshaller writes the same fields back in that same
 * order, and all four model classes cache their toString and hashCode after first use.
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

public final class MoreOptionQuery implements Query<MoreOptionQuery.Data, MoreOptionQuery.Data, MoreOptionQuery.Variables> {
  /**
   * Returned as-is by operationId(). It is a literal rather than a value computed from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "be419afbc7530c63e8f00ad680ab17561f168945a23ae771bd231743f17a00cf";

  /**
   * Query text sent with the variables. Its selection set must stay in step with the
   * $responseFields arrays of Single, Musics and Artist, because the Mappers read exactly those
   * names. __typename is selected on every object because each model constructor rejects a null
   * __typename.
   */
  public static final String QUERY_DOCUMENT = "query MoreOptionQuery($single_id: ID!) {\n"
      + "  Single(single_id: $single_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    single_name\n"
      + "    thumbnail\n"
      + "    musics {\n"
      + "      __typename\n"
      + "      hd\n"
      + "      medium\n"
      + "    }\n"
      + "    lyric_url\n"
      + "    lyric_music\n"
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "      display_status\n"
      + "    }\n"
      + "    duration\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance, returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MoreOptionQuery";
    }
  };

  private final MoreOptionQuery.Variables variables;

  /**
   * Rejects a null ID before Variables is built, so every query instance carries an ID for the
   * $single_id argument, which the document declares as non-null.
   */
  public MoreOptionQuery(@NotNull String single_id) {
    Utils.checkNotNull(single_id, "single_id == null");
    variables = new MoreOptionQuery.Variables(single_id);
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
  public MoreOptionQuery.Data wrapData(MoreOptionQuery.Data data) {
    return data;
  }

  @Override
  public MoreOptionQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MoreOptionQuery.Data> responseFieldMapper() {
    return new MoreOptionQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor when the ID is set in steps. The null check is deferred to
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one argument of the query and exposes it in two forms: valueMap for lookup by name,
   * and marshaller for writing into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists entries in the order they were put.
     * Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String single_id;

    /**
     * Package-private, so code outside this package obtains Variables only through a query
     * instance. The constructor fills the map here, so the field and the map always hold the same
     * ID.
     */
    Variables(@NotNull String single_id) {
      this.single_id = single_id;
      this.valueMap.put("single_id", single_id);
    }

    @NotNull
    public String single_id() {
      return single_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type rather than a plain string, matching the $single_id: ID!
          // declaration in QUERY_DOCUMENT.
          writer.writeCustom("single_id", CustomType.ID, single_id);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts as null until single_id(...) is called.
     */
    private @NotNull String single_id;

    Builder() {
    }

    /**
     * Returns this so calls can be chained, as in builder().single_id(x).build().
     */
    public Builder single_id(@NotNull String single_id) {
      this.single_id = single_id;
      return this;
    }

    public MoreOptionQuery build() {
      // Throws if single_id(...) was never called or was given null. The constructor repeats the
      // same check.
      Utils.checkNotNull(single_id, "single_id == null");
      return new MoreOptionQuery(single_id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field. Its argument map binds the server argument single_id to the
     * query variable named single_id. The false flag marks the field as non-null, matching the
     * null check in the Data constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("Single", "Single", new UnmodifiableMapBuilder<String, Object>(1)
        .put("single_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "single_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final Single Single;

    /**
     * Built on first toString() and then reused. Because every field is final, the cached text
     * never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag so that a computed hash of 0 is still treated as cached, rather than being
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull Single Single) {
      this.Single = Utils.checkNotNull(Single, "Single == null");
    }

    @NotNull
    public Single Single() {
      return this.Single;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates the nested object's fields to Single's own marshaller under the "Single"
          // response key.
          writer.writeObject($responseFields[0], Data.this.Single.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "Single=" + Single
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
        return (this.Single.equals(that.Single));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the field hashes with the prime 1000003. Here h = 1 * 1000003 = 1000003, then XOR
      // with Single.hashCode(). Multiplication overflow wraps silently in int arithmetic, which is
      // harmless for hashing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Single.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on it.
       */
      final Single.Mapper singleFieldMapper = new Single.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader to singleFieldMapper. If the result
        // is null, the Data constructor throws through checkNotNull.
        final Single Single = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Single>() {
          @Override
          public Single read(ResponseReader reader) {
            return singleFieldMapper.map(reader);
          }
        });
        return new Data(Single);
      }
    }
  }

  public static class Single {
    /**
     * Index order is shared by the marshaller and the Mapper, which both address fields by
     * position 0 to 8, so reordering or inserting entries here means updating both. The boolean
     * flag marks nullability: __typename and id are non-null, and the rest are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("single_name", "single_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("musics", "musics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lyric_url", "lyric_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lyric_music", "lyric_music", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String single_name;

    @Nullable
    final String thumbnail;

    @Nullable
    final Musics musics;

    @Nullable
    final String lyric_url;

    @Nullable
    final String lyric_music;

    @Nullable
    final Artist artist;

    @Nullable
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. Every other argument may be null, matching the nullable
     * flags in $responseFields.
     */
    public Single(@NotNull String __typename, @NotNull String id, @Nullable String single_name,
        @Nullable String thumbnail, @Nullable Musics musics, @Nullable String lyric_url,
        @Nullable String lyric_music, @Nullable Artist artist, @Nullable Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.single_name = single_name;
      this.thumbnail = thumbnail;
      this.musics = musics;
      this.lyric_url = lyric_url;
      this.lyric_music = lyric_music;
      this.artist = artist;
      this.duration = duration;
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
    public String single_name() {
      return this.single_name;
    }

    @Nullable
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public Musics musics() {
      return this.musics;
    }

    @Nullable
    public String lyric_url() {
      return this.lyric_url;
    }

    @Nullable
    public String lyric_music() {
      return this.lyric_music;
    }

    @Nullable
    public Artist artist() {
      return this.artist;
    }

    @Nullable
    public Integer duration() {
      return this.duration;
    }

    /**
     * Writes fields in $responseFields index order, with id going through the ID custom type as in
     * the query variable.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], single_name);
          writer.writeString($responseFields[3], thumbnail);
          // A null musics is written as a null object instead of calling a marshaller on it. The
          // same pattern applies to artist below.
          writer.writeObject($responseFields[4], musics != null ? musics.marshaller() : null);
          writer.writeString($responseFields[5], lyric_url);
          writer.writeString($responseFields[6], lyric_music);
          writer.writeObject($responseFields[7], artist != null ? artist.marshaller() : null);
          writer.writeInt($responseFields[8], duration);
        }
      };
    }

    @Override
    public String toString() {
      // The cached text embeds the nested musics and artist objects through their own toString
      // methods, which print null when absent.
      if ($toString == null) {
        $toString = "Single{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "single_name=" + single_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "musics=" + musics + ", "
          + "lyric_url=" + lyric_url + ", "
          + "lyric_music=" + lyric_music + ", "
          + "artist=" + artist + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Single) {
        Single that = (Single) o;
        // Non-null fields are compared directly, because the constructor guarantees they are set.
        // Nullable fields use a null check first, so two objects that both lack a value count as
        // equal.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && ((this.single_name == null) ? (that.single_name == null) : this.single_name.equals(that.single_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.musics == null) ? (that.musics == null) : this.musics.equals(that.musics))
         && ((this.lyric_url == null) ? (that.lyric_url == null) : this.lyric_url.equals(that.lyric_url))
         && ((this.lyric_music == null) ? (that.lyric_music == null) : this.lyric_music.equals(that.lyric_music))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, applied to nine fields. A null field contributes 0, so with only
      // __typename and id set, the seven remaining steps just multiply h by 1000003 and XOR with
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (single_name == null) ? 0 : single_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (musics == null) ? 0 : musics.hashCode();
        h *= 1000003;
        h ^= (lyric_url == null) ? 0 : lyric_url.hashCode();
        h *= 1000003;
        h ^= (lyric_music == null) ? 0 : lyric_music.hashCode();
        h *= 1000003;
        h ^= (artist == null) ? 0 : artist.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Single> {
      /**
       * Sub-mappers for the two nested objects, created once and reused on every map call.
       */
      final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public Single map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Relies on the ID custom type being read as a String. The value is cast before reaching
        // the constructor, which rejects null.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String single_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // When the response has no musics object, the result is left as null rather than a Musics
        // with empty fields.
        final Musics musics = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Musics>() {
          @Override
          public Musics read(ResponseReader reader) {
            return musicsFieldMapper.map(reader);
          }
        });
        final String lyric_url = reader.readString($responseFields[5]);
        final String lyric_music = reader.readString($responseFields[6]);
        final Artist artist = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // readInt yields a boxed Integer, so a missing duration stays null instead of becoming 0.
        final Integer duration = reader.readInt($responseFields[8]);
        return new Single(__typename, id, single_name, thumbnail, musics, lyric_url, lyric_music, artist, duration);
      }
    }
  }

  public static class Musics {
    /**
     * Only __typename is non-null. hd and medium may each be absent independently.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hd", "hd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String hd;

    @Nullable
    final String medium;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required, and a null for it throws here.
     */
    public Musics(@NotNull String __typename, @Nullable String hd, @Nullable String medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hd = hd;
      this.medium = medium;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hd() {
      return this.hd;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order as the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hd);
          writer.writeString($responseFields[2], medium);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Musics{"
          + "__typename=" + __typename + ", "
          + "hd=" + hd + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Musics) {
        Musics that = (Musics) o;
        // hd and medium are compared null-safely, so two Musics that both lack hd are equal when
        // their other fields match.
        return (this.__typename.equals(that.__typename))
         && ((this.hd == null) ? (that.hd == null) : this.hd.equals(that.hd))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For three fields, h starts at 1000003 XOR __typename's hash, then is multiplied and XORed
      // twice more. When hd and medium are both null, those two steps only multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hd == null) ? 0 : hd.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Musics> {
      @Override
      public Musics map(ResponseReader reader) {
        // Reads positionally from $responseFields, so the array indices here must match the
        // marshaller above.
        final String __typename = reader.readString($responseFields[0]);
        final String hd = reader.readString($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Musics(__typename, hd, medium);
      }
    }
  }

  public static class Artist {
    /**
     * __typename and id are non-null, with id read as the ID custom type. display_status is a
     * nullable boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("display_status", "display_status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final Boolean display_status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id. artist_name and display_status may be null.
     */
    public Artist(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
        @Nullable Boolean display_status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.display_status = display_status;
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
    public String artist_name() {
      return this.artist_name;
    }

    @Nullable
    public Boolean display_status() {
      return this.display_status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses the same ID custom-type field as Single, so ids round-trip the same way in both
          // classes.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeBoolean($responseFields[3], display_status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Artist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name + ", "
          + "display_status=" + display_status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Artist) {
        Artist that = (Artist) o;
        // display_status is a Boolean, so null, true and false are three distinct states in this
        // comparison.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.display_status == null) ? (that.display_status == null) : this.display_status.equals(that.display_status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over four fields. A null artist_name or display_status
      // contributes 0 at its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (display_status == null) ? 0 : display_status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As in Single's Mapper, the ID value is cast to String, and the constructor throws if it
        // is null.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final Boolean display_status = reader.readBoolean($responseFields[3]);
        return new Artist(__typename, id, artist_name, display_status);
      }
    }
  }
}
