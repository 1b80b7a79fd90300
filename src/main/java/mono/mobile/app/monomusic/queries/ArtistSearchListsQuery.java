/*
 * Defines a GraphQL query that looks up artists by a required search text and turns the response
 * into immutable value objects. The query object holds a Variables instance built from the
 * non-null text, and it exposes the identifier, the query text, the variables and a response
 * mapper through the Apollo Query interface. Data.Mapper reads the nullable ArtistSearchLists list
 * and hands each element to ArtistSearchList.Mapper, which reads five fields by position in its
 * $responseFields array. The marshallers walk the same path in reverse and write those fields back
 * out. Both value classes compute toString and hashCode once, on first use, and cache the results.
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
import java.util.List;
import java.util.Map;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArtistSearchListsQuery implements Query<ArtistSearchListsQuery.Data, ArtistSearchListsQuery.Data, ArtistSearchListsQuery.Variables> {
  /**
   * A fixed identifier returned by operationId(); it does not depend on the search text, so every
   * instance reports the same value.
   */
  public static final String OPERATION_ID = "bd843393cf08c78e3dd3d8dc00974ea3bb344fa5aefc196a266c9d460985f498";

  /**
   * The field names and the $text_search variable name here must match the $responseFields arrays
   * and the Variables keys below, or reading and writing will use keys the response does not have.
   */
  public static final String QUERY_DOCUMENT = "query ArtistSearchListsQuery($text_search: String!) {\n"
      + "  ArtistSearchLists(text_search: $text_search) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    artist_name\n"
      + "    image\n"
      + "    thumbnail\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance, so name() returns the same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ArtistSearchListsQuery";
    }
  };

  private final ArtistSearchListsQuery.Variables variables;

  public ArtistSearchListsQuery(@NotNull String text_search) {
    // Fails at construction on a null search text; an empty string is accepted and passed on
    // unchanged.
    Utils.checkNotNull(text_search, "text_search == null");
    variables = new ArtistSearchListsQuery.Variables(text_search);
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
  public ArtistSearchListsQuery.Data wrapData(ArtistSearchListsQuery.Data data) {
    return data;
  }

  @Override
  public ArtistSearchListsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ArtistSearchListsQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; it holds only a nested mapper and no state from any one
    // response.
    return new ArtistSearchListsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * text_search starts as null, so a build() call without a prior text_search(...) call fails the
   * null check instead of producing a query with no variable.
   */
  public static final class Builder {
    @NotNull
    private String text_search;

    Builder() {
    }

    public Builder text_search(@NotNull String text_search) {
      this.text_search = text_search;
      return this;
    }

    public ArtistSearchListsQuery build() {
      Utils.checkNotNull(text_search, "text_search == null");
      return new ArtistSearchListsQuery(text_search);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String text_search;

    /**
     * Filled once in the constructor under the GraphQL variable name; LinkedHashMap keeps the
     * insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String text_search) {
      this.text_search = text_search;
      this.valueMap.put("text_search", text_search);
    }

    @NotNull
    public String text_search() {
      return text_search;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the only variable under the same name used in valueMap and in the query text.
          writer.writeString("text_search", text_search);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("ArtistSearchLists", "ArtistSearchLists", new UnmodifiableMapBuilder<String, Object>(1)
        .put("text_search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "text_search")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<ArtistSearchListsQuery.ArtistSearchList> ArtistSearchLists;

    /**
     * These cache fields are volatile so a value computed on one thread is visible to the others;
     * a race only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ArtistSearchListsQuery.ArtistSearchList> ArtistSearchLists) {
      this.ArtistSearchLists = ArtistSearchLists;
    }

    @Nullable
    public List<ArtistSearchListsQuery.ArtistSearchList> ArtistSearchLists() {
      return this.ArtistSearchLists;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so ArtistSearchList sets the
          // order of fields inside an element.
          writer.writeList($responseFields[0], ArtistSearchLists, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast holds because the list written here is the typed ArtistSearchLists field.
              for (ArtistSearchList $item : (List<ArtistSearchList>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The result is built only once; all fields are final, so the cached string cannot go stale.
      if ($toString == null) {
        $toString = "Data{"
          + "ArtistSearchLists=" + ArtistSearchLists
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ArtistSearchListsQuery.Data) {
        ArtistSearchListsQuery.Data that = (ArtistSearchListsQuery.Data) o;
        // The comparison handles null: two Data objects with null lists are equal, and otherwise
        // the check falls to the list's element-by-element equals.
        return ((this.ArtistSearchLists == null) ? (that.ArtistSearchLists == null) : this.ArtistSearchLists.equals(that.ArtistSearchLists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null list, h = (1 * 1000003) ^ 0 = 1000003. A separate flag marks the
      // cache as filled, so a hash that happens to equal 0 still counts as cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (ArtistSearchLists == null) ? 0 : ArtistSearchLists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ArtistSearchListsQuery.Data> {
      /**
       * One nested mapper is reused for every element of the list.
       */
      final ArtistSearchListsQuery.ArtistSearchList.Mapper artistSearchListFieldMapper = new ArtistSearchListsQuery.ArtistSearchList.Mapper();

      @Override
      public ArtistSearchListsQuery.Data map(ResponseReader reader) {
        // The ListReader runs once per element, and each element object goes to the
        // ArtistSearchList mapper.
        final List<ArtistSearchListsQuery.ArtistSearchList> ArtistSearchLists = reader.readList($responseFields[0], new ResponseReader.ListReader<ArtistSearchListsQuery.ArtistSearchList>() {
          @Override
          public ArtistSearchListsQuery.ArtistSearchList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ArtistSearchListsQuery.ArtistSearchList>() {
              @Override
              public ArtistSearchListsQuery.ArtistSearchList read(ResponseReader reader) {
                return artistSearchListFieldMapper.map(reader);
              }
            });
          }
        });
        return new ArtistSearchListsQuery.Data(ArtistSearchLists);
      }
    }
  }

  public static class ArtistSearchList {
    /**
     * The marshaller and the Mapper index this array by positions 0 to 4, so reordering these
     * entries means changing both. __typename and id are marked required (false); the other three
     * are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String image;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ArtistSearchList(@NotNull String __typename, @NotNull String id, @Nullable String artist_name,
        @Nullable String image, @Nullable String thumbnail) {
      // Throws on a null __typename or id; artist_name, image and thumbnail may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.image = image;
      this.thumbnail = thumbnail;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String artist_name() {
      return this.artist_name;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String thumbnail() {
      return this.thumbnail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 was built with forCustomType using the ID type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], image);
          writer.writeString($responseFields[4], thumbnail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ArtistSearchList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name + ", "
          + "image=" + image + ", "
          + "thumbnail=" + thumbnail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ArtistSearchListsQuery.ArtistSearchList) {
        ArtistSearchListsQuery.ArtistSearchList that = (ArtistSearchListsQuery.ArtistSearchList) o;
        // __typename and id are compared directly because the constructor guarantees they are not
        // null; the optional fields use null-safe checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in with the same multiply-then-XOR step, in field order, and a null
        // optional field adds 0. The result therefore depends on which field holds which value,
        // not only on the set of values.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ArtistSearchListsQuery.ArtistSearchList> {
      @Override
      public ArtistSearchListsQuery.ArtistSearchList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads id through the ID custom type as a String; the cast is valid for the same reason
        // as in the marshaller.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        final String thumbnail = reader.readString($responseFields[4]);
        // A null __typename or id from the reader makes this constructor throw, so a response item
        // missing either one fails the whole mapping.
        return new ArtistSearchList(__typename, id, artist_name, image, thumbnail);
      }
    }
  }
}
