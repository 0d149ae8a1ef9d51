// Stand-in for the app's backend: the quiz scores the app sends in bulk and the ratings users give
// finished courses (stored under "quiz_scores" and "reviews").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class QuizEndpoints {
    private QuizEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/api/v1/bulk/quiz_scores", QuizEndpoints::saveScores);
        s.route("POST", "/api/v1/course_versions/{id}/reviews", QuizEndpoints::saveReview);
    }

    /** Each score with its answers; a newer score of the same user and step replaces the older. */
    private static Reply saveScores(Request r) {
        JsonObject user = r.requireUser();
        JsonElement scores = r.body().get("quiz_scores");
        if (scores == null || !scores.isJsonArray()) throw Reply.error(422, "invalid", "quiz_scores is missing.");
        for (JsonElement e : scores.getAsJsonArray()) {
            JsonObject score = e.getAsJsonObject().deepCopy();
            if (!score.has("course_step_id") || !score.has("percentage_score")) {
                throw Reply.error(422, "invalid", "A quiz score needs course_step_id and percentage_score.");
            }
            score.add("user_id", user.get("id"));
            r.store.list("quiz_scores").remove(find(r.store, "quiz_scores", user, "course_step_id", score.get("course_step_id")));
            r.store.list("quiz_scores").add(score);
        }
        return new Reply(201, "application/json", "");
    }

    /** One rating from 1 to 5 per user and course; rating again replaces it. */
    private static Reply saveReview(Request r) {
        JsonObject user = r.requireUser();
        JsonPrimitive course = new JsonPrimitive(Integer.parseInt(r.param("id")));
        if (r.store.byId("courses", course.getAsInt()) == null) throw Reply.error(404, "not_found", "No such course.");
        JsonObject review = r.object("review").deepCopy();
        JsonElement rating = review.get("rating");
        if (rating == null || !rating.isJsonPrimitive() || rating.getAsInt() < 1 || rating.getAsInt() > 5) {
            throw Reply.error(422, "invalid", "The rating must be from 1 to 5.");
        }
        review.add("user_id", user.get("id"));
        review.add("course_version_id", course);
        r.store.list("reviews").remove(find(r.store, "reviews", user, "course_version_id", course));
        r.store.list("reviews").add(review);
        return Reply.json(201, Store.wrap("data", review));
    }

    private static JsonElement find(Store store, String list, JsonObject user, String key, JsonElement value) {
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").equals(user.get("id")) && value.equals(o.get(key))) return o;
        }
        return null;
    }
}
