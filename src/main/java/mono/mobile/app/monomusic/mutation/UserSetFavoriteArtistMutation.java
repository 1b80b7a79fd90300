/*
 * Sends the UserSetFavoriteArtist GraphQL mutation with an artist ID and an active flag, then
 * turns the reply into typed objects for the Apollo client. A caller supplies the two inputs
 * through the constructor or through Builder, and Variables holds them, exposes them as an ordered
 * map and writes them into the request. Data.Mapper reads the root field and hands the nested
 * object to UserSetFavoriteArtist.Mapper. Both value classes can write themselves back through
 * marshaller() using the same $responseFields arrays that drove the read, so the array order, the
 * QUERY_DOCUMENT selection and the reader and writer code must stay aligned.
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
 * Data is both the raw and the wrapped type parameter, which is why wrapData can return its
 * argument unchanged.
 */
public final class UserSetFavoriteArtistMutation implements Mutation<UserSetFavoriteArtistMutation.Data, UserSetFavoriteArtistMutation.Data, UserSetFavoriteArtistMutation.Variables> {
  public static final String OPERATION_ID = "7be28b9fa166ce072ffa7802ea66ef6ecd209a868ac59a291d064b7274060486";

  /**
   * Lists __typename, artist_id, active and status in the same order as
   * UserSetFavoriteArtist.$responseFields, so editing one without the other breaks parsing; both
   * arguments are declared non-null, matching the checks in the constructor and Builder.
   */
  public static final String QUERY_DOCUMENT = "mutation UserSetFavoriteArtist($artist_id: ID!, $active: Boolean!) {\n"
      + "  UserSetFavoriteArtist(artist_id: $artist_id, active: $active) {\n"
      + "    __typename\n"
      + "    artist_id\n"
      + "    active\n"
      + "    status\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, so name() returns the same object for every mutation of this type.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UserSetFavoriteArtist";
    }
  };

  private final UserSetFavoriteArtistMutation.Variables variables;

  /**
   * Only artist_id is checked because active is a primitive and cannot be null; a null artist_id
   * throws before Variables is built.
   */
  public UserSetFavoriteArtistMutation(@NotNull String artist_id, boolean active) {
    Utils.checkNotNull(artist_id, "artist_id == null");
    variables = new UserSetFavoriteArtistMutation.Variables(artist_id, active);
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
  public UserSetFavoriteArtistMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserSetFavoriteArtistMutation.Data> responseFieldMapper() {
    return new UserSetFavoriteArtistMutation.Data.Mapper();
  }

  @Override
  public UserSetFavoriteArtistMutation.Data wrapData(UserSetFavoriteArtistMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable holder for the two inputs; nothing is validated until build(), and active stays false
   * if its setter is never called.
   */
  public static final class Builder {
    private @NotNull String artist_id;

    private boolean active;

    Builder() {
    }

    public Builder artist_id(@NotNull String artist_id) {
      this.artist_id = artist_id;
      return this;
    }

    public Builder active(boolean active) {
      this.active = active;
      return this;
    }

    /**
     * Repeats the constructor's null check, so a missing artist_id fails here with the same
     * message.
     */
    public UserSetFavoriteArtistMutation build() {
      Utils.checkNotNull(artist_id, "artist_id == null");
      return new UserSetFavoriteArtistMutation(artist_id, active);
    }
  }

  /**
   * Immutable result object; every reference field must be non-null, so a reply missing one fails
   * while it is being mapped rather than later on access.
   */
  public static class UserSetFavoriteArtist {
    /**
     * Positions 0 to 3 are used directly by marshaller() and Mapper; artist_id is declared with
     * CustomType.ID, so it goes through the custom-type read and write path instead of being
     * handled as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("artist_id", "artist_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("active", "active", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String artist_id;

    final boolean active;

    final @NotNull String status;

    public UserSetFavoriteArtist(@NotNull String __typename, @NotNull String artist_id,
        boolean active, @NotNull String status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.artist_id = Utils.checkNotNull(artist_id, "artist_id == null");
      this.active = active;
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String artist_id() {
      return this.artist_id;
    }

    public boolean active() {
      return this.active;
    }

    public @NotNull String status() {
      return this.status;
    }

    /**
     * Writes the four fields in the same index order that Mapper reads them, so a parsed object
     * can be written out and read back.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], artist_id);
          writer.writeBoolean($responseFields[2], active);
          writer.writeString($responseFields[3], status);
        }
      };
    }

    @Override
    public String toString() {
      // Caching the string is sound because all four fields are final; if two threads race, each
      // builds an equal string.
      if ($toString == null) {
        $toString = "UserSetFavoriteArtist{"
          + "__typename=" + __typename + ", "
          + "artist_id=" + artist_id + ", "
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
      if (o instanceof UserSetFavoriteArtist) {
        UserSetFavoriteArtist that = (UserSetFavoriteArtist) o;
        return this.__typename.equals(that.__typename)
         && this.artist_id.equals(that.artist_id)
         && this.active == that.active
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag also
      // sees the stored hash; because the fields are final, a race only repeats the same
      // computation.
      if (!$hashCodeMemoized) {
        // Worked start: h goes from 1 to 1000003 after the first multiply and is then XORed with
        // the hash of __typename; each later field repeats multiply-then-XOR, so field order
        // changes the result and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= artist_id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(active).hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads each field by its array index, so reordering $responseFields silently swaps values; a
     * null from the reader makes the constructor throw out of map.
     */
    public static final class Mapper implements ResponseFieldMapper<UserSetFavoriteArtist> {
      @Override
      public UserSetFavoriteArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String artist_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final boolean active = reader.readBoolean($responseFields[2]);
        final String status = reader.readString($responseFields[3]);
        return new UserSetFavoriteArtist(__typename, artist_id, active, status);
      }
    }
  }

  /**
   * Root of the response, holding exactly one required UserSetFavoriteArtist object.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks artist_id and active as Variable references by name, so the field's
     * arguments come from the operation's variables rather than being stored as literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("UserSetFavoriteArtist", "UserSetFavoriteArtist", new UnmodifiableMapBuilder<String, Object>(2)
        .put("artist_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "artist_id")
        .build())
        .put("active", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "active")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull UserSetFavoriteArtist UserSetFavoriteArtist;

    public Data(@NotNull UserSetFavoriteArtist UserSetFavoriteArtist) {
      this.UserSetFavoriteArtist = Utils.checkNotNull(UserSetFavoriteArtist, "UserSetFavoriteArtist == null");
    }

    public @NotNull UserSetFavoriteArtist UserSetFavoriteArtist() {
      return this.UserSetFavoriteArtist;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], UserSetFavoriteArtist.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "UserSetFavoriteArtist=" + UserSetFavoriteArtist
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
        return this.UserSetFavoriteArtist.equals(that.UserSetFavoriteArtist);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= UserSetFavoriteArtist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final UserSetFavoriteArtist.Mapper userSetFavoriteArtistFieldMapper = new UserSetFavoriteArtist.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the nested object to the callback; the result goes
        // to Data's constructor, which throws on null.
        final UserSetFavoriteArtist UserSetFavoriteArtist = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserSetFavoriteArtist>() {
          @Override
          public UserSetFavoriteArtist read(ResponseReader reader) {
            return userSetFavoriteArtistFieldMapper.map(reader);
          }
        });
        return new Data(UserSetFavoriteArtist);
      }
    }
  }

  /**
   * Holds the inputs in two forms: typed getters and a map filled in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String artist_id;

    private final boolean active;

    /**
     * LinkedHashMap keeps artist_id ahead of active; transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String artist_id, boolean active) {
      this.artist_id = artist_id;
      this.active = active;
      this.valueMap.put("artist_id", artist_id);
      this.valueMap.put("active", active);
    }

    public @NotNull String artist_id() {
      return artist_id;
    }

    public boolean active() {
      return active;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers cannot add or change entries through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // artist_id is written through the ID custom type to match ID! in QUERY_DOCUMENT, and
          // active as a plain boolean.
          writer.writeCustom("artist_id", CustomType.ID, artist_id);
          writer.writeBoolean("active", active);
        }
      };
    }
  }
}
