// Stand-in for the app's backend: the bulk upload of course sessions by the background sync,
// stored per user as sent (quiz scores: QuizEndpoints).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SyncEndpoints {
    private SyncEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/api/v1/bulk/course_sessions", r -> store(r, "course_sessions"));
    }

    /** Adds each record of the body's list to the store's list of that name, with the user's id. */
    private static Reply store(Request r, String list) {
        JsonObject user = r.requireUser();
        JsonElement records = r.body().get(list);
        if (records == null || !records.isJsonArray()) {
            throw Reply.error(422, "unprocessable_entity", "The " + list + " are missing.");
        }
        for (JsonElement e : records.getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            record.add("user_id", user.get("id"));
            r.store.list(list).add(record);
        }
        return new Reply(201, "application/json; charset=utf-8", "");
    }
}
