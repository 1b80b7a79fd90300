/*
 * Describes an Apollo GraphQL mutation that sends a uid and an active flag and maps back the
 * NotificationSetSetting object with its stored uid, active and status. Arguments arrive through
 * the constructor or Builder, are checked for a null uid and kept in Variables, whose marshaller
 * writes uid as a string and active as a boolean. Data.Mapper reads the single top-level field and
 * passes its body to NotificationSetSetting.Mapper, which reads four fields by index. Data and
 * NotificationSetSetting are immutable values that compute toString and hashCode once and cache
 * them.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns notifications on or off for one device uid and reads back the stored setting.
 */
public final class NotificationSetSettingMutation implements Mutation<NotificationSetSettingMutation.Data, NotificationSetSettingMutation.Data, NotificationSetSettingMutation.Variables> {
  /**
   * Fixed operation id handed out by operationId(), next to the full document text.
   */
  public static final String OPERATION_ID = "20ddb2644a08dc80e63cfa7732ac8ea43026073d62ecca61e86ed212c4ee7942";

  /**
   * Both variables are declared non-null; the field arguments uid and active take them by those
   * names, which the Variables marshaller writes.
   */
  public static final String QUERY_DOCUMENT = "mutation NotificationSetSetting($uid: String!, $active: Boolean!) {\n"
      + "  NotificationSetSetting(uid: $uid, active: $active) {\n"
      + "    __typename\n"
      + "    uid\n"
      + "    active\n"
      + "    status\n"
      + "  }\n"
      + "}";

  /**
   * Matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationSetSetting";
    }
  };

  private final NotificationSetSettingMutation.Variables variables;

  /**
   * Only uid can be null, and a null one is rejected with its message; active is a primitive
   * boolean.
   */
  public NotificationSetSettingMutation(@NotNull String uid, boolean active) {
    Utils.checkNotNull(uid, "uid == null");
    // Variables is built only after the check passes.
    variables = new NotificationSetSettingMutation.Variables(uid, active);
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
   * Identity: the data type and the wrapped type are the same.
   */
  @Override
  public NotificationSetSettingMutation.Data wrapData(NotificationSetSettingMutation.Data data) {
    return data;
  }

  @Override
  public NotificationSetSettingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationSetSettingMutation.Data> responseFieldMapper() {
    // Each call creates its own mapper.
    return new NotificationSetSettingMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unset fields stay null or false; build() rejects a missing uid before the constructor checks
   * it again.
   */
  public static final class Builder {
    @NotNull
    private String uid;

    private boolean active;

    Builder() {
    }

    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    public Builder active(boolean active) {
      this.active = active;
      return this;
    }

    public NotificationSetSettingMutation build() {
      Utils.checkNotNull(uid, "uid == null");
      return new NotificationSetSettingMutation(uid, active);
    }
  }

  /**
   * Holds the two arguments, set once; valueMap mirrors them in the order uid, active.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String uid;

    private final boolean active;

    /**
     * Transient, so default Java serialization skips it; valueMap() wraps it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String uid, boolean active) {
      this.uid = uid;
      this.active = active;
      this.valueMap.put("uid", uid);
      this.valueMap.put("active", active);
    }

    @NotNull
    public String uid() {
      return uid;
    }

    public boolean active() {
      return active;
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
          writer.writeString("uid", uid);
          // Written under the same keys as the $uid and $active variables of the document.
          writer.writeBoolean("active", active);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one response field: the NotificationSetSetting object, nullable (optional true), with
     * arguments uid and active each bound to the variable of that name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("NotificationSetSetting", "NotificationSetSetting", new UnmodifiableMapBuilder<String, Object>(2)
        .put("uid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
        .build())
        .put("active", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "active")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null if the response holds no NotificationSetSetting object.
     */
    @Nullable
    final NotificationSetSetting NotificationSetSetting;

    /**
     * Filled by the first toString(); concurrent first calls may each build it, with the same
     * result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable NotificationSetSetting NotificationSetSetting) {
      this.NotificationSetSetting = NotificationSetSetting;
    }

    @Nullable
    public NotificationSetSetting NotificationSetSetting() {
      return this.NotificationSetSetting;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Without an object, the writer gets a null marshaller for the field.
          writer.writeObject($responseFields[0], NotificationSetSetting != null ? NotificationSetSetting.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "NotificationSetSetting=" + NotificationSetSetting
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
        return ((this.NotificationSetSetting == null) ? (that.NotificationSetSetting == null) : this.NotificationSetSetting.equals(that.NotificationSetSetting));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once; for example, a null field gives h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (NotificationSetSetting == null) ? 0 : NotificationSetSetting.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created with this Data.Mapper and reused for every map call.
       */
      final NotificationSetSetting.Mapper notificationSetSettingFieldMapper = new NotificationSetSetting.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject's result goes into Data as is, including null.
        final NotificationSetSetting NotificationSetSetting = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NotificationSetSetting>() {
          @Override
          public NotificationSetSetting read(ResponseReader reader) {
            return notificationSetSettingFieldMapper.map(reader);
          }
        });
        return new Data(NotificationSetSetting);
      }
    }
  }

  public static class NotificationSetSetting {
    /**
     * Only __typename has optional set to false; the index of each entry is shared by marshaller()
     * and Mapper.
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

    public NotificationSetSetting(@NotNull String __typename, @Nullable String uid,
        @Nullable Boolean active, @Nullable String status) {
      // Throws for a null __typename, so a response missing it produces no object.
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
          // Order and ResponseField entries match what Mapper reads back.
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
        $toString = "NotificationSetSetting{"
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
      if (o instanceof NotificationSetSetting) {
        NotificationSetSetting that = (NotificationSetSetting) o;
        // All four fields must match; __typename is non-null by construction, and null equals null
        // for the rest.
        return this.__typename.equals(that.__typename)
         && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash, 0 for a null one, over
      // __typename, uid, active and status; the result is cached.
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

    public static final class Mapper implements ResponseFieldMapper<NotificationSetSetting> {
      @Override
      public NotificationSetSetting map(ResponseReader reader) {
        // Fields are read by the same indexes the marshaller writes with.
        final String __typename = reader.readString($responseFields[0]);
        final String uid = reader.readString($responseFields[1]);
        final Boolean active = reader.readBoolean($responseFields[2]);
        final String status = reader.readString($responseFields[3]);
        return new NotificationSetSetting(__typename, uid, active, status);
      }
    }
  }
}
