/*
 * Describes one Apollo GraphQL mutation that sends a platform, uid, push token and active flag,
 * and maps the NotificationRegister object it returns. The constructor or Builder checks the three
 * object arguments and freezes them in Variables, which write them out through marshaller() with
 * the platform as its raw string value. On a response, Data.Mapper reads the single
 * NotificationRegister field and hands its body to NotificationRegister.Mapper, which reads the
 * four selected fields in the order of that class's $responseFields. Data and NotificationRegister
 * are immutable and cache toString and hashCode after the first call.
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

import mono.mobile.app.monomusic.type.AppPlatform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registers a device's push token and notification switch. Callers do not read the result.
 */
public final class NotificationRegisterMutation implements Mutation<NotificationRegisterMutation.Data, NotificationRegisterMutation.Data, NotificationRegisterMutation.Variables> {
  /**
   * Returned by operationId(); kept as a fixed string beside the document text.
   */
  public static final String OPERATION_ID = "d2effd32c300c3bdffd376b3069c34a4048876b91d2fe22fbd96ac89ba1550b8";

  /**
   * All four variables are non-null in the document, and their names must match the keys that
   * Variables writes; the selection asks for __typename, uid, active and status.
   */
  public static final String QUERY_DOCUMENT = "mutation NotificationRegister($platform: AppPlatform!, $uid: String!, $fcm_token: String!, $active: Boolean!) {\n"
      + "  NotificationRegister(platform: $platform, uid: $uid, fcm_token: $fcm_token, active: $active) {\n"
      + "    __typename\n"
      + "    uid\n"
      + "    active\n"
      + "    status\n"
      + "  }\n"
      + "}";

  /**
   * Same name as the operation in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationRegister";
    }
  };

  private final NotificationRegisterMutation.Variables variables;

  /**
   * active is a primitive and needs no check; a null platform, uid or fcm_token fails here with
   * the named message before any Variables exist.
   */
  public NotificationRegisterMutation(@NotNull AppPlatform platform, @NotNull String uid,
      @NotNull String fcm_token, boolean active) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(uid, "uid == null");
    Utils.checkNotNull(fcm_token, "fcm_token == null");
    variables = new NotificationRegisterMutation.Variables(platform, uid, fcm_token, active);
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
   * Data and the returned type are the same, so the data passes through as is.
   */
  @Override
  public NotificationRegisterMutation.Data wrapData(NotificationRegisterMutation.Data data) {
    return data;
  }

  @Override
  public NotificationRegisterMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationRegisterMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a nested mapper, no response state.
    return new NotificationRegisterMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the arguments in any order; fields stay null until set, and active is false unless
   * set.
   */
  public static final class Builder {
    @NotNull
    private AppPlatform platform;

    @NotNull
    private String uid;

    @NotNull
    private String fcm_token;

    private boolean active;

    Builder() {
    }

    public Builder platform(@NotNull AppPlatform platform) {
      this.platform = platform;
      return this;
    }

    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    public Builder fcm_token(@NotNull String fcm_token) {
      this.fcm_token = fcm_token;
      return this;
    }

    public Builder active(boolean active) {
      this.active = active;
      return this;
    }

    public NotificationRegisterMutation build() {
      // A missing platform, uid or fcm_token setter call fails here.
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(uid, "uid == null");
      Utils.checkNotNull(fcm_token, "fcm_token == null");
      return new NotificationRegisterMutation(platform, uid, fcm_token, active);
    }
  }

