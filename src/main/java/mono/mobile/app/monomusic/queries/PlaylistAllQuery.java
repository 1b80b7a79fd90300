/*
 * Builds a GraphQL query that fetches one page of playlists and turns the server's reply into
 * value objects with final fields. A caller creates the query through the constructor or the
 * Builder. Variables keeps the optional start and limit inputs and exposes only the ones that were
 * set, both in valueMap() and in the marshaller that writes them to the request. When a reply
 * arrives, the client asks responseFieldMapper() for a Data.Mapper, which reads the PlaylistAll
 * object; its own Mapper then reads the data list item by item through Data1.Mapper. Each response
 * class can also write itself back out through marshaller(), and it caches its toString and
 * hashCode after the first call.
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

/**
 * One page of playlists. start and limit are optional, as in HomeQuery's PlaylistAll.
 */
public final class PlaylistAllQuery implements Query<PlaylistAllQuery.Data, PlaylistAllQuery.Data, PlaylistAllQuery.Variables> {
  /**
   * Constant returned by operationId() for every instance of this query; it does not depend on
   * start or limit.
   */
  public static final String OPERATION_ID = "6276104e00f72bf6178517717b180a736e6706e67dc529f13c3a98da7ac249af";

  /**
   * GraphQL text returned by queryDocument(). Its field names and nesting must match the
   * $responseFields arrays below, because the mappers read the reply only by those names. A field
   * added to this selection does not reach the Java objects until it is also added there.
   */
  public static final String QUERY_DOCUMENT = "query PlaylistAllQuery($start: Int, $limit: Int) {\n"
      + "  PlaylistAll(start: $start, limit: $limit) {\n"
      + "    __typename\n"
      + "    total\n"
      + "    total_all\n"
      + "    data {\n"
      + "      __typename\n"
      + "      id\n"
      + "      playlist_name\n"
      + "      thumbnail\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared name object; name() returns the same literal whatever the variables are.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PlaylistAllQuery";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so a query's inputs cannot
   * change after construction.
   */
  private final PlaylistAllQuery.Variables variables;

  /**
   * Both arguments must be Input wrappers, not null; pass Input.absent() to leave a variable out
   * of the request. A null wrapper throws here, before Variables is built.
   */
  public PlaylistAllQuery(@NotNull Input<Integer> start, @NotNull Input<Integer> limit) {
    Utils.checkNotNull(start, "start == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new PlaylistAllQuery.Variables(start, limit);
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
   * Data is used unchanged, so the reply type and the wrapped type are the same class.
   */
  @Override
  public PlaylistAllQuery.Data wrapData(PlaylistAllQuery.Data data) {
    return data;
  }

  @Override
  public PlaylistAllQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PlaylistAllQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a child mapper and keeps no state from one reply
    // to the next.
    return new PlaylistAllQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both inputs start absent, so build() with no setter calls yields a query whose request carries
   * no variables.
   */
  public static final class Builder {
    private Input<Integer> start = Input.absent();

    private Input<Integer> limit = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So start(null) sends an
     * explicit null, while never calling start() leaves the variable out.
     */
    public Builder start(@Nullable Integer start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    /**
     * Same rule as start(): a null here is sent as an explicit null and is not omitted.
     */
    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * Takes a ready-made Input, for example Input.absent() to undo an earlier start(...) call. A
     * null wrapper is rejected at once, not in build().
     */
    public Builder startInput(@NotNull Input<Integer> start) {
      this.start = Utils.checkNotNull(start, "start == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public PlaylistAllQuery build() {
      return new PlaylistAllQuery(start, limit);
    }
  }

  /**
   * Holds the two inputs and derives from them the map and the writer that the client uses to
   * build the request.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> start;

    private final Input<Integer> limit;

    /**
     * Filled once in the constructor in insertion order, start before limit. It is marked
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> start, Input<Integer> limit) {
      this.start = start;
      this.limit = limit;
      // Only defined inputs become map entries. Example: builder().limit(20).build() yields
      // {limit=20} with no start key, while a prior start(null) would also add start=null.
      if (start.defined) {
        this.valueMap.put("start", start.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public Input<Integer> start() {
      return start;
    }

    public Input<Integer> limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rule as valueMap: an absent input writes nothing, and a defined input
          // is written even when its value is null.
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

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Its argument map ties the start and limit arguments to
     * the variables of the same name, and false marks the object as not optional in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("PlaylistAll", "PlaylistAll", new UnmodifiableMapBuilder<String, Object>(2)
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
    final PlaylistAll PlaylistAll;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile and computed only from
     * final fields, so two threads racing on the first call just compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull PlaylistAll PlaylistAll) {
      this.PlaylistAll = Utils.checkNotNull(PlaylistAll, "PlaylistAll == null");
    }

    @NotNull
    public PlaylistAll PlaylistAll() {
      return this.PlaylistAll;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], PlaylistAll.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "PlaylistAll=" + PlaylistAll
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
        return this.PlaylistAll.equals(that.PlaylistAll);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
      // true also sees the hash. Worked: h starts at 1, becomes 1000003 after the multiply, and is
      // then XORed with the PlaylistAll hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= PlaylistAll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object on every map call.
       */
      final PlaylistAll.Mapper playlistAllFieldMapper = new PlaylistAll.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the PlaylistAll object to the callback, which hands
        // it to the nested mapper. The Data constructor then rejects a null result.
        final PlaylistAll PlaylistAll = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PlaylistAll>() {
          @Override
          public PlaylistAll read(ResponseReader reader) {
            return playlistAllFieldMapper.map(reader);
          }
        });
        return new Data(PlaylistAll);
      }
    }
  }

