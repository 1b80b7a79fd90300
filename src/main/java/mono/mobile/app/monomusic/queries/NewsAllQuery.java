/*
 * Fetches a page of news summaries over GraphQL by pairing a fixed query text with two optional
 * variables, start and limit, and mapping the reply into immutable value objects. A caller builds
 * the query through Builder or the constructor. Variables turns the two Input values into a value
 * map and an input marshaller, and both skip any variable left absent. On reply, Data.Mapper reads
 * the required NewsAll object, NewsAll.Mapper reads the counts and the optional data list, and
 * each list entry goes through Data1.Mapper. Every value class can be written back through its
 * marshaller, and caches its string form and hash after first use.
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

public final class NewsAllQuery implements Query<NewsAllQuery.Data, NewsAllQuery.Data, NewsAllQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns for every instance, whatever start and limit hold.
   */
  public static final String OPERATION_ID = "224b1c3554bd2109cc5619a90b41a7bd72f5b82b7280309d5a11ee3faed9f9c4";

  /**
   * Query text sent as-is. The fields it selects match the $responseFields arrays of Data, NewsAll
   * and Data1, which the mappers and marshallers address by index, so adding or removing a field
   * here means changing those arrays, mappers, marshallers and constructors together.
   */
  public static final String QUERY_DOCUMENT = "query NewsAllQuery($start: Int, $limit: Int) {\n"
      + "  NewsAll(start: $start, limit: $limit) {\n"
      + "    __typename\n"
      + "    total\n"
      + "    total_all\n"
      + "    data {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "      date\n"
      + "      thumbnail\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Single shared name object that name() returns for all instances.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsAllQuery";
    }
  };

  /**
   * Built once in the constructor from the two inputs; the query keeps no other state.
   */
  private final NewsAllQuery.Variables variables;

  /**
   * Both arguments must be Input objects, never null references; an unset variable is expressed as
   * Input.absent(), which is what Builder uses by default. Passing null throws from
   * Utils.checkNotNull before Variables is built.
   */
  public NewsAllQuery(@NotNull Input<Integer> start, @NotNull Input<Integer> limit) {
    Utils.checkNotNull(start, "start == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new NewsAllQuery.Variables(start, limit);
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
  public NewsAllQuery.Data wrapData(NewsAllQuery.Data data) {
    return data;
  }

  @Override
  public NewsAllQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NewsAllQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds only child mappers that keep no per-read state.
    return new NewsAllQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each call returns a fresh builder with both inputs absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both variables start absent, so build() with no setters yields a query that sends neither
   * start nor limit.
   */
  public static final class Builder {
    private Input<Integer> start = Input.absent();

    private Input<Integer> limit = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so start(null) sends an
     * explicit null, which differs from never calling this setter.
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
     * Takes a ready-made Input, which lets a caller put back Input.absent() after an earlier
     * start(...) call; a null reference is rejected.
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
     * The builder can be reused; each call makes a new query from the current inputs.
     */
    public NewsAllQuery build() {
      return new NewsAllQuery(start, limit);
    }
  }

  /**
   * Holds the two inputs and exposes them in two forms, a value map and an input marshaller. Both
   * forms leave out a variable whose Input is not defined.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final Input<Integer> start;

    @NotNull
    private final Input<Integer> limit;

    /**
     * Filled once in the constructor, with start placed before limit when both are present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Stores the inputs without a null check; the NewsAllQuery constructor has already rejected
     * null references.
     */
    Variables(@NotNull Input<Integer> start, @NotNull Input<Integer> limit) {
      this.start = start;
      this.limit = limit;
      // Only defined inputs get a key. For example, start = Input.absent() and limit =
      // fromNullable(20) give the map {limit=20}, while fromNullable(null) for start would add
      // start=null.
      if (start.defined) {
        this.valueMap.put("start", start.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    @NotNull
    public Input<Integer> start() {
      return start;
    }

    @NotNull
    public Input<Integer> limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: an absent input writes nothing, and a defined one
          // writes its value, which may be null.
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
   * Root of the response, holding one required NewsAll object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the NewsAll field and binds its start and limit arguments to the query variables
     * of the same names; the false flag marks the field as non-optional. The marshaller and the
     * mapper below both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("NewsAll", "NewsAll", new UnmodifiableMapBuilder<String, Object>(2)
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
    final NewsAll NewsAll;

    /**
     * Lazily built cache for toString; the fields are final, so once it is set it stays valid.
     */
    private transient volatile String $toString;

    /**
     * Hash cache paired with the flag below. hashCode() writes $hashCode before setting the flag,
     * and both are volatile, so a thread that sees the flag true also sees the stored hash. Two
     * racing threads may each compute it, but they get the same value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull NewsAll NewsAll) {
      // A null NewsAll is rejected here with a NullPointerException, so a reply missing this
      // object fails rather than producing Data with a null field.
      this.NewsAll = Utils.checkNotNull(NewsAll, "NewsAll == null");
    }

    @NotNull
    public NewsAll NewsAll() {
      return this.NewsAll;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates the object body to NewsAll's own marshaller under the field described at
          // index 0.
          writer.writeObject($responseFields[0], Data.this.NewsAll.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "NewsAll=" + NewsAll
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
        return this.NewsAll.equals(that.NewsAll);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with NewsAll.hashCode() = 5, h becomes 1 * 1000003 = 1000003, then 1000003
      // ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= NewsAll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each readObject call it makes.
       */
      final NewsAll.Mapper newsAllFieldMapper = new NewsAll.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader for the nested NewsAll object, and the callback
        // delegates to the reused child mapper.
        final NewsAll NewsAll = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NewsAll>() {
          @Override
          public NewsAll read(ResponseReader reader) {
            return newsAllFieldMapper.map(reader);
          }
        });
        return new Data(NewsAll);
      }
    }
  }

  /**
   * Page summary holding two counts and an optional list of items. The field order in
   * $responseFields fixes the indexes used by marshaller() and Mapper.map().
   */
  public static class NewsAll {
    /**
     * total and total_all are required ints, while data is the only optional field here (flag
     * true), so a reply can carry counts with a null list.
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
     * Primitive int: Mapper.map unboxes the value from readInt, so a null in the reply would fail
     * at that step rather than be stored.
     */
    final int total;

    final int total_all;

    /**
     * Null when the reply carries no list. equals and hashCode treat null apart from an empty
     * list: null hashes to 0 and never equals an empty list.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewsAll(@NotNull String __typename, int total, int total_all,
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

    /**
     * Writes __typename, total, total_all, then data, using the same indexes the mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], total);
          writer.writeInt($responseFields[2], total_all);
          // The list is cast back to Data1 items, and each is written through its own marshaller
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
        $toString = "NewsAll{"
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
      if (o instanceof NewsAll) {
        NewsAll that = (NewsAll) o;
        // Compares every field. data uses a null-aware check, so two null lists are equal;
        // otherwise List.equals compares the items in order via Data1.equals.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as in Data: multiply by 1000003, then XOR in the next field, in the order
      // __typename, total, total_all, data. A null list contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<NewsAll> {
      /**
       * Shared by every list item read in one map call.
       */
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public NewsAll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // Each list element is read as a nested object and mapped by data1FieldMapper, and the
        // resulting list keeps the reply's order.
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
        return new NewsAll(__typename, total, total_all, data);
      }
    }
  }

  /**
   * One news summary entry. Only __typename and id are required; title, date and thumbnail may be
   * null, and equals and hashCode handle each null separately.
   */
  public static class Data1 {
    /**
     * Index 1 is built with forCustomType and CustomType.ID, which is why the marshaller and the
     * mapper cast it to ResponseField.CustomTypeField before use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String date;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String date, @Nullable String thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is required, so a null id from the reply stops construction here.
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.date = date;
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
    public String title() {
      return this.title;
    }

    @Nullable
    public String date() {
      return this.date;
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], date);
          writer.writeString($responseFields[4], thumbnail);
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
          + "date=" + date + ", "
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
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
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
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data1> {
      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic custom-type read is assigned to a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String date = reader.readString($responseFields[3]);
        final String thumbnail = reader.readString($responseFields[4]);
        return new Data1(__typename, id, title, date, thumbnail);
      }
    }
  }
}
