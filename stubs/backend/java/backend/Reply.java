// Stand-in for the app's backend: one HTTP answer. Thrown to answer early (errors).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Reply extends RuntimeException {
    public final int status;
    public final String contentType;
    public final String body;
    /** A file's bytes; null for a text body. */
    private final byte[] bytes;

    public Reply(int status, String contentType, String body) {
        this(status, contentType, body, null);
    }

    private Reply(int status, String contentType, String body, byte[] bytes) {
        super(null, null, false, false);
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.bytes = bytes;
    }

    /** A file; a HEAD request gets its length alone. */
    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, contentType, "", bytes);
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", Store.GSON.toJson(body));
    }

    /** JSON:API style answer {"data": data} with status 200. */
    public static Reply ok(JsonElement data) {
        return json(200, Store.wrap("data", data));
    }

    public static Reply html(int status, String page) {
        return new Reply(status, "text/html; charset=utf-8", page);
    }

    /**
     * The body the app parses as ErrorResponse: {"error", "message", "errors":[{status, code,
     * title, detail}]}; the app shows errors[0].detail and matches errors[0].code.
     */
    public static Reply error(int status, String code, String detail) {
        JsonObject item = new JsonObject();
        item.addProperty("status", String.valueOf(status));
        item.addProperty("code", code);
        item.addProperty("title", switch (status) {
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 404 -> "Not Found";
            case 422 -> "Unprocessable Entity";
            default -> "Error";
        });
        item.addProperty("detail", detail);
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        body.addProperty("message", detail);
        body.add("errors", Store.array(item));
        return json(status, body);
    }

    void send(HttpExchange exchange) throws IOException {
        byte[] bytes = this.bytes != null ? this.bytes : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (this.bytes != null && "HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
