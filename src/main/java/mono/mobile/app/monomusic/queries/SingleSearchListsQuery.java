/*
 * Builds a GraphQL query that looks up singles by a required search text and turns the JSON reply
 * into immutable Java objects. The outer class holds the request text, the operation name and id,
 * and one Variables instance made from the constructor or the Builder; the client asks it for the
 * document, the variables and a Data.Mapper. Data.Mapper reads the root list and hands each
 * element to SingleSearchList.Mapper, which passes the nested musics and artist objects to
 * Musics.Mapper and Artist.Mapper. Each value class can also write itself back through its
 * marshaller, using the same $responseFields order that its Mapper reads.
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

/**
 * Searches singles by text. The list is null or empty when nothing matches.
 */
public final class SingleSearchListsQuery implements Query<SingleSearchListsQuery.Data, SingleSearchListsQuery.Data, SingleSearchListsQuery.Variables> {
  /**
   * Constant returned by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * the two have to be kept in step by hand.
   */
  public static final String OPERATION_ID = "94366441fbbce931d4a5280d328630ad4e0eff5302189a0b543499995f343ab6";

  /**
   * Request text sent for this operation. It asks for the same fields, with the same nesting, that
   * the $responseFields arrays below read. Adding or removing a field here needs a matching change
   * in that level's array, value class, marshaller and Mapper. __typename is requested at every
   * level because each constructor rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = "query SingleSearchListsQuery($text_search: String!) {\n"
      + "  SingleSearchLists(text_search: $text_search) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    single_name\n"
      + "    thumbnail\n"
      + "    musics {\n"
      + "      __typename\n"
      + "      hd\n"
      + "      medium\n"
      + "    }\n"
      + "    artist {\n"
      + "      __typename\n"
      + "      id\n"
      + "      artist_name\n"
      + "    }\n"
      + "    duration\n"
      + "  }\n"
      + "}";

  /**
   * A single static instance, so name() returns the same object for every query built from this
   * class. The returned string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SingleSearchListsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query instance always sends the same
   * text_search.
   */
  private final SingleSearchListsQuery.Variables variables;