  public static class PlaylistAll {
    /**
     * Order matters: the Mapper and the marshaller address these entries by index, so inserting a
     * field means renumbering every $responseFields[n] use in this class. Only data is marked
     * optional (true).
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
     * Plain int because the field is declared non-optional; the Mapper unboxes the value it reads
     * from the reply.
     */
    final int total;

    final int total_all;

    /**
     * Null when the reply has no list. In equals and hashCode this differs from an empty list:
     * null adds 0 to the hash, while an empty list adds 1.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PlaylistAll(@NotNull String __typename, int total, int total_all,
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
          // Each Data1 writes its own fields through its marshaller, one list item after another.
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
        $toString = "PlaylistAll{"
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
      if (o instanceof PlaylistAll) {
        PlaylistAll that = (PlaylistAll) o;
        // Also compares __typename. Two null data lists count as equal, but a null list never
        // equals an empty one.
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized scheme as Data.hashCode. A multiply comes before each field, so each field's
      // share depends on its position, and a null data list contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<PlaylistAll> {
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public PlaylistAll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // The ListReader callback runs per element, and each element is read as an object by the
        // shared Data1 mapper.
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
        // Only __typename is null-checked by this constructor; total and total_all were already
        // unboxed above.
        return new PlaylistAll(__typename, total, total_all, data);
      }
    }
  }

  public static class Data1 {
    /**
     * id is read and written through CustomType.ID but stored as a String; playlist_name and
     * thumbnail may be missing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playlist_name", "playlist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String playlist_name;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String playlist_name,
        @Nullable String thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.playlist_name = playlist_name;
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
    public String playlist_name() {
      return this.playlist_name;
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
          // The cast holds because forCustomType above builds a CustomTypeField at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], playlist_name);
          writer.writeString($responseFields[3], thumbnail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "playlist_name=" + playlist_name + ", "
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
         && ((this.playlist_name == null) ? (that.playlist_name == null) : this.playlist_name.equals(that.playlist_name))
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
        h ^= (playlist_name == null) ? 0 : playlist_name.hashCode();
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
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String playlist_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        return new Data1(__typename, id, playlist_name, thumbnail);
      }
    }
  }
}
