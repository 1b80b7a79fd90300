/*
 * Builds the request for a GraphQL mutation that reports a notification view for a user id, a
 * notification id and a platform, and turns the response back into typed objects. A caller creates
 * the operation directly or through Builder. Both paths reject null inputs before Variables is
 * created, and Variables supplies both the name-to-value map and the marshaller that writes the
 * request variables. For the response, Data.Mapper reads the single top-level field and hands its
 * body to NotificationView.Mapper, while each class's marshaller writes the same fields back in
 * the same order. The top-level result and its status may be null; only __typename is required.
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
import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Records that a device opened a notification. Callers do not read the result.
 */
public final class NotificationViewMutation implements Mutation<NotificationViewMutation.Data, NotificationViewMutation.Data, NotificationViewMutation.Variables> {
  /**
   * Every instance returns this same value from operationId().
   */
  public static final String OPERATION_ID = "b9164df003429eee5e1b9e8c167d0af0635ec84118acc29fc89c08c2ab6dda2c";

  /**
   * The variable names declared here must match the keys Variables puts in valueMap and writes in
   * marshal. The selected fields __typename and status must match
   * NotificationView.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "mutation NotificationView($uid: String!, $notification_id: ID!, $platform: AppPlatform!) {\n"
      + "  NotificationView(uid: $uid, notification_id: $notification_id, platform: $platform) {\n"
      + "    __typename\n"
      + "    status\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance; name() returns the operation name exactly as it appears after "mutation"
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotificationView";
    }
  };

  private final NotificationViewMutation.Variables variables;

  /**
   * Each argument is checked before Variables is built, so a Variables instance never holds a
   * null. A bad argument fails here with the checkNotNull message rather than later during
   * marshalling.
   */
  public NotificationViewMutation(@NotNull String uid, @NotNull String notification_id,
      @NotNull AppPlatform platform) {
    Utils.checkNotNull(uid, "uid == null");
    Utils.checkNotNull(notification_id, "notification_id == null");
    Utils.checkNotNull(platform, "platform == null");
    variables = new NotificationViewMutation.Variables(uid, notification_id, platform);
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
   * Data is both the raw and the wrapped type in the Mutation signature, so wrapping returns the
   * same object.
   */
  @Override
  public NotificationViewMutation.Data wrapData(NotificationViewMutation.Data data) {
    return data;
  }

  @Override
  public NotificationViewMutation.Variables variables() {
    return variables;
  }

  /**
   * A new Mapper is created on each call; it holds only its nested NotificationView mapper.
   */
  @Override
  public ResponseFieldMapper<NotificationViewMutation.Data> responseFieldMapper() {
    return new NotificationViewMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields start null despite their annotations, and build() is where missing ones are caught.
   * Setters can therefore be called in any order and more than once, with the last value kept.
   */
  public static final class Builder {
    @NotNull
    private String uid;

    @NotNull
    private String notification_id;

    @NotNull
    private AppPlatform platform;

    Builder() {
    }

    public Builder uid(@NotNull String uid) {
      this.uid = uid;
      return this;
    }

    public Builder notification_id(@NotNull String notification_id) {
      this.notification_id = notification_id;
      return this;
    }

    public Builder platform(@NotNull AppPlatform platform) {
      this.platform = platform;
      return this;
    }

    /**
     * If a setter was skipped, build fails on the first missing field in the order uid,
     * notification_id, platform, before the constructor repeats the same checks.
     */
    public NotificationViewMutation build() {
      Utils.checkNotNull(uid, "uid == null");
      Utils.checkNotNull(notification_id, "notification_id == null");
      Utils.checkNotNull(platform, "platform == null");
      return new NotificationViewMutation(uid, notification_id, platform);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String uid;

    @NotNull
    private final String notification_id;

    @NotNull
    private final AppPlatform platform;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists uid, notification_id, platform in
     * constructor order. The map is skipped by Java serialization. It holds the AppPlatform enum
     * itself, while the marshaller writes the enum's rawValue string.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String uid, @NotNull String notification_id, @NotNull AppPlatform platform) {
      this.uid = uid;
      this.notification_id = notification_id;
      this.platform = platform;
      this.valueMap.put("uid", uid);
      this.valueMap.put("notification_id", notification_id);
      this.valueMap.put("platform", platform);
    }

    @NotNull
    public String uid() {
      return uid;
    }

    @NotNull
    public String notification_id() {
      return notification_id;
    }

    @NotNull
    public AppPlatform platform() {
      return platform;
    }

    /**
     * Returns a read-only view of the internal map. The map is filled only in the constructor, so
     * the view does not change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // notification_id is written through the ID custom type rather than writeString, matching
      // its ID! declaration. platform is sent as the enum's raw string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("uid", uid);
          writer.writeCustom("notification_id", CustomType.ID, notification_id);
          writer.writeString("platform", platform.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * There is a single entry for the top-level NotificationView field. Its arguments are stored
     * as references to the operation variables by name, not as literal values. The true flag marks
     * the field optional, so a null result is accepted. Both the marshaller and Mapper use index
     * 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("NotificationView", "NotificationView", new UnmodifiableMapBuilder<String, Object>(3)
        .put("uid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "uid")
        .build())
        .put("notification_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notification_id")
        .build())
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final NotificationView NotificationView;

    /**
     * These are lazily filled caches. Because the fields they derive from are final, a computed
     * value stays correct, and two threads computing at once store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable NotificationView NotificationView) {
      this.NotificationView = NotificationView;
    }

    @Nullable
    public NotificationView NotificationView() {
      return this.NotificationView;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object rather than left out.
          writer.writeObject($responseFields[0], NotificationView != null ? NotificationView.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "NotificationView=" + NotificationView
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
        return ((this.NotificationView == null) ? (that.NotificationView == null) : this.NotificationView.equals(that.NotificationView));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null NotificationView, h = 1 * 1000003 = 1000003, and XOR with 0
      // leaves 1000003. $hashCode is written before the volatile flag, so a thread that sees the
      // flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (NotificationView == null) ? 0 : NotificationView.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final NotificationView.Mapper notificationViewFieldMapper = new NotificationView.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field has a value. For a null field it
        // yields null, and Data is built with null, which the optional flag allows.
        final NotificationView NotificationView = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NotificationView>() {
          @Override
          public NotificationView read(ResponseReader reader) {
            return notificationViewFieldMapper.map(reader);
          }
        });
        return new Data(NotificationView);
      }
    }
  }

  public static class NotificationView {
    /**
     * The Mapper and marshaller use these by index, with __typename at 0 and status at 1. The
     * false and true flags make __typename required and status optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NotificationView(@NotNull String __typename, @Nullable String status) {
      // A null __typename fails construction, while a null status is stored as is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NotificationView{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof NotificationView) {
        NotificationView that = (NotificationView) o;
        // __typename is non-null by construction, so it is compared directly; status needs the
        // null-aware branch.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
      // overflow wrapping. A null status contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationView> {
      @Override
      public NotificationView map(ResponseReader reader) {
        // Values are read in array order and passed straight to the constructor, so a response
        // without __typename fails there.
        final String __typename = reader.readString($responseFields[0]);
        final String status = reader.readString($responseFields[1]);
        return new NotificationView(__typename, status);
      }
    }
  }
}
