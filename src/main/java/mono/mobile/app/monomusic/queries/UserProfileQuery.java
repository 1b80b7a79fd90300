/*
 * Defines a GraphQL query with no variables that fetches a required UserProfile object and its
 * optional nested mono_member object, along with immutable value classes that the Apollo runtime
 * fills from the response and can write back out. The runtime gets Data.Mapper from
 * responseFieldMapper(); it reads the UserProfile field and hands off to UserProfile.Mapper, which
 * hands off to Mono_member.Mapper. The marshallers walk the same tree in the opposite direction.
 * Each class keeps a static $responseFields table that its mapper and marshaller both index by
 * position. Each value class caches its hash and string form lazily.
 */
package mono.mobile.app.monomusic.queries;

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

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserProfileQuery implements Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
  /**
   * Constant returned by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document leaves this value as it is.
   */
  public static final String OPERATION_ID = "9720fb64d8164d46d38101100c065cfe51b4857aba9c3387d1f3ee6fe82414e9";

  /**
   * Every field selected here has a ResponseField entry in the matching nested class, and the
   * birthday argument is repeated in UserProfile's field table, so a change here must be made in
   * both places.
   */
  public static final String QUERY_DOCUMENT = "query UserProfileQuery {\n"
      + "  UserProfile {\n"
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
   * Anonymous constant instance whose name() is a fixed string, not read from the document text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserProfileQuery";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is returned by variables().
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserProfileQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper per call; its nested mappers are built when it is constructed and keep
    // no per-response data, so a new instance costs only allocation.
    return new Data.Mapper();
  }

  @Override
  public UserProfileQuery.Data wrapData(UserProfileQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder takes no settings, so build() always returns a new query with identical content.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public UserProfileQuery build() {
      return new UserProfileQuery();
    }
  }

  /**
   * Root of the response, holding the single required UserProfile object.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, marked non-optional by the false flag, read by Mapper and written by marshaller()
     * at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("UserProfile", "UserProfile", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final UserProfile UserProfile;

    /**
     * Lazily built caches. transient keeps them out of Java serialization, and volatile makes a
     * value written by one thread visible to others. They cannot go stale because the field they
     * derive from is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UserProfile UserProfile) {
      // Rejects null with an exception carrying this message, so a response without the required
      // object fails at construction rather than on later use.
      this.UserProfile = Utils.checkNotNull(UserProfile, "UserProfile == null");
    }

    public @NotNull UserProfile UserProfile() {
      return this.UserProfile;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object's own marshaller writes its fields inside this one.
          writer.writeObject($responseFields[0], UserProfile.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.UserProfile.equals(that.UserProfile);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1 and becomes 1000003 after the multiply, then is XORed with
      // the profile's hash; a profile hash of 0 leaves 1000003. Int overflow in the multiplication
      // wraps silently, which only scrambles bits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= UserProfile.hashCode();
        // The hash is stored before the flag is set; with both fields volatile, a thread that sees
        // the flag true also sees the stored hash. Racing threads may each compute it, but they
        // store the same number.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; the nested profile's toString is itself cached.
        $toString = "Data{UserProfile=" + UserProfile + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call on it.
       */
      final UserProfileQuery.UserProfile.Mapper userProfileFieldMapper = new UserProfileQuery.UserProfile.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader for the nested object and delegates to the shared
        // UserProfile mapper.
        final UserProfile UserProfile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserProfile>() {
          @Override
          public UserProfile read(ResponseReader reader) {
            return userProfileFieldMapper.map(reader);
          }
        });
        return new Data(UserProfile);
      }
    }
  }

  /**
   * Value object for the profile fields, all read-only after construction.
   */
  public static class UserProfile {
    /**
     * Index order is the contract: Mapper reads and marshaller writes field i using entry i, so
     * inserting or reordering an entry means updating both, plus the constructor, equals, hashCode
     * and toString. Only __typename is non-optional, and the birthday entry carries the same
     * format argument as QUERY_DOCUMENT.
     */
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

    /**
     * __typename is the only field the constructor null-checks; every other field may be null.
     */
    @NotNull
    final String __typename;

    @Nullable
    final String name;

    @Nullable
    final String profile_pic;

    @Nullable
    final String gender;

    @Nullable
    final String birthday;

    @Nullable
    final String email;

    @Nullable
    final String telno;

    @Nullable
    final Mono_member mono_member;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserProfile(@NotNull String __typename, @Nullable String name,
        @Nullable String profile_pic, @Nullable String gender, @Nullable String birthday,
        @Nullable String email, @Nullable String telno, @Nullable Mono_member mono_member) {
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

    public @Nullable Mono_member mono_member() {
      return this.mono_member;
    }

    /**
     * Writes the eight fields in table order, index 0 through 7.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], UserProfile.this.__typename);
          writer.writeString($responseFields[1], UserProfile.this.name);
          writer.writeString($responseFields[2], UserProfile.this.profile_pic);
          writer.writeString($responseFields[3], UserProfile.this.gender);
          writer.writeString($responseFields[4], UserProfile.this.birthday);
          writer.writeString($responseFields[5], UserProfile.this.email);
          writer.writeString($responseFields[6], UserProfile.this.telno);
          // A null mono_member is written as a null object rather than calling marshaller() on it.
          writer.writeObject($responseFields[7], mono_member != null ? mono_member.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfile) {
        UserProfile that = (UserProfile) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-aware comparison, so two nulls count as equal.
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
      // Same multiply-then-XOR mix as Data, applied across all eight fields in declaration order.
      // A null field contributes 0, so with every field but __typename null, each later step only
      // multiplies by 1000003.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenation prints null fields as the text null and uses Mono_member's cached toString
        // when one is present.
        $toString = "UserProfile{__typename=" + __typename + ", name=" + name + ", profile_pic=" + profile_pic + ", gender=" + gender + ", birthday=" + birthday + ", email=" + email + ", telno=" + telno + ", mono_member=" + mono_member + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<UserProfile> {
      /**
       * Reused across calls; the shown Mono_member.Mapper has no fields, so sharing it between
       * responses carries no data.
       */
      final UserProfileQuery.Mono_member.Mapper mono_memberFieldMapper = new UserProfileQuery.Mono_member.Mapper();

      @Override
      public UserProfile map(ResponseReader reader) {
        // Reads proceed in table order so each local lines up with its constructor parameter.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String profile_pic = reader.readString($responseFields[2]);
        final String gender = reader.readString($responseFields[3]);
        final String birthday = reader.readString($responseFields[4]);
        final String email = reader.readString($responseFields[5]);
        final String telno = reader.readString($responseFields[6]);
        // Nested mapping is delegated to the shared Mono_member mapper.
        final Mono_member mono_member = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Mono_member>() {
          @Override
          public Mono_member read(ResponseReader reader) {
            return mono_memberFieldMapper.map(reader);
          }
        });
        // A null __typename from the reader makes this constructor throw, so a malformed object
        // fails here.
        return new UserProfile(__typename, name, profile_pic, gender, birthday, email, telno, mono_member);
      }
    }
  }

  /**
   * Value object for the nested member fields, built the same way as UserProfile.
   */
  public static class Mono_member {
    /**
     * Same index contract as UserProfile. point is the only integer field, read with readInt and
     * written with writeInt at index 5.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mono_id", "mono_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profile_pic", "profile_pic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("numeric_id", "numeric_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("point", "point", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String mono_id;

    @Nullable
    final String name;

    @Nullable
    final String profile_pic;

    @Nullable
    final String numeric_id;

    /**
     * Boxed so a missing value stays null instead of defaulting to 0.
     */
    @Nullable
    final Integer point;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mono_member(@NotNull String __typename, @Nullable String mono_id, @Nullable String name,
        @Nullable String profile_pic, @Nullable String numeric_id, @Nullable Integer point) {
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
          writer.writeString($responseFields[0], Mono_member.this.__typename);
          writer.writeString($responseFields[1], Mono_member.this.mono_id);
          writer.writeString($responseFields[2], Mono_member.this.name);
          writer.writeString($responseFields[3], Mono_member.this.profile_pic);
          writer.writeString($responseFields[4], Mono_member.this.numeric_id);
          // writeInt receives the boxed Integer, so a null point is passed on without unboxing.
          writer.writeInt($responseFields[5], Mono_member.this.point);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mono_member) {
        Mono_member that = (Mono_member) o;
        // Integer.equals compares point by value, so two separately boxed equal numbers match.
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
      // Example for the last step: Integer.hashCode returns the int itself, so a point of 5 XORs 5
      // into h after the final multiply, and a null point XORs 0.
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mono_member{__typename=" + __typename + ", mono_id=" + mono_id + ", name=" + name + ", profile_pic=" + profile_pic + ", numeric_id=" + numeric_id + ", point=" + point + "}";
      }
      return $toString;
    }

    /**
     * Mono_member has no nested objects, so this mapper holds no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Mono_member> {
      @Override
      public Mono_member map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String mono_id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String profile_pic = reader.readString($responseFields[3]);
        final String numeric_id = reader.readString($responseFields[4]);
        // The boxed result keeps a missing point as null.
        final Integer point = reader.readInt($responseFields[5]);
        return new Mono_member(__typename, mono_id, name, profile_pic, numeric_id, point);
      }
    }
  }
}
