/*
 * Defines a GraphQL query that fetches the schedules of one artist for a given month and year,
 * along with the immutable classes that hold its result. A caller creates it through the
 * constructor or through Builder, which delegates to the constructor. Either way the three
 * arguments are wrapped in Variables, whose marshaller writes them into the request. Data.Mapper
 * parses a response by reading the ArtistSchedules list and passing each element to
 * ArtistSchedule.Mapper, which passes the nested artist object to Artist.Mapper. Each class's
 * marshaller writes the fields back out, and each $responseFields array is the shared index table
 * that both reading and writing use.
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
 * The Data type parameter appears twice because the parsed data and the data handed to callers are
 * the same class, which is why wrapData passes its argument through.
 */
public final class ArtistSchedulesQuery implements Query<ArtistSchedulesQuery.Data, ArtistSchedulesQuery.Data, ArtistSchedulesQuery.Variables> {
  /**
   * Returned as-is by operationId(); the client library uses it to identify this operation
   * alongside the name and document.
   */
  public static final String OPERATION_ID = "c34cc7856808955f41c711b10098cbe4a1cb4a6b9a7e3ca6182734c4a460ad78";

  /**
   * day, month, year and time are start_date in the given formats, like the schedule_data
   * selection of HomeQuery.
   */
  public static final String QUERY_DOCUMENT = "query ArtistSchedulesQuery($artist_id: ID!, $month: String!, $year: String!) {\n"
      + "  ArtistSchedules(artist_id: $artist_id, month: $month, year: $year) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    thumbnail\n"
      + "    location\n"
      + "    day: start_date(format: \"DD\")\n"
      + "    month: start_date(format: \"MM\")\n"
      + "    year: start_date(format: \"YYYY\")\n"
      + "    time: start_date(format: \"HH:mm\")\n"
      + "    start_date\n"
      + "    end_date\n"
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "      thumbnail\n"
      + "    }\n"
      + "    is_finished\n"
      + "  }\n"
      + "}";

  /**
   * The returned name equals the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ArtistSchedulesQuery";
    }
  };

  /**
   * Set once in the constructor and returned by variables() on every call.
   */
  private final ArtistSchedulesQuery.Variables variables;

