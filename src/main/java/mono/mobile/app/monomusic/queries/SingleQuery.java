/*
 * Describes one GraphQL query that fetches a single record by id, along with its audio links,
 * lyric fields, artist and duration, and converts between the JSON response and immutable value
 * objects. A caller builds the query from a non-null id, either directly or through Builder. The
 * id is held in Variables, which exposes it as a map and as a marshaller that writes it as a
 * custom ID input. On a response, the runtime calls responseFieldMapper: Data.Mapper reads the
 * top-level field and passes nested readers to Single.Mapper, which hands off to Musics.Mapper and
 * Artist.Mapper. Each value class keeps a static $responseFields array whose index order its
 * mapper and marshaller share, and each caches its toString and hash code on first use.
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

public final class SingleQuery implements Query<SingleQuery.Data, SingleQuery.Data, SingleQuery.Variables> {
  /**
   * Constant identifier returned unchanged by operationId and kept alongside QUERY_DOCUMENT; the
   * two describe the same operation and are changed together.
   */
  public static final String OPERATION_ID = "b87e8f9fa89ca9c8ea3d868488499d732fbc8db5c2bb3edb6d490f8e171bda1b";

  /**
   * The selected fields must line up with the $responseFields arrays below, since each value is
   * read by its response name. __typename is selected at every object level because each value
   * class requires it as non-null.
   */
  public static final String QUERY_DOCUMENT = "query SingleQuery($single_id: ID!) {\n"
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
   * One shared instance with no state; every SingleQuery reports this same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SingleQuery";
    }
  };

  /**
   * Set once in the constructor, so each query instance carries exactly one id for its whole life.
   */
  private final SingleQuery.Variables variables;

  /**
   * Rejects a null id up front, so variables() can never return an object missing the required
   * $single_id.
   */
  public SingleQuery(@NotNull String single_id) {
    Utils.checkNotNull(single_id, "single_id == null");
    variables = new SingleQuery.Variables(single_id);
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
  public SingleQuery.Data wrapData(SingleQuery.Data data) {
    return data;
  }

  @Override
  public SingleQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SingleQuery.Data> responseFieldMapper() {
    return new SingleQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for Builder, because the Builder constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder. single_id stays null until its setter is called; calling the setter again
   * replaces the value, and the last value wins.
   */
  public static final class Builder {
    @NotNull
    private String single_id;

    Builder() {
    }

    public Builder single_id(@NotNull String single_id) {
      this.single_id = single_id;
      return this;
    }

    /**
     * Fails here on a missing id before any query object is created; the constructor then repeats
     * the same check.
     */
    public SingleQuery build() {
      Utils.checkNotNull(single_id, "single_id == null");
      return new SingleQuery(single_id);
    }
  }

  /**
   * Holds the query's only variable in two forms: the field read by single_id(), and an
   * insertion-ordered map returned by valueMap.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String single_id;

    /**
     * Marked transient, so Java serialization skips it; it is filled in the constructor and never
     * changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String single_id) {
      this.single_id = single_id;
      // The map key must match the $single_id variable name in QUERY_DOCUMENT and the name written
      // by marshaller, so all three change together.
      this.valueMap.put("single_id", single_id);
    }

    @NotNull
    public String single_id() {
      return single_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID type rather than a plain string, to match the ID! type
          // declared for $single_id in the document.
          writer.writeCustom("single_id", CustomType.ID, single_id);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds the one top-level record, which must be present.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the runtime to take argument single_id from the variable named
     * single_id, not from a literal. The false flag marks the field non-nullable, and the field
     * has no conditions.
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
     * Lazily filled caches. All value fields are final, so two threads racing to fill a cache
     * compute the same value. volatile makes a written value visible to other threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@NotNull Single Single) {
      // If the response has no record, construction fails here, so no Data object ever exists
      // without a Single.
      this.Single = Utils.checkNotNull(Single, "Single == null");
    }

    @NotNull
    public Single Single() {
      return Single;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes under the same field definition that Data.Mapper reads with, so marshalled
          // output can be read back into an equal Data.
          writer.writeObject($responseFields[0], Single.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; nested objects cache their own strings in
      // the same way.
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
        // Equality is handed entirely to Single, which compares every one of its fields.
        return this.Single.equals(that.Single);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h starts at 1, becomes 1000003 after the multiply, and is then XORed
        // with Single's hash. There is one field, so there is one round.
        int h = 1;
        h *= 1000003;
        h ^= Single.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored, so a reader that sees the flag as true also
        // sees the stored hash. A real hash of 0 is also cached correctly this way.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final Single.Mapper singleFieldMapper = new Single.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader scoped to the nested object; its reader parameter
        // shadows the outer one.
        final Single Single = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Single>() {
          @Override
          public Single read(ResponseReader reader) {
            return singleFieldMapper.map(reader);
          }
        });
        // If readObject yields null for the record, the Data constructor rejects it.
        return new Data(Single);
      }
    }
  }

  /**
   * The requested record. Only __typename and id are required; every other field may be null and
   * is stored as given.
   */
  public static class Single {
    /**
     * Index order is the contract shared by Mapper.map and marshaller. Index 1 must stay the
     * custom-type field because both cast it to CustomTypeField, and reordering entries changes
     * which value is read or written under which name. The fourth argument, true, marks a field
     * nullable.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Single(@NotNull String __typename, @NotNull String id, @Nullable String single_name,
        @Nullable String thumbnail, @Nullable Musics musics, @Nullable String lyric_url,
        @Nullable String lyric_music, @Nullable Artist artist, @Nullable Integer duration) {
      // Only these two fields are checked; a response missing either one fails here, not later
      // when it is used.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], single_name);
          writer.writeString($responseFields[3], thumbnail);
          // A null musics is written as a null object, so marshaller is never called on a missing
          // value.
          writer.writeObject($responseFields[4], musics != null ? musics.marshaller() : null);
          writer.writeString($responseFields[5], lyric_url);
          writer.writeString($responseFields[6], lyric_music);
          writer.writeObject($responseFields[7], artist != null ? artist.marshaller() : null);
          // duration is a boxed Integer, so a missing value stays null instead of turning into 0.
          writer.writeInt($responseFields[8], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested musics and artist values appear through their own cached toString, and null
        // fields print as "null".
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
        // A nullable field matches only when both sides are null or both values are equal; a null
        // on one side only makes the objects unequal. The chain stops at the first mismatch.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
      if (!$hashCodeMemoized) {
        // Each field in declaration order gets a multiply by 1000003 and then an XOR with its
        // hash, with null counted as 0. It uses the same fields as equals, so equal objects get
        // equal hashes.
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
       * Both nested mappers are created once per Single.Mapper and reused for every nested read.
       */
      final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public Single map(ResponseReader reader) {
        // Reads follow the $responseFields index order. id goes through the custom-type path and
        // ends up as a String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String single_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // Delegates the nested object to Musics.Mapper. musics is nullable, so a null result is
        // stored as is.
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
        final Integer duration = reader.readInt($responseFields[8]);
        // The constructor enforces a non-null __typename and id, so a response missing either one
        // fails at this point.
        return new Single(__typename, id, single_name, thumbnail, musics, lyric_url, lyric_music, artist, duration);
      }
    }
  }

  /**
   * Two optional audio link strings; only __typename is required.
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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
      // Worked example: with hd and medium both null, h becomes ((1000003 ^ t) * 1000003 ^ 0) *
      // 1000003 ^ 0, where t is the hash of __typename, so the result depends on t alone.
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
        // Reads three plain strings in array order; construction fails if __typename is absent.
        final String __typename = reader.readString($responseFields[0]);
        final String hd = reader.readString($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Musics(__typename, hd, medium);
      }
    }
  }

  /**
   * Required __typename and id, plus an optional name and an optional display flag.
   */
  public static class Artist {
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both required fields are checked on construction; the two optional ones are stored as given,
     * including null.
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

    /**
     * A boxed Boolean keeps an absent value, null, apart from an explicit false.
     */
    @Nullable
    public Boolean display_status() {
      return this.display_status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          // A null display_status is passed to the writer as is, since the field is declared
          // nullable.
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
        // Same pattern as Single.equals: the required fields are compared directly, and the
        // optional ones match only when both are null or both are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.display_status == null) ? (that.display_status == null) : this.display_status.equals(that.display_status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with artist_name and display_status both null, the last two rounds only
        // multiply by 1000003 and XOR with 0, so the result comes from __typename and id alone.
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

    /**
     * Artist has no nested objects, so every value is read directly from the reader it is given.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read through the custom-type path, like Single's id, and requires index 1 to stay
        // a custom-type field.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final Boolean display_status = reader.readBoolean($responseFields[3]);
        return new Artist(__typename, id, artist_name, display_status);
      }
    }
  }
}
