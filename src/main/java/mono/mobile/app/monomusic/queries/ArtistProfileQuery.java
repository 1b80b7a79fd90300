/*
 * Describes one GraphQL query for an artist page as Java types that the Apollo client can run. A
 * single required artist_id variable feeds four top-level fields: ArtistProfile, the SingleArtist
 * list, and the first two entries of MusicVideoArtist and ClipArtist. Data.Mapper reads each
 * top-level field through its own nested mapper, and those mappers in turn read Musics, Artist,
 * Data1, Thumbnails, Artist1, Data2, Thumbnails1 and Artist2 objects by the indexes of each
 * class's $responseFields array. Every response class writes its fields back through marshaller()
 * using the same entries, compares field by field, and caches toString and hashCode after the
 * first call. Classes with the same fields, such as Thumbnails and Thumbnails1, stay separate
 * types, so an instance of one never equals an instance of the other.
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
import java.util.List;
import java.util.Map;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Raw and wrapped result are both Data, so wrapData passes its argument through unchanged.
 */
public final class ArtistProfileQuery implements Query<ArtistProfileQuery.Data, ArtistProfileQuery.Data, ArtistProfileQuery.Variables> {
  /**
   * Opaque identifier returned by operationId() for this operation.
   */
  public static final String OPERATION_ID = "041c3769ee8a209d12be959af3441d9ba29ac66cf1ceafdc1e275565cd19515b";