  /**
   * Immutable argument set; its fields and valueMap are filled once in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final AppPlatform platform;

    @NotNull
    private final String uid;

    @NotNull
    private final String fcm_token;

    private final boolean active;

    /**
     * Insertion order keeps platform, uid, fcm_token, active; transient, so default Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull AppPlatform platform, @NotNull String uid, @NotNull String fcm_token,
        boolean active) {
      this.platform = platform;
      this.uid = uid;
      this.fcm_token = fcm_token;
      this.active = active;
      // The map holds the AppPlatform value itself, while the marshaller below writes its raw
      // string.
      this.valueMap.put("platform", platform);
      this.valueMap.put("uid", uid);
      this.valueMap.put("fcm_token", fcm_token);
      this.valueMap.put("active", active);
    }

    @NotNull
    public AppPlatform platform() {
      return platform;
    }

    @NotNull
    public String uid() {
      return uid;
    }

    @NotNull
    public String fcm_token() {
      return fcm_token;
    }

    public boolean active() {
      return active;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the same map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum goes out as rawValue(); the other values go out unchanged, active as a
          // boolean.
          writer.writeString("platform", platform.rawValue());
          writer.writeString("uid", uid);
          writer.writeString("fcm_token", fcm_token);
          writer.writeBoolean("active", active);
        }
      };
    }
  }

  /**
   * Top-level response; it holds only the NotificationRegister field.
   */
  public static class Data implements Operation.Data {
    /**
     * One response field, the NotificationRegister object, optional (true) with no conditions; its
     * argument map ties each of the four arguments to the variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("NotificationRegister", "NotificationRegister", new UnmodifiableMapBuilder<String, Object>(4)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("uid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
        .build())
        .put("fcm_token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fcm_token")
        .build())
        .put("active", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "active")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no NotificationRegister object.
     */
    @Nullable
    final NotificationRegister NotificationRegister;

    /**
     * Cached on the first toString(); volatile, and threads that race each build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable NotificationRegister NotificationRegister) {
      this.NotificationRegister = NotificationRegister;
    }

    @Nullable
    public NotificationRegister NotificationRegister() {
      return this.NotificationRegister;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object passes a null marshaller to the writer.
          writer.writeObject($responseFields[0], NotificationRegister != null ? NotificationRegister.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "NotificationRegister=" + NotificationRegister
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
        return ((this.NotificationRegister == null) ? (that.NotificationRegister == null) : this.NotificationRegister.equals(that.NotificationRegister));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized on first call; with a null field, h is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (NotificationRegister == null) ? 0 : NotificationRegister.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for each read.
       */
      final NotificationRegister.Mapper notificationRegisterFieldMapper = new NotificationRegister.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object's fields are read by the nested mapper; whatever readObject returns, null
        // included, goes into Data.
        final NotificationRegister NotificationRegister = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NotificationRegister>() {
          @Override
          public NotificationRegister read(ResponseReader reader) {
            return notificationRegisterFieldMapper.map(reader);
          }
        });
        return new Data(NotificationRegister);
      }
    }
  }

  public static class NotificationRegister {
    /**
     * __typename is required (optional false); uid, active and status may be null. The indexes
     * here are the ones the marshaller and Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uid", "uid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String uid;

    @Nullable
    final Boolean active;

    @Nullable
    final String status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NotificationRegister(@NotNull String __typename, @Nullable String uid,
        @Nullable Boolean active, @Nullable String status) {
      // A response without __typename fails here rather than building an object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uid = uid;
      this.active = active;
      this.status = status;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String uid() {
      return this.uid;
    }

    @Nullable
    public Boolean active() {
      return this.active;
    }

    @Nullable
    public String status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in the same order and with the same ResponseField entries that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uid);
          writer.writeBoolean($responseFields[2], active);
          writer.writeString($responseFields[3], status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NotificationRegister{"
          + "__typename=" + __typename + ", "
          + "uid=" + uid + ", "
          + "active=" + active + ", "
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
      if (o instanceof NotificationRegister) {
        NotificationRegister that = (NotificationRegister) o;
        // __typename is compared directly because the constructor rejects null; each nullable
        // field counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the four fields in order, multiplying by 1000003 before each XOR; a null field adds
      // 0. Cached after the first call, as in Data.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uid == null) ? 0 : uid.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationRegister> {
      @Override
      public NotificationRegister map(ResponseReader reader) {
        // Reads by index into $responseFields; a null __typename makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String uid = reader.readString($responseFields[1]);
        final Boolean active = reader.readBoolean($responseFields[2]);
        final String status = reader.readString($responseFields[3]);
        return new NotificationRegister(__typename, uid, active, status);
      }
    }
  }
}