  public ArtistSchedulesQuery(@NotNull String artist_id, @NotNull String month,
      @NotNull String year) {
    Utils.checkNotNull(artist_id, "artist_id == null");
    Utils.checkNotNull(month, "month == null");
    Utils.checkNotNull(year, "year == null");
    variables = new ArtistSchedulesQuery.Variables(artist_id, month, year);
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
  public ArtistSchedulesQuery.Data wrapData(ArtistSchedulesQuery.Data data) {
    return data;
  }

  @Override
  public ArtistSchedulesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ArtistSchedulesQuery.Data> responseFieldMapper() {
    return new ArtistSchedulesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector whose fields stay null until the matching setter runs; nothing is validated
   * until build().
   */
  public static final class Builder {
    private @NotNull String artist_id;

    private @NotNull String month;

    private @NotNull String year;

    Builder() {
    }

    public Builder artist_id(@NotNull String artist_id) {
      this.artist_id = artist_id;
      return this;
    }

    public Builder month(@NotNull String month) {
      this.month = month;
      return this;
    }

    public Builder year(@NotNull String year) {
      this.year = year;
      return this;
    }

    /**
     * Fails here if any setter was skipped or given null, so a half-filled builder cannot produce
     * a query; the constructor then repeats the same checks.
     */
    public ArtistSchedulesQuery build() {
      Utils.checkNotNull(artist_id, "artist_id == null");
      Utils.checkNotNull(month, "month == null");
      Utils.checkNotNull(year, "year == null");
      return new ArtistSchedulesQuery(artist_id, month, year);
    }
  }

  /**
   * Holds the operation arguments in two forms: typed fields for marshalling and a name-keyed map
   * for argument resolution.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String artist_id;

    @NotNull
    private final String month;

    @NotNull
    private final String year;

    /**
     * Insertion order follows the constructor's puts: artist_id, month, year. The keys must match
     * the variable names in QUERY_DOCUMENT and the variableName entries in Data.$responseFields.
     * The map is transient, so it is not part of any Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String artist_id, @NotNull String month, @NotNull String year) {
      this.artist_id = artist_id;
      this.month = month;
      this.year = year;
      this.valueMap.put("artist_id", artist_id);
      this.valueMap.put("month", month);
      this.valueMap.put("year", year);
    }

    @NotNull
    public String artist_id() {
      return artist_id;
    }

    @NotNull
    public String month() {
      return month;
    }

    @NotNull
    public String year() {
      return year;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the arguments the query resolves
      // against.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // artist_id goes through the ID custom type because the document declares $artist_id as
          // ID!, while month and year are declared String! and are written as plain strings.
          writer.writeCustom("artist_id", CustomType.ID, artist_id);
          writer.writeString("month", month);
          writer.writeString("year", year);
        }
      };
    }
  }

  /**
   * Root of the response, holding only the ArtistSchedules list.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("ArtistSchedules", "ArtistSchedules", new UnmodifiableMapBuilder<String, Object>(3)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
        .put("month", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "month")
        .build())
        .put("year", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "year")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response carries no value for ArtistSchedules, since the field table
     * allows it.
     */
    @Nullable
    final List<ArtistSchedule> ArtistSchedules;

    /**
     * These three fields cache toString and hashCode results; they are transient so they are left
     * out of serialization and recomputed on demand.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ArtistSchedule> ArtistSchedules) {
      this.ArtistSchedules = ArtistSchedules;
    }

    @Nullable
    public List<ArtistSchedule> ArtistSchedules() {
      return this.ArtistSchedules;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, so the nested artist objects are
          // written recursively.
          writer.writeList($responseFields[0], Data.this.ArtistSchedules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast: the writer passes the raw list given above, which always holds
              // ArtistSchedule elements.
              for (ArtistSchedule $item : (List<ArtistSchedule>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The text is built on the first call and reused after that; since ArtistSchedules is final,
      // the reference it describes does not change.
      if ($toString == null) {
        $toString = "Data{"
          + "ArtistSchedules=" + ArtistSchedules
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
        // A null list equals only another null list; otherwise List.equals compares the elements
        // in order using ArtistSchedule.equals.
        return ((this.ArtistSchedules == null) ? (that.ArtistSchedules == null) : this.ArtistSchedules.equals(that.ArtistSchedules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1 × 1000003 = 1000003, XORed with 0, which leaves 1000003.
      // The flag is set after $hashCode, so a reader that sees the flag also sees the stored
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (ArtistSchedules == null) ? 0 : ArtistSchedules.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mapper is created once per Data.Mapper and shared by every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ArtistSchedule.Mapper artistScheduleFieldMapper = new ArtistSchedule.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each element is read as an object, and the reader is passed to the shared ArtistSchedule
        // mapper.
        final List<ArtistSchedule> ArtistSchedules = reader.readList($responseFields[0], new ResponseReader.ListReader<ArtistSchedule>() {
          @Override
          public ArtistSchedule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ArtistSchedule>() {
              @Override
              public ArtistSchedule read(ResponseReader reader) {
                return artistScheduleFieldMapper.map(reader);
              }
            });
          }
        });
        // The list is passed straight into Data; the mapper does not copy or filter it.
        return new Data(ArtistSchedules);
      }
    }
  }

  /**
   * One schedule entry, including its start date in several preformatted forms and the artist it
   * belongs to.
   */
  public static class ArtistSchedule {
    /**
     * Positions 0 to 12 are the indices used by marshaller() and Mapper.map, so reordering this
     * table changes what both of them read and write. Entries day, month, year and time each take
     * start_date with a different format argument under a distinct response name, so all four can
     * coexist with the raw start_date entry. The false flags mark __typename, id and is_finished
     * as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("location", "location", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("day", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "DD").build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("month", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "MM").build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("year", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "YYYY").build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("time", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "HH:mm").build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("start_date", "start_date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end_date", "end_date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_finished", "is_finished", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Rejected as null by the constructor, so equals and hashCode use it without null checks.
     */
    @NotNull
    final String __typename;

    /**
     * Read through the ID custom type rather than as a plain string, and also never null after
     * construction.
     */
    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String thumbnail;

    @Nullable
    final String location;

    @Nullable
    final String day;

    @Nullable
    final String month;

    @Nullable
    final String year;

    @Nullable
    final String time;

    @Nullable
    final String start_date;

    @Nullable
    final String end_date;

    @Nullable
    final Artist artist;

    /**
     * A primitive boolean, matching the required flag on its field entry; it cannot be null.
     */
    final boolean is_finished;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked, and every other argument is stored unchanged, including
     * nulls.
     */
    public ArtistSchedule(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String thumbnail, @Nullable String location, @Nullable String day,
        @Nullable String month, @Nullable String year, @Nullable String time,
        @Nullable String start_date, @Nullable String end_date, @Nullable Artist artist,
        boolean is_finished) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.thumbnail = thumbnail;
      this.location = location;
      this.day = day;
      this.month = month;
      this.year = year;
      this.time = time;
      this.start_date = start_date;
      this.end_date = end_date;
      this.artist = artist;
      this.is_finished = is_finished;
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
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public String location() {
      return this.location;
    }

    @Nullable
    public String day() {
      return this.day;
    }

    @Nullable
    public String month() {
      return this.month;
    }

    @Nullable
    public String year() {
      return this.year;
    }

    @Nullable
    public String time() {
      return this.time;
    }

    @Nullable
    public String start_date() {
      return this.start_date;
    }

    @Nullable
    public String end_date() {
      return this.end_date;
    }

    @Nullable
    public Artist artist() {
      return this.artist;
    }

    public boolean is_finished() {
      return this.is_finished;
    }

    /**
     * Writes all thirteen fields in table order, each with the writer method that matches how its
     * entry was built.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the CustomTypeField subtype, and index 1
          // was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], thumbnail);
          writer.writeString($responseFields[4], location);
          writer.writeString($responseFields[5], day);
          writer.writeString($responseFields[6], month);
          writer.writeString($responseFields[7], year);
          writer.writeString($responseFields[8], time);
          writer.writeString($responseFields[9], start_date);
          writer.writeString($responseFields[10], end_date);
          // A missing artist is written as a null object; otherwise the nested Artist marshaller
          // writes its four fields.
          writer.writeObject($responseFields[11], artist != null ? artist.marshaller() : null);
          writer.writeBoolean($responseFields[12], is_finished);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built once and reused; all fields are final, so the cached text matches the
      // current state.
      if ($toString == null) {
        $toString = "ArtistSchedule{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "thumbnail=" + thumbnail + ", "
          + "location=" + location + ", "
          + "day=" + day + ", "
          + "month=" + month + ", "
          + "year=" + year + ", "
          + "time=" + time + ", "
          + "start_date=" + start_date + ", "
          + "end_date=" + end_date + ", "
          + "artist=" + artist + ", "
          + "is_finished=" + is_finished
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ArtistSchedule) {
        ArtistSchedule that = (ArtistSchedule) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; each nullable field counts as equal only when both sides are null or both
        // values are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.day == null) ? (that.day == null) : this.day.equals(that.day))
         && ((this.month == null) ? (that.month == null) : this.month.equals(that.month))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time))
         && ((this.start_date == null) ? (that.start_date == null) : this.start_date.equals(that.start_date))
         && ((this.end_date == null) ? (that.end_date == null) : this.end_date.equals(that.end_date))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist))
         && this.is_finished == that.is_finished;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with null fields
      // contributing 0. Integer overflow simply wraps. The first step yields 1000003 ^
      // __typename.hashCode(). The result covers the same fields that equals compares.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (day == null) ? 0 : day.hashCode();
        h *= 1000003;
        h ^= (month == null) ? 0 : month.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= (start_date == null) ? 0 : start_date.hashCode();
        h *= 1000003;
        h ^= (end_date == null) ? 0 : end_date.hashCode();
        h *= 1000003;
        h ^= (artist == null) ? 0 : artist.hashCode();
        h *= 1000003;
        // Boolean hash codes are 1231 for true and 1237 for false, so two entries that differ only
        // in is_finished get different final values.
        h ^= Boolean.valueOf(is_finished).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The shared Artist mapper is created once and reused for every schedule this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<ArtistSchedule> {
      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public ArtistSchedule map(ResponseReader reader) {
        // Fields are read by index from the same table the marshaller uses, so each local variable
        // receives the value of the entry at that position.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        final String location = reader.readString($responseFields[4]);
        final String day = reader.readString($responseFields[5]);
        final String month = reader.readString($responseFields[6]);
        final String year = reader.readString($responseFields[7]);
        final String time = reader.readString($responseFields[8]);
        final String start_date = reader.readString($responseFields[9]);
        final String end_date = reader.readString($responseFields[10]);
        // The nested artist is parsed only when the response contains the object, and the reader
        // is handed to the shared Artist mapper.
        final Artist artist = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // Read as a required field, then passed to the constructor together with the other values
        // in parameter order.
        final boolean is_finished = reader.readBoolean($responseFields[12]);
        return new ArtistSchedule(__typename, id, title, thumbnail, location, day, month, year, time, start_date, end_date, artist, is_finished);
      }
    }
  }

  /**
   * The artist attached to a schedule, limited to an id, a name and a thumbnail.
   */
  public static class Artist {
    /**
     * Indices 0 to 3 are shared by marshaller() and Mapper.map; __typename and id are required,
     * and the other two are optional.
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
     * Rejects a null __typename or id, and stores artist_name and thumbnail even when they are
     * null.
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

    /**
     * Writes the four fields in table order; id goes through writeCustom because its entry was
     * created with forCustomType.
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
        // Required fields are compared directly, and optional ones treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as ArtistSchedule, over four fields; a null artist_name or
      // thumbnail contributes 0 at its step.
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

    /**
     * Has no state, so one instance can be shared; ArtistSchedule.Mapper keeps one in its
     * artistFieldMapper field.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        return new Artist(__typename, id, artist_name, thumbnail);
      }
    }
  }
}