  /**
   * The literal limits match the artist screen, which shows two music videos and two clips
   * and links to the full lists when total_all is above 2.
   */
  public static final String QUERY_DOCUMENT = "query ArtistProfileQuery($artist_id: ID!) {\n"
      + "  ArtistProfile(artist_id: $artist_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    artist_name\n"
      + "    thumbnail\n"
      + "    description\n"
      + "    is_favorite\n"
      + "  }\n"
      + "  SingleArtist(artist_id: $artist_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    single_name\n"
      + "    thumbnail\n"
      + "    musics {\n"
      + "      __typename\n"
      + "      hd\n"
      + "      medium\n"
      + "    }\n"
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "    }\n"
      + "    duration\n"
      + "  }\n"
      + "  MusicVideoArtist(artist_id: $artist_id, start: 0, limit: 2) {\n"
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
      + "  ClipArtist(artist_id: $artist_id, start: 0, limit: 2) {\n"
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
      + "      artists {\n"
      + "        __typename\n"
      + "        id\n"
      + "        artist_name\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Single shared instance returned by name(). Its name matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ArtistProfileQuery";
    }
  };

  /**
   * Built once in the constructor from the already checked artist_id and never replaced.
   */
  private final ArtistProfileQuery.Variables variables;

  /**
   * The document declares $artist_id as ID!, so there is no absent case as with an Input. Null
   * throws here, before Variables is created.
   */
  public ArtistProfileQuery(@NotNull String artist_id) {
    Utils.checkNotNull(artist_id, "artist_id == null");
    variables = new ArtistProfileQuery.Variables(artist_id);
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
  public ArtistProfileQuery.Data wrapData(ArtistProfileQuery.Data data) {
    return data;
  }

  @Override
  public ArtistProfileQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ArtistProfileQuery.Data> responseFieldMapper() {
    return new ArtistProfileQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the constructor, the builder can hold a null artist_id until build() is called.
   */
  public static final class Builder {
    /**
     * Stays null until artist_id(...) is called. The annotation does nothing here; only the check
     * in build() enforces it.
     */
    private @NotNull String artist_id;

    Builder() {
    }

    /**
     * Stores the value without checking it, so null passes here and fails only in build().
     */
    public Builder artist_id(@NotNull String artist_id) {
      this.artist_id = artist_id;
      return this;
    }

    /**
     * Checks first so that the failure names artist_id, and the constructor then checks the same
     * value again. For example, builder().build() with no artist_id call throws
     * NullPointerException with the message "artist_id == null".
     */
    public ArtistProfileQuery build() {
      Utils.checkNotNull(artist_id, "artist_id == null");
      return new ArtistProfileQuery(artist_id);
    }
  }

  /**
   * Holds the one required variable. Because it has no absent state, it is always put into the
   * map.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String artist_id;

    /**
     * Transient, so Java serialization skips it. After construction it holds exactly one entry,
     * under the key artist_id.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: only the query constructor creates Variables, and it has already rejected a
     * null artist_id.
     */
    Variables(@NotNull String artist_id) {
      this.artist_id = artist_id;
      this.valueMap.put("artist_id", artist_id);
    }

    @NotNull
    public String artist_id() {
      return artist_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view whose only key is artist_id. Callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom type rather than with writeString, matching the ID! type
          // of $artist_id in the document.
          writer.writeCustom("artist_id", CustomType.ID, artist_id);
        }
      };
    }
  }

  /**
   * Root of the response, with one Java field for each top-level selection in QUERY_DOCUMENT.
   */
  public static class Data implements Operation.Data {
    /**
     * Indexes 0 to 3 are ArtistProfile, SingleArtist, MusicVideoArtist and ClipArtist, the
     * positions used by marshaller() and Mapper. Each artist_id argument refers to the variable of
     * that name, while start 0 and limit 2 are stored as literal values that match the literals in
     * the document. SingleArtist is the only list and the only entry marked optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("ArtistProfile", "ArtistProfile", new UnmodifiableMapBuilder<String, Object>(1)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("SingleArtist", "SingleArtist", new UnmodifiableMapBuilder<String, Object>(1)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("MusicVideoArtist", "MusicVideoArtist", new UnmodifiableMapBuilder<String, Object>(3)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
        .put("start", 0)
        .put("limit", 2)
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ClipArtist", "ClipArtist", new UnmodifiableMapBuilder<String, Object>(3)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
        .put("start", 0)
        .put("limit", 2)
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required: a response without a profile makes the constructor throw, and the whole mapping
     * fails.
     */
    @NotNull
    final ArtistProfile ArtistProfile;

    /**
     * The only optional top-level field. A null stays null, and equals and hashCode test for it
     * before use.
     */
    @Nullable
    final List<SingleArtist> SingleArtist;

    /**
     * Required, as ClipArtist is: the page object itself must be present even though its data list
     * may be null.
     */
    @NotNull
    final MusicVideoArtist MusicVideoArtist;

    @NotNull
    final ClipArtist ClipArtist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The checks run in field order, so when several required fields are missing, the reported
     * failure names ArtistProfile first.
     */
    public Data(@NotNull ArtistProfile ArtistProfile, @Nullable List<SingleArtist> SingleArtist,
        @NotNull MusicVideoArtist MusicVideoArtist, @NotNull ClipArtist ClipArtist) {
      this.ArtistProfile = Utils.checkNotNull(ArtistProfile, "ArtistProfile == null");
      this.SingleArtist = SingleArtist;
      this.MusicVideoArtist = Utils.checkNotNull(MusicVideoArtist, "MusicVideoArtist == null");
      this.ClipArtist = Utils.checkNotNull(ClipArtist, "ClipArtist == null");
    }

    @NotNull
    public ArtistProfile ArtistProfile() {
      return this.ArtistProfile;
    }

    @Nullable
    public List<SingleArtist> SingleArtist() {
      return this.SingleArtist;
    }

    @NotNull
    public MusicVideoArtist MusicVideoArtist() {
      return this.MusicVideoArtist;
    }

    @NotNull
    public ClipArtist ClipArtist() {
      return this.ClipArtist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Data.this.ArtistProfile.marshaller());
          // SingleArtist may be null here. It is handed to writeList as is, together with a
          // ListWriter that marshals each element.
          writer.writeList($responseFields[1], Data.this.SingleArtist, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on items being the SingleArtist list passed to writeList
              // just above.
              for (SingleArtist $item : (List<SingleArtist>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], Data.this.MusicVideoArtist.marshaller());
          writer.writeObject($responseFields[3], Data.this.ClipArtist.marshaller());
        }
      };
    }

    /**
     * Built once from the four fields' own toString results and cached. The nested text is
     * captured at the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "ArtistProfile=" + ArtistProfile + ", "
          + "SingleArtist=" + SingleArtist + ", "
          + "MusicVideoArtist=" + MusicVideoArtist + ", "
          + "ClipArtist=" + ClipArtist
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
        // SingleArtist gets a null-aware comparison because it is the only field that may be null.
        // The three required fields are compared directly.
        return this.ArtistProfile.equals(that.ArtistProfile)
         && ((this.SingleArtist == null) ? (that.SingleArtist == null) : this.SingleArtist.equals(that.SingleArtist))
         && this.MusicVideoArtist.equals(that.MusicVideoArtist)
         && this.ClipArtist.equals(that.ClipArtist);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-step chain: for each field, multiply by 1000003 and then XOR in its hash, with a null
      // SingleArtist contributing 0. Each nested hashCode call also fills that object's own cache,
      // so later hashes of the same tree reuse it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ArtistProfile.hashCode();
        h *= 1000003;
        h ^= (SingleArtist == null) ? 0 : SingleArtist.hashCode();
        h *= 1000003;
        h ^= MusicVideoArtist.hashCode();
        h *= 1000003;
        h ^= ClipArtist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One mapper per nested type, created together with this Data.Mapper and reused on every read,
     * including once for each SingleArtist element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ArtistProfile.Mapper artistProfileFieldMapper = new ArtistProfile.Mapper();

      final SingleArtist.Mapper singleArtistFieldMapper = new SingleArtist.Mapper();

      final MusicVideoArtist.Mapper musicVideoArtistFieldMapper = new MusicVideoArtist.Mapper();

      final ClipArtist.Mapper clipArtistFieldMapper = new ClipArtist.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The sub-reader passed to the ObjectReader is positioned on the ArtistProfile object, so
        // the nested mapper reads that object's fields by their own ResponseField entries.
        final ArtistProfile ArtistProfile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ArtistProfile>() {
          @Override
          public ArtistProfile read(ResponseReader reader) {
            return artistProfileFieldMapper.map(reader);
          }
        });
        // The ListReader runs once per element. Each call reads one object and maps it with
        // singleArtistFieldMapper, keeping the response order.
        final List<SingleArtist> SingleArtist = reader.readList($responseFields[1], new ResponseReader.ListReader<SingleArtist>() {
          @Override
          public SingleArtist read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SingleArtist>() {
              @Override
              public SingleArtist read(ResponseReader reader) {
                return singleArtistFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads the page that $responseFields[2] describes with the literal arguments start 0 and
        // limit 2.
        final MusicVideoArtist MusicVideoArtist = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<MusicVideoArtist>() {
          @Override
          public MusicVideoArtist read(ResponseReader reader) {
            return musicVideoArtistFieldMapper.map(reader);
          }
        });
        final ClipArtist ClipArtist = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ClipArtist>() {
          @Override
          public ClipArtist read(ResponseReader reader) {
            return clipArtistFieldMapper.map(reader);
          }
        });
        // The constructor repeats the null checks, so a missing required object read above throws
        // here rather than when a caller first uses it.
        return new Data(ArtistProfile, SingleArtist, MusicVideoArtist, ClipArtist);
      }
    }
  }

  /**
   * Profile details of the requested artist. Only __typename and id are required.
   */
  public static class ArtistProfile {
    /**
     * Six entries read and written by index 0 to 5. is_favorite is a boolean marked optional, so
     * false and missing stay distinct.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_favorite", "is_favorite", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String thumbnail;

    @Nullable
    final String description;

    /**
     * Boxed Boolean: null means the response carried no value, which is not the same as false.
     */
    @Nullable
    final Boolean is_favorite;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the first two parameters are checked. artist_name, thumbnail, description and
     * is_favorite may all be null.
     */
    public ArtistProfile(@NotNull String __typename, @NotNull String id,
        @Nullable String artist_name, @Nullable String thumbnail, @Nullable String description,
        @Nullable Boolean is_favorite) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.thumbnail = thumbnail;
      this.description = description;
      this.is_favorite = is_favorite;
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
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Boolean is_favorite() {
      return this.is_favorite;
    }

    /**
     * Writes the six fields in array order. id goes through the custom-type cast, and is_favorite
     * goes out boxed, including null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], thumbnail);
          writer.writeString($responseFields[4], description);
          writer.writeBoolean($responseFields[5], is_favorite);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ArtistProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "description=" + description + ", "
          + "is_favorite=" + is_favorite
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The optional fields use null-aware comparisons. For example, is_favorite null against
      // Boolean.FALSE compares unequal, so those two profiles differ.
      if (o instanceof ArtistProfile) {
        ArtistProfile that = (ArtistProfile) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.is_favorite == null) ? (that.is_favorite == null) : this.is_favorite.equals(that.is_favorite));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-step chain in which a null contributes 0 but still causes the multiply by 1000003
      // before the next field. A value therefore counts differently depending on its position:
      // swapping the texts of thumbnail and description usually changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (is_favorite == null) ? 0 : is_favorite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields by index and passes them straight to the constructor, which rejects a
     * missing __typename or id.
     */
    public static final class Mapper implements ResponseFieldMapper<ArtistProfile> {
      @Override
      public ArtistProfile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        final String description = reader.readString($responseFields[4]);
        // readBoolean returns a Boolean, and it stays boxed so that a null survives into the
        // object.
        final Boolean is_favorite = reader.readBoolean($responseFields[5]);
        return new ArtistProfile(__typename, id, artist_name, thumbnail, description, is_favorite);
      }
    }
  }

  /**
   * One entry of the SingleArtist list, with optional nested Musics and Artist objects and an
   * optional duration.
   */
  public static class SingleArtist {
    /**
     * Indexes 4 and 5 are nested objects, read through Musics.Mapper and Artist.Mapper. Index 6 is
     * an int kept boxed. Every entry except __typename and id is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("single_name", "single_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("musics", "musics", null, true, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * Optional nested object. marshaller, equals and hashCode each test it for null before using
     * it.
     */
    @Nullable
    final Musics musics;

    @Nullable
    final Artist artist;

    /**
     * Boxed Integer rather than int, so a null duration is kept as null instead of failing on
     * unboxing, as a null total would in the page classes.
     */
    @Nullable
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked. The other five parameters are accepted even when null.
     */
    public SingleArtist(@NotNull String __typename, @NotNull String id,
        @Nullable String single_name, @Nullable String thumbnail, @Nullable Musics musics,
        @Nullable Artist artist, @Nullable Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.single_name = single_name;
      this.thumbnail = thumbnail;
      this.musics = musics;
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
    public Artist artist() {
      return this.artist;
    }

    @Nullable
    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], single_name);
          writer.writeString($responseFields[3], thumbnail);
          // A null nested object is written with a null marshaller rather than calling
          // marshaller() on null. The same rule applies to artist on the next line.
          writer.writeObject($responseFields[4], musics != null ? musics.marshaller() : null);
          writer.writeObject($responseFields[5], artist != null ? artist.marshaller() : null);
          // writeInt receives the boxed duration, which may be null.
          writer.writeInt($responseFields[6], duration);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the toString of the nested Musics and Artist, so printing one entry also fills
      // their string caches.
      if ($toString == null) {
        $toString = "SingleArtist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "single_name=" + single_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "musics=" + musics + ", "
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
      // Seven comparisons joined by &&, stopping at the first mismatch. The nested Musics and
      // Artist compare through their own equals.
      if (o instanceof SingleArtist) {
        SingleArtist that = (SingleArtist) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.single_name == null) ? (that.single_name == null) : this.single_name.equals(that.single_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.musics == null) ? (that.musics == null) : this.musics.equals(that.musics))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The nested objects contribute their own memoized hashes, so computing this hash also fills
      // the caches of musics and artist when they are present.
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
        h ^= (artist == null) ? 0 : artist.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two nested mappers, kept for the lifetime of this mapper, which Data.Mapper in turn reuses
     * for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<SingleArtist> {
      final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public SingleArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String single_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // Reads the nested object through musicsFieldMapper. The result may be null, and the
        // SingleArtist constructor accepts that.
        final Musics musics = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Musics>() {
          @Override
          public Musics read(ResponseReader reader) {
            return musicsFieldMapper.map(reader);
          }
        });
        final Artist artist = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // The readInt result is assigned to an Integer, so it is never unboxed and a null is kept.
        final Integer duration = reader.readInt($responseFields[6]);
        return new SingleArtist(__typename, id, single_name, thumbnail, musics, artist, duration);
      }
    }
  }

  /**
   * Two optional strings named hd and medium, next to the required __typename.
   */
  public static class Musics {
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
     * Only __typename is checked. hd and medium may be null.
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
      // When hd and medium are null on both sides, only __typename decides equality.
      if (o instanceof Musics) {
        Musics that = (Musics) o;
        return this.__typename.equals(that.__typename)
         && ((this.hd == null) ? (that.hd == null) : this.hd.equals(that.hd))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With hd and medium both null, the result is ((1000003 ^ typeHash) * 1000003) * 1000003 in
      // wrapping int arithmetic, since XOR with 0 leaves h unchanged.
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

    /**
     * Holds no nested mappers, because Musics has only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Musics> {
      @Override
      public Musics map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hd = reader.readString($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Musics(__typename, hd, medium);
      }
    }
  }

  /**
   * The artist of one single: the id is required and the name is optional.
   */
  public static class Artist {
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

    /**
     * A null id throws with "id == null", even though the enclosing SingleArtist accepts a null
     * artist as a whole.
     */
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
      // Has the same fields as Artist1 and Artist2, but the instanceof check keeps instances of
      // those classes from ever equalling an Artist.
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

    /**
     * Reads the three scalar fields by index 0 to 2 and builds the object.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist(__typename, id, artist_name);
      }
    }
  }

  /**
   * The artist's music videos, requested with the literal arguments start 0 and limit 2. total and
   * total_all are stored exactly as returned.
   */
  public static class MusicVideoArtist {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int total;

    final int total_all;

    /**
     * The entries are Data1, whose artist is a single object, unlike ClipArtist's Data2 with an
     * artists list.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The counts are stored as given. Nothing ties them to the size of data.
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
          // Each Data1 element is written by its own marshaller, and data is passed to writeList
          // even when it is null.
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
      // The counts are compared with == and data with a null-aware equals that walks both lists in
      // order.
      if (o instanceof MusicVideoArtist) {
        MusicVideoArtist that = (MusicVideoArtist) o;
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The counts enter the chain as raw ints. For example, total 2 and total_all 2 are each
      // XORed in as the value 2 after their multiply by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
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

    /**
     * One Data1.Mapper serves every element of the page.
     */
    public static final class Mapper implements ResponseFieldMapper<MusicVideoArtist> {
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public MusicVideoArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer that is unboxed into int here, so a null total would throw
        // NullPointerException.
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // Each callback reads one element object and maps it, keeping the order of the response.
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
   * One music video entry. It is a different class from ArtistAllQuery's Data1, because each is
   * nested in its own query class.
   */
  public static class Data1 {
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

    /**
     * Single Artist1 object, which may be null. The clip entries carry a list of Artist2 instead.
     */
    @Nullable
    final Artist1 artist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked. title, thumbnails and artist may be null.
     */
    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Thumbnails thumbnails, @Nullable Artist1 artist) {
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
    public Artist1 artist() {
      return this.artist;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Null-guarded like every optional nested object: the marshaller is requested only when
          // the object exists.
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
      // The nested thumbnails and artist compare through their own equals, which also require the
      // same classes, Thumbnails and Artist1.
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
      // Five-step chain. The hashes of the nested thumbnails and artist are computed and cached in
      // those objects on first use.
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

    /**
     * Mappers for the two nested object types, reused for each entry of the page.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      final Thumbnails.Mapper thumbnailsFieldMapper = new Thumbnails.Mapper();

      final Artist1.Mapper artist1FieldMapper = new Artist1.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Thumbnails thumbnails = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Thumbnails>() {
          @Override
          public Thumbnails read(ResponseReader reader) {
            return thumbnailsFieldMapper.map(reader);
          }
        });
        // Reads the nested artist through Artist1.Mapper. The result may be null, and the Data1
        // constructor accepts that.
        final Artist1 artist = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Artist1>() {
          @Override
          public Artist1 read(ResponseReader reader) {
            return artist1FieldMapper.map(reader);
          }
        });
        return new Data1(__typename, id, title, thumbnails, artist);
      }
    }
  }

  /**
   * Four optional strings named thumb, small, medium and large, read for each music video entry.
   */
  public static class Thumbnails {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("large", "large", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only required field. The constructor rejects null.
     */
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
      // Compares all five fields. A Thumbnails1 with identical strings is still unequal because of
      // the instanceof check.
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
     * Scalar-only mapper that reads five strings by index 0 to 4 and passes them to the
     * constructor.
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
   * The artist of one music video. It has the same fields as Artist and Artist2 but is a class of
   * its own.
   */
  public static class Artist1 {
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

    /**
     * id is required and checked, while the name is optional.
     */
    public Artist1(@NotNull String __typename, @NotNull String id, @Nullable String artist_name) {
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
        $toString = "Artist1{"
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
      // Equal when __typename, id and artist_name match, with artist_name compared null-aware.
      if (o instanceof Artist1) {
        Artist1 that = (Artist1) o;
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

    /**
     * Reads three fields. A missing __typename or id fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist1> {
      @Override
      public Artist1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist1(__typename, id, artist_name);
      }
    }
  }

  /**
   * The artist's clips, requested with the literal arguments start 0 and limit 2 recorded in
   * Data's $responseFields[3].
   */
  public static class ClipArtist {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final int total;

    final int total_all;

    /**
     * The elements are Data2, and each carries a list of artists.
     */
    @Nullable
    final List<Data2> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same checks as MusicVideoArtist: only __typename must be non-null, and the counts are plain
     * ints.
     */
    public ClipArtist(@NotNull String __typename, int total, int total_all,
        @Nullable List<Data2> data) {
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
    public List<Data2> data() {
      return this.data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], total);
          writer.writeInt($responseFields[2], total_all);
          // Writes each Data2 through its own marshaller, which in turn writes its nested artists
          // list.
          writer.writeList($responseFields[3], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Data2 $item : (List<Data2>) items) {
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
        $toString = "ClipArtist{"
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
      // Same rule as MusicVideoArtist, but the instanceof check keeps a ClipArtist from equalling
      // a MusicVideoArtist with identical values.
      if (o instanceof ClipArtist) {
        ClipArtist that = (ClipArtist) o;
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same four-step chain as MusicVideoArtist. With data null on both, a MusicVideoArtist and a
      // ClipArtist with equal other values get the same hash while equals returns false, which the
      // hashCode contract permits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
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

    /**
     * One Data2.Mapper, reused for every clip in the page.
     */
    public static final class Mapper implements ResponseFieldMapper<ClipArtist> {
      final Data2.Mapper data2FieldMapper = new Data2.Mapper();

      @Override
      public ClipArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // Each element callback reads one clip object and maps it with the shared Data2.Mapper,
        // keeping the response order.
        final List<Data2> data = reader.readList($responseFields[3], new ResponseReader.ListReader<Data2>() {
          @Override
          public Data2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Data2>() {
              @Override
              public Data2 read(ResponseReader reader) {
                return data2FieldMapper.map(reader);
              }
            });
          }
        });
        return new ClipArtist(__typename, total, total_all, data);
      }
    }
  }

  /**
   * One clip entry. It differs from Data1 by carrying an artists list instead of a single artist.
   */
  public static class Data2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnails", "thumbnails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("artists", "artists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final Thumbnails1 thumbnails;

    /**
     * May be null. When present, its elements are Artist2 objects mapped one by one.
     */
    @Nullable
    final List<Artist2> artists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. The artists list reference is stored as passed in.
     */
    public Data2(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Thumbnails1 thumbnails, @Nullable List<Artist2> artists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.thumbnails = thumbnails;
      this.artists = artists;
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
    public Thumbnails1 thumbnails() {
      return this.thumbnails;
    }

    @Nullable
    public List<Artist2> artists() {
      return this.artists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], thumbnails != null ? thumbnails.marshaller() : null);
          // A list nested inside a list element: writeList for artists, with a ListWriter that
          // marshals each Artist2.
          writer.writeList($responseFields[4], artists, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on items being the artists list passed to writeList just
              // above.
              for (Artist2 $item : (List<Artist2>) items) {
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
        // Embeds the artists list's own toString, which prints each Artist2 through its cached
        // string.
        $toString = "Data2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "thumbnails=" + thumbnails + ", "
          + "artists=" + artists
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // artists are compared element by element and in order, so the same artists listed in a
      // different order make two clips unequal.
      if (o instanceof Data2) {
        Data2 that = (Data2) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.thumbnails == null) ? (that.thumbnails == null) : this.thumbnails.equals(that.thumbnails))
         && ((this.artists == null) ? (that.artists == null) : this.artists.equals(that.artists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five-step chain. artists contributes List.hashCode, which folds in each Artist2's memoized
      // hash in order, or 0 when the list is null.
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
        h ^= (artists == null) ? 0 : artists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Two nested mappers, created once for each Data2.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data2> {
      final Thumbnails1.Mapper thumbnails1FieldMapper = new Thumbnails1.Mapper();

      final Artist2.Mapper artist2FieldMapper = new Artist2.Mapper();

      @Override
      public Data2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Thumbnails1 thumbnails = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Thumbnails1>() {
          @Override
          public Thumbnails1 read(ResponseReader reader) {
            return thumbnails1FieldMapper.map(reader);
          }
        });
        // A list read inside an element being read: each Artist2 is mapped by the shared
        // artist2FieldMapper, keeping the response order.
        final List<Artist2> artists = reader.readList($responseFields[4], new ResponseReader.ListReader<Artist2>() {
          @Override
          public Artist2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Artist2>() {
              @Override
              public Artist2 read(ResponseReader reader) {
                return artist2FieldMapper.map(reader);
              }
            });
          }
        });
        return new Data2(__typename, id, title, thumbnails, artists);
      }
    }
  }

  /**
   * Same fields as Thumbnails, kept as a separate class for the clip entries.
   */
  public static class Thumbnails1 {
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

    public Thumbnails1(@NotNull String __typename, @Nullable String thumb, @Nullable String small,
        @Nullable String medium, @Nullable String large) {
      // Only __typename is checked. The four image strings may be null.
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
        $toString = "Thumbnails1{"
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
      // Tests instanceof Thumbnails1 only, so a Thumbnails with equal strings yields false.
      if (o instanceof Thumbnails1) {
        Thumbnails1 that = (Thumbnails1) o;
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
     * Reads five strings by index 0 to 4 and passes them to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Thumbnails1> {
      @Override
      public Thumbnails1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        final String small = reader.readString($responseFields[2]);
        final String medium = reader.readString($responseFields[3]);
        final String large = reader.readString($responseFields[4]);
        return new Thumbnails1(__typename, thumb, small, medium, large);
      }
    }
  }

  /**
   * One artist of a clip. It has the same fields as Artist and Artist1 but is a class of its own.
   */
  public static class Artist2 {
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

    /**
     * __typename and id must be non-null. artist_name may be null.
     */
    public Artist2(@NotNull String __typename, @NotNull String id, @Nullable String artist_name) {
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
        $toString = "Artist2{"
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
      // Equal when __typename, id and artist_name match. Instances of Artist or Artist1 never
      // qualify.
      if (o instanceof Artist2) {
        Artist2 that = (Artist2) o;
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

    /**
     * Reads three scalar fields. A missing __typename or id fails in the constructor and ends the
     * mapping of the enclosing clip.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist2> {
      @Override
      public Artist2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist2(__typename, id, artist_name);
      }
    }
  }
}
