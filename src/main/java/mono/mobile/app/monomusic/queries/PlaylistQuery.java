/*
 * Builds a GraphQL query that fetches one playlist by its required ID, together with its singles,
 * and maps the reply into a tree of value objects. Data holds a Playlist, which holds a list of
 * Single, and each Single has an optional Musics and an optional Artist. The caller supplies
 * playlist_id through the constructor or the Builder; Variables stores it and always writes it to
 * the request as the ID custom type. On a reply, responseFieldMapper() returns a Data.Mapper. Each
 * mapper reads fields by index from its class's $responseFields array and passes nested objects to
 * child mappers it created once. Every response class can write itself back through marshaller()
 * and caches its toString and hashCode after the first call.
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
 * One playlist with its singles.
 */
public final class PlaylistQuery implements Query<PlaylistQuery.Data, PlaylistQuery.Data, PlaylistQuery.Variables> {
  /**
   * Fixed value returned by operationId(); unlike the variables, it is the same for every playlist
   * requested.
   */
  public static final String OPERATION_ID = "48aa6d34d4df9aacabe18e50887c61c560703cb794d58a7c3a538a6e3b734443";

  /**
   * The selection here must match the $responseFields arrays of Playlist, Single, Musics and
   * Artist field for field; a name present here but missing there is not read by the mappers. The
   * ! on $playlist_id marks the variable as required, which is why it is a bare String and not an
   * Input.
   */
  public static final String QUERY_DOCUMENT = "query PlaylistQuery($playlist_id: ID!) {\n"
      + "  Playlist(playlist_id: $playlist_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    playlist_name\n"
      + "    thumbnail\n"
      + "    singles {\n"
      + "      __typename\n"
      + "      id\n"
      + "      single_name\n"
      + "      thumbnail\n"
      + "      musics {\n"
      + "        __typename\n"
      + "        hd\n"
      + "        medium\n"
      + "      }\n"
      + "      artist {\n"
      + "        __typename\n"
      + "        id\n"
      + "        artist_name\n"
      + "      }\n"
      + "      duration\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PlaylistQuery";
    }
  };

  /**
   * Holds the single required variable, fixed at construction.
   */
  private final PlaylistQuery.Variables variables;

  /**
   * Unlike the inputs of PlaylistAllQuery, playlist_id has no absent state. A null is rejected
   * with the given message before Variables is created.
   */
  public PlaylistQuery(@NotNull String playlist_id) {
    Utils.checkNotNull(playlist_id, "playlist_id == null");
    variables = new PlaylistQuery.Variables(playlist_id);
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
  public PlaylistQuery.Data wrapData(PlaylistQuery.Data data) {
    return data;
  }

  @Override
  public PlaylistQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PlaylistQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it keeps child mappers but no state from earlier replies.
    return new PlaylistQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    private String playlist_id;

    Builder() {
    }

    /**
     * Accepts null without complaint; a later build() then throws, so this must be called with a
     * real id first.
     */
    public Builder playlist_id(@NotNull String playlist_id) {
      this.playlist_id = playlist_id;
      return this;
    }

    /**
     * Checked here and again in the constructor, so both ways of creating the query reject a
     * missing id.
     */
    public PlaylistQuery build() {
      Utils.checkNotNull(playlist_id, "playlist_id == null");
      return new PlaylistQuery(playlist_id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String playlist_id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * No null check of its own; it relies on the query constructor, which checks playlist_id
     * before calling it.
     */
    Variables(@NotNull String playlist_id) {
      this.playlist_id = playlist_id;
      // Always added, so valueMap() has exactly one entry, e.g. {playlist_id=42} for
      // builder().playlist_id("42").build().
      this.valueMap.put("playlist_id", playlist_id);
    }

    @NotNull
    public String playlist_id() {
      return playlist_id;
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
          // Written through CustomType.ID rather than as a plain string, matching the ID! type
          // declared in QUERY_DOCUMENT.
          writer.writeCustom("playlist_id", CustomType.ID, playlist_id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One top-level field whose argument map binds playlist_id to the variable of the same name.
     * false marks Playlist as not optional, and the Data constructor rejects a null Playlist.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("Playlist", "Playlist", new UnmodifiableMapBuilder<String, Object>(1)
        .put("playlist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "playlist_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final Playlist Playlist;

    /**
     * Caches shared by toString and hashCode. They are computed from final fields only, so a race
     * on the first call just repeats the same work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull Playlist Playlist) {
      this.Playlist = Utils.checkNotNull(Playlist, "Playlist == null");
    }

    @NotNull
    public Playlist Playlist() {
      return this.Playlist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Playlist.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "Playlist=" + Playlist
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
        return this.Playlist.equals(that.Playlist);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked: h = 1 * 1000003 = 1000003, then h ^= Playlist.hashCode(). The result is stored
      // before the flag, so a reader that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Playlist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Playlist mapper per Data mapper, reused for every reply it maps.
       */
      final Playlist.Mapper playlistFieldMapper = new Playlist.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader scoped to the Playlist object; its result is null-checked by
        // the Data constructor.
        final Playlist Playlist = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Playlist>() {
          @Override
          public Playlist read(ResponseReader reader) {
            return playlistFieldMapper.map(reader);
          }
        });
        return new Data(Playlist);
      }
    }
  }

  public static class Playlist {
    /**
     * The Mapper and the marshaller below use indexes 0 to 4 by position, so this order fixes
     * which reader call reads which field. Only __typename and id are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playlist_name", "playlist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("singles", "singles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String playlist_name;

    @Nullable
    final String thumbnail;

    /**
     * Null when the reply has no singles list. It stays distinct from an empty list: in equals,
     * null matches only null, and in hashCode, null adds 0 while an empty list adds 1.
     */
    @Nullable
    final List<Single> singles;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Playlist(@NotNull String __typename, @NotNull String id, @Nullable String playlist_name,
        @Nullable String thumbnail, @Nullable List<Single> singles) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.playlist_name = playlist_name;
      this.thumbnail = thumbnail;
      this.singles = singles;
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
    public String playlist_name() {
      return this.playlist_name;
    }

    @Nullable
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public List<Single> singles() {
      return this.singles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], playlist_name);
          writer.writeString($responseFields[3], thumbnail);
          // Items are written one after another, each through its own Single marshaller, which in
          // turn writes its nested Musics and Artist.
          writer.writeList($responseFields[4], singles, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Single $item : (List<Single>) items) {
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
        $toString = "Playlist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "playlist_name=" + playlist_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "singles=" + singles
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Playlist) {
        Playlist that = (Playlist) o;
        // All five fields take part, including __typename. The nested singles compare element by
        // element through List.equals and Single.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.playlist_name == null) ? (that.playlist_name == null) : this.playlist_name.equals(that.playlist_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.singles == null) ? (that.singles == null) : this.singles.equals(that.singles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is XORed in after a multiply by 1000003, so its share depends on its position.
      // Null optional fields contribute 0 but still pass through the multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (playlist_name == null) ? 0 : playlist_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (singles == null) ? 0 : singles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Playlist> {
      /**
       * Built once per Playlist mapper and shared by every element of the singles list.
       */
      final Single.Mapper singleFieldMapper = new Single.Mapper();

      @Override
      public Playlist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String playlist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // For each element, the ListReader opens it as an object and hands it to the shared Single
        // mapper.
        final List<Single> singles = reader.readList($responseFields[4], new ResponseReader.ListReader<Single>() {
          @Override
          public Single read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Single>() {
              @Override
              public Single read(ResponseReader reader) {
                return singleFieldMapper.map(reader);
              }
            });
          }
        });
        // id arrives as a String through the ID custom type; the constructor rejects a null
        // __typename or id.
        return new Playlist(__typename, id, playlist_name, thumbnail, singles);
      }
    }
  }

  public static class Single {
    /**
     * Seven fields addressed by index below. musics and artist are nested objects, duration is a
     * nullable int, and only __typename and id are required.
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

    @Nullable
    final Musics musics;

    @Nullable
    final Artist artist;

    /**
     * Boxed so a missing duration stays null instead of becoming 0, which is why equals below uses
     * Integer.equals.
     */
    @Nullable
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Single(@NotNull String __typename, @NotNull String id, @Nullable String single_name,
        @Nullable String thumbnail, @Nullable Musics musics, @Nullable Artist artist,
        @Nullable Integer duration) {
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
          // A missing nested object is passed as a null marshaller, so marshaller() is never
          // called on null.
          writer.writeObject($responseFields[4], musics != null ? musics.marshaller() : null);
          writer.writeObject($responseFields[5], artist != null ? artist.marshaller() : null);
          // writeInt takes the boxed Integer directly, so a null duration is passed on as null.
          writer.writeInt($responseFields[6], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Single{"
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
      if (o instanceof Single) {
        Single that = (Single) o;
        // Each nullable field matches only when both sides are null or both are equal. So a Single
        // with duration null never equals one with duration 0.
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
      // Same memoized scheme. Worked for a Single with only __typename and id set: after those two
      // steps, the five null fields each multiply h by 1000003 and XOR in 0.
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

    public static final class Mapper implements ResponseFieldMapper<Single> {
      /**
       * Child mappers are created with the Single mapper and reused for every single in the list.
       */
      final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public Single map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String single_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // musics and artist are read through their own mappers; both fields are marked optional,
        // so either may come back null.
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
        // Read as an Integer and kept boxed because duration is optional, unlike the int totals of
        // PlaylistAllQuery.
        final Integer duration = reader.readInt($responseFields[6]);
        return new Single(__typename, id, single_name, thumbnail, musics, artist, duration);
      }
    }
  }

  public static class Musics {
    /**
     * Three string fields; hd and medium are optional and may be null independently of each other.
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
     * Only __typename is checked; either or both of hd and medium may be null.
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
      // Worked for hd and medium both null: h = 1000003 ^ __typename.hashCode(), then two more
      // multiplies by 1000003, each followed by XOR 0.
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
        final String __typename = reader.readString($responseFields[0]);
        final String hd = reader.readString($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Musics(__typename, hd, medium);
      }
    }
  }

  public static class Artist {
    /**
     * Same shape as the playlist fields: __typename and id are required, id is read and written as
     * CustomType.ID, and artist_name is optional.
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
          // The cast matches forCustomType at index 1 above; if that entry were built another way,
          // this cast would throw ClassCastException.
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
        // An artist with a null name equals only another with a null name and the same id and
        // __typename.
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
        // Reads the ID custom type as a String; the Artist constructor then rejects a null id or
        // __typename.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist(__typename, id, artist_name);
      }
    }
  }
}
