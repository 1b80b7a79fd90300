/*
 * Builds and parses a paged GraphQL query for the music videos of one artist, run through the
 * Apollo runtime. A MusicVideoArtistQuery holds immutable Variables made from a required artist id
 * and optional start and limit. The client reads the document text, the variables and a fresh
 * response mapper from it. Parsing runs top down: Data.Mapper reads the MusicVideoArtist object,
 * whose mapper reads each item of its data list with Data1.Mapper, which in turn reads Thumbnails
 * and Artist. At every level the mapper reads and the marshaller writes fields by index into that
 * class's $responseFields array, so array order, reads and writes must stay in step.
 */
package mono.mobile.app.monomusic.queries;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MusicVideoArtistQuery implements Query<MusicVideoArtistQuery.Data, MusicVideoArtistQuery.Data, MusicVideoArtistQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is kept apart from the document text held in
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "8c8125f269600d697a1af26aad1b590cc761eab16b3ce62c01c36cc2fdf03cc1";

  /**
   * Each field selected here has a matching entry in a $responseFields array below, and the three
   * variable names match the keys that Variables puts into its value map and marshaller.
   * __typename is requested at every object level because each value class rejects a null
   * __typename in its constructor.
   */
  public static final String QUERY_DOCUMENT = "query MusicVideoArtistQuery($artist_id: ID!, $start: Int, $limit: Int) {\n"
      + "  MusicVideoArtist(artist_id: $artist_id, start: $start, limit: $limit) {\n"
      + "    __typename\n"
      + "    total\n"
      + "    total_all\n"
      + "    data {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "      thumbnails {\n"
      + "        __typename\n"
      + "        thumb\n"
      + "        small\n"
      + "        medium\n"
      + "        large\n"
      + "      }\n"
      + "      artist {\n"
      + "        __typename\n"
      + "        id\n"
      + "        artist_name\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance; name() returns the same name that follows the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MusicVideoArtistQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns this same
   * object.
   */
  private final MusicVideoArtistQuery.Variables variables;

  /**
   * Optional inputs are passed as Input objects, with Input.absent() for an unset value rather
   * than null. Each parameter is checked, and a null one throws before any Variables object is
   * built.
   */
  public MusicVideoArtistQuery(@NotNull String artist_id, @NotNull Input<Integer> start,
      @NotNull Input<Integer> limit) {
    Utils.checkNotNull(artist_id, "artist_id == null");
    Utils.checkNotNull(start, "start == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new MusicVideoArtistQuery.Variables(artist_id, start, limit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The parsed type and the wrapped type are the same Data class, so the parsed value is handed
   * back unchanged.
   */
  @Override
  public MusicVideoArtistQuery.Data wrapData(MusicVideoArtistQuery.Data data) {
    return data;
  }

  @Override
  public MusicVideoArtistQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is built on each call; the nested mappers it creates are then reused for
   * every object and list item within that parse.
   */
  @Override
  public ResponseFieldMapper<MusicVideoArtistQuery.Data> responseFieldMapper() {
    return new MusicVideoArtistQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fluent alternative to the constructor; start and limit default to absent, while artist_id
   * starts unset and must be given before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String artist_id;

    /**
     * Absent by default, so a builder that never sets start leaves it out of both the value map
     * and the serialized variables.
     */
    private Input<Integer> start = Input.absent();

    private Input<Integer> limit = Input.absent();

    Builder() {
    }

    public Builder artist_id(@NotNull String artist_id) {
      this.artist_id = artist_id;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so start(null) is
     * sent as an explicit null rather than left out like an unset start.
     */
    public Builder start(@Nullable Integer start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * Takes a ready Input, so a caller can pass Input.absent() to undo an earlier start; a null
     * Input itself is rejected at once.
     */
    public Builder startInput(@NotNull Input<Integer> start) {
      this.start = Utils.checkNotNull(start, "start == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * Only artist_id needs checking here, because start and limit always hold non-null Input
     * objects from their defaults or setters. Example: builder().artist_id("a1").limit(20).build()
     * gives variables with artist_id and limit but no start.
     */
    public MusicVideoArtistQuery build() {
      Utils.checkNotNull(artist_id, "artist_id == null");
      return new MusicVideoArtistQuery(artist_id, start, limit);
    }
  }

  /**
   * Holds the three query variables and exposes them two ways, as a map and through a marshaller,
   * both applying the same rule that absent inputs are skipped.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String artist_id;

    @NotNull
    private final Input<Integer> start;

    @NotNull
    private final Input<Integer> limit;

    /**
     * Filled once in the constructor; the LinkedHashMap keeps the order artist_id, start, limit,
     * and transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String artist_id, @NotNull Input<Integer> start,
        @NotNull Input<Integer> limit) {
      this.artist_id = artist_id;
      this.start = start;
      this.limit = limit;
      // artist_id is added unconditionally because it is the one required variable.
      this.valueMap.put("artist_id", artist_id);
      // Only defined inputs become entries. Example: start absent and limit defined as 20 gives
      // the map {artist_id=…, limit=20} with no start key at all.
      if (start.defined) {
        this.valueMap.put("start", start.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    @NotNull
    public String artist_id() {
      return artist_id;
    }

    @NotNull
    public Input<Integer> start() {
      return start;
    }

    @NotNull
    public Input<Integer> limit() {
      return limit;
    }

    /**
     * Callers get a read-only view, so a put on the returned map throws
     * UnsupportedOperationException and the stored entries cannot change.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar, matching the $artist_id: ID! declaration in the
          // document.
          writer.writeCustom("artist_id", CustomType.ID, artist_id);
          // Same defined checks as the constructor, so the serialized variables contain exactly
          // the keys present in valueMap.
          if (start.defined) {
            writer.writeInt("start", start.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single required MusicVideoArtist object.
   */
  public static class Data implements Operation.Data {
    /**
     * Arguments are given as variable references (kind Variable plus variableName), so they are
     * tied to the query's variables by name; the false flag marks the field non-optional, matching
     * the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("MusicVideoArtist", "MusicVideoArtist", new UnmodifiableMapBuilder<String, Object>(3)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
        .put("start", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "start")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final MusicVideoArtist MusicVideoArtist;

    /**
     * Caches for toString and hashCode. They are transient and start empty, and since every data
     * field is final, a value once computed stays correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash code and so cannot mean not yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull MusicVideoArtist MusicVideoArtist) {
      this.MusicVideoArtist = Utils.checkNotNull(MusicVideoArtist, "MusicVideoArtist == null");
    }

    @NotNull
    public MusicVideoArtist MusicVideoArtist() {
      return this.MusicVideoArtist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes under index 0 of $responseFields, the same entry the mapper reads from.
          writer.writeObject($responseFields[0], Data.this.MusicVideoArtist.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call only and reused afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "MusicVideoArtist=" + MusicVideoArtist
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only the nested MusicVideoArtist; an object that is not a Data, or null, gives
      // false.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.MusicVideoArtist.equals(that.MusicVideoArtist);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field hash, with int overflow
        // wrapping. Example: if MusicVideoArtist hashes to 0, the result is 1 × 1000003 ^ 0 =
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= MusicVideoArtist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and reused whenever this mapper reads a response.
       */
      final MusicVideoArtist.Mapper musicVideoArtistFieldMapper = new MusicVideoArtist.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a reader for the nested object to the callback, which delegates to the
        // stored mapper; the result then passes through the Data constructor's null check.
        final MusicVideoArtist MusicVideoArtist = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MusicVideoArtist>() {
          @Override
          public MusicVideoArtist read(ResponseReader reader) {
            return musicVideoArtistFieldMapper.map(reader);
          }
        });
        return new Data(MusicVideoArtist);
      }
    }
  }

  /**
   * Result of the MusicVideoArtist field: two integer counts and a nullable list of video items.
   */
  public static class MusicVideoArtist {
    /**
     * Index order here fixes the order of reads in Mapper and of writes in the marshaller; total
     * and total_all are non-optional, while data is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Plain int, so equals compares it with == and hashCode XORs it in directly.
     */
    final int total;

    final int total_all;

    /**
     * May be null; equals, hashCode and toString each handle the null case.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the data list is stored as passed, without a copy.
     */
    public MusicVideoArtist(@NotNull String __typename, int total, int total_all,
        @Nullable List<Data1> data) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total = total;
      this.total_all = total_all;
      this.data = data;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int total() {
      return this.total;
    }

    public int total_all() {
      return this.total_all;
    }

    @Nullable
    public List<Data1> data() {
      return this.data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], total);
          writer.writeInt($responseFields[2], total_all);
          // The list writer receives the items and writes each Data1 through its own marshaller,
          // in list order.
          writer.writeList($responseFields[3], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data1 $item : (List<Data1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MusicVideoArtist{"
          + "__typename=" + __typename + ", "
          + "total=" + total + ", "
          + "total_all=" + total_all + ", "
          + "data=" + data
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MusicVideoArtist) {
        MusicVideoArtist that = (MusicVideoArtist) o;
        // data is compared with List.equals, so two lists match only with equal items in the same
        // order; two null lists also match.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field adds one multiply-by-1000003 and XOR step. Example: with __typename hash t,
        // total 5, total_all 7 and null data, h = (((1000003 ^ t) × 1000003 ^ 5) × 1000003 ^ 7) ×
        // 1000003 ^ 0, wrapped to int.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total;
        h *= 1000003;
        h ^= total_all;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MusicVideoArtist> {
      /**
       * One Data1 mapper serves every item of the list.
       */
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public MusicVideoArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed value; assigning it to a final int unboxes it, so a null total
        // here throws NullPointerException.
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // Each list item is read as an object and mapped by the shared Data1 mapper; the resulting
        // list keeps the response order.
        final List<Data1> data = reader.readList($responseFields[3], new ResponseReader.ListReader<Data1>() {
          @Override
          public Data1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Data1>() {
              @Override
              public Data1 read(ResponseReader reader) {
                return data1FieldMapper.map(reader);
              }
            });
          }
        });
        return new MusicVideoArtist(__typename, total, total_all, data);
      }
    }
  }

  /**
   * One video item in the list: required type name and id, with optional title, thumbnails and
   * artist.
   */
  public static class Data1 {
    /**
     * The id entry is built with forCustomType for CustomType.ID, and Mapper and marshaller cast
     * index 1 to ResponseField.CustomTypeField, so that entry must stay at index 1 and stay
     * custom-typed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnails", "thumbnails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final Thumbnails thumbnails;

    @Nullable
    final Artist artist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Thumbnails thumbnails, @Nullable Artist artist) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.thumbnails = thumbnails;
      this.artist = artist;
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
    public Thumbnails thumbnails() {
      return this.thumbnails;
    }

    @Nullable
    public Artist artist() {
      return this.artist;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only because index 1 was built by forCustomType; moving entries in the
          // array would make it throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // A missing thumbnails object is written as null instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[3], thumbnails != null ? thumbnails.marshaller() : null);
          writer.writeObject($responseFields[4], artist != null ? artist.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "thumbnails=" + thumbnails + ", "
          + "artist=" + artist
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.thumbnails == null) ? (that.thumbnails == null) : this.thumbnails.equals(that.thumbnails))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (thumbnails == null) ? 0 : thumbnails.hashCode();
        h *= 1000003;
        h ^= (artist == null) ? 0 : artist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      final Thumbnails.Mapper thumbnailsFieldMapper = new Thumbnails.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the value as the custom ID scalar; a null id is then rejected by the Data1
        // constructor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Delegates to the thumbnails mapper held by this Mapper, so one instance serves every
        // Data1 it reads.
        final Thumbnails thumbnails = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Thumbnails>() {
          @Override
          public Thumbnails read(ResponseReader reader) {
            return thumbnailsFieldMapper.map(reader);
          }
        });
        final Artist artist = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        return new Data1(__typename, id, title, thumbnails, artist);
      }
    }
  }

  /**
   * Four nullable image strings for a video item, plus the required type name.
   */
  public static class Thumbnails {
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

    /**
     * Reads the five strings in array order; only __typename must be non-null, which the
     * constructor enforces.
     */
    public static final class Mapper implements ResponseFieldMapper<Thumbnails> {
      @Override
      public Thumbnails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        final String small = reader.readString($responseFields[2]);
        final String medium = reader.readString($responseFields[3]);
        final String large = reader.readString($responseFields[4]);
        return new Thumbnails(__typename, thumb, small, medium, large);
      }
    }
  }

  /**
   * Artist summary attached to each video item: required type name and id, optional name.
   */
  public static class Artist {
    /**
     * Index 1 is the custom ID field that both Mapper and marshaller cast to
     * ResponseField.CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Artist(@NotNull String __typename, @NotNull String id, @Nullable String artist_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Artist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name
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
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the ID scalar through the custom-type field at index 1; a null id makes the
        // constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist(__typename, id, artist_name);
      }
    }
  }
}
