/*
 * Describes one paged GraphQL query for artists as Java types that the Apollo client can run. The
 * query object holds a Variables instance, exposes the query text and identifier, and hands out a
 * Data.Mapper that turns a response into Data. Data wraps one ArtistAll page, and the page's data
 * list holds Data1 entries. Callers build the query through Builder or through the constructor
 * with three Input values, and only inputs marked defined reach the variable map and the request
 * body. Each response class reads and writes its fields through the ResponseField entries at fixed
 * indexes of its own $responseFields array, and caches its toString and hashCode after the first
 * call.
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

import mono.mobile.app.monomusic.type.ArtistGender;
import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The same Data type serves as both the raw and the wrapped result, which is why wrapData can hand
 * back its argument unchanged.
 */
public final class ArtistAllQuery implements Query<ArtistAllQuery.Data, ArtistAllQuery.Data, ArtistAllQuery.Variables> {
  /**
   * Opaque identifier returned by operationId() for this operation.
   */
  public static final String OPERATION_ID = "fe4c5930c1a0e130b6a82506af10f7f4b84467b7ed1f7b3bdf2aa81773840dc2";

  /**
   * Each selected field has an entry with the same name in the $responseFields arrays of Data,
   * ArtistAll or Data1. A field added here without a matching entry there is never read into the
   * Java types.
   */
  public static final String QUERY_DOCUMENT = "query ArtistAllQuery($start: Int, $limit: Int, $filter: ArtistGender) {\n"
      + "  ArtistAll(start: $start, limit: $limit, filter: $filter) {\n"
      + "    __typename\n"
      + "    total\n"
      + "    total_all\n"
      + "    data {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "      image\n"
      + "      thumbnail\n"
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
      return "ArtistAllQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated variables() calls return the
   * same instance.
   */
  private final ArtistAllQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values, so a caller can tell "leave out" (Input.absent())
   * apart from "send an explicit null". The wrappers themselves must not be null: each check
   * throws before any Variables object exists.
   */
  public ArtistAllQuery(@NotNull Input<Integer> start, @NotNull Input<Integer> limit,
      @NotNull Input<ArtistGender> filter) {
    Utils.checkNotNull(start, "start == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(filter, "filter == null");
    variables = new ArtistAllQuery.Variables(start, limit, filter);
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
   * Identity, because the raw and wrapped data types are the same class.
   */
  @Override
  public ArtistAllQuery.Data wrapData(ArtistAllQuery.Data data) {
    return data;
  }

  @Override
  public ArtistAllQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. That mapper keeps its nested ArtistAll.Mapper as a field
   * and reuses it for the one ArtistAll object.
   */
  @Override
  public ResponseFieldMapper<ArtistAllQuery.Data> responseFieldMapper() {
    return new ArtistAllQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each input starts absent, so a query built without any setter call puts nothing into valueMap
   * and marshals no variables.
   */
  public static final class Builder {
    private Input<Integer> start = Input.absent();

    private Input<Integer> limit = Input.absent();

    private Input<ArtistGender> filter = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So start(null) sends an
     * explicit null for $start, while never calling this method leaves $start absent and omitted.
     */
    public Builder start(@Nullable Integer start) {
      this.start = Input.fromNullable(start);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder filter(@Nullable ArtistGender filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    /**
     * Accepts a ready-made Input, for example Input.absent() to undo an earlier start(...) call. A
     * null wrapper throws at once instead of failing later in build().
     */
    public Builder startInput(@NotNull Input<Integer> start) {
      this.start = Utils.checkNotNull(start, "start == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder filterInput(@NotNull Input<ArtistGender> filter) {
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    /**
     * Each call creates a new query from the builder's current inputs. The builder can be changed
     * or reused afterwards without affecting queries already built.
     */
    public ArtistAllQuery build() {
      return new ArtistAllQuery(start, limit, filter);
    }
  }

  /**
   * Holds the three inputs and a name-to-value map that contains only the inputs marked defined.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final Input<Integer> start;

    @NotNull
    private final Input<Integer> limit;

    @NotNull
    private final Input<ArtistGender> filter;

    /**
     * Transient, so Java serialization skips it. As a LinkedHashMap it keeps the insertion order
     * start, limit, filter.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> start, @NotNull Input<Integer> limit,
        @NotNull Input<ArtistGender> filter) {
      this.start = start;
      this.limit = limit;
      this.filter = filter;
      // For example, builder().limit(20).build() leaves only limit defined, so valueMap ends up as
      // {limit=20}. A defined null, as from start(null), is stored as start=null instead of being
      // skipped.
      if (start.defined) {
        this.valueMap.put("start", start.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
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

    @NotNull
    public Input<ArtistGender> filter() {
      return filter;
    }

    /**
     * Read-only view over the live map, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Follows the same rule as valueMap: absent inputs are skipped entirely, and defined ones are
     * written even when their value is null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (start.defined) {
            writer.writeInt("start", start.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (filter.defined) {
            // The enum goes out as its rawValue() string. A filter defined as null is written as a
            // null string rather than skipped.
            writer.writeString("filter", filter.value != null ? filter.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response: the single ArtistAll object selected at the top level.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records each of ArtistAll's three arguments as a reference to the variable
     * of the same name ("kind" Variable) rather than as a fixed value. The field is resolved with
     * whatever Variables holds at run time, and the false flag marks it as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("ArtistAll", "ArtistAll", new UnmodifiableMapBuilder<String, Object>(3)
        .put("start", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "start")
        .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required. The constructor rejects null, so a response without ArtistAll fails while it is
     * being mapped.
     */
    @NotNull
    final ArtistAll ArtistAll;

    /**
     * Cache filled lazily by toString. Transient keeps it out of serialization, and volatile lets
     * other threads see the cached value once it is written.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag instead of testing $hashCode against 0, because 0 is itself a possible hash
     * and would otherwise be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull ArtistAll ArtistAll) {
      this.ArtistAll = Utils.checkNotNull(ArtistAll, "ArtistAll == null");
    }

    @NotNull
    public ArtistAll ArtistAll() {
      return this.ArtistAll;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes ArtistAll under the same ResponseField that the mapper reads from, and leaves
          // the nested fields to ArtistAll's own marshaller.
          writer.writeObject($responseFields[0], Data.this.ArtistAll.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the nested object's toString. Later calls return the cached string without
      // looking at the fields again.
      if ($toString == null) {
        $toString = "Data{"
          + "ArtistAll=" + ArtistAll
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another Data whose ArtistAll is equal. Null and objects of other classes fall
     * through to false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.ArtistAll.equals(that.ArtistAll);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by the prime 1000003 and XORs in the field hash, giving 1000003 ^
      // ArtistAll.hashCode(). For example, the result is exactly 1000003 when the nested hash is
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ArtistAll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one ArtistAll.Mapper, so mapping does not allocate a nested mapper per response.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ArtistAll.Mapper artistAllFieldMapper = new ArtistAll.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the anonymous reader a sub-reader positioned on the ArtistAll object.
        // The result goes straight into the Data constructor, which throws if it is null.
        final ArtistAll ArtistAll = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ArtistAll>() {
          @Override
          public ArtistAll read(ResponseReader reader) {
            return artistAllFieldMapper.map(reader);
          }
        });
        return new Data(ArtistAll);
      }
    }
  }

  /**
   * One page of artists: the two counters plus the optional list of entries.
   */
  public static class ArtistAll {
    /**
     * Indexes 0 to 3 are the positions used by both the marshaller and the mapper, so reordering
     * this array means changing both sets of index uses together. __typename, total and total_all
     * are declared non-optional (false); only data may be null.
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
     * Primitive int, so the mapper unboxes the Integer returned by readInt. A null in the response
     * would throw NullPointerException at that point.
     */
    final int total;

    final int total_all;

    /**
     * May be null. equals and hashCode test for null before touching it.
     */
    @Nullable
    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ArtistAll(@NotNull String __typename, int total, int total_all,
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
          // The ListWriter receives the raw list and writes each entry through that entry's own
          // marshaller, so Data1's fields are written by Data1 and not here.
          writer.writeList($responseFields[3], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on items being the List<Data1> passed to writeList just
              // above.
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
        $toString = "ArtistAll{"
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
      // Compares field by field. The data lists compare element by element through Data1.equals,
      // and two null lists count as equal.
      if (o instanceof ArtistAll) {
        ArtistAll that = (ArtistAll) o;
        return this.__typename.equals(that.__typename)
         && this.total == that.total
         && this.total_all == that.total_all
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR chain over four fields, with a null data contributing 0. Int
      // arithmetic wraps: with a __typename hash of 0, the second multiply is 1000003 * 1000003,
      // which wraps to -721379959 before the XOR.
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
     * One Data1.Mapper, shared by every element of the data list.
     */
    public static final class Mapper implements ResponseFieldMapper<ArtistAll> {
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public ArtistAll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int total = reader.readInt($responseFields[1]);
        final int total_all = reader.readInt($responseFields[2]);
        // readList calls the ListReader once per element. Each element is read as an object and
        // mapped by the shared Data1.Mapper, in the order the response lists them.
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
        return new ArtistAll(__typename, total, total_all, data);
      }
    }
  }

  /**
   * One artist entry of the page: id is required, while the name and both images are optional.
   */
  public static class Data1 {
    /**
     * id is the custom scalar CustomType.ID and is read and written through the CustomTypeField
     * cast of this entry. The last three entries are marked optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String image;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. The three optional strings are stored as given,
     * including null.
     */
    public Data1(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
        @Nullable String image, @Nullable String thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.image = image;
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
    public String image() {
      return this.image;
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
          // writeCustom takes the CustomTypeField form of the entry, which carries CustomType.ID
          // alongside the name.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], image);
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
          + "artist_name=" + artist_name + ", "
          + "image=" + image + ", "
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
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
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
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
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
        // readCustomType yields the id as a String here. A missing id makes the constructor's
        // check throw, ending the mapping of the whole page.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        final String thumbnail = reader.readString($responseFields[4]);
        return new Data1(__typename, id, artist_name, image, thumbnail);
      }
    }
  }
}
