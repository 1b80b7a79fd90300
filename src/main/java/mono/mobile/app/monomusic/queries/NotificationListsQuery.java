/*
 * Describes a GraphQL query with no variables that fetches a list of notification records, and
 * converts the response into immutable value objects and back. Data holds the nullable list. Each
 * NotificationList holds scalar fields plus two optional nested objects, Type and Schedule_data,
 * and Schedule_data nests an optional Artist. Reading runs top-down: Data.Mapper hands each list
 * item to NotificationList.Mapper, which hands nested objects to Type.Mapper and
 * Schedule_data.Mapper, and the last of these uses Artist.Mapper. Writing mirrors that path
 * through each class's marshaller(), which walks the same static $responseFields arrays by the
 * same index positions.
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the notifications. title is required because the notification model keeps it
 * non-null; schedule_data is read like the banner schedule of HomeQuery.
 */
public final class NotificationListsQuery implements Query<NotificationListsQuery.Data, NotificationListsQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier handed out unchanged by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT or checks it against that text.
   */
  public static final String OPERATION_ID = "f8753a96a6e7d702817186ece878c69c199aea3a51ae5f8525280fe0b72550b9";

  /**
   * The selection set here must line up with the $responseFields arrays below: each nested class
   * reads exactly the fields selected at its level. month and year are aliases of one start_date
   * field with different format arguments, which is why Schedule_data declares two entries with
   * response names month and year but field name start_date. __typename is selected on every
   * object because every mapper reads it and every constructor requires it.
   */
  public static final String QUERY_DOCUMENT = "query NotificationListsQuery {\n"
      + "  NotificationLists {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    type {\n"
      + "      __typename\n"
      + "      id\n"
      + "      prefix\n"
      + "      title\n"
      + "    }\n"
      + "    content_id\n"
      + "    schedule_data {\n"
      + "      __typename\n"
      + "      id\n"
      + "      month: start_date(format: \"MM\")\n"
      + "      year: start_date(format: \"YYYY\")\n"
      + "      artist {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "    }\n"
      + "    image\n"
      + "    url\n"
      + "    published_at\n"
      + "  }\n"
      + "}";

  /**
   * Single shared instance returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationListsQuery";
    }
  };

  /**
   * The query takes no variables, so variables() always returns the library's shared empty set and
   * the Builder has nothing to configure.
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

  /**
   * The query's raw and wrapped data types are both Data, so wrapping is the identity.
   */
  @Override
  public NotificationListsQuery.Data wrapData(NotificationListsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationListsQuery.Data> responseFieldMapper() {
    // A new mapper chain is built on each call; each mapper creates its child mappers once in its
    // fields and reuses them for every object it reads.
    return new NotificationListsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no fields, and the package-private constructor means code outside this package obtains it
   * only through builder(); every built query is interchangeable, since its only state is the
   * empty variables.
   */
  public static final class Builder {
    Builder() {
    }

    public NotificationListsQuery build() {
      return new NotificationListsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry at index 0, a nullable list with no arguments or conditions; both marshaller() and
     * Mapper address it by that index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("NotificationLists", "NotificationLists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<NotificationList> NotificationLists;

    /**
     * Built lazily on the first toString() call and then reused; since every field it reads is
     * final, two threads racing to build it produce equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * hashCode() sets this flag only after storing $hashCode, so a thread that reads true through
     * this volatile field also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<NotificationList> NotificationLists) {
      this.NotificationLists = NotificationLists;
    }

    @Nullable
    public List<NotificationList> NotificationLists() {
      return this.NotificationLists;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Items are written in list order, each through its own NotificationList marshaller, so
          // the nested Type, Schedule_data and Artist objects are written recursively.
          writer.writeList($responseFields[0], NotificationLists, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NotificationList $item : (List<NotificationList>) items) {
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
        // The list's own toString renders each element through NotificationList.toString().
        $toString = "Data{"
          + "NotificationLists=" + NotificationLists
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
        // Two Data objects with null lists are equal; otherwise List.equals compares elements
        // pairwise in order, using NotificationList.equals.
        return ((this.NotificationLists == null) ? (that.NotificationLists == null) : this.NotificationLists.equals(that.NotificationLists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each class below uses the same scheme: start at 1, then for every field multiply by
      // 1000003 and XOR in the field's hash, with null counted as 0. For a null list here that
      // gives 1 * 1000003 ^ 0 = 1000003; int overflow in longer chains wraps silently, as Java
      // defines.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (NotificationLists == null) ? 0 : NotificationLists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper, reused for every element of the list; it holds no per-item state.
       */
      final NotificationList.Mapper notificationListFieldMapper = new NotificationList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For each element, readObject supplies a reader scoped to that element, and the child
        // mapper builds one NotificationList from it.
        final List<NotificationList> NotificationLists = reader.readList($responseFields[0], new ResponseReader.ListReader<NotificationList>() {
          @Override
          public NotificationList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NotificationList>() {
              @Override
              public NotificationList read(ResponseReader reader) {
                return notificationListFieldMapper.map(reader);
              }
            });
          }
        });
        // Whatever readList returned, including null, is stored unchanged.
        return new Data(NotificationLists);
      }
    }
  }

  public static class NotificationList {
    /**
     * Index order is the contract shared by marshaller() and Mapper: inserting or removing an
     * entry means shifting the indices in both. The boolean argument marks optional fields, so
     * __typename, id and title are required. id and content_id are ID custom scalars, carried as
     * String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("content_id", "content_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("schedule_data", "schedule_data", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("published_at", "published_at", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    @Nullable
    final Type type;

    @Nullable
    final String content_id;

    @Nullable
    final Schedule_data schedule_data;

    @Nullable
    final String image;

    @Nullable
    final String url;

    @Nullable
    final String published_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The three required fields are checked with Utils.checkNotNull, so a response lacking any of
     * them fails here during mapping, with the given message; the six optional fields may be null.
     */
    public NotificationList(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable Type type, @Nullable String content_id, @Nullable Schedule_data schedule_data,
        @Nullable String image, @Nullable String url, @Nullable String published_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.type = type;
      this.content_id = content_id;
      this.schedule_data = schedule_data;
      this.image = image;
      this.url = url;
      this.published_at = published_at;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Nullable
    public Type type() {
      return this.type;
    }

    @Nullable
    public String content_id() {
      return this.content_id;
    }

    @Nullable
    public Schedule_data schedule_data() {
      return this.schedule_data;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public String published_at() {
      return this.published_at;
    }

    /**
     * Returns a fresh marshaller that captures this object and writes the nine fields in
     * $responseFields order; a missing nested object is written as null rather than skipped.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was built with forCustomType; writeCustom needs the
          // CustomTypeField subtype.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], type != null ? type.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], content_id);
          writer.writeObject($responseFields[5], schedule_data != null ? schedule_data.marshaller() : null);
          writer.writeString($responseFields[6], image);
          writer.writeString($responseFields[7], url);
          writer.writeString($responseFields[8], published_at);
        }
      };
    }

    @Override
    public String toString() {
      // The cached string includes the nested objects' own toString output.
      if ($toString == null) {
        $toString = "NotificationList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "type=" + type + ", "
          + "content_id=" + content_id + ", "
          + "schedule_data=" + schedule_data + ", "
          + "image=" + image + ", "
          + "url=" + url + ", "
          + "published_at=" + published_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationList) {
        NotificationList that = (NotificationList) o;
        // Required fields are compared directly because the constructor rejects null for them;
        // optional ones are compared null-aware, and nested objects through their own equals, so
        // equality is deep.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.content_id == null) ? (that.content_id == null) : this.content_id.equals(that.content_id))
         && ((this.schedule_data == null) ? (that.schedule_data == null) : this.schedule_data.equals(that.schedule_data))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.published_at == null) ? (that.published_at == null) : this.published_at.equals(that.published_at));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Covers all nine fields in declaration order, so it stays consistent with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (content_id == null) ? 0 : content_id.hashCode();
        h *= 1000003;
        h ^= (schedule_data == null) ? 0 : schedule_data.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (published_at == null) ? 0 : published_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Since Data.Mapper keeps one instance of this mapper, these two child mappers are also
     * created once and shared by every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<NotificationList> {
      final Type.Mapper typeFieldMapper = new Type.Mapper();

      final Schedule_data.Mapper schedule_dataFieldMapper = new Schedule_data.Mapper();

      @Override
      public NotificationList map(ResponseReader reader) {
        // Values are read in index order and passed straight to the constructor, which is where a
        // missing required value is rejected.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Type type = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Type>() {
          @Override
          public Type read(ResponseReader reader) {
            return typeFieldMapper.map(reader);
          }
        });
        // Read as a custom ID scalar through the cast index-4 field, matching how marshaller()
        // writes it.
        final String content_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Schedule_data schedule_data = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Schedule_data>() {
          @Override
          public Schedule_data read(ResponseReader reader) {
            return schedule_dataFieldMapper.map(reader);
          }
        });
        final String image = reader.readString($responseFields[6]);
        final String url = reader.readString($responseFields[7]);
        final String published_at = reader.readString($responseFields[8]);
        return new NotificationList(__typename, id, title, type, content_id, schedule_data, image, url, published_at);
      }
    }
  }

  /**
   * The notification's nested type object. Its __typename and id are required, while prefix and
   * title are optional here, unlike the required title of NotificationList.
   */
  public static class Type {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String prefix;

    @Nullable
    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Type(@NotNull String __typename, @NotNull String id, @Nullable String prefix,
        @Nullable String title) {
      // Only the two required fields are checked; the optional prefix and title are stored as
      // given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.prefix = prefix;
      this.title = title;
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
    public String prefix() {
      return this.prefix;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // prefix and title are written even when null, keeping every declared field present in
          // the output.
          writer.writeString($responseFields[2], prefix);
          writer.writeString($responseFields[3], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Type{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "prefix=" + prefix + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Type) {
        Type that = (Type) o;
        // Optional prefix and title are compared null-aware, so two objects that both lack a title
        // are equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= (prefix == null) ? 0 : prefix.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state and has no nested objects, so one instance can map any number of items.
     */
    public static final class Mapper implements ResponseFieldMapper<Type> {
      @Override
      public Type map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String prefix = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        return new Type(__typename, id, prefix, title);
      }
    }
  }

  /**
   * The notification's optional schedule object, holding its own id, the two formatted parts of
   * start_date, and an optional Artist.
   */
  public static class Schedule_data {
    /**
     * Entries 2 and 3 share the field name start_date but carry different response names and
     * format argument maps, so the reader and writer treat them as two separate values keyed by
     * month and year.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("month", "start_date", new UnmodifiableMapBuilder<String, Object>(1)
        .put("format", "MM")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("year", "start_date", new UnmodifiableMapBuilder<String, Object>(1)
        .put("format", "YYYY")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String month;

    @Nullable
    final String year;

    @Nullable
    final Artist artist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Schedule_data(@NotNull String __typename, @NotNull String id, @Nullable String month,
        @Nullable String year, @Nullable Artist artist) {
      // month, year and artist are all optional and are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.month = month;
      this.year = year;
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
    public String month() {
      return this.month;
    }

    @Nullable
    public String year() {
      return this.year;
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
          // Written back under the alias names month and year, not under start_date.
          writer.writeString($responseFields[2], month);
          writer.writeString($responseFields[3], year);
          writer.writeObject($responseFields[4], artist != null ? artist.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Schedule_data{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Schedule_data) {
        Schedule_data that = (Schedule_data) o;
        // artist is compared through Artist.equals, which looks only at __typename and id.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.month == null) ? (that.month == null) : this.month.equals(that.month))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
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
        h ^= (month == null) ? 0 : month.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (artist == null) ? 0 : artist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Artist mapper, reused for every schedule this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Schedule_data> {
      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public Schedule_data map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Both aliases are read as plain strings; the class does no date parsing of its own.
        final String month = reader.readString($responseFields[2]);
        final String year = reader.readString($responseFields[3]);
        // artist is optional in $responseFields, and the constructor accepts null for it.
        final Artist artist = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        return new Schedule_data(__typename, id, month, year, artist);
      }
    }
  }

  /**
   * Innermost object of the tree: only the two required identifying fields, with no nested
   * objects.
   */
  public static class Artist {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so an artist entry without __typename or id fails mapping here.
     */
    public Artist(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Artist{"
          + "__typename=" + __typename + ", "
          + "id=" + id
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
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields this expands to ((1 * 1000003) ^ typenameHash) * 1000003 ^ idHash,
      // computed once and then served from the cache.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the two fields by index, and the constructor rejects either one being null.
     */
    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Artist(__typename, id);
      }
    }
  }
}
