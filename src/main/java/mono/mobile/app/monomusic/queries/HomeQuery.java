/*
 * Runs one fixed GraphQL query that takes no variables and fetches seven root selections in a
 * single request, then turns the JSON response into a tree of value objects with final fields. The
 * query text, operation name and operation id are constants that the client reads through the
 * Query methods. To parse a response, the client calls responseFieldMapper() and gets a
 * Data.Mapper. Each nested class keeps a static responseFields array listing its selections in
 * query order. Its Mapper reads those entries by index into the constructor, and its marshaller
 * writes them back through a ResponseWriter in the same order. Every value class caches its
 * toString text and hashCode after the first call.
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
import java.util.List;

import mono.mobile.app.monomusic.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The raw data type and the wrapped result type are both Data, which is why wrapData can return
 * its argument unchanged. Operation.Variables is the plain variables type because the document
 * declares no parameters.
 */
public final class HomeQuery implements Query<HomeQuery.Data, HomeQuery.Data, Operation.Variables> {
    /**
     * Returned as is by operationId(). It is a separate literal from QUERY_DOCUMENT, so editing
     * the document text does not change this value.
     */
    public static final String OPERATION_ID = "646e76b8f8f39dce689b54442eb7a3fc833b76a2eaddecf39396a3f96868c099";

