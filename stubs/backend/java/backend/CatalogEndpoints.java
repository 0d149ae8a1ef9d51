// Stand-in for the app's backend: settings, topics and onboarding questions.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CatalogEndpoints {
    private CatalogEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/settings", CatalogEndpoints::settings);
        s.route("GET", "/api/v1/topics", CatalogEndpoints::topics);
        s.route("GET", "/api/v1/onboarding_questions", CatalogEndpoints::onboardingQuestions);
    }

    /** The seed's settings; a signed-in user's preferred currency is the default currency. */
    private static Reply settings(Request r) {
        JsonObject settings = r.store.object("settings").deepCopy();
        String currency = str(r.user(), "preferred_currency");
        if (currency != null) settings.addProperty("default_currency", currency);
        return Reply.ok(settings);
    }

    private static boolean hasKind(JsonObject record, String kind) {
        if (kind == null) return true;
        for (JsonElement k : record.getAsJsonArray("kinds")) if (k.getAsString().equals(kind)) return true;
        return false;
    }

    /** Topics (of ?kind= only, if given), most popular first; popularity = courses tagged with it. */
    private static Reply topics(Request r) {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : r.store.list("topics")) {
            JsonObject seed = e.getAsJsonObject();
            if (!hasKind(seed, r.query("kind"))) continue;
            int id = seed.get("id").getAsInt();
            int popularity = 0;
            for (JsonElement c : r.store.list("courses")) {
                JsonArray tagged = c.getAsJsonObject().getAsJsonObject("relationships")
                        .getAsJsonObject("topics").getAsJsonArray("data");
                for (JsonElement t : tagged) if (t.getAsJsonObject().get("id").getAsInt() == id) popularity++;
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("type", "topic");
            topic.addProperty("id", id);
            topic.add("name", seed.get("name"));
            topic.addProperty("popularity", popularity);
            topic.add("relationships", Store.wrap("course_versions", Store.wrap("links",
                    Store.wrap("self", Store.GSON.toJsonTree("/api/v1/topics/" + id + "/course_versions")))));
            topics.add(topic);
        }
        topics.sort(Comparator.comparingInt(t -> -t.get("popularity").getAsInt()));
        JsonArray data = new JsonArray();
        topics.forEach(data::add);
        return Reply.ok(data);
    }

    private static Reply onboardingQuestions(Request r) {
        String kind = r.query("kind");
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.list("onboarding_questions")) {
            if (kind == null || kind.equals(str(e.getAsJsonObject(), "kind"))) data.add(e.deepCopy());
        }
        return Reply.ok(data);
    }
}
