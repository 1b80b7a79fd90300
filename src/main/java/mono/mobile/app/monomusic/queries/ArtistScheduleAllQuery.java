/*
 * Defines a GraphQL query with no variables that fetches a list of monthly schedule entries, each
 * linked to one artist. To parse a response, Data.Mapper reads the top-level list and passes each
 * element to ArtistScheduleAll.Mapper, which passes the nested artist object to Artist.Mapper. The
 * marshallers walk the same tree in the other direction to write it back out. Each mapper and
 * marshaller finds its fields by index in its class's $responseFields array, so that order is
 * shared. The value classes compute toString and hashCode once and keep the results in transient
 * volatile fields.
 */
package mono.mobile.app.monomusic.queries;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The raw and wrapped data types are both Data because wrapData passes the parsed result through
 * unchanged.
 */
public final class ArtistScheduleAllQuery implements Query<ArtistScheduleAllQuery.Data, ArtistScheduleAllQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "0e86b0691a8ab981af525a172e77bc4ed3c7e75c4cf3abf21375b82fb1b110f7";

  /**
   * The field names selected here must match the names in the $responseFields arrays below,
   * because the mappers look up response values by those names.
   */
  public static final String QUERY_DOCUMENT = "query ArtistScheduleAllQuery {\n"
      + "  ArtistScheduleAll {\n"
      + "    __typename\n"
      + "    total_event\n"
      + "    month\n"
      + "    year\n"
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "      thumbnail\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance, so name() returns the same object for every query instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ArtistScheduleAllQuery";
    }
  };

  /**
   * Always the shared empty variables, because Builder has no setters and nothing else assigns
   * this field.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a fresh mapper; that mapper keeps its nested mappers as fields, so a single
    // parse reuses them for every list element.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor is package-private, so code outside this package must create the builder
   * through builder(); build() takes no input because the query has no arguments.
   */
  public static final class Builder {
    Builder() {
    }

    public ArtistScheduleAllQuery build() {
      return new ArtistScheduleAllQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Only one entry; the true argument marks the list as optional, so the parsed list may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("ArtistScheduleAll", "ArtistScheduleAll", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the list came back null, which is distinct from an empty list for equals and
     * hashCode.
     */
    @Nullable
    final List<ArtistScheduleAll> ArtistScheduleAll;

    /**
     * Cached text; transient keeps it out of serialization, and volatile lets other threads see it
     * once written. A race only rebuilds the same string, because the data fields are final.
     */
    @Nullable
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark the hash as not yet
     * computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ArtistScheduleAll> ArtistScheduleAll) {
      this.ArtistScheduleAll = ArtistScheduleAll;
    }

    @Nullable
    public List<ArtistScheduleAll> ArtistScheduleAll() {
      return this.ArtistScheduleAll;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, which assumes every element of
          // the list is non-null.
          writer.writeList($responseFields[0], ArtistScheduleAll, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ArtistScheduleAll item: (List<ArtistScheduleAll>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "ArtistScheduleAll=" + ArtistScheduleAll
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
        // Null-safe comparison, so two Data objects whose lists are both null are equal.
        return ((this.ArtistScheduleAll == null) ? (that.ArtistScheduleAll == null) : this.ArtistScheduleAll.equals(that.ArtistScheduleAll));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null list the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (ArtistScheduleAll == null) ? 0 : ArtistScheduleAll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and shared by every list item read in map().
       */
      final ArtistScheduleAll.Mapper artistScheduleAllFieldMapper = new ArtistScheduleAll.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the shared nested mapper; the finished
        // list goes straight into the Data constructor.
        final List<ArtistScheduleAll> ArtistScheduleAll = reader.readList($responseFields[0], new ResponseReader.ListReader<ArtistScheduleAll>() {
          @Override
          public ArtistScheduleAll read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ArtistScheduleAll>() {
              @Override
              public ArtistScheduleAll read(ResponseReader reader) {
                return artistScheduleAllFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(ArtistScheduleAll);
      }
    }
  }

  public static class ArtistScheduleAll {
    /**
     * The marshaller and Mapper use indexes 0 to 4 of this array, so reordering entries breaks
     * both. Every field here is declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("total_event", "total_event", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("month", "month", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("year", "year", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive int, so the constructor has no null check for it.
     */
    final int total_event;

    @NotNull
    final String month;

    @NotNull
    final String year;

    @NotNull
    final Artist artist;

    @Nullable
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ArtistScheduleAll(@NotNull String __typename, int total_event, @NotNull String month,
        @NotNull String year, @NotNull Artist artist) {
      // Each required reference is checked here, so a response missing __typename, month, year or
      // artist fails while the object is built instead of later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.total_event = total_event;
      this.month = Utils.checkNotNull(month, "month == null");
      this.year = Utils.checkNotNull(year, "year == null");
      this.artist = Utils.checkNotNull(artist, "artist == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public int total_event() {
      return this.total_event;
    }

    @NotNull
    public String month() {
      return this.month;
    }

    @NotNull
    public String year() {
      return this.year;
    }

    @NotNull
    public Artist artist() {
      return this.artist;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order that Mapper reads them; the nested artist is
          // written through its own marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], total_event);
          writer.writeString($responseFields[2], month);
          writer.writeString($responseFields[3], year);
          writer.writeObject($responseFields[4], artist.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ArtistScheduleAll{"
          + "__typename=" + __typename + ", "
          + "total_event=" + total_event + ", "
          + "month=" + month + ", "
          + "year=" + year + ", "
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
      if (o instanceof ArtistScheduleAll) {
        ArtistScheduleAll that = (ArtistScheduleAll) o;
        // Calls equals without null checks, relying on the constructor's guarantee that these
        // fields are non-null.
        return ((this.__typename.equals(that.__typename)) && (this.total_event == that.total_event) && (this.month.equals(that.month)) && (this.year.equals(that.year)) && (this.artist.equals(that.artist)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field, h is multiplied by 1000003 and then XORed with that field's hash. int
        // overflow simply wraps. total_event is mixed in as its own int value.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= total_event;
        h *= 1000003;
        h ^= month.hashCode();
        h *= 1000003;
        h ^= year.hashCode();
        h *= 1000003;
        h ^= artist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ArtistScheduleAll> {
      /**
       * One Artist.Mapper per ArtistScheduleAll.Mapper, reused for each nested artist object.
       */
      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public ArtistScheduleAll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The field is declared non-optional, which matches the primitive int it is stored in.
        final int total_event = reader.readInt($responseFields[1]);
        final String month = reader.readString($responseFields[2]);
        final String year = reader.readString($responseFields[3]);
        final Artist artist = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // Field order in this call must match the constructor's parameter order; the constructor
        // then rejects null required values.
        return new ArtistScheduleAll(__typename, total_event, month, year, artist);
      }
    }
  }

  public static class Artist {
    /**
     * id is read and written as a custom scalar of type ID. artist_name and thumbnail are
     * optional, so they may be null.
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

    @Nullable
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are null-checked; the two optional strings are stored as given.
     */
    public Artist(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid only because index 1 was built with forCustomType, and writeCustom
          // needs that subtype.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], thumbnail);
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
      if (o instanceof Artist) {
        Artist that = (Artist) o;
        // The two optional fields use null-safe comparison; the required ones rely on the
        // constructor checks.
        return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name)) && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail)));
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
        // A null optional field adds 0, so the hashes of null and an empty string can collide, but
        // equals still tells them apart.
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Like the write side, this relies on index 1 being the CustomTypeField entry; the scalar
        // is converted through the custom-type handling registered for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // Nulls for the optional fields pass through to the constructor unchanged.
        return new Artist(__typename, id, artist_name, thumbnail);
      }
    }
  }
}
