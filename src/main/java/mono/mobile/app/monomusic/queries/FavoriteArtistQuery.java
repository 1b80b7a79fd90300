/*
 * Describes a GraphQL query with no arguments that fetches a list of favourite artists, each with
 * an id, an artist_name and an image string, and maps the response into value objects. Because the
 * query takes no input, it uses the library's shared empty variables, and its Builder only calls
 * the no-argument constructor. Data.Mapper reads the top-level list and hands each element's
 * reader to FavoriteArtist.Mapper. The marshallers write the same fields back in the same index
 * order. Both value classes compute toString and hashCode once and cache them in volatile fields.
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
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteArtistQuery implements Query<FavoriteArtistQuery.Data, FavoriteArtistQuery.Data, Operation.Variables> {
  /**
   * Constant returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "8d38a3d5801fcc79f81660cb06a868be739d54646f5b381085c74cc085d5a339";

  /**
   * Selects FavoriteArtist with no arguments; its fields must match
   * FavoriteArtist.$responseFields, which the mapper reads by index.
   */
  public static final String QUERY_DOCUMENT = "query FavoriteArtistQuery {\n"
      + "  FavoriteArtist {\n"
      + "    __typename\n"
      + "    id\n"
      + "    artist_name\n"
      + "    image\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FavoriteArtistQuery";
    }
  };

  /**
   * No variables: the library's shared empty instance is what variables() returns.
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
  public FavoriteArtistQuery.Data wrapData(FavoriteArtistQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FavoriteArtistQuery.Data> responseFieldMapper() {
    return new FavoriteArtistQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has nothing to set; build() only calls the no-argument constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public FavoriteArtistQuery build() {
      return new FavoriteArtistQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The list field is marked optional, so a response may carry null instead of a list, and Data
     * stores that null as it is.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("FavoriteArtist", "FavoriteArtist", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<FavoriteArtist> FavoriteArtist;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<FavoriteArtist> FavoriteArtist) {
      // No null check here, because a null list is a valid value.
      this.FavoriteArtist = FavoriteArtist;
    }

    @Nullable
    public List<FavoriteArtist> FavoriteArtist() {
      return this.FavoriteArtist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter callback receives the items and writes each element as a nested object
          // through that element's own marshaller.
          writer.writeList($responseFields[0], Data.this.FavoriteArtist, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to List<FavoriteArtist>; this holds
              // because the list passed to writeList is this Data's own field.
              for (FavoriteArtist $item : (List<FavoriteArtist>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first call; the list's toString supplies each element's toString.
        $toString = "Data{"
          + "FavoriteArtist=" + FavoriteArtist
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
        // Two Data objects with null lists are equal; otherwise List.equals compares the elements
        // in order.
        return ((this.FavoriteArtist == null) ? (that.FavoriteArtist == null) : this.FavoriteArtist.equals(that.FavoriteArtist));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1000003 ^ 0 = 1000003; otherwise it is 1000003 ^ the list's
      // hash, which is built from each element's hash in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (FavoriteArtist == null) ? 0 : FavoriteArtist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared across every list element read by this mapper.
       */
      final FavoriteArtist.Mapper favoriteArtistFieldMapper = new FavoriteArtist.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList invokes the ListReader once per element; each call reads the element as an
        // object and passes its reader to favoriteArtistFieldMapper.
        final List<FavoriteArtist> FavoriteArtist = reader.readList($responseFields[0], new ResponseReader.ListReader<FavoriteArtist>() {
          @Override
          public FavoriteArtist read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FavoriteArtist>() {
              @Override
              public FavoriteArtist read(ResponseReader reader) {
                return favoriteArtistFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(FavoriteArtist);
      }
    }
  }

  public static class FavoriteArtist {
    /**
     * The marshaller and mapper use these indices, and both cast index 1 to CustomTypeField, so
     * the id entry must stay at index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    @Nullable
    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FavoriteArtist(@NotNull String __typename, @NotNull String id,
        @Nullable String artist_name, @Nullable String image) {
      // Only __typename and id are required; artist_name and image may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
      this.image = image;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the ID custom type, mirroring how the Mapper reads it at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
          writer.writeString($responseFields[3], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FavoriteArtist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FavoriteArtist) {
        FavoriteArtist that = (FavoriteArtist) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the four fields in order by multiplying by 1000003 and then XORing, using 0 for a
      // null artist_name or image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        // The flag is set only after the hash is stored, so a thread that sees it as true reads a
        // finished value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FavoriteArtist> {
      @Override
      public FavoriteArtist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        // Throws if the response lacked __typename or id.
        return new FavoriteArtist(__typename, id, artist_name, image);
      }
    }
  }
}
