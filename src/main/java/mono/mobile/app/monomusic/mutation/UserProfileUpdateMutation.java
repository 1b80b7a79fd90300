/*
 * Builds one GraphQL mutation that sends six required profile values, and parses the reply: the
 * updated profile plus a nested member record. A caller creates an instance through the
 * constructor or Builder, which rejects null values and freezes them in Variables. The Apollo
 * runtime then asks the instance for the query text, the variables marshaller and the response
 * mapper. Data.Mapper reads the top-level UserProfileUpdate object, and that object's Mapper in
 * turn reads Mono_member. At each level, a static $responseFields array supplies the field
 * descriptors that both the marshaller and the Mapper index into. The result objects are immutable
 * and compute toString and hashCode lazily, caching them.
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
import org.jetbrains.annotations.Nullable;

public final class UserProfileUpdateMutation implements Mutation<UserProfileUpdateMutation.Data, UserProfileUpdateMutation.Data, UserProfileUpdateMutation.Variables> {
  /**
   * Kept as an opaque constant and returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "20224ece791b8c6faca33e8660941718996ad0aa43c849fec50fa318e36e0551";

  /**
   * The six $-variables here must match the keys written by Variables.valueMap and
   * Variables.marshaller. The selection set matches the $responseFields arrays of
   * UserProfileUpdate and Mono_member, field for field. The birthday format argument is repeated
   * in UserProfileUpdate.$responseFields[4], so changing one without the other leaves the field
   * descriptor out of step with the query.
   */
  public static final String QUERY_DOCUMENT = "mutation UserProfileUpdate($name: String!, $image: String!, $gender: String!, $birthday: Date!, $email: EmailAddress!, $telno: Telno!) {\n"
      + "  UserProfileUpdate(name: $name, image: $image, gender: $gender, birthday: $birthday, email: $email, telno: $telno) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    profile_pic\n"
      + "    gender\n"
      + "    birthday(format: \"DD/MM/YYYY\")\n"
      + "    email\n"
      + "    telno\n"
      + "    mono_member {\n"
      + "      __typename\n"
      + "      mono_id\n"
      + "      name\n"
      + "      profile_pic\n"
      + "      numeric_id\n"
      + "      point\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The returned name equals the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserProfileUpdate";
    }
  };

  private final UserProfileUpdateMutation.Variables variables;

  /**
   * Each value is checked with Utils.checkNotNull, which throws on null with the given message.
   * Empty strings pass, because only null is rejected.
   */
  public UserProfileUpdateMutation(@NotNull String name, @NotNull String image,
      @NotNull String gender, @NotNull String birthday, @NotNull String email,
      @NotNull String telno) {
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(image, "image == null");
    Utils.checkNotNull(gender, "gender == null");
    Utils.checkNotNull(birthday, "birthday == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(telno, "telno == null");
    // Variables is built once per mutation and all its fields are final, so an instance always
    // sends the same values.
    variables = new UserProfileUpdateMutation.Variables(name, image, gender, birthday, email, telno);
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
  public UserProfileUpdateMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserProfileUpdateMutation.Data> responseFieldMapper() {
    // A new Data.Mapper is created on every call, and each one creates its own nested
    // UserProfileUpdate.Mapper.
    return new UserProfileUpdateMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public UserProfileUpdateMutation.Data wrapData(UserProfileUpdateMutation.Data data) {
    return data;
  }

  /**
   * Fluent setter for each variable. Fields start as null and the setters do not check their
   * argument, so a missing or null value only surfaces when build() runs. Calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private @NotNull
    String name;

    private @NotNull
    String image;

    private @NotNull
    String gender;

    private @NotNull
    String birthday;

    private @NotNull
    String email;

    private @NotNull
    String telno;

    /**
     * Package-private, so code outside this package obtains a Builder through
     * UserProfileUpdateMutation.builder().
     */
    Builder() {
    }

    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    public Builder image(@NotNull String image) {
      this.image = image;
      return this;
    }

    public Builder gender(@NotNull String gender) {
      this.gender = gender;
      return this;
    }

    public Builder birthday(@NotNull String birthday) {
      this.birthday = birthday;
      return this;
    }

    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }

    public Builder telno(@NotNull String telno) {
      this.telno = telno;
      return this;
    }

    /**
     * Fails on the first null field in the order shown, so an error names name before image and so
     * on. The constructor then repeats the same checks.
     */
    public UserProfileUpdateMutation build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(image, "image == null");
      Utils.checkNotNull(gender, "gender == null");
      Utils.checkNotNull(birthday, "birthday == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(telno, "telno == null");
      return new UserProfileUpdateMutation(name, image, gender, birthday, email, telno);
    }
  }

  /**
   * Holds the six values both as typed fields and in a name-keyed map. The map serves the generic
   * valueMap() view, while marshaller() writes each value with its GraphQL scalar type.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull
    String name;

    private final @NotNull
    String image;

    private final @NotNull
    String gender;

    private final @NotNull
    String birthday;

    private final @NotNull
    String email;

    private final @NotNull
    String telno;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the variables as name, image,
     * gender, birthday, email, telno. Being transient, the map is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String name, @NotNull String image, @NotNull String gender,
        @NotNull String birthday, @NotNull String email, @NotNull String telno) {
      this.name = name;
      this.image = image;
      this.gender = gender;
      this.birthday = birthday;
      this.email = email;
      this.telno = telno;
      // Each key must equal the variable name used in QUERY_DOCUMENT without the leading $.
      this.valueMap.put("name", name);
      this.valueMap.put("image", image);
      this.valueMap.put("gender", gender);
      this.valueMap.put("birthday", birthday);
      this.valueMap.put("email", email);
      this.valueMap.put("telno", telno);
    }

    public @NotNull String name() {
      return name;
    }

    public @NotNull String image() {
      return image;
    }

    public @NotNull String gender() {
      return gender;
    }

    public @NotNull String birthday() {
      return birthday;
    }

    public @NotNull String email() {
      return email;
    }

    public @NotNull String telno() {
      return telno;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so attempts to put or remove entries throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // name, image and gender go out as plain strings. birthday, email and telno go through
      // writeCustom with their CustomType constant, so the client's scalar adapter for Date,
      // EmailAddress or Telno decides how each raw String is encoded. An adapter for each of those
      // three types therefore has to be registered with the client.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("name", name);
          writer.writeString("image", image);
          writer.writeString("gender", gender);
          writer.writeCustom("birthday", CustomType.DATE, birthday);
          writer.writeCustom("email", CustomType.EMAILADDRESS, email);
          writer.writeCustom("telno", CustomType.TELNO, telno);
        }
      };
    }
  }

  /**
   * Root of the response. It holds exactly one non-null UserProfileUpdate object.
   */
  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the mutation field. Each argument is described as a Variable reference
     * to the same-named variable rather than as a literal value. The false flag marks the field as
     * not optional, which matches Data's constructor rejecting null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("UserProfileUpdate", "UserProfileUpdate", new UnmodifiableMapBuilder<String, Object>(6)
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("image", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "image")
        .build())
        .put("gender", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "gender")
        .build())
        .put("birthday", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "birthday")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("telno", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "telno")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull
    UserProfileUpdateMutation.UserProfileUpdate UserProfileUpdate;

    /**
     * Lazily filled caches. They are volatile so another thread sees a completed value, and two
     * threads racing here just compute the same string or hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a legal value and cannot mark an
     * empty cache.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UserProfileUpdateMutation.UserProfileUpdate UserProfileUpdate) {
      // A reply where the mutation field is null fails here with "UserProfileUpdate == null".
      this.UserProfileUpdate = Utils.checkNotNull(UserProfileUpdate, "UserProfileUpdate == null");
    }

    public @NotNull UserProfileUpdateMutation.UserProfileUpdate UserProfileUpdate() {
      return this.UserProfileUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the child under descriptor 0, delegating its fields to the child's own
          // marshaller.
          writer.writeObject($responseFields[0], UserProfileUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Caching is sound because the field is final and the child objects never change after
      // construction.
      if ($toString == null) {
        $toString = "Data{"
          + "UserProfileUpdate=" + UserProfileUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileUpdateMutation.Data) {
        UserProfileUpdateMutation.Data that = (UserProfileUpdateMutation.Data) o;
        // No null guard is needed since the constructor guarantees the field is non-null.
        return this.UserProfileUpdate.equals(that.UserProfileUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and then XORs the child's hash. For example, a child
      // hash of 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= UserProfileUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserProfileUpdateMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on it.
       */
      final UserProfileUpdateMutation.UserProfileUpdate.Mapper userProfileUpdateFieldMapper = new UserProfileUpdateMutation.UserProfileUpdate.Mapper();

      @Override
      public UserProfileUpdateMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the shared child mapper. A null
        // result makes the Data constructor throw.
        final UserProfileUpdateMutation.UserProfileUpdate UserProfileUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserProfileUpdateMutation.UserProfileUpdate>() {
          @Override
          public UserProfileUpdateMutation.UserProfileUpdate read(ResponseReader reader) {
            return userProfileUpdateFieldMapper.map(reader);
          }
        });
        return new UserProfileUpdateMutation.Data(UserProfileUpdate);
      }
    }
  }

  /**
   * Updated profile returned by the mutation. Only __typename is required, and every other field
   * may be null.
   */
  public static class UserProfileUpdate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profile_pic", "profile_pic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("birthday", "birthday", new UnmodifiableMapBuilder<String, Object>(1)
        .put("format", "DD/MM/YYYY")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("telno", "telno", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mono_member", "mono_member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull
    String __typename;

    final @Nullable
    String name;

    final @Nullable
    String profile_pic;

    final @Nullable
    String gender;

    final @Nullable
    String birthday;

    final @Nullable
    String email;

    final @Nullable
    String telno;

    final @Nullable
    UserProfileUpdateMutation.Mono_member mono_member;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserProfileUpdate(@NotNull String __typename, @Nullable String name,
        @Nullable String profile_pic, @Nullable String gender, @Nullable String birthday,
        @Nullable String email, @Nullable String telno,
        @Nullable UserProfileUpdateMutation.Mono_member mono_member) {
      // Only __typename is checked. The remaining values are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.profile_pic = profile_pic;
      this.gender = gender;
      this.birthday = birthday;
      this.email = email;
      this.telno = telno;
      this.mono_member = mono_member;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String profile_pic() {
      return this.profile_pic;
    }

    public @Nullable String gender() {
      return this.gender;
    }

    public @Nullable String birthday() {
      return this.birthday;
    }

    public @Nullable String email() {
      return this.email;
    }

    public @Nullable String telno() {
      return this.telno;
    }

    public @Nullable UserProfileUpdateMutation.Mono_member mono_member() {
      return this.mono_member;
    }

    /**
     * Writes each field under the descriptor with the same index that Mapper reads it from. A null
     * mono_member is written as a null object instead of calling a marshaller on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], profile_pic);
          writer.writeString($responseFields[3], gender);
          writer.writeString($responseFields[4], birthday);
          writer.writeString($responseFields[5], email);
          writer.writeString($responseFields[6], telno);
          writer.writeObject($responseFields[7], mono_member != null ? mono_member.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first use. null fields print as the text null.
      if ($toString == null) {
        $toString = "UserProfileUpdate{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "profile_pic=" + profile_pic + ", "
          + "gender=" + gender + ", "
          + "birthday=" + birthday + ", "
          + "email=" + email + ", "
          + "telno=" + telno + ", "
          + "mono_member=" + mono_member
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileUpdateMutation.UserProfileUpdate) {
        UserProfileUpdateMutation.UserProfileUpdate that = (UserProfileUpdateMutation.UserProfileUpdate) o;
        // Compares __typename directly, since it is never null. Every nullable field treats two
        // nulls as equal and a null against a value as unequal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.profile_pic == null) ? (that.profile_pic == null) : this.profile_pic.equals(that.profile_pic))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.birthday == null) ? (that.birthday == null) : this.birthday.equals(that.birthday))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.telno == null) ? (that.telno == null) : this.telno.equals(that.telno))
         && ((this.mono_member == null) ? (that.mono_member == null) : this.mono_member.equals(that.mono_member));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Repeats the multiply-by-1000003-then-XOR step once per field in declaration order, with a
      // null field contributing 0. Products overflow and wrap as Java int arithmetic does, which
      // keeps the result deterministic. Two objects that are equal per equals() therefore get the
      // same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (profile_pic == null) ? 0 : profile_pic.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (birthday == null) ? 0 : birthday.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (telno == null) ? 0 : telno.hashCode();
        h *= 1000003;
        h ^= (mono_member == null) ? 0 : mono_member.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserProfileUpdateMutation.UserProfileUpdate> {
      /**
       * Created once per UserProfileUpdate.Mapper and reused for each nested member object.
       */
      final UserProfileUpdateMutation.Mono_member.Mapper mono_memberFieldMapper = new UserProfileUpdateMutation.Mono_member.Mapper();

      @Override
      public UserProfileUpdateMutation.UserProfileUpdate map(ResponseReader reader) {
        // Each value is read with the descriptor at the same index that marshaller() writes it
        // with. The strings arrive as sent, birthday included, already in the format requested
        // from the server.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String profile_pic = reader.readString($responseFields[2]);
        final String gender = reader.readString($responseFields[3]);
        final String birthday = reader.readString($responseFields[4]);
        final String email = reader.readString($responseFields[5]);
        final String telno = reader.readString($responseFields[6]);
        // mono_member is nullable, so a null returned here is stored as is, and the constructor
        // accepts it.
        final UserProfileUpdateMutation.Mono_member mono_member = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<UserProfileUpdateMutation.Mono_member>() {
          @Override
          public UserProfileUpdateMutation.Mono_member read(ResponseReader reader) {
            return mono_memberFieldMapper.map(reader);
          }
        });
        // Fails only when __typename is null, since that is the sole checked argument.
        return new UserProfileUpdateMutation.UserProfileUpdate(__typename, name, profile_pic, gender, birthday, email, telno, mono_member);
      }
    }
  }

  /**
   * Member record nested under the profile. point is its only integer field, read with readInt and
   * written with writeInt, and everything except __typename may be null.
   */
  public static class Mono_member {
    /**
     * Indexes 0 to 5 are shared by marshaller() and Mapper.map. Only __typename is non-optional,
     * and only point is declared with forInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mono_id", "mono_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profile_pic", "profile_pic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("numeric_id", "numeric_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("point", "point", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull
    String __typename;

    final @Nullable
    String mono_id;

    final @Nullable
    String name;

    final @Nullable
    String profile_pic;

    final @Nullable
    String numeric_id;

    final @Nullable
    Integer point;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mono_member(@NotNull String __typename, @Nullable String mono_id, @Nullable String name,
        @Nullable String profile_pic, @Nullable String numeric_id, @Nullable Integer point) {
      // As in UserProfileUpdate, only __typename is required to be non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mono_id = mono_id;
      this.name = name;
      this.profile_pic = profile_pic;
      this.numeric_id = numeric_id;
      this.point = point;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String mono_id() {
      return this.mono_id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String profile_pic() {
      return this.profile_pic;
    }

    public @Nullable String numeric_id() {
      return this.numeric_id;
    }

    public @Nullable Integer point() {
      return this.point;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], mono_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], profile_pic);
          writer.writeString($responseFields[4], numeric_id);
          // point is an Integer, so a null value is passed through to the writer unchanged.
          writer.writeInt($responseFields[5], point);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call. point prints through Integer.toString, or as null.
        $toString = "Mono_member{"
          + "__typename=" + __typename + ", "
          + "mono_id=" + mono_id + ", "
          + "name=" + name + ", "
          + "profile_pic=" + profile_pic + ", "
          + "numeric_id=" + numeric_id + ", "
          + "point=" + point
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfileUpdateMutation.Mono_member) {
        UserProfileUpdateMutation.Mono_member that = (UserProfileUpdateMutation.Mono_member) o;
        // point is compared with Integer.equals rather than ==, so equal values compare equal even
        // when they are distinct boxed objects.
        return this.__typename.equals(that.__typename)
         && ((this.mono_id == null) ? (that.mono_id == null) : this.mono_id.equals(that.mono_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.profile_pic == null) ? (that.profile_pic == null) : this.profile_pic.equals(that.profile_pic))
         && ((this.numeric_id == null) ? (that.numeric_id == null) : this.numeric_id.equals(that.numeric_id))
         && ((this.point == null) ? (that.point == null) : this.point.equals(that.point));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as the other result types. point contributes its int value, because
      // Integer.hashCode returns the value itself, or 0 when point is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mono_id == null) ? 0 : mono_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (profile_pic == null) ? 0 : profile_pic.hashCode();
        h *= 1000003;
        h ^= (numeric_id == null) ? 0 : numeric_id.hashCode();
        h *= 1000003;
        h ^= (point == null) ? 0 : point.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserProfileUpdateMutation.Mono_member> {
      @Override
      public UserProfileUpdateMutation.Mono_member map(ResponseReader reader) {
        // Reads the six fields with the matching descriptors and passes them to the constructor,
        // which checks only __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String mono_id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String profile_pic = reader.readString($responseFields[3]);
        final String numeric_id = reader.readString($responseFields[4]);
        // readInt yields a boxed Integer, so an absent or null point stays null instead of
        // becoming 0.
        final Integer point = reader.readInt($responseFields[5]);
        return new UserProfileUpdateMutation.Mono_member(__typename, mono_id, name, profile_pic, numeric_id, point);
      }
    }
  }
}
