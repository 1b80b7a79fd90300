/*
 * Sends the AppVersionCheck GraphQL query with a platform enum and a version string, then decodes
 * the reply into typed objects for the Apollo client. Callers build it through the constructor or
 * Builder; Variables keeps both inputs and writes them to the request, turning the enum into its
 * raw string. Data.Mapper reads the root field and passes its nested object to
 * AppVersionCheck.Mapper, which fills four required strings by index. Each value class can write
 * itself back with marshaller() using the same $responseFields array, so the array order, the
 * QUERY_DOCUMENT order and the reader and writer code must stay aligned.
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

import mono.mobile.app.monomusic.type.AppPlatform;

import org.jetbrains.annotations.NotNull;

/**
 * Data is both the raw and the wrapped type parameter, so wrapData returns its argument unchanged.
 */
public final class AppVersionCheckQuery implements Query<AppVersionCheckQuery.Data, AppVersionCheckQuery.Data, AppVersionCheckQuery.Variables> {
  public static final String OPERATION_ID = "ebdeebb87368ac080b5ec6018be54c2059b777842ffb3ff548b9259e0ba6ac86";

  /**
   * Both arguments are declared non-null, matching the null checks on construction; the four
   * selected fields appear in the order that AppVersionCheck.$responseFields indexes them.
   */
  public static final String QUERY_DOCUMENT = "query AppVersionCheckQuery($provider: AppPlatform!, $versions: String!) {\n"
      + "  AppVersionCheck(provider: $provider, versions: $versions) {\n"
      + "    __typename\n"
      + "    versions\n"
      + "    state\n"
      + "    store\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, so name() returns the same object for every query of this type.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppVersionCheckQuery";
    }
  };

  private final AppVersionCheckQuery.Variables variables;

  /**
   * Both inputs are references, so each one is checked; a null throws before Variables is created.
   */
  public AppVersionCheckQuery(@NotNull AppPlatform provider, @NotNull String versions) {
    Utils.checkNotNull(provider, "provider == null");
    Utils.checkNotNull(versions, "versions == null");
    variables = new AppVersionCheckQuery.Variables(provider, versions);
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
  public AppVersionCheckQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AppVersionCheckQuery.Data> responseFieldMapper() {
    return new AppVersionCheckQuery.Data.Mapper();
  }

  @Override
  public AppVersionCheckQuery.Data wrapData(AppVersionCheckQuery.Data data) {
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
   * Neither field has a default: build() throws on whichever required value was not set, checking
   * provider before versions.
   */
  public static final class Builder {
    private @NotNull AppPlatform provider;

    private @NotNull String versions;

    Builder() {
    }

    public Builder provider(@NotNull AppPlatform provider) {
      this.provider = provider;
      return this;
    }

    public Builder versions(@NotNull String versions) {
      this.versions = versions;
      return this;
    }

    public AppVersionCheckQuery build() {
      Utils.checkNotNull(provider, "provider == null");
      Utils.checkNotNull(versions, "versions == null");
      return new AppVersionCheckQuery(provider, versions);
    }
  }

  /**
   * Result object holding four required strings; the constructor rejects a null in any of them, so
   * a reply missing a field fails during mapping.
   */
  public static class AppVersionCheck {
    /**
     * All four fields are plain strings; positions 0 to 3 are used directly by marshaller() and
     * Mapper, so the order here is binding.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("versions", "versions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("store", "store", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String versions;

    final @NotNull String state;

    final @NotNull String store;

    public AppVersionCheck(@NotNull String __typename, @NotNull String versions,
        @NotNull String state, @NotNull String store) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.versions = Utils.checkNotNull(versions, "versions == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.store = Utils.checkNotNull(store, "store == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String versions() {
      return this.versions;
    }

    public @NotNull String state() {
      return this.state;
    }

    public @NotNull String store() {
      return this.store;
    }

    /**
     * Writes the fields in the same index order that Mapper reads them, so a parsed object can be
     * written out and read back unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], versions);
          writer.writeString($responseFields[2], state);
          writer.writeString($responseFields[3], store);
        }
      };
    }

    @Override
    public String toString() {
      // Caching the string is sound because every field is final; two racing threads would each
      // build an equal string.
      if ($toString == null) {
        $toString = "AppVersionCheck{"
          + "__typename=" + __typename + ", "
          + "versions=" + versions + ", "
          + "state=" + state + ", "
          + "store=" + store
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppVersionCheck) {
        AppVersionCheck that = (AppVersionCheck) o;
        return this.__typename.equals(that.__typename)
         && this.versions.equals(that.versions)
         && this.state.equals(that.state)
         && this.store.equals(that.store);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With four fields, multiply-by-1000003 then XOR runs four times; after the first round h is
      // 1000003 XOR the hash of __typename. $hashCode is stored before the volatile flag, so a
      // reader that sees the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= versions.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= store.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads by array index; if the reader returns null for any field, the constructor throws out
     * of map.
     */
    public static final class Mapper implements ResponseFieldMapper<AppVersionCheck> {
      @Override
      public AppVersionCheck map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String versions = reader.readString($responseFields[1]);
        final String state = reader.readString($responseFields[2]);
        final String store = reader.readString($responseFields[3]);
        return new AppVersionCheck(__typename, versions, state, store);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map names provider and versions as Variable references, so the field's
     * arguments come from the operation's variables rather than being fixed literals.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("AppVersionCheck", "AppVersionCheck", new UnmodifiableMapBuilder<String, Object>(2)
        .put("provider", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "provider")
        .build())
        .put("versions", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "versions")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull AppVersionCheck AppVersionCheck;

    public Data(@NotNull AppVersionCheck AppVersionCheck) {
      this.AppVersionCheck = Utils.checkNotNull(AppVersionCheck, "AppVersionCheck == null");
    }

    public @NotNull AppVersionCheck AppVersionCheck() {
      return this.AppVersionCheck;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], AppVersionCheck.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "AppVersionCheck=" + AppVersionCheck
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
        return this.AppVersionCheck.equals(that.AppVersionCheck);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= AppVersionCheck.hashCode();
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
       * Created once per Data.Mapper and reused for each nested read.
       */
      final AppVersionCheck.Mapper appVersionCheckFieldMapper = new AppVersionCheck.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader scoped to the nested object to the callback; Data's
        // constructor then throws if the result is null.
        final AppVersionCheck AppVersionCheck = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AppVersionCheck>() {
          @Override
          public AppVersionCheck read(ResponseReader reader) {
            return appVersionCheckFieldMapper.map(reader);
          }
        });
        return new Data(AppVersionCheck);
      }
    }
  }

  /**
   * Holds the inputs both as typed getters and as a map filled in the constructor, in insertion
   * order.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull AppPlatform provider;

    private final @NotNull String versions;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull AppPlatform provider, @NotNull String versions) {
      this.provider = provider;
      this.versions = versions;
      // The map holds the AppPlatform enum itself, whereas marshaller() sends provider.rawValue(),
      // so users of the map see the enum object and not the string sent in the request.
      this.valueMap.put("provider", provider);
      this.valueMap.put("versions", versions);
    }

    public @NotNull AppPlatform provider() {
      return provider;
    }

    public @NotNull String versions() {
      return versions;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map, so callers cannot add or change entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum goes out as its raw string and versions as a plain string, matching the
          // AppPlatform! and String! declarations.
          writer.writeString("provider", provider.rawValue());
          writer.writeString("versions", versions);
        }
      };
    }
  }
}
