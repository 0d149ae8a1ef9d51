// Stand-in for the app's backend: one parsed HTTP request, with the user its token names.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    public final Store store;
    private final HttpExchange exchange;
    private final Map<String, String> params;
    private final Map<String, String> query = new HashMap<>();
    private JsonObject body;

    Request(HttpExchange exchange, Map<String, String> params, Store store) {
        this.exchange = exchange;
        this.params = params;
        this.store = store;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(BackendServer.decode(pair.substring(0, eq)), BackendServer.decode(pair.substring(eq + 1)));
            }
        }
    }

    /** A {@code {name}} segment of the route's path. */
    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body; an empty body reads as {}. */
    public JsonObject body() {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return body;
    }

    /** The object under key in the body ({"user": {...}}), or {} when absent. */
    public JsonObject object(String key) {
        JsonElement value = body().get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** The token of an {@code Authorization: Token <token>} header, or null. */
    public String token() {
        String value = header("Authorization");
        return value != null && value.startsWith("Token ") ? value.substring(6).trim() : null;
    }

    /** The user the token names, or null. */
    public JsonObject user() {
        return store.userForToken(token());
    }

    /** The user the token names; answers 401 without a valid token. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw Reply.error(401, "unauthorized", "You need to sign in before continuing.");
        return user;
    }
}
