// Stand-in for the app's backend: one course with the user's progress, enrolment (course
// progresses, SCORM registrations), quiz attempts, course payments and bookmarks.
package backend;

import static backend.Store.str;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.util.UUID;

final class CourseEndpoints {
    private CourseEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/course_versions/{id}", r -> courseReply(r, r.store.byId("courses", intParam(r, "id"))));
        s.route("GET", "/api/v1/courses/{slug}", r -> courseReply(r, r.store.find("courses", "slug", r.param("slug"))));
        s.route("POST", "/api/v1/course_progresses", CourseEndpoints::createProgress);
        s.route("PATCH", "/api/v1/course_progresses/{id}", CourseEndpoints::updateProgress);
        s.route("DELETE", "/api/v1/course_progresses/{id}", CourseEndpoints::deleteProgress);
        s.route("POST", "/api/v1/scorm_registrations", CourseEndpoints::scormRegistration);
        s.route("GET", "/api/v1/quiz_attempts", CourseEndpoints::quizAttempts);
        s.route("POST", "/api/v1/quiz_attempts", CourseEndpoints::saveQuizAttempt);
        s.route("DELETE", "/api/v1/quiz_attempt", CourseEndpoints::deleteQuizAttempt);
        s.route("GET", "/api/v1/course_versions/{id}/course_payment", CourseEndpoints::coursePayment);
        s.route("POST", "/api/v1/course_payments", CourseEndpoints::createPayment);
        s.route("GET", "/api/v1/course_payments/{id}", CourseEndpoints::payment);
        s.route("POST", "/api/v1/bookmarks", CourseEndpoints::addBookmark);
        s.route("DELETE", "/api/v1/bookmarks/{id}", CourseEndpoints::removeBookmark);
    }

    private static int intParam(Request r, String name) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            throw Reply.error(404, "not_found", "No such record.");
        }
    }

    private static String now() {
        return Instant.now().toString();
    }

    /** The first record of the list owned by the user whose key equals value. */
    private static JsonObject owned(Store store, String list, JsonObject user, String key, Object value) {
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "user_id").equals(str(user, "id")) && String.valueOf(value).equals(str(o, key))) return o;
        }
        return null;
    }

    private static Reply courseReply(Request r, JsonObject seed) {
        if (seed == null) throw Reply.error(404, "not_found", "We could not find that course.");
        JsonObject body = new JsonObject();
        body.add("data", course(r.store, seed, r.user()));
        body.add("included", included(r.store, seed));
        body.add("meta", new JsonObject());
        return Reply.json(200, body);
    }

    /**
     * The course as the user sees it: its price in the user's currency (a zero price when free),
     * the user's progress and whether every step of it is done.
     */
    static JsonObject course(Store store, JsonObject seed, JsonObject user) {
        JsonObject course = seed.deepCopy();
        String currency = user == null ? null : str(user, "preferred_currency");
        if (currency == null) currency = str(store.object("settings"), "default_currency");
        JsonObject price = null;
        for (JsonElement p : seed.getAsJsonArray("price")) {
            if (price == null || currency.equals(str(p.getAsJsonObject(), "currency"))) price = p.getAsJsonObject();
        }
        if (price == null) {
            price = new JsonObject();
            price.addProperty("currency", currency);
            price.addProperty("currency_symbol", "usd".equals(currency) ? "$" : "€");
            price.addProperty("amount_cents", 0);
            price.addProperty("printable", "Free");
            price.add("apple_product_id", JsonNull.INSTANCE);
            price.add("google_product_id", JsonNull.INSTANCE);
        }
        course.add("price", Store.array(price));
        course.addProperty("url", "/courses/" + str(seed, "slug"));
        JsonObject progress = user == null ? null : owned(store, "course_progresses", user, "course_id", seed.get("id"));
        course.add("course_progress", progress == null ? JsonNull.INSTANCE : progressJson(store, progress));
        boolean completed = progress != null;
        if (progress != null) {
            for (JsonElement lesson : progress.getAsJsonArray("lessons")) {
                for (JsonElement step : lesson.getAsJsonObject().getAsJsonArray("steps")) {
                    completed &= Store.bool(step.getAsJsonObject(), "completed");
                }
            }
        }
        if ("scorm".equals(str(seed, "kind"))) completed = progress != null && ScormEndpoints.passed(store, progress);
        course.addProperty("completed", completed);
        return course;
    }

    /**
     * A progress as the app reads it. Seeded progresses have no id yet; they get one when first
     * served, so the app can update or delete them.
     */
    private static JsonObject progressJson(Store store, JsonObject progress) {
        ensureId(store, progress);
        JsonObject json = progress.deepCopy();
        json.remove("course_id");
        if (!json.has("photos")) json.add("photos", new JsonArray());
        return json;
    }

    private static void ensureId(Store store, JsonObject progress) {
        if (progress.has("id")) return;
        int max = 0;
        for (JsonElement e : store.list("course_progresses")) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null) max = Math.max(max, id.getAsInt());
        }
        progress.addProperty("id", max + 1);
    }

    /** The authors, organisation and topics the course names. */
    static JsonArray included(Store store, JsonObject seed) {
        JsonArray included = new JsonArray();
        JsonObject relationships = seed.getAsJsonObject("relationships");
        for (JsonElement ref : relationships.getAsJsonObject("authors").getAsJsonArray("data")) {
            int id = ref.getAsJsonObject().get("id").getAsInt();
            JsonObject author = store.byId("authors", id).deepCopy();
            author.add("links", Store.wrap("self", new JsonPrimitive("/api/v1/authors/" + id)));
            included.add(author);
        }
        int organization = relationships.getAsJsonObject("organization").getAsJsonObject("data").get("id").getAsInt();
        JsonObject org = store.byId("organizations", organization).deepCopy();
        org.add("links", Store.wrap("self", new JsonPrimitive("/api/v1/organizations/" + organization)));
        included.add(org);
        for (JsonElement ref : relationships.getAsJsonObject("topics").getAsJsonArray("data")) {
            int id = ref.getAsJsonObject().get("id").getAsInt();
            JsonObject topic = new JsonObject();
            topic.addProperty("type", "topic");
            topic.addProperty("id", id);
            topic.add("name", store.byId("topics", id).get("name"));
            topic.addProperty("popularity", 0);
            topic.add("relationships", Store.wrap("course_versions", Store.wrap("links",
                    Store.wrap("self", new JsonPrimitive("/api/v1/topics/" + id + "/course_versions")))));
            included.add(topic);
        }
        return included;
    }

    private static JsonObject requireCourse(Request r, JsonElement id) {
        JsonObject course = id == null || id.isJsonNull() ? null : r.store.byId("courses", id.getAsInt());
        if (course == null) throw Reply.error(422, "invalid_course", "That course does not exist.");
        return course;
    }

    /** One progress a user and course; posting again replaces its lessons. */
    private static Reply createProgress(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.object("course_progress");
        JsonObject course = requireCourse(r, body.get("course_version_id"));
        JsonObject progress = owned(r.store, "course_progresses", user, "course_id", course.get("id"));
        if (progress == null) progress = newProgress(r.store, user, course, null);
        writeProgress(progress, body);
        return Reply.ok(progressJson(r.store, progress));
    }

    private static JsonObject newProgress(Store store, JsonObject user, JsonObject course, String scormRegistration) {
        JsonObject progress = new JsonObject();
        ensureId(store, progress);
        store.list("course_progresses").add(progress);
        progress.add("user_id", user.get("id"));
        progress.add("course_id", course.get("id"));
        progress.add("lessons", new JsonArray());
        progress.add("photos", new JsonArray());
        progress.addProperty("created_at", now());
        progress.addProperty("updated_at", now());
        progress.addProperty("scorm_registration_id", scormRegistration);
        return progress;
    }

    private static void writeProgress(JsonObject progress, JsonObject body) {
        if (body.has("lessons")) progress.add("lessons", body.get("lessons").deepCopy());
        if (body.has("photos") && !body.get("photos").isJsonNull()) progress.add("photos", body.get("photos").deepCopy());
        progress.addProperty("updated_at", now());
    }

    private static JsonObject ownProgress(Request r) {
        JsonObject progress = owned(r.store, "course_progresses", r.requireUser(), "id", intParam(r, "id"));
        if (progress == null) throw Reply.error(404, "not_found", "No such course progress.");
        return progress;
    }

    private static Reply updateProgress(Request r) {
        JsonObject progress = ownProgress(r);
        writeProgress(progress, r.object("course_progress"));
        return Reply.ok(progressJson(r.store, progress));
    }

    private static Reply deleteProgress(Request r) {
        r.store.list("course_progresses").remove(ownProgress(r));
        return new Reply(204, "application/json", "");
    }

    /** Enrols the user in a SCORM course: a progress with a new registration. */
    private static Reply scormRegistration(Request r) {
        JsonObject user = r.requireUser();
        JsonObject course = requireCourse(r, r.body().get("course_version_id"));
        if (!"scorm".equals(str(course, "kind"))) throw Reply.error(422, "not_scorm", "That course is not a SCORM course.");
        JsonObject progress = owned(r.store, "course_progresses", user, "course_id", course.get("id"));
        if (progress == null) progress = newProgress(r.store, user, course, UUID.randomUUID().toString());
        return Reply.ok(progressJson(r.store, progress));
    }

    private static Reply quizAttempts(Request r) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.list("quiz_attempts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "user_id").equals(str(user, "id")) && str(a, "course_version_id").equals(r.query("course_version_id"))) {
                JsonObject copy = a.deepCopy();
                copy.remove("user_id");
                data.add(copy);
            }
        }
        return Reply.ok(data);
    }

    private static Reply saveQuizAttempt(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.object("quiz_attempt");
        requireCourse(r, body.get("course_version_id"));
        JsonObject attempt = owned(r.store, "quiz_attempts", user, "course_step_id", body.get("course_step_id").getAsInt());
        if (attempt == null) {
            attempt = new JsonObject();
            attempt.add("user_id", user.get("id"));
            r.store.list("quiz_attempts").add(attempt);
        }
        for (String key : new String[] {"course_version_id", "course_step_id", "attempts", "last_attempt"}) {
            attempt.add(key, body.get(key));
        }
        return new Reply(204, "application/json", "");
    }

    private static Reply deleteQuizAttempt(Request r) {
        JsonObject attempt = owned(r.store, "quiz_attempts", r.requireUser(), "course_step_id", r.query("course_step_id"));
        if (attempt == null || !str(attempt, "course_version_id").equals(r.query("course_version_id"))) {
            throw Reply.error(404, "not_found", "No such quiz attempt.");
        }
        r.store.list("quiz_attempts").remove(attempt);
        return new Reply(204, "application/json", "");
    }

    /**
     * The Play purchase behind a charge secret (purchase token), as the billing stand-in holds it;
     * null for a token Play never issued for this product and course.
     */
    private static Purchase playPurchase(JsonObject payment) {
        for (Purchase p : TestBilling.INSTANCE.getPurchases()) {
            if (p.getPurchaseToken().equals(str(payment, "purchase_token"))
                    && p.getProducts().contains(str(payment, "google_product_id"))
                    && p.getAccountIdentifiers() != null
                    && str(payment, "course_version_id").equals(p.getAccountIdentifiers().getObfuscatedAccountId())) {
                return p;
            }
        }
        return null;
    }

    /** Settles a pending payment from Play's state of its purchase; paid and cancelled stay. */
    private static JsonObject verify(JsonObject payment) {
        if (!"pending".equals(str(payment, "status"))) return payment;
        Purchase purchase = playPurchase(payment);
        String status = purchase == null ? "canceled"
                : purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ? "paid" : "pending";
        if (!status.equals(str(payment, "status"))) {
            payment.addProperty("status", status);
            payment.addProperty("updated_at", now());
        }
        return payment;
    }

    private static JsonObject paymentJson(JsonObject payment) {
        JsonObject json = new JsonObject();
        for (String key : new String[] {"id", "status", "payment_gateway_charge_identifier", "created_at", "updated_at"}) {
            json.add(key, payment.get(key));
        }
        return json;
    }

    private static Reply createPayment(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.object("course_payment");
        JsonObject course = requireCourse(r, body.get("course_version_id"));
        String sku = str(body, "google_product_id");
        boolean sold = false;
        for (JsonElement p : course.getAsJsonArray("price")) sold |= sku != null && sku.equals(str(p.getAsJsonObject(), "google_product_id"));
        if (!"google".equals(str(body, "payment_gateway")) || !sold) {
            throw Reply.error(422, "invalid_payment", "That product is not sold for this course.");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", r.store.nextId("course_payments"));
        payment.add("user_id", user.get("id"));
        payment.add("course_version_id", course.get("id"));
        payment.addProperty("google_product_id", sku);
        payment.add("payment_gateway_charge_identifier", body.get("payment_gateway_charge_identifier"));
        payment.add("purchase_token", body.get("payment_gateway_charge_secret"));
        payment.addProperty("status", "pending");
        payment.addProperty("created_at", now());
        payment.addProperty("updated_at", now());
        r.store.list("course_payments").add(payment);
        return Reply.json(201, Store.wrap("data", paymentJson(verify(payment))));
    }

    private static Reply payment(Request r) {
        JsonObject payment = owned(r.store, "course_payments", r.requireUser(), "id", intParam(r, "id"));
        if (payment == null) throw Reply.error(404, "not_found", "No such payment.");
        return Reply.ok(paymentJson(verify(payment)));
    }

    /** The user's latest payment for the course. */
    private static Reply coursePayment(Request r) {
        JsonObject user = r.requireUser();
        JsonObject latest = null;
        for (JsonElement e : r.store.list("course_payments")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "user_id").equals(str(user, "id")) && str(p, "course_version_id").equals(r.param("id"))) latest = p;
        }
        if (latest == null) throw Reply.error(404, "not_found", "No payment for this course.");
        return Reply.ok(paymentJson(verify(latest)));
    }

    private static Reply addBookmark(Request r) {
        JsonObject user = r.requireUser();
        JsonObject course = requireCourse(r, r.object("bookmark").get("course_version_id"));
        JsonObject bookmark = owned(r.store, "bookmarks", user, "course_id", course.get("id"));
        if (bookmark == null) {
            bookmark = new JsonObject();
            bookmark.addProperty("id", r.store.nextId("bookmarks"));
            bookmark.add("user_id", user.get("id"));
            bookmark.add("course_id", course.get("id"));
            bookmark.addProperty("created_at", now());
            r.store.list("bookmarks").add(bookmark);
        }
        JsonObject data = new JsonObject();
        data.add("id", bookmark.get("id"));
        data.add("course_id", course.get("id"));
        data.add("created_at", bookmark.get("created_at"));
        JsonObject ref = new JsonObject();
        ref.addProperty("type", "course_version");
        ref.add("id", course.get("id"));
        data.add("relationships", Store.wrap("course_version", Store.wrap("data", ref)));
        JsonArray included = included(r.store, course);
        included.add(course(r.store, course, user));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        body.add("meta", new JsonObject());
        return Reply.json(201, body);
    }

    private static Reply removeBookmark(Request r) {
        JsonObject bookmark = owned(r.store, "bookmarks", r.requireUser(), "id", intParam(r, "id"));
        if (bookmark == null) throw Reply.error(404, "not_found", "No such bookmark.");
        r.store.list("bookmarks").remove(bookmark);
        return new Reply(204, "application/json", "");
    }
}
