// A stand-in for the app's music API server, written for this project: a small GraphQL server on
// graphql-java and the JDK's HTTP server, bound to 127.0.0.1. POST (or GET) /v1/graphql runs an
// operation against schema.graphqls and MusicApiData; GET /media/<file> serves stubs/media; GET /policy
// serves the app's privacy policy page (stubs/data/policy.html), which the app's web backend would.
package stubs.musicapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.WiringFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public final class MusicApiServer {
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path media;
    private final Path policy;
    private final MusicApiData data;
    private final GraphQL graphQL;
    private final List<String> log = new ArrayList<>();

    private MusicApiServer(int port) throws IOException {
        Path stubs = stubsDir();
        media = stubs.resolve("media").toAbsolutePath().normalize();
        policy = stubs.resolve("data/policy.html").toAbsolutePath();
        data = new MusicApiData(read(stubs.resolve("data/seed.json")));
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                new SchemaParser().parse(read(stubs.resolve("server/stubs/musicapi/schema.graphqls"))), wiring())).build();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "music-api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/v1/graphql", counted(this::graphql));
        http.createContext("/media/", counted(this::media));
        http.createContext("/policy", counted(exchange -> respond(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(policy))));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static MusicApiServer start(int port) throws IOException {
        return new MusicApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String graphqlUrl() {
        return baseUrl() + "/v1/graphql";
    }

    /** The operations received since the last call, one line each: Name {variables json}. */
    public List<String> drainLog() {
        synchronized (log) {
            List<String> lines = new ArrayList<>(log);
            log.clear();
            return lines;
        }
    }

    /** The requests being answered now: the launcher lets them finish before the app settles. */
    public int busy() {
        return busy.get();
    }

    private HttpHandler counted(HttpHandler handler) {
        return exchange -> {
            busy.incrementAndGet();
            try {
                handler.handle(exchange);
            } finally {
                busy.decrementAndGet();
            }
        };
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        MusicApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.graphqlUrl());
        // The HTTP server's dispatcher thread keeps the process running until it is killed.
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The stubs folder: system property stubs.dir, else ./stubs, else the working dir itself. */
    private static Path stubsDir() {
        String dir = System.getProperty("stubs.dir");
        if (dir != null) return new File(dir).toPath();
        if (new File("stubs/data/seed.json").isFile()) return new File("stubs").toPath();
        return new File(".").toPath();
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    private RuntimeWiring wiring() {
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        for (String name : new String[] {"Date", "EmailAddress", "Telno"}) wiring.scalar(stringScalar(name));
        return wiring.wiringFactory(new WiringFactory() {
            @Override
            public boolean providesDataFetcher(FieldWiringEnvironment environment) {
                return true;
            }

            @Override
            public DataFetcher<?> getDataFetcher(FieldWiringEnvironment environment) {
                String type = environment.getParentType().getName();
                String field = environment.getFieldDefinition().getName();
                boolean root = type.equals("Query") || type.equals("Mutation");
                return env -> {
                    String token = env.getGraphQlContext().get("token");
                    if (!root) return absolute(data.field(type, field, (Map<String, Object>) env.getSource(), env.getArguments(), token));
                    try {
                        return data.root(field, env.getArguments(), token);
                    } catch (MusicApiData.ApiError e) {
                        return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(e.getMessage()).build()).build();
                    }
                };
            }
        }).build();
    }

    /** Media paths of the data ("/media/...") are answered as absolute URLs of this server. */
    private Object absolute(Object value) {
        return value instanceof String && ((String) value).startsWith("/media/") ? baseUrl() + value : value;
    }

    private static GraphQLScalarType stringScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                return value.toString();
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return input.toString();
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return ((StringValue) input).getValue();
            }
        }).build();
    }

    private void graphql(HttpExchange exchange) throws IOException {
        Map<String, Object> request;
        try {
            if (exchange.getRequestMethod().equals("POST")) {
                request = (Map<String, Object>) Json.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            } else {
                request = new HashMap<>();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) request.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                if (request.get("variables") != null) request.put("variables", Json.parse((String) request.get("variables")));
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, "application/json; charset=utf-8", Json.write(errors("bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String operationName = (String) request.get("operationName");
        Map<String, Object> variables = request.get("variables") == null ? new LinkedHashMap<>() : (Map<String, Object>) request.get("variables");
        String line = (operationName == null ? "(anonymous)" : operationName) + " " + Json.write(variables);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^\\s*Bearer\\b", "").trim();
        Map<String, Object> answer;
        if (request.get("query") == null) {
            answer = errors("no query");
        } else {
            ExecutionInput.Builder input = ExecutionInput.newExecutionInput().query((String) request.get("query"))
                    .operationName(operationName).variables(variables);
            Map<String, Object> context = new HashMap<>();
            if (!token.isEmpty()) context.put("token", token);
            input.graphQLContext(context);
            ExecutionResult result;
            synchronized (data) {
                result = graphQL.execute(input.build());
            }
            answer = result.toSpecification();
            // A mutation's line shows what it returned, e.g. the id that a later call sends back.
            if (((String) request.get("query")).trim().startsWith("mutation") && result.getData() != null) line += " -> " + Json.write(result.getData());
        }
        synchronized (log) {
            log.add(line);
        }
        respond(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> errors(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        List<Object> errors = new ArrayList<>();
        errors.add(error);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errors", errors);
        return answer;
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/media/".length()), "UTF-8");
        Path file = media.resolve(name).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            respond(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        respond(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".wav")) return "audio/wav";
        if (lower.endsWith(".lrc")) return "text/plain; charset=utf-8";
        if (lower.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (lower.endsWith(".ts")) return "video/mp2t";
        if (lower.endsWith(".mpd")) return "application/dash+xml";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.equals("manifest")) return "application/vnd.ms-sstr+xml";
        return "application/octet-stream";
    }

    private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream input = in) {
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