  /**
   * Only a null search text is rejected here. An empty string passes and is sent unchanged.
   */
  public SingleSearchListsQuery(@NotNull String text_search) {
    Utils.checkNotNull(text_search, "text_search == null");
    variables = new SingleSearchListsQuery.Variables(text_search);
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
   * The parsed type and the wrapped type are the same class, so the mapped Data is passed through
   * untouched.
   */
  @Override
  public SingleSearchListsQuery.Data wrapData(SingleSearchListsQuery.Data data) {
    return data;
  }

  @Override
  public SingleSearchListsQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made on each call, and it makes its own child mappers, so separate parses
   * share no mapper objects.
   */
  @Override
  public ResponseFieldMapper<SingleSearchListsQuery.Data> responseFieldMapper() {
    return new SingleSearchListsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor. The builder starts with no text, so build() has to check it
   * again.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    private String text_search;

    Builder() {
    }

    /**
     * Stores the value without checking it. A null is only caught later, when build() runs.
     */
    public Builder text_search(@NotNull String text_search) {
      this.text_search = text_search;
      return this;
    }

    public SingleSearchListsQuery build() {
      Utils.checkNotNull(text_search, "text_search == null");
      return new SingleSearchListsQuery(text_search);
    }
  }

  /**
   * Holds the one required variable and exposes it two ways: as a name-to-value map through
   * valueMap(), and as a write to an InputFieldWriter through marshaller().
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String text_search;

    /**
     * Filled once in the constructor and never changed afterwards. Because it is transient, it is
     * skipped if the object is serialized.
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
      // Callers get a read-only view, so they cannot add keys. The backing map is filled only in
      // the constructor, so what callers see does not change.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here must equal both the $text_search variable in QUERY_DOCUMENT and
          // the key put into valueMap. If they differ, the server and the cache would see
          // different variable names.
          writer.writeString("text_search", text_search);
        }
      };
    }
  }

  /**
   * Root of the response. Its only content is the nullable SingleSearchLists list.
   */
  public static class Data implements Operation.Data {
    /**
     * The only root field. It is a list with optional = true, so a null list is accepted. Its
     * text_search argument is described as a reference to the operation variable of that name, not
     * as a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("SingleSearchLists", "SingleSearchLists", new UnmodifiableMapBuilder<String, Object>(1)
        .put("text_search", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "text_search")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<SingleSearchList> SingleSearchLists;

    /**
     * Caches the text built on the first toString() call. Every field is final, so the cached text
     * cannot go stale. Being volatile, a value stored by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. If $hashCode == 0 were used to mean
     * "not yet computed", an object whose hash is 0 would recompute it on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<SingleSearchList> SingleSearchLists) {
      this.SingleSearchLists = SingleSearchLists;
    }

    @Nullable
    public List<SingleSearchList> SingleSearchLists() {
      return this.SingleSearchLists;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under $responseFields[0]. Each element writes its own fields through
          // its own marshaller, so nested objects come out field by field in array order.
          writer.writeList($responseFields[0], SingleSearchLists, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast back to SingleSearchList, which holds because the list
              // written is this Data's own SingleSearchLists.
              for (SingleSearchList $item : (List<SingleSearchList>) items) {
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
        $toString = "Data{"
          + "SingleSearchLists=" + SingleSearchLists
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
        // Two Data objects are equal when both lists are null, or when List.equals holds.
        // List.equals compares element by element in order using SingleSearchList.equals.
        return ((this.SingleSearchLists == null) ? (that.SingleSearchLists == null) : this.SingleSearchLists.equals(that.SingleSearchLists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null list, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003. A non-null list XORs in its List.hashCode instead.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (SingleSearchLists == null) ? 0 : SingleSearchLists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is made per Data.Mapper and reused for every element of the list.
       */
      final SingleSearchList.Mapper singleSearchListFieldMapper = new SingleSearchList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root list. Each element is read as an object and passed to
        // singleSearchListFieldMapper, so the result holds one SingleSearchList per element, in
        // the order the reader gives them.
        final List<SingleSearchList> SingleSearchLists = reader.readList($responseFields[0], new ResponseReader.ListReader<SingleSearchList>() {
          @Override
          public SingleSearchList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SingleSearchList>() {
              @Override
              public SingleSearchList read(ResponseReader reader) {
                return singleSearchListFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(SingleSearchLists);
      }
    }
  }

  /**
   * One search result: its id and name, a thumbnail string, the nested musics and artist objects,
   * and an optional integer duration.
   */
  public static class SingleSearchList {
    /**
     * marshaller() and Mapper.map() both address fields by index into this array, and both cast
     * index 1 to ResponseField.CustomTypeField. Reordering the array without updating both would
     * write or read the wrong fields, or throw ClassCastException. Only __typename and id are
     * non-optional, matching the two values the constructor null-checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("single_name", "single_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("musics", "musics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Read and written through the CustomType.ID scalar, but held here as a plain String.
     */
    @NotNull
    final String id;

    @Nullable
    final String single_name;

    @Nullable
    final String thumbnail;

    @Nullable
    final Musics musics;

    @Nullable
    final Artist artist;

    /**
     * Boxed Integer, so a missing duration stays null instead of turning into 0.
     */
    @Nullable
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SingleSearchList(@NotNull String __typename, @NotNull String id,
        @Nullable String single_name, @Nullable String thumbnail, @Nullable Musics musics,
        @Nullable Artist artist, @Nullable Integer duration) {
      // __typename and id go through Utils.checkNotNull, which fails with the given message on
      // null. The other five values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.single_name = single_name;
      this.thumbnail = thumbnail;
      this.musics = musics;
      this.artist = artist;
      this.duration = duration;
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
    public String single_name() {
      return this.single_name;
    }

    @Nullable
    public String thumbnail() {
      return this.thumbnail;
    }

    @Nullable
    public Musics musics() {
      return this.musics;
    }

    @Nullable
    public Artist artist() {
      return this.artist;
    }

    @Nullable
    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], single_name);
          writer.writeString($responseFields[3], thumbnail);
          // A nested object writes itself through its own marshaller. For a null musics or artist,
          // null is passed in place of a marshaller.
          writer.writeObject($responseFields[4], musics != null ? musics.marshaller() : null);
          writer.writeObject($responseFields[5], artist != null ? artist.marshaller() : null);
          // writeInt takes the boxed Integer, so a null duration is passed through as null.
          writer.writeInt($responseFields[6], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SingleSearchList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "single_name=" + single_name + ", "
          + "thumbnail=" + thumbnail + ", "
          + "musics=" + musics + ", "
          + "artist=" + artist + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SingleSearchList) {
        SingleSearchList that = (SingleSearchList) o;
        // __typename and id are compared directly, because the constructor guarantees they are
        // non-null. The nullable fields use the null-aware form. musics and artist compare through
        // their own equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.single_name == null) ? (that.single_name == null) : this.single_name.equals(that.single_name))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
         && ((this.musics == null) ? (that.musics == null) : this.musics.equals(that.musics))
         && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the seven fields adds one round: multiply the running value by 1000003, then XOR
      // in the field's hash, with null counting as 0. Overflow wraps around, as Java int
      // arithmetic defines. Fields that are equal under equals() therefore give the same result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (single_name == null) ? 0 : single_name.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        h *= 1000003;
        h ^= (musics == null) ? 0 : musics.hashCode();
        h *= 1000003;
        h ^= (artist == null) ? 0 : artist.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SingleSearchList> {
      /**
       * Both child mappers are made once per SingleSearchList.Mapper and reused for every list
       * element it maps.
       */
      final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

      final Artist.Mapper artistFieldMapper = new Artist.Mapper();

      @Override
      public SingleSearchList map(ResponseReader reader) {
        // Fields are read in array order. A missing __typename or id reaches the constructor as
        // null and makes it fail there.
        final String __typename = reader.readString($responseFields[0]);
        // The value is read through the CustomType.ID field description and assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String single_name = reader.readString($responseFields[2]);
        final String thumbnail = reader.readString($responseFields[3]);
        // The nested musics object is built by musicsFieldMapper from a reader that is positioned
        // on that object.
        final Musics musics = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Musics>() {
          @Override
          public Musics read(ResponseReader reader) {
            return musicsFieldMapper.map(reader);
          }
        });
        final Artist artist = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Artist>() {
          @Override
          public Artist read(ResponseReader reader) {
            return artistFieldMapper.map(reader);
          }
        });
        // readInt yields a boxed Integer, so a null duration is kept as null rather than unboxed.
        final Integer duration = reader.readInt($responseFields[6]);
        return new SingleSearchList(__typename, id, single_name, thumbnail, musics, artist, duration);
      }
    }
  }

  /**
   * Holds two nullable strings, hd and medium, plus the required __typename.
   */
  public static class Musics {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hd", "hd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String hd;

    @Nullable
    final String medium;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Musics(@NotNull String __typename, @Nullable String hd, @Nullable String medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hd = hd;
      this.medium = medium;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String hd() {
      return this.hd;
    }

    @Nullable
    public String medium() {
      return this.medium;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields in the same index order that Mapper.map reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], hd);
          writer.writeString($responseFields[2], medium);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Musics{"
          + "__typename=" + __typename + ", "
          + "hd=" + hd + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Musics) {
        Musics that = (Musics) o;
        // Only __typename is compared without a null check, because it is the only field the
        // constructor checks.
        return this.__typename.equals(that.__typename)
         && ((this.hd == null) ? (that.hd == null) : this.hd.equals(that.hd))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-then-XOR. With both hd and medium null, the last two rounds XOR
      // in 0, so only the multiplies change h after the __typename step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hd == null) ? 0 : hd.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Musics> {
      @Override
      public Musics map(ResponseReader reader) {
        // A null __typename makes the Musics constructor fail. Null hd or medium values are kept
        // as null.
        final String __typename = reader.readString($responseFields[0]);
        final String hd = reader.readString($responseFields[1]);
        final String medium = reader.readString($responseFields[2]);
        return new Musics(__typename, hd, medium);
      }
    }
  }

  /**
   * Holds the artist's id and nullable name, plus __typename. As in SingleSearchList, id uses the
   * CustomType.ID field at index 1.
   */
  public static class Artist {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String artist_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Artist(@NotNull String __typename, @NotNull String id, @Nullable String artist_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Only __typename and id are checked here. artist_name may be null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.artist_name = artist_name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Index 1 must stay the CustomType.ID entry, or this cast fails.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], artist_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Artist{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "artist_name=" + artist_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Artist) {
        Artist that = (Artist) o;
        // id is compared with equals, so two Artist objects with the same id but different
        // artist_name values are still unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes, with three rounds: __typename, id, then artist_name,
      // with null counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (artist_name == null) ? 0 : artist_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Artist> {
      @Override
      public Artist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read through the same custom-type field as the one used when writing, so a value
        // read and then written back keeps its form.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String artist_name = reader.readString($responseFields[2]);
        return new Artist(__typename, id, artist_name);
      }
    }
  }
}
