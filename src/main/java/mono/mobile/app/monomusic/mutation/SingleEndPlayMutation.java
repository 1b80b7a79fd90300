/*
 * Builds the GraphQL mutation that takes one play id and returns that play's __typename, id and
 * status, and maps the response into typed objects. The operation is created through the
 * constructor or Builder, and both reject a null id. Variables exposes the id as a map entry and
 * writes it through the ID custom type. Data.Mapper reads the single top-level field and hands its
 * body to SingleEndPlay.Mapper, and the marshallers write the same fields back in the same order.
 * Every response field here is required, so a null anywhere in the response makes object
 * construction fail.
 */
package mono.mobile.app.monomusic.mutation;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

/**
 * Closes the play record that SingleStartPlay opened.
 */
public final class SingleEndPlayMutation implements Mutation<SingleEndPlayMutation.Data, SingleEndPlayMutation.Data, SingleEndPlayMutation.Variables> {
  public static final String OPERATION_ID = "fbfbf6ba53920c5283f351fad9d6e86bf8d7df9bd8646cba2896b00dca485abb";

  /**
   * $single_play_id is declared ID!. Its name must match the valueMap key and the name the
   * marshaller writes. The three selected fields must match SingleEndPlay.$responseFields in
   * order.
   */
  public static final String QUERY_DOCUMENT = "mutation SingleEndPlay($single_play_id: ID!) {\n"
      + "  SingleEndPlay(single_play_id: $single_play_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    status\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SingleEndPlay";
    }
  };

  private final SingleEndPlayMutation.Variables variables;

  /**
   * Null is rejected before Variables exists, so Variables can rely on a non-null id.
   */
  public SingleEndPlayMutation(@NotNull String single_play_id) {
    Utils.checkNotNull(single_play_id, "single_play_id == null");
    variables = new SingleEndPlayMutation.Variables(single_play_id);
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
   * Returns the same object, since Data is both the response type and the wrapped type.
   */
  @Override
  public SingleEndPlayMutation.Data wrapData(SingleEndPlayMutation.Data data) {
    return data;
  }

  @Override
  public SingleEndPlayMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SingleEndPlayMutation.Data> responseFieldMapper() {
    return new SingleEndPlayMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * single_play_id stays null until its setter is called. build() is the only check, so calling
   * build() without the setter fails with "single_play_id == null".
   */
  public static final class Builder {
    @NotNull
    private String single_play_id;

    Builder() {
    }

    public Builder single_play_id(@NotNull String single_play_id) {
      this.single_play_id = single_play_id;
      return this;
    }

    public SingleEndPlayMutation build() {
      Utils.checkNotNull(single_play_id, "single_play_id == null");
      return new SingleEndPlayMutation(single_play_id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String single_play_id;

    /**
     * Holds a single entry keyed "single_play_id". The map is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String single_play_id) {
      this.single_play_id = single_play_id;
      this.valueMap.put("single_play_id", single_play_id);
    }

    @NotNull
    public String single_play_id() {
      return single_play_id;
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
          // The value is written as the ID custom type, so the registered adapter decides its wire
          // form, matching the ID! declaration.
          writer.writeCustom("single_play_id", CustomType.ID, single_play_id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument is recorded as a reference to the named variable, not a literal value. The
     * false flag makes the field required, and a null SingleEndPlay in the response is rejected
     * when Data is built.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("SingleEndPlay", "SingleEndPlay", new UnmodifiableMapBuilder<String, Object>(1)
        .put("single_play_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "single_play_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final SingleEndPlay SingleEndPlay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull SingleEndPlay SingleEndPlay) {
      // If the top-level field comes back null, construction fails here, because the Mapper passes
      // readObject's result straight in.
      this.SingleEndPlay = Utils.checkNotNull(SingleEndPlay, "SingleEndPlay == null");
    }

    @NotNull
    public SingleEndPlay SingleEndPlay() {
      return this.SingleEndPlay;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null branch is needed, because the constructor guarantees SingleEndPlay is set.
          writer.writeObject($responseFields[0], SingleEndPlay.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "SingleEndPlay=" + SingleEndPlay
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
        return this.SingleEndPlay.equals(that.SingleEndPlay);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1, becomes 1000003, then is XOR-ed with the nested object's hash. The value is
      // stored before the volatile flag, so a thread that sees the flag reads a filled value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= SingleEndPlay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SingleEndPlay.Mapper singleEndPlayFieldMapper = new SingleEndPlay.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SingleEndPlay SingleEndPlay = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SingleEndPlay>() {
          @Override
          public SingleEndPlay read(ResponseReader reader) {
            return singleEndPlayFieldMapper.map(reader);
          }
        });
        return new Data(SingleEndPlay);
      }
    }
  }

  public static class SingleEndPlay {
    /**
     * The indexes are fixed: 0 is __typename, 1 is id, 2 is status. Both the marshaller and Mapper
     * cast index 1 to CustomTypeField, which works only because forCustomType builds that type;
     * reordering the array breaks those casts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required. A null in any of them fails construction with a message
     * naming the field.
     */
    public SingleEndPlay(@NotNull String __typename, @NotNull String id, @NotNull String status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.status = Utils.checkNotNull(status, "status == null");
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
    public String status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the custom type path, matching how the Mapper reads it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SingleEndPlay{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SingleEndPlay) {
        SingleEndPlay that = (SingleEndPlay) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // There are three rounds of multiply-by-1000003 and XOR, in the order __typename, id,
      // status, and products wrap on int overflow. The order matters: swapping two fields with
      // different hashes changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SingleEndPlay> {
      @Override
      public SingleEndPlay map(ResponseReader reader) {
        // Values are read in array order. The id is converted into a String by the ID custom type
        // path.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String status = reader.readString($responseFields[2]);
        return new SingleEndPlay(__typename, id, status);
      }
    }
  }
}
