/*
 * Fetches the full record of one news item by its ID over GraphQL and maps the reply into
 * immutable value objects. The caller supplies a required news_id, either directly or through
 * Builder, which checks it only in build(). Variables stores the id in a one-entry value map and
 * writes it with the ID custom type. On reply, Data.Mapper reads the required News object, and
 * News.Mapper fills its seven fields by index into $responseFields. Each value class can be
 * written back through its marshaller, and caches its string form and hash after first use.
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

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsDataQuery implements Query<NewsDataQuery.Data, NewsDataQuery.Data, NewsDataQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns for every instance; the news_id value does not
   * affect it.
   */
  public static final String OPERATION_ID = "4ca1157cf2f7b5fcaffc2903b34c60fd8c1dcf5f252ee2d6bbf89f043baba786";

  /**
   * The single variable is declared ID!, a required value. This is why the constructor and build()
   * reject a null news_id and why the marshaller writes it as CustomType.ID.
   */
  public static final String QUERY_DOCUMENT = "query NewsDataQuery($news_id: ID!) {\n"
      + "  News(news_id: $news_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    detail\n"
      + "    date\n"
      + "    link\n"
      + "    thumbnail\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsDataQuery";
    }
  };

  private final NewsDataQuery.Variables variables;

  /**
   * Null is rejected before Variables is created, so every constructed query carries a non-null
   * id.
   */
  public NewsDataQuery(@NotNull String news_id) {
    Utils.checkNotNull(news_id, "news_id == null");
    variables = new NewsDataQuery.Variables(news_id);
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
  public NewsDataQuery.Data wrapData(NewsDataQuery.Data data) {
    return data;
  }

  @Override
  public NewsDataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NewsDataQuery.Data> responseFieldMapper() {
    return new NewsDataQuery.Data.Mapper();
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
     * Stays null until news_id(...) is called. The setter itself accepts null, so the check
     * happens only in build().
     */
    private @NotNull String news_id;

    Builder() {
    }

    public Builder news_id(@NotNull String news_id) {
      this.news_id = news_id;
      return this;
    }

    /**
     * Throws if news_id was never set or was set to null.
     */
    public NewsDataQuery build() {
      Utils.checkNotNull(news_id, "news_id == null");
      return new NewsDataQuery(news_id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String news_id;

    /**
     * Holds exactly one entry, news_id, put there in the constructor and exposed only through a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String news_id) {
      this.news_id = news_id;
      this.valueMap.put("news_id", news_id);
    }

    @NotNull
    public String news_id() {
      return news_id;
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
          // Written as a custom scalar rather than a plain string, so its encoding goes through
          // the client's handling of CustomType.ID.
          writer.writeCustom("news_id", CustomType.ID, news_id);
        }
      };
    }
  }

  /**
   * Root of the response, holding one required News object.
   */
  public static class Data implements Operation.Data {
    /**
     * Binds the news_id argument of News to the query variable of that name. The false flag makes
     * the field non-optional, and the marshaller and the mapper both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("News", "News", new UnmodifiableMapBuilder<String, Object>(1)
        .put("news_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "news_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final News News;

    private transient volatile String $toString;

    /**
     * Hash cache. hashCode() stores the value before setting $hashCodeMemoized, and both are
     * volatile, so a thread that sees the flag true also sees the stored hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull News News) {
      // A reply without the News object fails here with a NullPointerException rather than
      // yielding Data with a null field.
      this.News = Utils.checkNotNull(News, "News == null");
    }

    @NotNull
    public News News() {
      return this.News;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Data.this.News.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "News=" + News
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
        return this.News.equals(that.News);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With News.hashCode() = 5: 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= News.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final News.Mapper newsFieldMapper = new News.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader for the nested object and hands it to the reused
        // newsFieldMapper.
        final News News = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<News>() {
          @Override
          public News read(ResponseReader reader) {
            return newsFieldMapper.map(reader);
          }
        });
        return new Data(News);
      }
    }
  }

  /**
   * Full news item: __typename and id are required, and the other five strings may be null.
   */
  public static class News {
    /**
     * Array order fixes the indexes used by marshaller() and Mapper.map(): 0 __typename, 1 id, 2
     * title, 3 detail, 4 date, 5 link, 6 thumbnail. Index 1 is a custom-type field, so both sides
     * cast it to ResponseField.CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("detail", "detail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String detail;

    @Nullable
    final String date;

    @Nullable
    final String link;

    @Nullable
    final String thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public News(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String detail, @Nullable String date, @Nullable String link,
        @Nullable String thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null id from the reply stops construction here.
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.detail = detail;
      this.date = date;
      this.link = link;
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
    public String title() {
      return this.title;
    }

    @Nullable
    public String detail() {
      return this.detail;
    }

    @Nullable
    public String date() {
      return this.date;
    }

    @Nullable
    public String link() {
      return this.link;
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], detail);
          writer.writeString($responseFields[4], date);
          writer.writeString($responseFields[5], link);
          writer.writeString($responseFields[6], thumbnail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "News{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "detail=" + detail + ", "
          + "date=" + date + ", "
          + "link=" + link + ", "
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
      if (o instanceof News) {
        News that = (News) o;
        // Each optional string gets a null-aware comparison, so two items that both lack a link
        // compare equal on that field.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.detail == null) ? (that.detail == null) : this.detail.equals(that.detail))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all seven fields in declaration order. A null optional field contributes 0 after its
      // multiply, so which field is null changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (detail == null) ? 0 : detail.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<News> {
      @Override
      public News map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic custom-type read is assigned to a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String detail = reader.readString($responseFields[3]);
        final String date = reader.readString($responseFields[4]);
        final String link = reader.readString($responseFields[5]);
        final String thumbnail = reader.readString($responseFields[6]);
        return new News(__typename, id, title, detail, date, link, thumbnail);
      }
    }
  }
}
