// Stand-in for the app's backend: its in-memory state, one JSON tree loaded from backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The state is the seed's top-level object: named lists of records ("users", "topics", ...)
 * plus what requests add ("sessions": [{token, user_id}], "password_resets").
 */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private JsonObject root;

    /** Maintenance mode: every request is answered 503. Starts from -Dbackend.maintenance=true. */
    public volatile boolean maintenance;

    Store() {
        reset();
    }

    /** Drops every change and reloads the seed. */
    public synchronized void reset() {
        maintenance = Boolean.getBoolean("backend.maintenance");
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole state; tests may read or change it. */
    public JsonObject root() {
        return root;
    }

    public JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    /** The named list, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** First record of the list whose key equals value, ignoring case; null if none. */
    public JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject byId(String list, int id) {
        return find(list, "id", String.valueOf(id));
    }

    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** The user's session token: the one given before, else a new one. */
    public String tokenFor(JsonObject user) {
        JsonObject session = find("sessions", "user_id", str(user, "id"));
        if (session == null) {
            session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            session.add("user_id", user.get("id"));
            list("sessions").add(session);
        }
        return str(session, "token");
    }

    public JsonObject userForToken(String token) {
        JsonObject session = find("sessions", "token", token);
        return session == null ? null : byId("users", session.get("user_id").getAsInt());
    }

    /** Removes the user and the user's sessions. */
    public void removeUser(JsonObject user) {
        list("users").remove(user);
        JsonObject session;
        while ((session = find("sessions", "user_id", str(user, "id"))) != null) list("sessions").remove(session);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) a.add(item);
        return a;
    }
}
