// Stand-in for the app's backend: search, see-all course lists, author and organisation profiles.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Course lists answer {data: [course], included, meta, links}; 25 a page unless ?per_page= says
 * otherwise, page ?page= (from 1), with links.next while more follow. The user's lists come from
 * the user's records of "bookmarks" and "course_progresses" (completed when every step is, or for
 * a SCORM course when its synced result passed;
 * "assignments" join the in-progress list with include_assigned=true), each naming course_id; a
 * group or library record ("explore_categories", "libraries") names its courses in "course_ids".
 */
final class BrowseEndpoints {
    private static final int PER_PAGE = 25;

    private BrowseEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/search", BrowseEndpoints::search);
        s.route("GET", "/api/v1/topics/{id}/course_versions", r -> {
            int topic = Integer.parseInt(r.param("id"));
            return list(r, courses(r.store, c -> topicIds(c).contains(topic)));
        });
        s.route("GET", "/api/v1/explore_categories/{id}/course_versions",
                r -> list(r, listed(r.store, record(r, "explore_categories"))));
        s.route("GET", "/api/v1/libraries/{id}", BrowseEndpoints::library);
        s.route("GET", "/api/v1/libraries/{id}/course_versions", BrowseEndpoints::library);
        s.route("GET", "/api/v1/bookmarks/course_versions", r -> list(r, owned(r, "bookmarks", p -> true)));
        s.route("GET", "/api/v1/completed_courses", r -> list(r, owned(r, "course_progresses", p -> completed(r.store, p))));
        s.route("GET", "/api/v1/course_progresses/course_versions", r -> {
            List<JsonObject> courses = owned(r, "course_progresses", p -> !completed(r.store, p));
            if ("true".equals(r.query("include_assigned"))) {
                for (JsonObject c : owned(r, "assignments", p -> true)) if (!courses.contains(c)) courses.add(c);
            }
            return list(r, courses);
        });
        s.route("GET", "/api/v1/authors/{id}", r -> profile(r, "authors", "/api/v1/authors/",
                c -> refIds(c, "authors").contains(Integer.parseInt(r.param("id")))));
        s.route("GET", "/api/v1/organizations/{id}", r -> profile(r, "organizations", "/api/v1/organizations/",
                c -> refIds(c, "organization").contains(Integer.parseInt(r.param("id")))));
    }

    /** Courses whose title or short description holds the text, then topics whose name holds it. */
    private static Reply search(Request r) {
        String query = r.query("search[query]") == null ? "" : r.query("search[query]");
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> courses = courses(r.store, c -> !q.isEmpty() && (contains(str(c, "title"), q)
                || contains(str(c.getAsJsonObject("description"), "short"), q)));
        Included included = new Included(r);
        JsonArray results = new JsonArray();
        for (JsonObject c : courses) results.add(ref("course_version", included.course(c)));
        for (JsonElement t : r.store.list("topics")) {
            if (!q.isEmpty() && contains(str(t.getAsJsonObject(), "name"), q)) {
                results.add(ref("topic", included.topic(t.getAsJsonObject().get("id").getAsInt())));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("query", query);
        data.addProperty("number_of_results", results.size());
        data.addProperty("created_at", Instant.now().toString());
        data.add("relationships", Store.wrap("results", Store.wrap("data", results)));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included.items);
        body.add("meta", meta());
        return Reply.json(200, body);
    }

    /** One page of courses as SeeAllApiResponseDto reads it. */
    private static Reply list(Request r, List<JsonObject> courses) {
        int perPage = number(r.query("per_page"), PER_PAGE);
        int page = number(r.query("page"), 1);
        Included included = new Included(r);
        JsonArray data = new JsonArray();
        int from = Math.min((page - 1) * perPage, courses.size());
        int to = Math.min(from + perPage, courses.size());
        for (JsonObject c : courses.subList(from, to)) data.add(included.courseRecord(c));
        JsonObject links = new JsonObject();
        links.addProperty("self", pageLink(r, page, perPage));
        if (to < courses.size()) links.addProperty("next", pageLink(r, page + 1, perPage));
        if (page > 1) links.addProperty("prev", pageLink(r, page - 1, perPage));
        JsonObject meta = meta();
        meta.addProperty("total", courses.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included.items);
        body.add("meta", meta);
        body.add("links", links);
        return Reply.json(200, body);
    }

    /** A library's courses as CourseLibraryCoursesResponseDto reads them: the library as data. */
    private static Reply library(Request r) {
        JsonObject library = record(r, "libraries");
        Included included = new Included(r);
        JsonArray refs = new JsonArray();
        for (JsonObject c : listed(r.store, library)) refs.add(ref("course_version", included.course(c)));
        JsonObject data = new JsonObject();
        data.addProperty("type", "explore_category");
        data.add("id", library.get("id"));
        data.add("name", library.get("name"));
        data.add("legacy_key", null);
        data.add("relationships", Store.wrap("library_courses", Store.wrap("data", refs)));
        data.add("links", Store.wrap("self", Store.GSON.toJsonTree(r.path)));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included.items);
        return Reply.json(200, body);
    }

    /** An author or organisation with the courses it authored (ProfileResponseDto). */
    private static Reply profile(Request r, String list, String self, Predicate<JsonObject> authored) {
        JsonObject seed = record(r, list);
        JsonObject data = seed.deepCopy();
        if (!data.has("name")) {
            data.addProperty("name", str(seed, "first_name") + " " + str(seed, "last_name"));
        }
        data.add("links", Store.wrap("self", Store.GSON.toJsonTree(self + str(seed, "id"))));
        Included included = new Included(r);
        JsonArray refs = new JsonArray();
        for (JsonObject c : courses(r.store, authored)) refs.add(ref("course_version", included.course(c)));
        data.add("relationships", Store.wrap("authored_courses", Store.wrap("data", refs)));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included.items);
        return Reply.json(200, body);
    }

    /** The record of the path's {id} in the list; 404 when none. */
    private static JsonObject record(Request r, String list) {
        JsonObject record = r.store.find(list, "id", r.param("id"));
        if (record == null) throw Reply.error(404, "not_found", "We could not find what you were looking for.");
        return record;
    }

    private static List<JsonObject> courses(Store s, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("courses")) if (keep.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    /** The courses a group or library record names in course_ids, in that order. */
    private static List<JsonObject> listed(Store s, JsonObject record) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray ids = record.getAsJsonArray("course_ids");
        if (ids != null) for (JsonElement id : ids) addCourse(s, found, id.getAsInt());
        return found;
    }

    /** The courses of the signed-in user's records in the list that pass keep, oldest first. */
    private static List<JsonObject> owned(Request r, String list, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records(r, list, r.requireUser())) {
            if (keep.test(record)) addCourse(r.store, found, record.get("course_id").getAsInt());
        }
        return found;
    }

    private static List<JsonObject> records(Request r, String list, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.store.list(list)) {
            if (user != null && str(user, "id").equals(str(e.getAsJsonObject(), "user_id"))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** A progress is completed when every step of every lesson is; a SCORM course's when its result passed. */
    static boolean completed(Store store, JsonObject progress) {
        JsonObject course = store.byId("courses", progress.get("course_id").getAsInt());
        if (course != null && "scorm".equals(str(course, "kind"))) return ScormEndpoints.passed(store, progress);
        for (JsonElement lesson : progress.getAsJsonArray("lessons")) {
            for (JsonElement step : lesson.getAsJsonObject().getAsJsonArray("steps")) {
                if (!Store.bool(step.getAsJsonObject(), "completed")) return false;
            }
        }
        return true;
    }

    private static void addCourse(Store s, List<JsonObject> found, int id) {
        JsonObject course = s.byId("courses", id);
        if (course != null && !found.contains(course)) found.add(course);
    }

    /** Ids of the course's relationship (one object or a list of them). */
    private static Set<Integer> refIds(JsonObject course, String relationship) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonObject rel = course.getAsJsonObject("relationships").getAsJsonObject(relationship);
        JsonElement data = rel == null ? null : rel.get("data");
        if (data == null || data.isJsonNull()) return ids;
        if (data.isJsonObject()) ids.add(data.getAsJsonObject().get("id").getAsInt());
        else for (JsonElement e : data.getAsJsonArray()) ids.add(e.getAsJsonObject().get("id").getAsInt());
        return ids;
    }

    private static Set<Integer> topicIds(JsonObject course) {
        return refIds(course, "topics");
    }

    private static boolean contains(String text, String q) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(q);
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String pageLink(Request r, int page, int perPage) {
        String query = "page=" + page + "&per_page=" + perPage;
        if (r.query("include_assigned") != null) query = "include_assigned=" + r.query("include_assigned") + "&" + query;
        return r.path + "?" + query;
    }

    private static JsonObject meta() {
        JsonObject meta = new JsonObject();
        meta.addProperty("show_assignment_information", false);
        return meta;
    }

    private static JsonObject ref(String type, int id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.addProperty("id", id);
        return ref;
    }

    /** The side-loaded records of an answer, each once: courses and their organisation, authors, topics. */
    private static final class Included {
        final JsonArray items = new JsonArray();
        private final Set<String> added = new LinkedHashSet<>();
        private final Request r;

        Included(Request r) {
            this.r = r;
        }

        /** Adds the course (and what it names) to included; returns its id. */
        int course(JsonObject seed) {
            JsonObject course = courseRecord(seed);
            if (added.add("course_version:" + str(course, "id"))) items.add(course);
            return course.get("id").getAsInt();
        }

        /** The course as lists show it: no lessons, the price, progress and completion the user sees. */
        JsonObject courseRecord(JsonObject seed) {
            JsonObject course = CourseEndpoints.course(r.store, seed, r.user());
            course.remove("lessons");
            for (int id : refIds(seed, "organization")) person("organizations", "/api/v1/organizations/", id);
            for (int id : refIds(seed, "authors")) person("authors", "/api/v1/authors/", id);
            for (int id : topicIds(seed)) topic(id);
            return course;
        }

        private void person(String list, String self, int id) {
            JsonObject seed = r.store.byId(list, id);
            if (seed == null || !added.add(list + ":" + id)) return;
            JsonObject person = seed.deepCopy();
            person.add("links", Store.wrap("self", Store.GSON.toJsonTree(self + id)));
            items.add(person);
        }

        /** The topic as GET /api/v1/topics shows it: popularity = courses tagged with it. */
        int topic(int id) {
            JsonObject seed = r.store.byId("topics", id);
            if (seed != null && added.add("topic:" + id)) {
                JsonObject topic = new JsonObject();
                topic.addProperty("type", "topic");
                topic.addProperty("id", id);
                topic.add("name", seed.get("name"));
                topic.addProperty("popularity", courses(r.store, c -> topicIds(c).contains(id)).size());
                topic.add("relationships", Store.wrap("course_versions", Store.wrap("links",
                        Store.wrap("self", Store.GSON.toJsonTree("/api/v1/topics/" + id + "/course_versions")))));
                items.add(topic);
            }
            return id;
        }
    }
}
