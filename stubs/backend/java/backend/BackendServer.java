// Stand-in for the app's backend (the server behind network/LannetorApi.kt): a small HTTP server
// on 127.0.0.1 that keeps its state in memory, seeded from backend/seed.json.
package backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)} (0 = any free port), read {@link #port} or {@link #baseUrl()},
 * end with {@link #stop()}. {@link #store} holds the state; {@code store.reset()} reloads the seed.
 */
public final class BackendServer {

    /** Answers one request; may throw a {@link Reply} to answer early (errors). */
    public interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, Pattern path, List<String> names, Handler handler) {
    }

    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)}");

    public final Store store = new Store();
    public final int port;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        this.port = http.getAddress().getPort();
        AccountEndpoints.register(this);
        CatalogEndpoints.register(this);
        HomeEndpoints.register(this);
        CertificateEndpoints.register(this);
        CourseEndpoints.register(this);
        FileEndpoints.register(this);
        BrowseEndpoints.register(this);
        ScormEndpoints.register(this);
        QuizEndpoints.register(this);
        VerificationEndpoints.register(this);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Adds an endpoint. A {@code {name}} segment of the path matches one path segment. */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = PARAM.matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply = Reply.error(404, "not_found", "No such endpoint.");
        try {
            String path = exchange.getRequestURI().getRawPath();
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) continue;
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < route.names.size(); i++) {
                    params.put(route.names.get(i), decode(m.group(i + 1)));
                }
                Request request = new Request(exchange, params, store);
                synchronized (store) {
                    reply = route.handler.handle(request);
                }
                break;
            }
        } catch (Reply early) {
            reply = early;
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            reply = Reply.error(400, "bad_request", "The request body is not the JSON expected.");
        }
        reply.send(exchange);
    }

    static String decode(String value) {
        return URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in as its own process: {@code java backend.BackendServer [port]}. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }
}
