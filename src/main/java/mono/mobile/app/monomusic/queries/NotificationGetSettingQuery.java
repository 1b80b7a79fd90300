/*
 * Fetches the notification setting for a uid over GraphQL and maps a reply that may lack the
 * setting into immutable value objects. The uid is required: the constructor checks it, and so
 * does Builder.build(). Variables keeps the uid in a one-entry value map and writes it as a plain
 * string. Data.Mapper reads the optional NotificationGetSetting object, and its Mapper fills
 * __typename, uid and active. Each value class can be written back through its marshaller, and
 * caches its string form and hash after first use.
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
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reads the notification switch stored for one device uid. The setting is null when the
 * server has none for that uid.
 */
public final class NotificationGetSettingQuery implements Query<NotificationGetSettingQuery.Data, NotificationGetSettingQuery.Data, NotificationGetSettingQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns for every instance; it does not vary with uid.
   */
  public static final String OPERATION_ID = "ac05f2629ff6a713a1b869c81073e814a14fea70a8e2abb9f27eb42c0874de22";

  /**
   * uid is declared String!, which is why it is written with writeString rather than as a custom
   * type, and why null is refused.
   */
  public static final String QUERY_DOCUMENT = "query NotificationGetSettingQuery($uid: String!) {\n"
      + "  NotificationGetSetting(uid: $uid) {\n"
      + "    __typename\n"
      + "    uid\n"
      + "    active\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationGetSettingQuery";
    }
  };

  private final NotificationGetSettingQuery.Variables variables;

  /**
   * A null uid throws before Variables is built.
   */
  public NotificationGetSettingQuery(@NotNull String uid) {
    Utils.checkNotNull(uid, "uid == null");
    variables = new NotificationGetSettingQuery.Variables(uid);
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
  public NotificationGetSettingQuery.Data wrapData(NotificationGetSettingQuery.Data data) {
    return data;
  }

  @Override
  public NotificationGetSettingQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotificationGetSettingQuery.Data> responseFieldMapper() {
    return new NotificationGetSettingQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until uid(...) is called. The setter accepts null, so the check lives in build().
     */
    @NotNull
    private String uid;

    Builder() {
    }

    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    public NotificationGetSettingQuery build() {
      Utils.checkNotNull(uid, "uid == null");
      return new NotificationGetSettingQuery(uid);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String uid;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The map holds the one uid entry from construction on, so valueMap() is never empty.
     */
    Variables(@NotNull String uid) {
      this.uid = uid;
      this.valueMap.put("uid", uid);
    }

    @NotNull
    public String uid() {
      return uid;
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
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks NotificationGetSetting as optional, unlike the root fields of the news
     * queries. Its uid argument is bound to the query variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("NotificationGetSetting", "NotificationGetSetting", new UnmodifiableMapBuilder<String, Object>(1)
        .put("uid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final NotificationGetSetting NotificationGetSetting;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable NotificationGetSetting NotificationGetSetting) {
      // No null check here, so Data with a null setting is a normal result.
      this.NotificationGetSetting = NotificationGetSetting;
    }

    @Nullable
    public NotificationGetSetting NotificationGetSetting() {
      return this.NotificationGetSetting;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing setting is written as a null object rather than by calling a marshaller on
          // null.
          writer.writeObject($responseFields[0], NotificationGetSetting != null ? NotificationGetSetting.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "NotificationGetSetting=" + NotificationGetSetting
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
        // Two Data objects that both lack the setting compare equal.
        return ((this.NotificationGetSetting == null) ? (that.NotificationGetSetting == null) : this.NotificationGetSetting.equals(that.NotificationGetSetting));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null setting contributes 0, so such Data has hash 1 * 1000003 ^ 0 = 1000003.
        h ^= (NotificationGetSetting == null) ? 0 : NotificationGetSetting.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final NotificationGetSetting.Mapper notificationGetSettingFieldMapper = new NotificationGetSetting.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For this optional field the result may be null, and that null passes straight into Data.
        final NotificationGetSetting NotificationGetSetting = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NotificationGetSetting>() {
          @Override
          public NotificationGetSetting read(ResponseReader reader) {
            return notificationGetSettingFieldMapper.map(reader);
          }
        });
        return new Data(NotificationGetSetting);
      }
    }
  }

  public static class NotificationGetSetting {
    /**
     * Only __typename is required; uid and active may both be null in the reply. Indexes 0 to 2
     * are shared by marshaller() and Mapper.map().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uid", "uid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String uid;

    /**
     * Boxed Boolean with three states: true, false, or null when the reply leaves it unset.
     * Unboxing it without a null check would throw in the null case.
     */
    @Nullable
    final Boolean active;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NotificationGetSetting(@NotNull String __typename, @Nullable String uid,
        @Nullable Boolean active) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uid = uid;
      this.active = active;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uid);
          writer.writeBoolean($responseFields[2], active);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NotificationGetSetting{"
          + "__typename=" + __typename + ", "
          + "uid=" + uid + ", "
          + "active=" + active
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationGetSetting) {
        NotificationGetSetting that = (NotificationGetSetting) o;
        // uid and active get null-aware checks, so active = null does not equal active = false.
        return this.__typename.equals(that.__typename)
         && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
         && ((this.active == null) ? (that.active == null) : this.active.equals(that.active));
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
        h ^= (uid == null) ? 0 : uid.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so the three
        // states of active hash differently at this step.
        h ^= (active == null) ? 0 : active.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationGetSetting> {
      @Override
      public NotificationGetSetting map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uid = reader.readString($responseFields[1]);
        // readBoolean's result is kept as a boxed Boolean, so a null active survives mapping
        // instead of being unboxed.
        final Boolean active = reader.readBoolean($responseFields[2]);
        return new NotificationGetSetting(__typename, uid, active);
      }
    }
  }
}