    /**
     * Every selection set requests __typename, matching the required __typename field that each
     * nested class reads first. All limits and offsets are literals: 10 for NewSingles,
     * PlaylistAll and ArtistRandoms; start 0 and limit 1 for MusicVideoAll; start 0 and limit 2
     * for NewsAll. The same values are written again as argument maps in Data.responseFields, so a
     * change to one place needs the same change in the other. month and year are two aliases of
     * start_date, each with its own format argument.
     */
    public static final String QUERY_DOCUMENT = "query HomeQuery {\n"
            + "  Banners {\n"
            + "    __typename\n"
            + "    id\n"
            + "    images\n"
            + "    url\n"
            + "    type\n"
            + "    content_id\n"
            + "    schedule_data {\n"
            + "      __typename\n"
            + "      id\n"
            + "      month: start_date(format: \"MM\")\n"
            + "      year: start_date(format: \"YYYY\")\n"
            + "      artist {\n"
            + "        __typename\n"
            + "        id\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "  ArtistRecommends {\n"
            + "    __typename\n"
            + "    id\n"
            + "    artist_name\n"
            + "    thumbnail\n"
            + "    highlight\n"
            + "  }\n"
            + "  NewSingles(limit: 10) {\n"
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
            + "  PlaylistAll(limit: 10) {\n"
            + "    __typename\n"
            + "    total\n"
            + "    total_all\n"
            + "    data {\n"
            + "      __typename\n"
            + "      id\n"
            + "      playlist_name\n"
            + "      thumbnail\n"
            + "    }\n"
            + "  }\n"
            + "  MusicVideoAll(start: 0, limit: 1) {\n"
            + "    __typename\n"
            + "    total\n"
            + "    total_all\n"
            + "    data {\n"
            + "      __typename\n"
            + "      id\n"
            + "      title\n"
            + "      thumbnails {\n"
            + "        __typename\n"
            + "        thumb\n"
            + "        small\n"
            + "        medium\n"
            + "        large\n"
            + "      }\n"
            + "      artist {\n"
            + "        __typename\n"
            + "        id\n"
            + "        artist_name\n"
            + "        thumbnail\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "  ArtistRandoms(limit: 10) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    artist_name\n"
            + "    image\n"
            + "    thumbnail\n"
            + "  }\n"
            + "  NewsAll(start: 0, limit: 2) {\n"
            + "    __typename\n"
            + "    total\n"
            + "    total_all\n"
            + "    data {\n"
            + "      __typename\n"
            + "      id\n"
            + "      title\n"
            + "      date\n"
            + "      thumbnail\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * A single shared anonymous instance that always reports the fixed name string below. name()
     * hands out this same object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "HomeQuery";
        }
    };

    /**
     * Always the shared empty variables object. The document has no $ parameters and Builder has
     * no setters, so every HomeQuery instance carries identical variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a new Data.Mapper on each call. That mapper creates one child mapper per nested
     * selection when it is constructed, and each child mapper then serves every item of its
     * selection during one map call.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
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
     * Identity mapping. The mapper already produces the result type, so nothing needs to be
     * wrapped or converted.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * The only way code outside this package can get a Builder, because the Builder constructor
     * has no access modifier. The builder has nothing to configure before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stateless builder. build() returns a new HomeQuery each time, and any two instances behave
     * the same because none of them holds per-instance data besides the shared empty variables.
     */
    public static final class Builder {
        Builder() {
        }

        public HomeQuery build() {
            return new HomeQuery();
        }
    }

    /**
     * The root result, with one field per root selection in the same order as responseFields. The
     * four list selections may be null. PlaylistAll, MusicVideoAll and NewsAll are required and
     * are checked by the constructor, so a Data that exists always has all three.
     */
    public static class Data implements Operation.Data {
        /**
         * Indexes 0 to 6 are used by position in both Mapper.map and marshal. Inserting or
         * reordering an entry shifts every later index in both places. The fourth factory argument
         * is the optional flag: true for the four lists and false for the three paged objects,
         * matching the annotations below. The argument maps repeat the literals from
         * QUERY_DOCUMENT; for example, index 4 is built as start=0, limit=1 and index 6 as
         * start=0, limit=2.
         */
        static final ResponseField[] responseFields = {ResponseField.forList("Banners", "Banners", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("ArtistRecommends", "ArtistRecommends", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("NewSingles", "NewSingles", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 10).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("PlaylistAll", "PlaylistAll", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 10).build(), false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("MusicVideoAll", "MusicVideoAll", new UnmodifiableMapBuilder<String, Object>(2).put("start", 0).put("limit", 1).build(), false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("ArtistRandoms", "ArtistRandoms", new UnmodifiableMapBuilder<String, Object>(1).put("limit", 10).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("NewsAll", "NewsAll", new UnmodifiableMapBuilder<String, Object>(2).put("start", 0).put("limit", 2).build(), false, Collections.<ResponseField.Condition>emptyList())};

        /**
         * Null when the response carries null here. An empty list is a different value, and in
         * equals an empty list never matches a null one.
         */
        @Nullable
        final List<Banner> Banners;

        @Nullable
        final List<ArtistRecommend> ArtistRecommends;

        @Nullable
        final List<NewSingle> NewSingles;

        /**
         * Never null once constructed. A response that lacks this object makes the constructor
         * throw during mapping instead of producing a Data.
         */
        @NotNull
        final PlaylistAll PlaylistAll;

        @NotNull
        final MusicVideoAll MusicVideoAll;

        @Nullable
        final List<ArtistRandom> ArtistRandoms;

        @NotNull
        final NewsAll NewsAll;

        /**
         * Holds the text from the first toString call. Because it is volatile, a string written by
         * one thread is seen complete by others. A race at most builds the same string twice.
         */
        private volatile String $toString;

        /**
         * Meaningful only while $hashCodeMemoized is true. Until then it holds the default 0,
         * which can also be a real hash value, so the separate flag is needed.
         */
        private volatile int $hashCode;

        /**
         * Marks $hashCode as filled in. Using a flag instead of testing $hashCode against 0 means
         * an object whose real hash is 0 is not recomputed on every call.
         */
        private volatile boolean $hashCodeMemoized;

        /**
         * Nullable arguments are stored as given. The three required ones pass through
         * Utils.checkNotNull, which throws with the shown message, for example "NewsAll == null".
         * Lists are kept by reference, so a later change to a passed list shows in the getters but
         * not in a toString or hashCode already cached.
         */
        public Data(@Nullable List<Banner> Banners,
                    @Nullable List<ArtistRecommend> ArtistRecommends,
                    @Nullable List<NewSingle> NewSingles,
                    @NotNull PlaylistAll PlaylistAll,
                    @NotNull MusicVideoAll MusicVideoAll,
                    @Nullable List<ArtistRandom> ArtistRandoms,
                    @NotNull NewsAll NewsAll) {
            this.Banners = Banners;
            this.ArtistRecommends = ArtistRecommends;
            this.NewSingles = NewSingles;
            this.PlaylistAll = Utils.checkNotNull(PlaylistAll, "PlaylistAll == null");
            this.MusicVideoAll = Utils.checkNotNull(MusicVideoAll, "MusicVideoAll == null");
            this.ArtistRandoms = ArtistRandoms;
            this.NewsAll = Utils.checkNotNull(NewsAll, "NewsAll == null");
        }

        @Nullable
        public List<Banner> Banners() {
            return this.Banners;
        }

        @Nullable
        public List<ArtistRecommend> ArtistRecommends() {
            return this.ArtistRecommends;
        }

        @Nullable
        public List<NewSingle> NewSingles() {
            return this.NewSingles;
        }

        @NotNull
        public PlaylistAll PlaylistAll() {
            return this.PlaylistAll;
        }

        @NotNull
        public MusicVideoAll MusicVideoAll() {
            return this.MusicVideoAll;
        }

        @Nullable
        public List<ArtistRandom> ArtistRandoms() {
            return this.ArtistRandoms;
        }

        @NotNull
        public NewsAll NewsAll() {
            return this.NewsAll;
        }

        /**
         * Returns a new marshaller on each call. It reads this object's fields only when marshal
         * runs and writes the seven entries in responseFields order, the same order map() reads
         * them in.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The list is handed to writeList as is, null included. The ListWriter below
                    // receives the items and writes each one through that item's own marshaller,
                    // so writing recurses down to the leaf scalars.
                    writer.writeList(responseFields[0], Data.this.Banners, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // ListWriter receives a raw List, so the items are cast back to the
                            // element type stored in Banners. The same pattern repeats for each
                            // list below.
                            for (Banner $item : (List<Banner>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeList(responseFields[1], Data.this.ArtistRecommends, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (ArtistRecommend $item : (List<ArtistRecommend>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    writer.writeList(responseFields[2], Data.this.NewSingles, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (NewSingle $item : (List<NewSingle>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // PlaylistAll and MusicVideoAll are required, so marshaller() is called on
                    // them without a null check. Nullable nested objects such as
                    // Banner.schedule_data get a guard instead.
                    writer.writeObject(responseFields[3], Data.this.PlaylistAll.marshaller());
                    writer.writeObject(responseFields[4], Data.this.MusicVideoAll.marshaller());
                    writer.writeList(responseFields[5], Data.this.ArtistRandoms, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (ArtistRandom $item : (List<ArtistRandom>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // NewsAll is written last, matching its index 6 in responseFields and its last
                    // place in the constructor.
                    writer.writeObject(responseFields[6], Data.this.NewsAll.marshaller());
                }
            };
        }

        /**
         * Built once, then returned from the cache. Nested objects and list elements add their own
         * toString output, so a Data with no banners starts with "Data{Banners=null, ".
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "Banners=" + Banners + ", "
                        + "ArtistRecommends=" + ArtistRecommends + ", "
                        + "NewSingles=" + NewSingles + ", "
                        + "PlaylistAll=" + PlaylistAll + ", "
                        + "MusicVideoAll=" + MusicVideoAll + ", "
                        + "ArtistRandoms=" + ArtistRandoms + ", "
                        + "NewsAll=" + NewsAll
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares all seven fields. Nullable ones use the null-or-equals pattern; required ones
         * call equals directly, since the constructor guarantees they are set. The cached string
         * and hash fields take no part. Lists compare with List.equals, so the same elements in a
         * different order are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.Banners == null) ? (that.Banners == null) : this.Banners.equals(that.Banners))
                        && ((this.ArtistRecommends == null) ? (that.ArtistRecommends == null) : this.ArtistRecommends.equals(that.ArtistRecommends))
                        && ((this.NewSingles == null) ? (that.NewSingles == null) : this.NewSingles.equals(that.NewSingles))
                        && this.PlaylistAll.equals(that.PlaylistAll)
                        && this.MusicVideoAll.equals(that.MusicVideoAll)
                        && ((this.ArtistRandoms == null) ? (that.ArtistRandoms == null) : this.ArtistRandoms.equals(that.ArtistRandoms))
                        && this.NewsAll.equals(that.NewsAll);
            }
            return false;
        }

        /**
         * Starts at 1, and for each field multiplies by 1000003 and then XORs in the field's hash,
         * using 0 for a null field. Int overflow wraps silently. If the first three lists are
         * null, h goes 1000003, then 1000003 * 1000003 wrapped to -721379959, then that value
         * times 1000003 wrapped again, before PlaylistAll's hash is mixed in.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (Banners == null) ? 0 : Banners.hashCode();
                h *= 1000003;
                h ^= (ArtistRecommends == null) ? 0 : ArtistRecommends.hashCode();
                h *= 1000003;
                h ^= (NewSingles == null) ? 0 : NewSingles.hashCode();
                h *= 1000003;
                h ^= PlaylistAll.hashCode();
                h *= 1000003;
                h ^= MusicVideoAll.hashCode();
                h *= 1000003;
                h ^= (ArtistRandoms == null) ? 0 : ArtistRandoms.hashCode();
                h *= 1000003;
                h ^= NewsAll.hashCode();
                // The hash is stored before the flag is raised. With the two lines swapped,
                // another thread could see the flag as true and still read the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one child mapper per nested type. Each is created with this mapper and reused for
         * every list element and every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

            final ArtistRecommend.Mapper artistRecommendFieldMapper = new ArtistRecommend.Mapper();

            final NewSingle.Mapper newSingleFieldMapper = new NewSingle.Mapper();

            final PlaylistAll.Mapper playlistAllFieldMapper = new PlaylistAll.Mapper();

            final MusicVideoAll.Mapper musicVideoAllFieldMapper = new MusicVideoAll.Mapper();

            final ArtistRandom.Mapper artistRandomFieldMapper = new ArtistRandom.Mapper();

            final NewsAll.Mapper newsAllFieldMapper = new NewsAll.Mapper();

            /**
             * Reads the seven root fields in strict responseFields order, then builds Data. If a
             * required object comes back null, the failure happens in the Data constructor after
             * all reads finish.
             */
            @Override
            public Data map(ResponseReader reader) {
                // readList calls this ListReader once per element. Each element is an object, so
                // it goes through readObject, and bannerFieldMapper receives a reader scoped to
                // that element.
                final List<Banner> Banners = reader.readList(responseFields[0], new ResponseReader.ListReader<Banner>() {
                    @Override
                    public Banner read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Banner>() {
                            @Override
                            public Banner read(ResponseReader reader) {
                                return bannerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same list pattern as Banners; each element is mapped by the shared
                // artistRecommendFieldMapper.
                final List<ArtistRecommend> ArtistRecommends = reader.readList(responseFields[1], new ResponseReader.ListReader<ArtistRecommend>() {
                    @Override
                    public ArtistRecommend read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<ArtistRecommend>() {
                            @Override
                            public ArtistRecommend read(ResponseReader reader) {
                                return artistRecommendFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same list pattern. Each NewSingle in turn uses its own child mappers for musics
                // and artist.
                final List<NewSingle> NewSingles = reader.readList(responseFields[2], new ResponseReader.ListReader<NewSingle>() {
                    @Override
                    public NewSingle read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<NewSingle>() {
                            @Override
                            public NewSingle read(ResponseReader reader) {
                                return newSingleFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // A single object, so there is no per-item step. The ObjectReader hands the nested
                // reader straight to the child mapper.
                final PlaylistAll PlaylistAll = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<PlaylistAll>() {
                    @Override
                    public PlaylistAll read(ResponseReader reader) {
                        return playlistAllFieldMapper.map(reader);
                    }
                });
                final MusicVideoAll MusicVideoAll = reader.readObject(responseFields[4], new ResponseReader.ObjectReader<MusicVideoAll>() {
                    @Override
                    public MusicVideoAll read(ResponseReader reader) {
                        return musicVideoAllFieldMapper.map(reader);
                    }
                });
                // Read after the two paged objects because index 5 sits between them and NewsAll
                // in responseFields.
                final List<ArtistRandom> ArtistRandoms = reader.readList(responseFields[5], new ResponseReader.ListReader<ArtistRandom>() {
                    @Override
                    public ArtistRandom read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<ArtistRandom>() {
                            @Override
                            public ArtistRandom read(ResponseReader reader) {
                                return artistRandomFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final NewsAll NewsAll = reader.readObject(responseFields[6], new ResponseReader.ObjectReader<NewsAll>() {
                    @Override
                    public NewsAll read(ResponseReader reader) {
                        return newsAllFieldMapper.map(reader);
                    }
                });
                // Argument order follows the constructor's parameter order, which is also the
                // responseFields order.
                return new Data(Banners, ArtistRecommends, NewSingles, PlaylistAll, MusicVideoAll, ArtistRandoms, NewsAll);
            }
        }
    }

    /**
     * One element of the Banners list. __typename, id and type are required; images, url,
     * content_id and schedule_data may be null. id and content_id are read as the custom ID scalar
     * but are held as String.
     */
    public static class Banner {
        /**
         * Seven entries. Indexes 1 and 5 are custom-type fields, and both the mapper and the
         * marshaller cast them to CustomTypeField. If a plain entry takes either index, that cast
         * throws ClassCastException.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("content_id", "content_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("schedule_data", "schedule_data", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String images;

        @Nullable
        final String url;

        @NotNull
        final String type;

        @Nullable
        final String content_id;

        @Nullable
        final Schedule_data schedule_data;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename, id and type are checked against null. The other four are stored as given, so
         * a banner without a schedule keeps schedule_data as null rather than an empty object.
         */
        public Banner(@NotNull String __typename,
                      @NotNull String id,
                      @Nullable String images,
                      @Nullable String url,
                      @NotNull String type,
                      @Nullable String content_id,
                      @Nullable Schedule_data schedule_data) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.images = images;
            this.url = url;
            this.type = Utils.checkNotNull(type, "type == null");
            this.content_id = content_id;
            this.schedule_data = schedule_data;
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
        public String images() {
            return this.images;
        }

        @Nullable
        public String url() {
            return this.url;
        }

        @NotNull
        public String type() {
            return this.type;
        }

        @Nullable
        public String content_id() {
            return this.content_id;
        }

        @Nullable
        public Schedule_data schedule_data() {
            return this.schedule_data;
        }

        /**
         * Writes the seven fields in array order. The two ID fields go through writeCustom so the
         * custom-type mapping of CustomType.ID is applied on output as well.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Banner.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Banner.this.id);
                    writer.writeString(responseFields[2], Banner.this.images);
                    writer.writeString(responseFields[3], Banner.this.url);
                    writer.writeString(responseFields[4], Banner.this.type);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[5], Banner.this.content_id);
                    // schedule_data is optional. When it is absent, a null marshaller is written
                    // in its place, because calling marshaller() on null would throw.
                    writer.writeObject(responseFields[6], Banner.this.schedule_data != null ? Banner.this.schedule_data.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Banner{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "images=" + images + ", "
                        + "url=" + url + ", "
                        + "type=" + type + ", "
                        + "content_id=" + content_id + ", "
                        + "schedule_data=" + schedule_data
                        + "}";
            }
            return $toString;
        }

        /**
         * type is compared directly because the constructor makes it non-null. images, url and
         * content_id use the null-safe form, so two banners that both lack a url and match
         * otherwise are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Banner) {
                Banner that = (Banner) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                        && this.type.equals(that.type)
                        && ((this.content_id == null) ? (that.content_id == null) : this.content_id.equals(that.content_id))
                        && ((this.schedule_data == null) ? (that.schedule_data == null) : this.schedule_data.equals(that.schedule_data));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR mixing as Data, over seven fields. A null field adds 0 but still
         * takes its multiply step, so a null in one slot and a null in another lead to different
         * chains.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (images == null) ? 0 : images.hashCode();
                h *= 1000003;
                h ^= (url == null) ? 0 : url.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                h *= 1000003;
                h ^= (content_id == null) ? 0 : content_id.hashCode();
                h *= 1000003;
                h ^= (schedule_data == null) ? 0 : schedule_data.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Banner needs a child mapper only for schedule_data. Every other field is a scalar read
         * straight from the reader.
         */
        public static final class Mapper implements ResponseFieldMapper<Banner> {
            final Schedule_data.Mapper schedule_dataFieldMapper = new Schedule_data.Mapper();

            @Override
            public Banner map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // readCustomType applies the CustomType.ID mapping named in the field entry, and
                // the result is assigned to String here. The ID scalar therefore has to map to a
                // String value.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String images = reader.readString(responseFields[2]);
                final String url = reader.readString(responseFields[3]);
                final String type = reader.readString(responseFields[4]);
                final String content_id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[5]);
                // A null schedule_data comes back as null without calling the child mapper's map.
                // A present one is handed to the shared schedule_dataFieldMapper.
                final Schedule_data schedule_data = reader.readObject(responseFields[6], new ResponseReader.ObjectReader<Schedule_data>() {
                    @Override
                    public Schedule_data read(ResponseReader reader) {
                        return schedule_dataFieldMapper.map(reader);
                    }
                });
                return new Banner(__typename, id, images, url, type, content_id, schedule_data);
            }
        }
    }

    /**
     * Nested schedule object of a banner. month and year both come from the single start_date
     * field, requested twice with different format arguments under two aliases.
     */
    public static class Schedule_data {
        /**
         * Entries 2 and 3 both have the field name start_date, but their response names are month
         * and year. The reader finds values by response name, so each alias fills its own slot.
         * Their argument maps hold the same format strings, "MM" and "YYYY", that QUERY_DOCUMENT
         * passes.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("month", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "MM").build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("year", "start_date", new UnmodifiableMapBuilder<String, Object>(1).put("format", "YYYY").build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        /**
         * Kept as the returned String, not parsed to a number. It is null when the aliased
         * start_date comes back null.
         */
        @Nullable
        final String month;

        @Nullable
        final String year;

        @Nullable
        final Artist artist;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and id are required. month, year and artist are optional and are stored
         * as given.
         */
        public Schedule_data(@NotNull String __typename,
                             @NotNull String id,
                             @Nullable String month,
                             @Nullable String year,
                             @Nullable Artist artist) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.month = month;
            this.year = year;
            this.artist = artist;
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
        public String month() {
            return this.month;
        }

        @Nullable
        public String year() {
            return this.year;
        }

        @Nullable
        public Artist artist() {
            return this.artist;
        }

        /**
         * Writes month and year as plain strings under their alias entries. artist is optional and
         * is written with a null marshaller when absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Schedule_data.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Schedule_data.this.id);
                    writer.writeString(responseFields[2], Schedule_data.this.month);
                    writer.writeString(responseFields[3], Schedule_data.this.year);
                    writer.writeObject(responseFields[4], Schedule_data.this.artist != null ? Schedule_data.this.artist.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Schedule_data{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "month=" + month + ", "
                        + "year=" + year + ", "
                        + "artist=" + artist
                        + "}";
            }
            return $toString;
        }

        /**
         * Field-by-field comparison in declaration order. The two alias strings are compared
         * separately, so the same date formatted two ways stays two distinct values.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Schedule_data) {
                Schedule_data that = (Schedule_data) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.month == null) ? (that.month == null) : this.month.equals(that.month))
                        && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
                        && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (month == null) ? 0 : month.hashCode();
                h *= 1000003;
                h ^= (year == null) ? 0 : year.hashCode();
                h *= 1000003;
                h ^= (artist == null) ? 0 : artist.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the Artist mapper used for the optional artist object. It is created once per
         * Schedule_data.Mapper and reused across banners.
         */
        public static final class Mapper implements ResponseFieldMapper<Schedule_data> {
            final Artist.Mapper artistFieldMapper = new Artist.Mapper();

            @Override
            public Schedule_data map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                // The two alias reads run one after the other on the same reader. Each one picks
                // its value through its own responseFields entry, not through the shared field
                // name.
                final String month = reader.readString(responseFields[2]);
                final String year = reader.readString(responseFields[3]);
                // artist is read last, matching index 4. When present, the nested object is mapped
                // by the shared artistFieldMapper.
                final Artist artist = reader.readObject(responseFields[4], new ResponseReader.ObjectReader<Artist>() {
                    @Override
                    public Artist read(ResponseReader reader) {
                        return artistFieldMapper.map(reader);
                    }
                });
                return new Schedule_data(__typename, id, month, year, artist);
            }
        }
    }

    /**
     * The smallest artist selection, found inside schedule_data, with only __typename and id, both
     * required. Artist1 and Artist2 are separate classes for the wider artist selections elsewhere
     * in the query.
     */
    public static class Artist {
        /**
         * Two entries, both required. Index 1 is the custom ID field, cast to CustomTypeField
         * wherever it is read or written.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are checked, so an Artist without an id cannot be built; a response
         * missing it fails during mapping.
         */
        public Artist(@NotNull String __typename, @NotNull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Artist.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Artist.this.id);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Artist{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id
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
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id);
            }
            return false;
        }

        /**
         * With two fields the result is ((1 * 1000003) ^ h1) * 1000003 ^ h2, where h1 and h2 are
         * the two string hashes. If both were 0, this would be 1000003 * 1000003 = 1000006000009,
         * which int arithmetic wraps to -721379959.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * No child mappers. Both fields are scalars, read in array order and passed to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Artist> {
            @Override
            public Artist map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                return new Artist(__typename, id);
            }
        }
    }

    /**
     * Element of ArtistRecommends: required __typename and id, nullable artist_name and thumbnail,
     * and a required boolean highlight.
     */
    public static class ArtistRecommend {
        /**
         * highlight is declared with optional set to false and is the only boolean entry in the
         * query. It is held as a primitive, so this class has no null state for it.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("highlight", "highlight", null, false, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String artist_name;

        @Nullable
        final String thumbnail;

        /**
         * Primitive field, so equals compares it with == and no null check is needed anywhere in
         * this class.
         */
        final boolean highlight;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only the two strings are checked. highlight is a primitive and cannot arrive as null
         * once the mapper has unboxed it.
         */
        public ArtistRecommend(@NotNull String __typename,
                               @NotNull String id,
                               @Nullable String artist_name,
                               @Nullable String thumbnail,
                               boolean highlight) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.artist_name = artist_name;
            this.thumbnail = thumbnail;
            this.highlight = highlight;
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
        public String thumbnail() {
            return this.thumbnail;
        }

        public boolean highlight() {
            return this.highlight;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], ArtistRecommend.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], ArtistRecommend.this.id);
                    writer.writeString(responseFields[2], ArtistRecommend.this.artist_name);
                    writer.writeString(responseFields[3], ArtistRecommend.this.thumbnail);
                    // The primitive is boxed for writeBoolean, so the writer always receives a
                    // non-null value for this entry.
                    writer.writeBoolean(responseFields[4], ArtistRecommend.this.highlight);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ArtistRecommend{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "artist_name=" + artist_name + ", "
                        + "thumbnail=" + thumbnail + ", "
                        + "highlight=" + highlight
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ArtistRecommend) {
                ArtistRecommend that = (ArtistRecommend) o;
                // Strings use equals or the null-safe form; the boolean uses ==. Two
                // recommendations that differ only in highlight are therefore unequal.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
                        && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail))
                        && this.highlight == that.highlight;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (artist_name == null) ? 0 : artist_name.hashCode();
                h *= 1000003;
                h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
                h *= 1000003;
                // The primitive is boxed so it can take Boolean's fixed hash: 1231 for true and
                // 1237 for false. Flipping highlight therefore always changes the last XOR step.
                h ^= Boolean.valueOf(highlight).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * No child mappers, because all five entries are scalars.
         */
        public static final class Mapper implements ResponseFieldMapper<ArtistRecommend> {
            @Override
            public ArtistRecommend map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String artist_name = reader.readString(responseFields[2]);
                final String thumbnail = reader.readString(responseFields[3]);
                // readBoolean returns a boxed Boolean, which is unboxed into a primitive here. A
                // null highlight therefore throws during this read, before the constructor runs.
                final boolean highlight = reader.readBoolean(responseFields[4]);
                return new ArtistRecommend(__typename, id, artist_name, thumbnail, highlight);
            }
        }
    }

    /**
     * Element of NewSingles: nullable name and thumbnail, an optional Musics object with two
     * string entries, an optional Artist1, and an optional int duration.
     */
    public static class NewSingle {
        /**
         * duration is an Int entry marked optional, which is why the class keeps it as Integer
         * rather than int. musics and artist are object entries, each handled by its own child
         * mapper.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("single_name", "single_name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("musics", "musics", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String single_name;

        @Nullable
        final String thumbnail;

        @Nullable
        final Musics musics;

        @Nullable
        final Artist1 artist;

        /**
         * Boxed so that a missing duration stays null. equals uses Integer.equals, and hashCode
         * uses 0 for null. Since Integer 0 also hashes to 0, a null duration and a duration of 0
         * hash alike but are not equal.
         */
        @Nullable
        final Integer duration;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and id are checked. The two nested objects and duration may be null and
         * are stored as given.
         */
        public NewSingle(@NotNull String __typename,
                         @NotNull String id,
                         @Nullable String single_name,
                         @Nullable String thumbnail,
                         @Nullable Musics musics,
                         @Nullable Artist1 artist,
                         @Nullable Integer duration) {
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
        public Artist1 artist() {
            return this.artist;
        }

        @Nullable
        public Integer duration() {
            return this.duration;
        }

        /**
         * Writes the seven entries in array order. The two optional nested objects are guarded
         * separately, and duration goes through writeInt still boxed.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], NewSingle.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], NewSingle.this.id);
                    writer.writeString(responseFields[2], NewSingle.this.single_name);
                    writer.writeString(responseFields[3], NewSingle.this.thumbnail);
                    // A null musics object is written with a null marshaller. Without the guard,
                    // marshaller() would be called on null.
                    writer.writeObject(responseFields[4], NewSingle.this.musics != null ? NewSingle.this.musics.marshaller() : null);
                    writer.writeObject(responseFields[5], NewSingle.this.artist != null ? NewSingle.this.artist.marshaller() : null);
                    // Passes the Integer as is, so a null duration reaches the writer as null
                    // rather than as 0.
                    writer.writeInt(responseFields[6], NewSingle.this.duration);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "NewSingle{"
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
            if (o instanceof NewSingle) {
                NewSingle that = (NewSingle) o;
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
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (single_name == null) ? 0 : single_name.hashCode();
                h *= 1000003;
                h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
                h *= 1000003;
                // musics and artist mix in their own memoized hashes. Computing this hash for the
                // first time also fills the caches of those nested objects.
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

        /**
         * Holds two child mappers, one for Musics and one for Artist1. Both are reused across
         * every element of the NewSingles list.
         */
        public static final class Mapper implements ResponseFieldMapper<NewSingle> {
            final Musics.Mapper musicsFieldMapper = new Musics.Mapper();

            final Artist1.Mapper artist1FieldMapper = new Artist1.Mapper();

            @Override
            public NewSingle map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String single_name = reader.readString(responseFields[2]);
                final String thumbnail = reader.readString(responseFields[3]);
                // A null musics entry gives null without calling the child mapper. A present one
                // is mapped by the shared musicsFieldMapper.
                final Musics musics = reader.readObject(responseFields[4], new ResponseReader.ObjectReader<Musics>() {
                    @Override
                    public Musics read(ResponseReader reader) {
                        return musicsFieldMapper.map(reader);
                    }
                });
                final Artist1 artist = reader.readObject(responseFields[5], new ResponseReader.ObjectReader<Artist1>() {
                    @Override
                    public Artist1 read(ResponseReader reader) {
                        return artist1FieldMapper.map(reader);
                    }
                });
                // readInt's boxed result is kept boxed here, unlike the paged totals, so a null
                // duration passes through to the constructor.
                final Integer duration = reader.readInt(responseFields[6]);
                return new NewSingle(__typename, id, single_name, thumbnail, musics, artist, duration);
            }
        }
    }

    /**
     * Artist selection used by NewSingle: required __typename and id, plus an optional
     * artist_name.
     */
    public static class Artist1 {
        /**
         * Three entries. Index 1 is the custom ID field, and index 2 is the nullable name string.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String artist_name;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. artist_name is kept even when null.
         */
        public Artist1(@NotNull String __typename, @NotNull String id, @Nullable String artist_name) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

        /**
         * Writes the three entries in order, with id going through writeCustom for the ID mapping.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Artist1.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Artist1.this.id);
                    writer.writeString(responseFields[2], Artist1.this.artist_name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Artist1{"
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
            // Only another Artist1 can be equal. An Artist or Artist2 with the same id is a
            // different class and fails the instanceof test.
            if (o instanceof Artist1) {
                Artist1 that = (Artist1) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (artist_name == null) ? 0 : artist_name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * No child mappers. The three scalars are read in array order and passed straight to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Artist1> {
            @Override
            public Artist1 map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String artist_name = reader.readString(responseFields[2]);
                return new Artist1(__typename, id, artist_name);
            }
        }
    }

    /**
     * Optional object under NewSingle holding two nullable strings, hd and medium. It has no id,
     * so equality rests only on __typename and these two values.
     */
    public static class Musics {
        /**
         * Three plain string entries with no custom type, so nothing here is cast to
         * CustomTypeField.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("hd", "hd", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @Nullable
        final String hd;

        @Nullable
        final String medium;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required. When both hd and medium are null, the object still exists
         * with just its type name.
         */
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
                    writer.writeString(responseFields[0], Musics.this.__typename);
                    writer.writeString(responseFields[1], Musics.this.hd);
                    writer.writeString(responseFields[2], Musics.this.medium);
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
                // Two Musics with the same __typename and both strings null are equal, since each
                // null-safe test passes when both sides are null.
                return this.__typename.equals(that.__typename)
                        && ((this.hd == null) ? (that.hd == null) : this.hd.equals(that.hd))
                        && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three rounds of the same mixing. With hd and medium both null, only __typename's
            // hash changes the value beyond the fixed multiplications.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (hd == null) ? 0 : hd.hashCode();
                h *= 1000003;
                h ^= (medium == null) ? 0 : medium.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper. It reads __typename, hd and medium in array order.
         */
        public static final class Mapper implements ResponseFieldMapper<Musics> {
            @Override
            public Musics map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String hd = reader.readString(responseFields[1]);
                final String medium = reader.readString(responseFields[2]);
                return new Musics(__typename, hd, medium);
            }
        }
    }

    /**
     * Root paged result for the music video selection: a required __typename, required total and
     * total_all ints, and a nullable list of Data2 entries. The query asks for start 0 and limit
     * 1.
     */
    public static class MusicVideoAll {
        /**
         * total and total_all are declared non-optional and held as int. data is the only list
         * entry, and the only one read through readList.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        /**
         * Primitive int, so it cannot be null. equals compares it with == and hashCode mixes in
         * its value directly.
         */
        final int total;

        final int total_all;

        @Nullable
        final List<Data2> data;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename needs a null check: the two counts are primitives, and data may be null.
         */
        public MusicVideoAll(@NotNull String __typename, int total, int total_all, @Nullable List<Data2> data) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.total = total;
            this.total_all = total_all;
            this.data = data;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int total() {
            return this.total;
        }

        public int total_all() {
            return this.total_all;
        }

        @Nullable
        public List<Data2> data() {
            return this.data;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], MusicVideoAll.this.__typename);
                    writer.writeInt(responseFields[1], MusicVideoAll.this.total);
                    writer.writeInt(responseFields[2], MusicVideoAll.this.total_all);
                    // Writes the entries of data through each Data2's own marshaller. The list
                    // itself is passed as is, including when it is null.
                    writer.writeList(responseFields[3], MusicVideoAll.this.data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from ListWriter is cast back to Data2 elements, the
                            // type this object's data field holds.
                            for (Data2 $item : (List<Data2>) items) {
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
                $toString = "MusicVideoAll{"
                        + "__typename=" + __typename + ", "
                        + "total=" + total + ", "
                        + "total_all=" + total_all + ", "
                        + "data=" + data
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MusicVideoAll) {
                MusicVideoAll that = (MusicVideoAll) o;
                return this.__typename.equals(that.__typename)
                        && this.total == that.total
                        && this.total_all == that.total_all
                        && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // An int is its own hash, so total is XORed in directly. For example, total 5
                // flips the low bits of the current h by binary 101.
                h ^= this.total;
                h *= 1000003;
                h ^= this.total_all;
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the Data2 mapper, reused for every entry of the data list.
         */
        public static final class Mapper implements ResponseFieldMapper<MusicVideoAll> {
            final Data2.Mapper data2FieldMapper = new Data2.Mapper();

            @Override
            public MusicVideoAll map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // readInt returns a boxed Integer that is unboxed into int here. A null total
                // would throw at this read, before the constructor runs.
                final int total = reader.readInt(responseFields[1]);
                final int total_all = reader.readInt(responseFields[2]);
                // Each list element is an object, read through readObject and then mapped by the
                // shared data2FieldMapper.
                final List<Data2> data = reader.readList(responseFields[3], new ResponseReader.ListReader<Data2>() {
                    @Override
                    public Data2 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Data2>() {
                            @Override
                            public Data2 read(ResponseReader reader) {
                                return data2FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new MusicVideoAll(__typename, total, total_all, data);
            }
        }
    }

    /**
     * One music video entry: required __typename and id, optional title, optional Thumbnails
     * object and optional Artist2.
     */
    public static class Data2 {
        /**
         * Five entries. Indexes 3 and 4 are object entries handled by child mappers, and index 1
         * is the custom ID field.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("thumbnails", "thumbnails", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("artist", "artist", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String title;

        @Nullable
        final Thumbnails thumbnails;

        @Nullable
        final Artist2 artist;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. The two nested objects are stored as given,
         * so an entry without thumbnails keeps thumbnails as null.
         */
        public Data2(@NotNull String __typename,
                     @NotNull String id,
                     @Nullable String title,
                     @Nullable Thumbnails thumbnails,
                     @Nullable Artist2 artist) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.thumbnails = thumbnails;
            this.artist = artist;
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
        public Thumbnails thumbnails() {
            return this.thumbnails;
        }

        @Nullable
        public Artist2 artist() {
            return this.artist;
        }

        /**
         * Writes the five entries in array order. Both nested objects get null guards because both
         * are optional.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Data2.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Data2.this.id);
                    writer.writeString(responseFields[2], Data2.this.title);
                    // A null thumbnails object is written with a null marshaller instead of
                    // calling marshaller() on null.
                    writer.writeObject(responseFields[3], Data2.this.thumbnails != null ? Data2.this.thumbnails.marshaller() : null);
                    writer.writeObject(responseFields[4], Data2.this.artist != null ? Data2.this.artist.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data2{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "thumbnails=" + thumbnails + ", "
                        + "artist=" + artist
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                // The nested objects are compared with their own equals, so two entries match only
                // if every thumbnail size and every artist field match too.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.thumbnails == null) ? (that.thumbnails == null) : this.thumbnails.equals(that.thumbnails))
                        && ((this.artist == null) ? (that.artist == null) : this.artist.equals(that.artist));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (thumbnails == null) ? 0 : thumbnails.hashCode();
                h *= 1000003;
                h ^= (artist == null) ? 0 : artist.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the mappers for Thumbnails and Artist2. Both are created once and reused across
         * every Data2 the parent mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Data2> {
            final Thumbnails.Mapper thumbnailsFieldMapper = new Thumbnails.Mapper();

            final Artist2.Mapper artist2FieldMapper = new Artist2.Mapper();

            @Override
            public Data2 map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String title = reader.readString(responseFields[2]);
                // A present thumbnails object is mapped by the shared thumbnailsFieldMapper; a
                // null one stays null.
                final Thumbnails thumbnails = reader.readObject(responseFields[3], new ResponseReader.ObjectReader<Thumbnails>() {
                    @Override
                    public Thumbnails read(ResponseReader reader) {
                        return thumbnailsFieldMapper.map(reader);
                    }
                });
                final Artist2 artist = reader.readObject(responseFields[4], new ResponseReader.ObjectReader<Artist2>() {
                    @Override
                    public Artist2 read(ResponseReader reader) {
                        return artist2FieldMapper.map(reader);
                    }
                });
                return new Data2(__typename, id, title, thumbnails, artist);
            }
        }
    }

    /**
     * Optional object with four nullable string sizes and a required __typename, but no id.
     */
    public static class Thumbnails {
        /**
         * Five plain string entries, read and written in the order thumb, small, medium, large
         * after __typename.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("large", "large", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @Nullable
        final String thumb;

        @Nullable
        final String small;

        @Nullable
        final String medium;

        @Nullable
        final String large;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. Any of the four sizes may be null independently of the
         * others.
         */
        public Thumbnails(@NotNull String __typename,
                          @Nullable String thumb,
                          @Nullable String small,
                          @Nullable String medium,
                          @Nullable String large) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.thumb = thumb;
            this.small = small;
            this.medium = medium;
            this.large = large;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String thumb() {
            return this.thumb;
        }

        @Nullable
        public String small() {
            return this.small;
        }

        @Nullable
        public String medium() {
            return this.medium;
        }

        @Nullable
        public String large() {
            return this.large;
        }

        /**
         * Writes all five entries as strings. A null size is passed to writeString as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Thumbnails.this.__typename);
                    writer.writeString(responseFields[1], Thumbnails.this.thumb);
                    writer.writeString(responseFields[2], Thumbnails.this.small);
                    writer.writeString(responseFields[3], Thumbnails.this.medium);
                    writer.writeString(responseFields[4], Thumbnails.this.large);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Thumbnails{"
                        + "__typename=" + __typename + ", "
                        + "thumb=" + thumb + ", "
                        + "small=" + small + ", "
                        + "medium=" + medium + ", "
                        + "large=" + large
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Thumbnails) {
                Thumbnails that = (Thumbnails) o;
                // Each size is compared with the null-safe form, so an object that lacks only
                // large differs from one that has it.
                return this.__typename.equals(that.__typename)
                        && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
                        && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
                        && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
                        && ((this.large == null) ? (that.large == null) : this.large.equals(that.large));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Five rounds of multiply-then-XOR. When all four sizes are null, only __typename's
            // hash changes the value beyond the fixed multiplications.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (thumb == null) ? 0 : thumb.hashCode();
                h *= 1000003;
                h ^= (small == null) ? 0 : small.hashCode();
                h *= 1000003;
                h ^= (medium == null) ? 0 : medium.hashCode();
                h *= 1000003;
                h ^= (large == null) ? 0 : large.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper. It reads the five strings in array order.
         */
        public static final class Mapper implements ResponseFieldMapper<Thumbnails> {
            @Override
            public Thumbnails map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String thumb = reader.readString(responseFields[1]);
                final String small = reader.readString(responseFields[2]);
                final String medium = reader.readString(responseFields[3]);
                final String large = reader.readString(responseFields[4]);
                return new Thumbnails(__typename, thumb, small, medium, large);
            }
        }
    }

    /**
     * The widest artist selection, used under Data2: required __typename and id, plus nullable
     * artist_name and thumbnail.
     */
    public static class Artist2 {
        /**
         * Four entries. Index 1 is the custom ID field, and indexes 2 and 3 are nullable strings.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String artist_name;

        @Nullable
        final String thumbnail;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. artist_name and thumbnail are kept even when
         * null.
         */
        public Artist2(@NotNull String __typename,
                       @NotNull String id,
                       @Nullable String artist_name,
                       @Nullable String thumbnail) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.artist_name = artist_name;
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
        public String thumbnail() {
            return this.thumbnail;
        }

        /**
         * Writes the four entries in array order, with id going through writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Artist2.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Artist2.this.id);
                    writer.writeString(responseFields[2], Artist2.this.artist_name);
                    writer.writeString(responseFields[3], Artist2.this.thumbnail);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Artist2{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "artist_name=" + artist_name + ", "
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
            if (o instanceof Artist2) {
                Artist2 that = (Artist2) o;
                // Only another Artist2 can be equal. Artist and Artist1 objects with the same id
                // fail the instanceof test.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.artist_name == null) ? (that.artist_name == null) : this.artist_name.equals(that.artist_name))
                        && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (artist_name == null) ? 0 : artist_name.hashCode();
                h *= 1000003;
                h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper. It reads the four entries in array order.
         */
        public static final class Mapper implements ResponseFieldMapper<Artist2> {
            @Override
            public Artist2 map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String artist_name = reader.readString(responseFields[2]);
                final String thumbnail = reader.readString(responseFields[3]);
                return new Artist2(__typename, id, artist_name, thumbnail);
            }
        }
    }

    /**
     * Element of ArtistRandoms: required __typename and id, then nullable artist_name, image and
     * thumbnail, read in that order.
     */
    public static class ArtistRandom {
        /**
         * Five entries, in the same order as the selection in QUERY_DOCUMENT. Index 1 is the
         * custom ID field.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("artist_name", "artist_name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())};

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

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. The three nullable strings are stored as
         * given.
         */
        public ArtistRandom(@NotNull String __typename,
                            @NotNull String id,
                            @Nullable String artist_name,
                            @Nullable String image,
                            @Nullable String thumbnail) {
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

        /**
         * Writes the five entries in array order. The nullable strings may reach the writer as
         * null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], ArtistRandom.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], ArtistRandom.this.id);
                    writer.writeString(responseFields[2], ArtistRandom.this.artist_name);
                    writer.writeString(responseFields[3], ArtistRandom.this.image);
                    writer.writeString(responseFields[4], ArtistRandom.this.thumbnail);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ArtistRandom{"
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
            if (o instanceof ArtistRandom) {
                ArtistRandom that = (ArtistRandom) o;
                // image and thumbnail are compared separately, so two artists that differ only in
                // image are unequal.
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
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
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

        /**
         * Scalar-only mapper, reading the five entries in array order.
         */
        public static final class Mapper implements ResponseFieldMapper<ArtistRandom> {
            @Override
            public ArtistRandom map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String artist_name = reader.readString(responseFields[2]);
                final String image = reader.readString(responseFields[3]);
                final String thumbnail = reader.readString(responseFields[4]);
                return new ArtistRandom(__typename, id, artist_name, image, thumbnail);
            }
        }
    }

    /**
     * Root paged result for news, requested with start 0 and limit 2. It has the same shape as
     * MusicVideoAll and PlaylistAll, but its list holds Data3 entries.
     */
    public static class NewsAll {
        /**
         * Same layout as the other paged results: __typename, two required ints, and a nullable
         * data list at index 3.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        final int total;

        final int total_all;

        @Nullable
        final List<Data3> data;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. A null data list is stored as null, separate from the two
         * primitive counts.
         */
        public NewsAll(@NotNull String __typename, int total, int total_all, @Nullable List<Data3> data) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.total = total;
            this.total_all = total_all;
            this.data = data;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int total() {
            return this.total;
        }

        public int total_all() {
            return this.total_all;
        }

        @Nullable
        public List<Data3> data() {
            return this.data;
        }

        /**
         * Writes the two counts as ints, then the list through each Data3's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], NewsAll.this.__typename);
                    writer.writeInt(responseFields[1], NewsAll.this.total);
                    writer.writeInt(responseFields[2], NewsAll.this.total_all);
                    writer.writeList(responseFields[3], NewsAll.this.data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from ListWriter is cast back to Data3 elements,
                            // matching this object's data field.
                            for (Data3 $item : (List<Data3>) items) {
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
                $toString = "NewsAll{"
                        + "__typename=" + __typename + ", "
                        + "total=" + total + ", "
                        + "total_all=" + total_all + ", "
                        + "data=" + data
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof NewsAll) {
                NewsAll that = (NewsAll) o;
                return this.__typename.equals(that.__typename)
                        && this.total == that.total
                        && this.total_all == that.total_all
                        && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.total;
                h *= 1000003;
                // total_all is XORed in as its own value after the multiply, the same way as
                // total. Swapping the two counts changes the result because each takes its own
                // round.
                h ^= this.total_all;
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the Data3 mapper, reused for every news entry in the list.
         */
        public static final class Mapper implements ResponseFieldMapper<NewsAll> {
            final Data3.Mapper data3FieldMapper = new Data3.Mapper();

            @Override
            public NewsAll map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // The boxed result of readInt is unboxed into int here, so a null count throws at
                // this read.
                final int total = reader.readInt(responseFields[1]);
                final int total_all = reader.readInt(responseFields[2]);
                // Each element is read through readObject and then mapped by the shared
                // data3FieldMapper.
                final List<Data3> data = reader.readList(responseFields[3], new ResponseReader.ListReader<Data3>() {
                    @Override
                    public Data3 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Data3>() {
                            @Override
                            public Data3 read(ResponseReader reader) {
                                return data3FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new NewsAll(__typename, total, total_all, data);
            }
        }
    }

    /**
     * One news entry: required __typename and id, nullable title, date and thumbnail. date is kept
     * as the returned string, with no parsing.
     */
    public static class Data3 {
        /**
         * Five entries. Index 1 is the custom ID field, and the other three after __typename are
         * plain strings.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String title;

        @Nullable
        final String date;

        @Nullable
        final String thumbnail;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. title, date and thumbnail are stored as
         * given.
         */
        public Data3(@NotNull String __typename,
                     @NotNull String id,
                     @Nullable String title,
                     @Nullable String date,
                     @Nullable String thumbnail) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
            this.date = date;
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
        public String date() {
            return this.date;
        }

        @Nullable
        public String thumbnail() {
            return this.thumbnail;
        }

        /**
         * Writes the five entries in array order. date goes out as a plain string, just as it came
         * in.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Data3.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Data3.this.id);
                    writer.writeString(responseFields[2], Data3.this.title);
                    writer.writeString(responseFields[3], Data3.this.date);
                    writer.writeString(responseFields[4], Data3.this.thumbnail);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data3{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "date=" + date + ", "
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
            if (o instanceof Data3) {
                Data3 that = (Data3) o;
                // date is compared as text, so the same day written in two formats counts as
                // unequal.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
                        && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (title == null) ? 0 : title.hashCode();
                h *= 1000003;
                h ^= (date == null) ? 0 : date.hashCode();
                h *= 1000003;
                h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper, reading the five entries in array order.
         */
        public static final class Mapper implements ResponseFieldMapper<Data3> {
            @Override
            public Data3 map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String title = reader.readString(responseFields[2]);
                final String date = reader.readString(responseFields[3]);
                final String thumbnail = reader.readString(responseFields[4]);
                return new Data3(__typename, id, title, date, thumbnail);
            }
        }
    }

    /**
     * Root paged result for playlists, requested with limit 10 and no start argument. Its list
     * entries are Data1.
     */
    public static class PlaylistAll {
        /**
         * Same layout as MusicVideoAll and NewsAll: __typename, total, total_all and a nullable
         * data list.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total", "total", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total_all", "total_all", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        final int total;

        final int total_all;

        @Nullable
        final List<Data1> data;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. data is stored as given, so null and an empty list stay
         * distinguishable.
         */
        public PlaylistAll(@NotNull String __typename, int total, int total_all, @Nullable List<Data1> data) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.total = total;
            this.total_all = total_all;
            this.data = data;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public int total() {
            return this.total;
        }

        public int total_all() {
            return this.total_all;
        }

        @Nullable
        public List<Data1> data() {
            return this.data;
        }

        /**
         * Writes the two counts, then each Data1 through its own marshaller, in responseFields
         * order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], PlaylistAll.this.__typename);
                    writer.writeInt(responseFields[1], PlaylistAll.this.total);
                    writer.writeInt(responseFields[2], PlaylistAll.this.total_all);
                    writer.writeList(responseFields[3], PlaylistAll.this.data, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from ListWriter is cast back to Data1 elements,
                            // matching this object's data field.
                            for (Data1 $item : (List<Data1>) items) {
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
                $toString = "PlaylistAll{"
                        + "__typename=" + __typename + ", "
                        + "total=" + total + ", "
                        + "total_all=" + total_all + ", "
                        + "data=" + data
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PlaylistAll) {
                PlaylistAll that = (PlaylistAll) o;
                return this.__typename.equals(that.__typename)
                        && this.total == that.total
                        && this.total_all == that.total_all
                        && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.total;
                h *= 1000003;
                h ^= this.total_all;
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds the Data1 mapper, reused for every playlist entry.
         */
        public static final class Mapper implements ResponseFieldMapper<PlaylistAll> {
            final Data1.Mapper data1FieldMapper = new Data1.Mapper();

            @Override
            public PlaylistAll map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                // readInt's boxed result is unboxed into int here, so a null total throws at this
                // read instead of in the constructor.
                final int total = reader.readInt(responseFields[1]);
                final int total_all = reader.readInt(responseFields[2]);
                // Each list element goes through readObject and then the shared data1FieldMapper.
                final List<Data1> data = reader.readList(responseFields[3], new ResponseReader.ListReader<Data1>() {
                    @Override
                    public Data1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Data1>() {
                            @Override
                            public Data1 read(ResponseReader reader) {
                                return data1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new PlaylistAll(__typename, total, total_all, data);
            }
        }
    }

    /**
     * One playlist entry: required __typename and id, nullable playlist_name and thumbnail.
     */
    public static class Data1 {
        /**
         * Four entries. Index 1 is the custom ID field, cast to CustomTypeField by both the mapper
         * and the marshaller.
         */
        static final ResponseField[] responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("playlist_name", "playlist_name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("thumbnail", "thumbnail", null, true, Collections.<ResponseField.Condition>emptyList())};

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String playlist_name;

        @Nullable
        final String thumbnail;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id are checked against null. playlist_name and thumbnail may be null.
         */
        public Data1(@NotNull String __typename,
                     @NotNull String id,
                     @Nullable String playlist_name,
                     @Nullable String thumbnail) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.playlist_name = playlist_name;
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
        public String playlist_name() {
            return this.playlist_name;
        }

        @Nullable
        public String thumbnail() {
            return this.thumbnail;
        }

        /**
         * Writes the four entries in array order, with id going through writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], Data1.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Data1.this.id);
                    writer.writeString(responseFields[2], Data1.this.playlist_name);
                    writer.writeString(responseFields[3], Data1.this.thumbnail);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data1{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "playlist_name=" + playlist_name + ", "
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
            if (o instanceof Data1) {
                Data1 that = (Data1) o;
                // Two playlists with the same id but different names are unequal, since every
                // field takes part in the comparison.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.playlist_name == null) ? (that.playlist_name == null) : this.playlist_name.equals(that.playlist_name))
                        && ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Four rounds of multiply-then-XOR. A null playlist_name and a null thumbnail each add
            // 0 in their own round.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (playlist_name == null) ? 0 : playlist_name.hashCode();
                h *= 1000003;
                h ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Scalar-only mapper, reading the four entries in array order and passing them to the
         * constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Data1> {
            @Override
            public Data1 map(ResponseReader reader) {
                final String __typename = reader.readString(responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
                final String playlist_name = reader.readString(responseFields[2]);
                final String thumbnail = reader.readString(responseFields[3]);
                return new Data1(__typename, id, playlist_name, thumbnail);
            }
        }
    }
}
