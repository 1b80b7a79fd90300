/*
 * Builds the GraphQL mutation that starts a play for a single, taking a single id, an optional
 * playlist id, a user id and a platform. It maps back a result with __typename, id and status.
 * Either the constructor or Builder supplies the variables, and playlist_id is wrapped in Input so
 * that leaving it out and sending null stay distinct. Variables checks the Input's defined flag in
 * both valueMap and the marshaller, and both drop playlist_id entirely when it is absent.
 * Data.Mapper reads the required top-level field and passes its body to SingleStartPlay.Mapper,
 * and the response fails to build if any field is null.
 */
package mono.mobile.app.monomusic.mutation;

import com.apollographql.apollo.api.Input;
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

import mono.mobile.app.monomusic.type.AppPlatform;
import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens a play record for a single; its id is later passed to SingleEndPlay. playlist_id is
 * the only optional variable.
 */
public final class SingleStartPlayMutation implements Mutation<SingleStartPlayMutation.Data, SingleStartPlayMutation.Data, SingleStartPlayMutation.Variables> {
  public static final String OPERATION_ID = "b6938307234ebd762fa3db0d7c36016a1bbcbcf19c2e5ab5b6ce3f98fa66e2c4";

  /**
   * $playlist_id is declared ID without "!", which lets it be omitted or null. The other three
   * variables are required.
   */
  public static final String QUERY_DOCUMENT = "mutation SingleStartPlay($single_id: ID!, $playlist_id: ID, $uid: String!, $platform: AppPlatform!) {\n"
      + "  SingleStartPlay(single_id: $single_id, playlist_id: $playlist_id, uid: $uid, platform: $platform) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    status\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SingleStartPlay";
    }
  };

  private final SingleStartPlayMutation.Variables variables;

  /**
   * Even the optional playlist_id must be a non-null Input; an omitted value is Input.absent(),
   * not null.
   */
  public SingleStartPlayMutation(@NotNull String single_id, @NotNull Input<String> playlist_id,
      @NotNull String uid, @NotNull AppPlatform platform) {
    Utils.checkNotNull(single_id, "single_id == null");
    Utils.checkNotNull(playlist_id, "playlist_id == null");
    Utils.checkNotNull(uid, "uid == null");
    Utils.checkNotNull(platform, "platform == null");
    variables = new SingleStartPlayMutation.Variables(single_id, playlist_id, uid, platform);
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
  public SingleStartPlayMutation.Data wrapData(SingleStartPlayMutation.Data data) {
    return data;
  }

  @Override
  public SingleStartPlayMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SingleStartPlayMutation.Data> responseFieldMapper() {
    return new SingleStartPlayMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * playlist_id starts as Input.absent(), so a builder that never sets it produces variables with
   * no playlist_id key at all.
   */
  public static final class Builder {
    @NotNull
    private String single_id;

    private Input<String> playlist_id = Input.absent();

    @NotNull
    private String uid;

    @NotNull
    private AppPlatform platform;

    Builder() {
    }

    public Builder single_id(@NotNull String single_id) {
      this.single_id = single_id;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null. For example, playlist_id(null) puts "playlist_id" -> null into
     * valueMap, while never calling this setter leaves the key out.
     */
    public Builder playlist_id(@Nullable String playlist_id) {
      this.playlist_id = Input.fromNullable(playlist_id);
      return this;
    }

    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    public Builder platform(@NotNull AppPlatform platform) {
      this.platform = platform;
      return this;
    }

    /**
     * This is for callers that already hold an Input, for example Input.absent() to undo an
     * earlier playlist_id call. A null Input is rejected at once.
     */
    public Builder playlist_idInput(@NotNull Input<String> playlist_id) {
      this.playlist_id = Utils.checkNotNull(playlist_id, "playlist_id == null");
      return this;
    }

    /**
     * playlist_id is not checked here, because it starts absent and playlist_idInput refuses null,
     * so it cannot be null at this point.
     */
    public SingleStartPlayMutation build() {
      Utils.checkNotNull(single_id, "single_id == null");
      Utils.checkNotNull(uid, "uid == null");
      Utils.checkNotNull(platform, "platform == null");
      return new SingleStartPlayMutation(single_id, playlist_id, uid, platform);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String single_id;

    private final Input<String> playlist_id;

    @NotNull
    private final String uid;

    @NotNull
    private final AppPlatform platform;

    /**
     * Keys follow the constructor's order: single_id, then playlist_id when defined, then uid and
     * platform. platform is stored as the enum, and the marshaller sends its rawValue.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String single_id, Input<String> playlist_id, @NotNull String uid,
        @NotNull AppPlatform platform) {
      this.single_id = single_id;
      this.playlist_id = playlist_id;
      this.uid = uid;
      this.platform = platform;
      this.valueMap.put("single_id", single_id);
      // Only a defined Input adds the key. A defined null stores a null value, which LinkedHashMap
      // allows.
      if (playlist_id.defined) {
        this.valueMap.put("playlist_id", playlist_id.value);
      }
      this.valueMap.put("uid", uid);
      this.valueMap.put("platform", platform);
    }

    @NotNull
    public String single_id() {
      return single_id;
    }

    /**
     * Returns the wrapper rather than the value, so callers can tell an absent value from an
     * explicit null.
     */
    public Input<String> playlist_id() {
      return playlist_id;
    }

    @NotNull
    public String uid() {
      return uid;
    }

    @NotNull
    public AppPlatform platform() {
      return platform;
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
          writer.writeCustom("single_id", CustomType.ID, single_id);
          // This mirrors valueMap. An absent value leaves the variable out of the request, while a
          // defined null is written through the ID custom type as null.
          if (playlist_id.defined) {
            writer.writeCustom("playlist_id", CustomType.ID, playlist_id.value);
          }
          writer.writeString("uid", uid);
          writer.writeString("platform", platform.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * All four arguments are stored as references to the variables of the same name, including
     * playlist_id when that variable is absent. The false flag makes the top-level field required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("SingleStartPlay", "SingleStartPlay", new UnmodifiableMapBuilder<String, Object>(4)
        .put("single_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "single_id")
        .build())
        .put("playlist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "playlist_id")
        .build())
        .put("uid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
        .build())
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final SingleStartPlay SingleStartPlay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull SingleStartPlay SingleStartPlay) {
      // A null top-level result, passed on by the Mapper, fails here.
      this.SingleStartPlay = Utils.checkNotNull(SingleStartPlay, "SingleStartPlay == null");
    }

    @NotNull
    public SingleStartPlay SingleStartPlay() {
      return this.SingleStartPlay;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], SingleStartPlay.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "SingleStartPlay=" + SingleStartPlay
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
        return this.SingleStartPlay.equals(that.SingleStartPlay);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h goes from 1 to 1000003 and is then XOR-ed with the nested object's hash.
      // The value is stored before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= SingleStartPlay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SingleStartPlay.Mapper singleStartPlayFieldMapper = new SingleStartPlay.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final SingleStartPlay SingleStartPlay = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SingleStartPlay>() {
          @Override
          public SingleStartPlay read(ResponseReader reader) {
            return singleStartPlayFieldMapper.map(reader);
          }
        });
        return new Data(SingleStartPlay);
      }
    }
  }

  public static class SingleStartPlay {
    /**
     * The order is 0 __typename, 1 id, 2 status. Index 1 must stay a CustomTypeField for the casts
     * in the marshaller and Mapper.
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
     * All three fields are required, so a response missing id or status fails here with the field
     * name in the message.
     */
    public SingleStartPlay(@NotNull String __typename, @NotNull String id, @NotNull String status) {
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
          // id uses the custom type writer, matching the ID type it was read with.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SingleStartPlay{"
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
      if (o instanceof SingleStartPlay) {
        SingleStartPlay that = (SingleStartPlay) o;
        // Every field is non-null by construction, so plain equals is enough.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fields are folded in with three multiply-and-XOR rounds in field order, wrapping on
      // int overflow.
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

    public static final class Mapper implements ResponseFieldMapper<SingleStartPlay> {
      @Override
      public SingleStartPlay map(ResponseReader reader) {
        // Values are read in array order and handed to the constructor, which does the null
        // checks.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String status = reader.readString($responseFields[2]);
        return new SingleStartPlay(__typename, id, status);
      }
    }
  }
}
