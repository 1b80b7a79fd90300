/*
 * Builds and parses one GraphQL request that fetches a single music video by id together with a
 * short list of related videos. The only variable, music_video_id, feeds both root fields, while
 * the related list uses fixed arguments start 0 and limit 4 written into both QUERY_DOCUMENT and
 * the root $responseFields. Data.Mapper reads MusicVideo first and MusicVideoRelateArtist second;
 * MusicVideo's mapper reads Streams, Thumbnails and Artist, and each related item is a Data1 that
 * reads Thumbnails1 and Artist1. Nested types are split by selection, so Artist carries
 * is_favorite and display_status while Artist1 does not. Every value class is immutable, reads and
 * writes fields by index into its $responseFields array, and caches toString and hashCode.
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

public final class MusicVideoQuery implements Query<MusicVideoQuery.Data, MusicVideoQuery.Data, MusicVideoQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is kept apart from the document text.
   */
  public static final String OPERATION_ID = "8ae1273a239cb743ed0a38b09be2bec076a2d690be1aecc668db021d9a46e7a6";

  /**
   * The literal limit matches the detail screen, which shows four related videos and links
   * to the full list when total_all is above 4.
   */
  public static final String QUERY_DOCUMENT = "query MusicVideoQuery($music_video_id: ID!) {\n"
      + "  MusicVideo(music_video_id: $music_video_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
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
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "      thumbnail\n"
      + "      is_favorite\n"
      + "      display_status\n"
      + "    }\n"
      + "  }\n"
      + "  MusicVideoRelateArtist(music_video_id: $music_video_id, start: 0, limit: 4) {\n"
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
      + "        thumbnail\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance whose name() matches the name after the query keyword in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MusicVideoQuery";
    }
  };

  /**
   * Set once in the constructor; it holds the only variable this operation takes.
   */
  private final MusicVideoQuery.Variables variables;

  /**
   * The id must be non-null; the check throws before Variables is built, so a query object never
   * exists without an id.
   */
  public MusicVideoQuery(@NotNull String music_video_id) {
    Utils.checkNotNull(music_video_id, "music_video_id == null");
    variables = new MusicVideoQuery.Variables(music_video_id);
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
   * Data serves as both the parsed and the wrapped type, so nothing is converted.
   */
  @Override
  public MusicVideoQuery.Data wrapData(MusicVideoQuery.Data data) {
    return data;
  }

  @Override
  public MusicVideoQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh mapper tree; within one parse its nested mappers are reused for every
   * object and list item.
   */
  @Override
  public ResponseFieldMapper<MusicVideoQuery.Data> responseFieldMapper() {
    return new MusicVideoQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fluent alternative to the constructor; music_video_id starts unset and must be supplied before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has a single field and no defaults, because the query has no optional variables.
   */
  public static final class Builder {
    private @NotNull String music_video_id;

    Builder() {
    }

    public Builder music_video_id(@NotNull String music_video_id) {
      this.music_video_id = music_video_id;
      return this;
    }

    /**
     * Example: builder().music_video_id("v1").build() gives a query whose valueMap is
     * {music_video_id=v1}, while builder().build() with no id throws at this check.
     */
    public MusicVideoQuery build() {
      Utils.checkNotNull(music_video_id, "music_video_id == null");
      return new MusicVideoQuery(music_video_id);
    }
  }

  /**
   * Wraps the single required variable; with no optional inputs there is no defined check, so
   * music_video_id is always present in both the map and the serialized form.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String music_video_id;

    /**
     * Filled once in the constructor and exposed only as a read-only view; transient keeps it out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String music_video_id) {
      this.music_video_id = music_video_id;
      this.valueMap.put("music_video_id", music_video_id);
    }

    @NotNull
    public String music_video_id() {
      return music_video_id;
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
          // Written as the custom ID scalar, matching the $music_video_id: ID! declaration.
          // Nothing else is written because start and limit of the related list are literals in
          // the document, not variables.
          writer.writeCustom("music_video_id", CustomType.ID, music_video_id);
        }
      };
    }
  }

  /**
   * Root of the response, holding both root fields; both are required, so the constructor throws
   * when either is null.
   */
  public static class Data implements Operation.Data {
    /**
     * MusicVideo takes its argument as a variable reference. MusicVideoRelateArtist mixes a
     * variable reference with the literal integers 0 and 4, which mirror the start and limit
     * literals in QUERY_DOCUMENT, so a change to one belongs in the other. Both entries pass
     * false, marking them non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("MusicVideo", "MusicVideo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("music_video_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "music_video_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("MusicVideoRelateArtist", "MusicVideoRelateArtist", new UnmodifiableMapBuilder<String, Object>(3)
        .put("music_video_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "music_video_id")
        .build())
        .put("start", 0)
        .put("limit", 4)
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required; the constructor rejects null.
     */
    @NotNull
    final MusicVideo MusicVideo;

    /**
     * Required as well; a response without the related list cannot be built into Data.
     */
    @NotNull
    final MusicVideoRelateArtist MusicVideoRelateArtist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The two arguments are checked in declaration order, so when both are null the MusicVideo
     * check throws first.
     */
    public Data(@NotNull MusicVideo MusicVideo,
        @NotNull MusicVideoRelateArtist MusicVideoRelateArtist) {
      this.MusicVideo = Utils.checkNotNull(MusicVideo, "MusicVideo == null");
      this.MusicVideoRelateArtist = Utils.checkNotNull(MusicVideoRelateArtist, "MusicVideoRelateArtist == null");
    }

    @NotNull
    public MusicVideo MusicVideo() {
      return this.MusicVideo;
    }

    @NotNull
    public MusicVideoRelateArtist MusicVideoRelateArtist() {
      return this.MusicVideoRelateArtist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes index 0 then index 1, the same order in which the mapper reads.
          writer.writeObject($responseFields[0], Data.this.MusicVideo.marshaller());
          writer.writeObject($responseFields[1], Data.this.MusicVideoRelateArtist.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; the nested objects' own cached strings are used inside it.
      if ($toString == null) {
        $toString = "Data{"
          + "MusicVideo=" + MusicVideo + ", "
          + "MusicVideoRelateArtist=" + MusicVideoRelateArtist
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only when both nested objects are equal; a non-Data or null argument gives false.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.MusicVideo.equals(that.MusicVideo)
         && this.MusicVideoRelateArtist.equals(that.MusicVideoRelateArtist);
      }
      return false;
    }

    /**
     * Two rounds of multiply by 1000003 and XOR. Example: with nested hashes a and b, h = ((1 ×
     * 1000003) ^ a) × 1000003 ^ b, all in wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= MusicVideo.hashCode();
        h *= 1000003;
        h ^= MusicVideoRelateArtist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MusicVideo.Mapper musicVideoFieldMapper = new MusicVideo.Mapper();

      /**
       * Both nested mappers are made once per Data.Mapper and reused for each response it reads.
       */
      final MusicVideoRelateArtist.Mapper musicVideoRelateArtistFieldMapper = new MusicVideoRelateArtist.Mapper();

      /**
       * Reads MusicVideo before MusicVideoRelateArtist, following $responseFields order; the
       * constructor then rejects a null result from either read.
       */
      @Override
      public Data map(ResponseReader reader) {
        final MusicVideo MusicVideo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MusicVideo>() {
          @Override
          public MusicVideo read(ResponseReader reader) {
            return musicVideoFieldMapper.map(reader);
          }
        });
        final MusicVideoRelateArtist MusicVideoRelateArtist = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MusicVideoRelateArtist>() {
          @Override
          public MusicVideoRelateArtist read(ResponseReader reader) {
            return musicVideoRelateArtistFieldMapper.map(reader);
          }
        });
        return new Data(MusicVideo, MusicVideoRelateArtist);
      }
    }
  }

  /**
   * The requested video itself: required type name and id, with optional title, streams,
   * thumbnails and artist.
   */
  public static class MusicVideo {
    /**
     * Six entries read and written by index. Index 1 is a custom-type field and is cast to
     * ResponseField.CustomTypeField in both Mapper and marshaller, so it must stay at that index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("streams", "streams", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("thumbnails", "thumbnails", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    /**
     * Nested object holding the hls and mp4 strings; may be null.
     */
    @Nullable
    final Streams streams;

    @Nullable
    final Thumbnails thumbnails;

    @Nullable
    final Artist artist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename and id; the four nullable parts are stored as given.
     */
    public MusicVideo(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Streams streams, @Nullable Thumbnails thumbnails, @Nullable Artist artist) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.streams = streams;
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
    public Streams streams() {
      return this.streams;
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Nullable nested objects are guarded so marshaller() is never called on null; a missing
          // object is written as null.
          writer.writeObject($responseFields[3], streams != null ? streams.marshaller() : null);
          writer.writeObject($responseFields[4], thumbnails != null ? thumbnails.marshaller() : null);
          writer.writeObject($responseFields[5], artist != null ? artist.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MusicVideo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "streams=" + streams + ", "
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
      if (o instanceof MusicVideo) {
        MusicVideo that = (MusicVideo) o;
        // Each nullable field treats two nulls as equal and a null against a non-null as
        // different; nested objects use their own equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.streams == null) ? (that.streams == null) : this.streams.equals(that.streams))
         && ((this.thumbnails == null) ? (that.thumbnails == null) : this.thumbnails.equals(that.thumbnails))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist));
      }
      return false;
    }

    /**
     * Six fields each add a multiply-by-1000003 and XOR step. A null part contributes 0, so a
     * video with no title, streams, thumbnails or artist hashes from __typename and id alone.
     */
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
        h ^= (streams == null) ? 0 : streams.hashCode();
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
     * One mapper per nested type, reused whenever this Mapper reads a video.
     */
    public static final class Mapper implements ResponseFieldMapper<MusicVideo> {
      final Streams.Mapper streamsFieldMapper = new Streams.Mapper();

      final Thumbnails.Mapper thumbnailsFieldMapper = new Thumbnails.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public MusicVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the custom-type field at index 1; a null id makes the
        // constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each nested object goes to its own mapper through an ObjectReader callback; reads follow
        // array order: streams, thumbnails, artist.
        final Streams streams = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Streams>() {
          @Override
          public Streams read(ResponseReader reader) {
            return streamsFieldMapper.map(reader);
          }
        });
        final Thumbnails thumbnails = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Thumbnails>() {
          @Override
          public Thumbnails read(ResponseReader reader) {
            return thumbnailsFieldMapper.map(reader);
          }
        });
        final Artist artist = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // Arguments are passed in constructor order, which matches the field order of
        // $responseFields.
        return new MusicVideo(__typename, id, title, streams, thumbnails, artist);
      }
    }
  }

  /**
   * Two nullable stream strings, hls and mp4, beside the required type name.
   */
  public static class Streams {
    /**
     * Only __typename is non-optional; the mapper reads indexes 0 to 2 in order.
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

    /**
     * __typename is the only required value; the stream strings may each be null.
     */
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

    /**
     * Writes the three fields in array order, passing null strings to the writer as they are.
     */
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
      // hls and mp4 each compare null-aware, so two Streams with the same type name and both
      // streams null are equal.
      if (o instanceof Streams) {
        Streams that = (Streams) o;
        return this.__typename.equals(that.__typename)
         && ((this.hls == null) ? (that.hls == null) : this.hls.equals(that.hls))
         && ((this.mp4 == null) ? (that.mp4 == null) : this.mp4.equals(that.mp4));
      }
      return false;
    }

    /**
     * Example: with __typename hash t and both streams null, h = ((1000003 ^ t) × 1000003) ×
     * 1000003, wrapped to int, because each null XORs in 0.
     */
    @Override
    public int hashCode() {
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

    /**
     * Reads indexes 0, 1 and 2 and builds a Streams; a null __typename throws in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Streams> {
      @Override
      public Streams map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String hls = reader.readString($responseFields[1]);
        final String mp4 = reader.readString($responseFields[2]);
        return new Streams(__typename, hls, mp4);
      }
    }
  }

  /**
   * Image strings of the requested video. Thumbnails1 is a separate class, and because of the
   * instanceof check in equals, a Thumbnails never equals a Thumbnails1 even when every string
   * matches.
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
      // The instanceof test limits equality to this exact class.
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

    /**
     * Five rounds of multiply by 1000003 and XOR; null image strings contribute 0.
     */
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
     * Reads the five strings by index; only a null __typename is rejected.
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
   * Artist of the requested video, with optional name, thumbnail and two Boolean flags.
   */
  public static class Artist {
    /**
     * Indexes 4 and 5 are Boolean fields, read with readBoolean and written with writeBoolean, so
     * their positions must agree across the array, Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_favorite", "is_favorite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("display_status", "display_status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String thumbnail;

    /**
     * Boxed Boolean, so null stays distinct from false.
     */
    @Nullable
    final Boolean is_favorite;

    /**
     * Also boxed; null, true and false are three separate states.
     */
    @Nullable
    final Boolean display_status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Artist(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
        @Nullable String thumbnail, @Nullable Boolean is_favorite,
        @Nullable Boolean display_status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.thumbnail = thumbnail;
      this.is_favorite = is_favorite;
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
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public Boolean is_favorite() {
      return this.is_favorite;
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], thumbnail);
          // The flags are written as held, null included.
          writer.writeBoolean($responseFields[4], is_favorite);
          writer.writeBoolean($responseFields[5], display_status);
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
          + "thumbnail=" + thumbnail + ", "
          + "is_favorite=" + is_favorite + ", "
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
        // The flags compare null-aware: null equals only null, and null differs from false.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.is_favorite == null) ? (that.is_favorite == null) : this.is_favorite.equals(that.is_favorite))
         && ((this.display_status == null) ? (that.display_status == null) : this.display_status.equals(that.display_status));
      }
      return false;
    }

    /**
     * Each flag state adds a different value: Boolean.TRUE hashes to 1231, Boolean.FALSE to 1237,
     * and null gives 0.
     */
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
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (is_favorite == null) ? 0 : is_favorite.hashCode();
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
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // The result goes into a boxed Boolean, so a null from the reader is kept as null instead
        // of being unboxed.
        final Boolean is_favorite = reader.readBoolean($responseFields[4]);
        final Boolean display_status = reader.readBoolean($responseFields[5]);
        return new Artist(__typename, id, artist_name, thumbnail, is_favorite, display_status);
      }
    }
  }

  /**
   * Result of the related-videos field: two integer counts and a nullable list of Data1 items,
   * asked for with start 0 and limit 4.
   */
  public static class MusicVideoRelateArtist {
    /**
     * total and total_all are non-optional ints; data is an optional list read through a list
     * reader.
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
     * Primitive, so Mapper unboxes the read value; a null count in the response throws
     * NullPointerException at that step.
     */
    final int total;

    /**
     * Same unboxing rule as total.
     */
    final int total_all;

    /**
     * Stored as passed, without a copy; null is allowed and handled in equals, hashCode and
     * toString.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MusicVideoRelateArtist(@NotNull String __typename, int total, int total_all,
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
          // The list writer writes each Data1 through its own marshaller, keeping list order.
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
        $toString = "MusicVideoRelateArtist{"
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
      // Lists compare element by element in order; two null lists are equal.
      if (o instanceof MusicVideoRelateArtist) {
        MusicVideoRelateArtist that = (MusicVideoRelateArtist) o;
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    /**
     * The ints are XORed in directly. Example: total 4, total_all 9, null data and __typename hash
     * t give h = (((1000003 ^ t) × 1000003 ^ 4) × 1000003 ^ 9) × 1000003 ^ 0.
     */
    @Override
    public int hashCode() {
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
     * One Data1 mapper shared by every item in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<MusicVideoRelateArtist> {
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public MusicVideoRelateArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt's boxed result is unboxed into an int here.
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // Each list item is read as an object through the shared Data1 mapper, in response order.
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
        return new MusicVideoRelateArtist(__typename, total, total_all, data);
      }
    }
  }

  /**
   * One related video: required type name and id, optional title, Thumbnails1 and Artist1.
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

    /**
     * Typed as Thumbnails1, not Thumbnails, so its equality rules are those of that class.
     */
    @Nullable
    final Thumbnails1 thumbnails;

    /**
     * Artist1 holds only name and thumbnail, matching the related selection, which leaves out the
     * two flags.
     */
    @Nullable
    final Artist1 artist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable Thumbnails1 thumbnails, @Nullable Artist1 artist) {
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
    public Thumbnails1 thumbnails() {
      return this.thumbnails;
    }

    @Nullable
    public Artist1 artist() {
      return this.artist;
    }

    /**
     * Same index order as the mapper uses when reading.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // The guards avoid calling marshaller() on a missing thumbnails or artist object.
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
      // Compares the required type name and id first, then title, thumbnails and artist
      // null-aware.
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

    /**
     * Nested mappers built once and reused for every Data1 this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      final Thumbnails1.Mapper thumbnails1FieldMapper = new Thumbnails1.Mapper();

      final Artist1.Mapper artist1FieldMapper = new Artist1.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast needs index 1 to hold the custom-type field; a null id is rejected by the
        // constructor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Thumbnails1 thumbnails = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Thumbnails1>() {
          @Override
          public Thumbnails1 read(ResponseReader reader) {
            return thumbnails1FieldMapper.map(reader);
          }
        });
        // Artist1's mapper reads four fields rather than the six of Artist, matching this item's
        // selection.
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
   * Image strings for a related item, with the same field set as Thumbnails.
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
      // The instanceof check keeps a Thumbnails1 unequal to a Thumbnails with the same strings.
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

    /**
     * Same hashing steps as Thumbnails, so equal strings give equal hash values across both
     * classes even though equals between them is false.
     */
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
     * Reads the five strings in array order; only a null __typename fails.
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
   * Artist of a related item, without the favorite and status flags.
   */
  public static class Artist1 {
    /**
     * Four entries; index 1 is the custom ID field cast in both Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null.
     */
    public Artist1(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
        @Nullable String thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.thumbnail = thumbnail;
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

    /**
     * Writes the four fields in array order, with the id written through the custom-type field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], thumbnail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Artist1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name + ", "
          + "thumbnail=" + thumbnail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Name and thumbnail compare null-aware after the required fields.
      if (o instanceof Artist1) {
        Artist1 that = (Artist1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
      }
      return false;
    }

    /**
     * Four rounds of multiply by 1000003 and XOR; null strings add 0.
     */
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
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Artist1> {
      @Override
      public Artist1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id is read as the custom ID scalar; a null id makes the constructor throw.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        return new Artist1(__typename, id, artist_name, thumbnail);
      }
    }
  }
}
