// Stand-in for the app's backend: the signed-in user's course completions and their certificates.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class CertificateEndpoints {
    private CertificateEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/course_completions", CertificateEndpoints::courseCompletions);
    }

    /**
     * The user's "course_completions" records, newest first, with the completed course's title and
     * cover; required_actions are the record's own (what is left before the certificate is given).
     */
    private static Reply courseCompletions(Request r) {
        String userId = str(r.requireUser(), "id");
        List<JsonObject> completions = new ArrayList<>();
        for (JsonElement e : r.store.list("course_completions")) {
            JsonObject record = e.getAsJsonObject();
            if (!userId.equals(str(record, "user_id"))) continue;
            int courseId = record.get("course_id").getAsInt();
            JsonObject course = r.store.byId("courses", courseId);
            JsonObject completion = new JsonObject();
            completion.addProperty("type", "course_completion");
            completion.add("id", record.get("id"));
            completion.add("title", course.get("title"));
            completion.add("thumbnail", course.getAsJsonObject("image").get("url"));
            for (String key : List.of("certificate_url", "created_at", "expires_at", "required_actions",
                    "provider", "issued_at", "expiry_date", "revoke_date", "status")) {
                completion.add(key, record.get(key));
            }
            JsonObject version = new JsonObject();
            version.add("links", Store.wrap("self", Store.GSON.toJsonTree("/api/v1/course_versions/" + courseId)));
            JsonObject ref = new JsonObject();
            ref.addProperty("type", "course_version");
            ref.addProperty("id", courseId);
            version.add("data", ref);
            completion.add("relationships", Store.wrap("course_version", version));
            completions.add(completion);
        }
        completions.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray data = new JsonArray();
        completions.forEach(data::add);
        return Reply.json(200, Store.wrap("data", data));
    }
}
