/*
 * Defines an Apollo GraphQL mutation that sends seven login variables and reads back one object
 * holding a type name and a token. A caller creates it through the constructor or through Builder,
 * and both paths end in one immutable Variables instance. Apollo then asks the mutation for its
 * id, document, name and variables, writes the variables through Variables.marshaller, and parses
 * the reply through Data.Mapper, which hands the nested object to UserLoginBrareVan.Mapper. The
 * optional point variable is held as an Input, so an absent value is left out of both the value
 * map and the written variables. Data and UserLoginBrareVan are immutable value objects that cache
 * their string and hash forms on first use.
 */
package mono.mobile.app.monomusic.mutation;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import mono.mobile.app.monomusic.type.AppPlatform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginBrareVanMutation implements Mutation<LoginBrareVanMutation.Data, LoginBrareVanMutation.Data, LoginBrareVanMutation.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing here computes it from QUERY_DOCUMENT, so editing
   * the document does not update this value.
   */
  public static final String OPERATION_ID = "416faf6fd63af8a51f0705455dab10f5bcd6e33a49968f7baea20f395f77d42f";

  /**
   * The variable names in this text must match the keys that Variables puts in its map and writes
   * in its marshaller. The selected fields must match what the mappers read. Only $point lacks a
   * "!", which is why point alone is an Input<Integer> and the rest are plain required values.
   */
  public static final String QUERY_DOCUMENT = "mutation LoginBrareVan($mono_id: String!, $name: String!, $point: Int, $numeric_id: String!, $profile_pic: String!, $platform: AppPlatform!, $useragent: String!) {\n"
      + "  UserLoginBrareVan(mono_id: $mono_id, name: $name, point: $point, numeric_id: $numeric_id, profile_pic: $profile_pic, platform: $platform, useragent: $useragent) {\n"
      + "    __typename\n"
      + "    token\n"
      + "  }\n"
      + "}";

  /**
   * Returned by name(), and it matches the operation name used in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LoginBrareVan";
    }
  };

  private final LoginBrareVanMutation.Variables variables;

  /**
   * Every argument must be non-null, point included. An omitted point is passed as Input.absent(),
   * not as null. Each checkNotNull throws on a null argument before any Variables object is built.
   */
  public LoginBrareVanMutation(@NotNull String mono_id, @NotNull String name,
      @NotNull Input<Integer> point, @NotNull String numeric_id, @NotNull String profile_pic,
      @NotNull AppPlatform platform, @NotNull String useragent) {
    checkNotNull(mono_id, "mono_id == null");
    checkNotNull(name, "name == null");
    checkNotNull(point, "point == null");
    checkNotNull(numeric_id, "numeric_id == null");
    checkNotNull(profile_pic, "profile_pic == null");
    checkNotNull(platform, "platform == null");
    checkNotNull(useragent, "useragent == null");
    // Variables are built once here and shared by every later variables() call.
    variables = new LoginBrareVanMutation.Variables(mono_id, name, point, numeric_id, profile_pic, platform, useragent);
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
  public LoginBrareVanMutation.Data wrapData(LoginBrareVanMutation.Data data) {
    return data;
  }

  @Override
  public LoginBrareVanMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LoginBrareVanMutation.Data> responseFieldMapper() {
    return new LoginBrareVanMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String mono_id;

    private @NotNull String name;

    /**
     * Defaults to absent, so a builder that never sets point produces a mutation whose variables
     * leave point out entirely.
     */
    private Input<Integer> point = Input.absent();

    private @NotNull String numeric_id;

    private @NotNull String profile_pic;

    private @NotNull AppPlatform platform;

    private @NotNull String useragent;

    Builder() {
    }

    public Builder mono_id(@NotNull String mono_id) {
      this.mono_id = mono_id;
      return this;
    }

    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    /**
     * Input.fromNullable gives a defined Input even for null, so point(null) sends point with a
     * null value. This differs from never calling it, which leaves point absent.
     */
    public Builder point(@Nullable Integer point) {
      this.point = Input.fromNullable(point);
      return this;
    }

    public Builder numeric_id(@NotNull String numeric_id) {
      this.numeric_id = numeric_id;
      return this;
    }

    public Builder profile_pic(@NotNull String profile_pic) {
      this.profile_pic = profile_pic;
      return this;
    }

    public Builder platform(@NotNull AppPlatform platform) {
      this.platform = platform;
      return this;
    }

    public Builder useragent(@NotNull String useragent) {
      this.useragent = useragent;
      return this;
    }

    /**
     * Lets a caller pass Input.absent() explicitly. A null Input is rejected at once rather than
     * at build time.
     */
    public Builder pointInput(@NotNull Input<Integer> point) {
      this.point = checkNotNull(point, "point == null");
      return this;
    }

    /**
     * Six fields are checked here, but point is not, because it always holds an Input: it starts
     * absent and pointInput refuses null. The constructor then checks all seven again.
     */
    public LoginBrareVanMutation build() {
      checkNotNull(mono_id, "mono_id == null");
      checkNotNull(name, "name == null");
      checkNotNull(numeric_id, "numeric_id == null");
      checkNotNull(profile_pic, "profile_pic == null");
      checkNotNull(platform, "platform == null");
      checkNotNull(useragent, "useragent == null");
      return new LoginBrareVanMutation(mono_id, name, point, numeric_id, profile_pic, platform, useragent);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String mono_id;

    private final @NotNull String name;

    private final Input<Integer> point;

    private final @NotNull String numeric_id;

    private final @NotNull String profile_pic;

    private final @NotNull AppPlatform platform;

    private final @NotNull String useragent;

    /**
     * A LinkedHashMap keeps keys in insertion order, which here follows the document's variable
     * order. The field is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String mono_id, @NotNull String name, Input<Integer> point,
        @NotNull String numeric_id, @NotNull String profile_pic, @NotNull AppPlatform platform,
        @NotNull String useragent) {
      this.mono_id = mono_id;
      this.name = name;
      this.point = point;
      this.numeric_id = numeric_id;
      this.profile_pic = profile_pic;
      this.platform = platform;
      this.useragent = useragent;
      this.valueMap.put("mono_id", mono_id);
      this.valueMap.put("name", name);
      // Only a defined point enters the map. Its value can still be null when it came from
      // point(null).
      if (point.defined) {
        this.valueMap.put("point", point.value);
      }
      this.valueMap.put("numeric_id", numeric_id);
      this.valueMap.put("profile_pic", profile_pic);
      // The map stores the enum constant itself, while the marshaller below writes
      // platform.rawValue(). The two views therefore differ in how they represent platform.
      this.valueMap.put("platform", platform);
      this.valueMap.put("useragent", useragent);
    }

    public @NotNull String mono_id() {
      return mono_id;
    }

    public @NotNull String name() {
      return name;
    }

    public Input<Integer> point() {
      return point;
    }

    public @NotNull String numeric_id() {
      return numeric_id;
    }

    public @NotNull String profile_pic() {
      return profile_pic;
    }

    public @NotNull AppPlatform platform() {
      return platform;
    }

    public @NotNull String useragent() {
      return useragent;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map, so they cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final fields above. It writes the keys
      // in the same order as valueMap and skips point under the same rule.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("mono_id", mono_id);
          writer.writeString("name", name);
          if (point.defined) {
            writer.writeInt("point", point.value);
          }
          writer.writeString("numeric_id", numeric_id);
          writer.writeString("profile_pic", profile_pic);
          writer.writeString("platform", platform.rawValue());
          writer.writeString("useragent", useragent);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field, UserLoginBrareVan. Each of its seven arguments refers by
     * name to the variable of the same name. The false flag marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("UserLoginBrareVan", "UserLoginBrareVan", new UnmodifiableMapBuilder<String, Object>(7)
        .put("mono_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mono_id")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("point", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "point")
        .build())
        .put("numeric_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "numeric_id")
        .build())
        .put("profile_pic", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "profile_pic")
        .build())
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("useragent", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "useragent")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull UserLoginBrareVan UserLoginBrareVan;

    /**
     * Built lazily by toString. The field is volatile, so two threads racing at worst build the
     * same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UserLoginBrareVan UserLoginBrareVan) {
      this.UserLoginBrareVan = checkNotNull(UserLoginBrareVan, "UserLoginBrareVan == null");
    }

    public @NotNull UserLoginBrareVan UserLoginBrareVan() {
      return this.UserLoginBrareVan;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object writes its own fields through its marshaller, under the root field
          // descriptor.
          writer.writeObject($responseFields[0], UserLoginBrareVan.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Example: with __typename "X" and token "abc", the result is
      // Data{UserLoginBrareVan=UserLoginBrareVan{__typename=X, token=abc}}, since the nested
      // toString is called.
      if ($toString == null) {
        $toString = "Data{"
          + "UserLoginBrareVan=" + UserLoginBrareVan
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests only on the nested object. The cached string and hash fields are not
      // compared.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.UserLoginBrareVan.equals(that.UserLoginBrareVan);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With h = 1, this yields 1000003 ^ UserLoginBrareVan.hashCode(), so equal members give
        // equal Data hashes, as equals requires.
        h *= 1000003;
        h ^= UserLoginBrareVan.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each map call. The nested mapper keeps no state
       * between calls.
       */
      final UserLoginBrareVan.Mapper userLoginBrareVanFieldMapper = new UserLoginBrareVan.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A missing or null UserLoginBrareVan in the response reaches the Data constructor, and
        // its checkNotNull throws instead of returning partial data.
        final UserLoginBrareVan UserLoginBrareVan = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserLoginBrareVan>() {
          @Override
          public UserLoginBrareVan read(ResponseReader reader) {
            return userLoginBrareVanFieldMapper.map(reader);
          }
        });
        return new Data(UserLoginBrareVan);
      }
    }
  }

  public static class UserLoginBrareVan {
    /**
     * Position matters: index 0 is __typename and index 1 is token. The marshaller indexes this
     * array by those positions. Both fields are marked not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required. The mapper passes readString results straight in, so a null
     * __typename or token in the response throws here.
     */
    public UserLoginBrareVan(@NotNull String __typename, @NotNull String token) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.token = checkNotNull(token, "token == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String token() {
      return this.token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserLoginBrareVan{"
          + "__typename=" + __typename + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserLoginBrareVan) {
        UserLoginBrareVan that = (UserLoginBrareVan) o;
        // Two instances are equal only when both the type name and the token match.
        return this.__typename.equals(that.__typename)
         && this.token.equals(that.token);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ token.hashCode(), with
        // int overflow wrapping. Swapping the two field values gives a different hash, so the
        // field order here must stay fixed.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserLoginBrareVan> {
      @Override
      public UserLoginBrareVan map(ResponseReader reader) {
        // Each read uses the descriptor at the matching index in $responseFields. No null check
        // happens here; the constructor does it.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        return new UserLoginBrareVan(__typename, token);
      }
    }
  }
}
