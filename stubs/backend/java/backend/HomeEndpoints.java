// Stand-in for the app's backend: the home feed (groups, libraries, bookmarks) and the explore
// catalog (categories, featured courses), built from the stored courses, progresses and bookmarks.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/home", HomeEndpoints::home);
        s.route("GET", "/api/v1/libraries", HomeEndpoints::libraries);
        s.route("GET", "/api/v1/bookmarks", HomeEndpoints::bookmarks);
        s.route("GET", "/api/v1/explore_categories", HomeEndpoints::exploreCategories);
        s.route("GET", "/api/v1/featured_courses", HomeEndpoints::featuredCourses);
    }

    /** The user's groups: courses in progress (not completed) and bookmarked courses. */
    private static Reply home(Request r) {
        JsonObject user = r.requireUser();
        int limit = limit(r, "featured_course_versions_limit");
        List<Integer> inProgress = new ArrayList<>();
        for (JsonElement e : r.store.list("course_progresses")) {
            JsonObject p = e.getAsJsonObject();
            if (sameUser(p, user) && !BrowseEndpoints.completed(r.store, p)) inProgress.add(p.get("course_id").getAsInt());
        }
        JsonArray data = new JsonArray();
        data.add(group(1, "In progress", "enrolled_course_versions", "You have no courses in progress.",
                "/api/v1/course_progresses/course_versions?include_assigned=true", first(inProgress, limit)));
        data.add(group(2, "Bookmarks", "bookmarked_course_versions", "You have no bookmarked courses.",
                "/api/v1/bookmarks/course_versions", first(bookmarkedCourses(r, user), limit)));
        return catalog(r, user, data);
    }

    private static Reply exploreCategories(Request r) {
        JsonObject user = r.user();
        int limit = limit(r, "limit");
        JsonArray data = new JsonArray();
        for (JsonElement e : r.store.list("explore_categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            data.add(group(id, str(c, "name"), null, str(c, "empty_state"),
                    "/api/v1/explore_categories/" + id + "/course_versions", first(ints(c.getAsJsonArray("course_ids")), limit)));
        }
        return catalog(r, user, data);
    }

    private static Reply featuredCourses(Request r) {
        JsonObject user = r.user();
        Set<Integer> ids = new LinkedHashSet<>(ints(r.store.list("featured_course_ids")));
        JsonArray data = new JsonArray();
        for (int id : ids) {
            JsonObject course = course(r.store, id, user);
            if (course != null) data.add(course);
        }
        return page(data, included(r.store, ids, user, false));
    }

    private static Reply libraries(Request r) {
        r.requireUser();
        int limit = limit(r, "limit");
        JsonArray data = new JsonArray();
        Set<Integer> organizations = new LinkedHashSet<>();
        for (JsonElement e : r.store.list("libraries")) {
            if (data.size() >= limit) break;
            JsonObject seed = e.getAsJsonObject();
            int id = seed.get("id").getAsInt();
            JsonArray thumbnails = new JsonArray();
            List<Integer> courses = ints(seed.getAsJsonArray("course_ids"));
            for (int courseId : courses) {
                JsonObject course = r.store.byId("courses", courseId);
                if (course != null) thumbnails.add(course.getAsJsonObject("image").get("url"));
            }
            int organization = seed.get("organization_id").getAsInt();
            organizations.add(organization);
            JsonObject library = new JsonObject();
            library.addProperty("type", "library");
            library.addProperty("id", id);
            library.add("name", seed.get("name"));
            library.add("thumbnails", thumbnails);
            library.addProperty("courses_count", courses.size());
            library.add("links", link("/api/v1/libraries/" + id + "/course_versions"));
            library.add("relationships", Store.wrap("organization", Store.wrap("data", ref("organization", organization))));
            data.add(library);
        }
        JsonArray included = new JsonArray();
        for (int id : organizations) included.add(profile(r.store.byId("organizations", id), "/api/v1/organizations/" + id));
        JsonObject body = Store.wrap("data", data);
        body.add("included", included);
        return Reply.json(200, body);
    }

    private static Reply bookmarks(Request r) {
        JsonObject user = r.requireUser();
        JsonArray data = new JsonArray();
        Set<Integer> courses = new LinkedHashSet<>();
        for (JsonElement e : r.store.list("bookmarks")) {
            JsonObject b = e.getAsJsonObject();
            if (!sameUser(b, user)) continue;
            int courseId = b.get("course_id").getAsInt();
            courses.add(courseId);
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("type", "bookmark");
            bookmark.add("id", b.get("id"));
            bookmark.addProperty("course_id", courseId);
            bookmark.add("created_at", b.get("created_at"));
            bookmark.add("relationships", Store.wrap("course_version", Store.wrap("data", ref("course_version", courseId))));
            data.add(bookmark);
        }
        return page(data, included(r.store, courses, user, true));
    }

    private static List<Integer> bookmarkedCourses(Request r, JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : r.store.list("bookmarks")) {
            if (sameUser(e.getAsJsonObject(), user)) ids.add(e.getAsJsonObject().get("course_id").getAsInt());
        }
        return ids;
    }

    private static JsonObject group(int id, String name, String legacyKey, String emptyState, String link, List<Integer> courses) {
        JsonArray featured = new JsonArray();
        for (int courseId : courses) featured.add(ref("course_version", courseId));
        JsonObject versions = Store.wrap("links", link(link));
        JsonObject relationships = Store.wrap("featured_course_versions", Store.wrap("data", featured));
        relationships.add("course_versions", versions);
        JsonObject group = new JsonObject();
        group.addProperty("type", "explore_category");
        group.addProperty("id", id);
        group.addProperty("name", name);
        group.addProperty("legacy_key", legacyKey);
        group.addProperty("empty_state", emptyState);
        group.addProperty("show_assignment_information", false);
        group.add("links", link(link));
        group.add("relationships", relationships);
        return group;
    }

    /** Groups in data, the courses they name (with the user's progress) and their profiles in included. */
    private static Reply catalog(Request r, JsonObject user, JsonArray data) {
        Set<Integer> courses = new LinkedHashSet<>();
        for (JsonElement g : data) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonObject("relationships")
                    .getAsJsonObject("featured_course_versions").getAsJsonArray("data")) {
                courses.add(c.getAsJsonObject().get("id").getAsInt());
            }
        }
        return page(data, included(r.store, courses, user, true));
    }

    private static Reply page(JsonArray data, JsonArray included) {
        JsonObject body = Store.wrap("data", data);
        body.add("included", included);
        body.add("meta", Store.wrap("show_assignment_information", Store.GSON.toJsonTree(false)));
        return Reply.json(200, body);
    }

    /** The courses (if withCourses), then the authors, organizations and topics they refer to. */
    private static JsonArray included(Store store, Set<Integer> courseIds, JsonObject user, boolean withCourses) {
        JsonArray included = new JsonArray();
        Set<Integer> authors = new LinkedHashSet<>();
        Set<Integer> organizations = new LinkedHashSet<>();
        Set<Integer> topics = new LinkedHashSet<>();
        for (int id : courseIds) {
            JsonObject course = course(store, id, user);
            if (course == null) continue;
            if (withCourses) included.add(course);
            JsonObject rel = course.getAsJsonObject("relationships");
            for (JsonElement a : rel.getAsJsonObject("authors").getAsJsonArray("data")) authors.add(a.getAsJsonObject().get("id").getAsInt());
            for (JsonElement t : rel.getAsJsonObject("topics").getAsJsonArray("data")) topics.add(t.getAsJsonObject().get("id").getAsInt());
            organizations.add(rel.getAsJsonObject("organization").getAsJsonObject("data").get("id").getAsInt());
        }
        for (int id : authors) included.add(profile(store.byId("authors", id), "/api/v1/authors/" + id));
        for (int id : organizations) included.add(profile(store.byId("organizations", id), "/api/v1/organizations/" + id));
        for (int id : topics) {
            JsonObject seed = store.byId("topics", id);
            if (seed == null) continue;
            JsonObject topic = new JsonObject();
            topic.addProperty("type", "topic");
            topic.addProperty("id", id);
            topic.add("name", seed.get("name"));
            topic.addProperty("popularity", 0);
            topic.add("relationships", Store.wrap("course_versions", Store.wrap("links", link("/api/v1/topics/" + id + "/course_versions"))));
            included.add(topic);
        }
        return included;
    }

    /** The stored course as the catalog lists it (no lessons), with the user's progress and completion. */
    static JsonObject course(Store store, int id, JsonObject user) {
        JsonObject seed = store.byId("courses", id);
        if (seed == null) return null;
        JsonObject course = CourseEndpoints.course(store, seed, user);
        course.remove("lessons");
        return course;
    }

    private static JsonObject profile(JsonObject seed, String self) {
        JsonObject profile = seed.deepCopy();
        profile.add("links", link(self));
        return profile;
    }

    private static boolean sameUser(JsonObject record, JsonObject user) {
        return user != null && str(record, "user_id").equals(str(user, "id"));
    }

    private static int limit(Request r, String name) {
        String value = r.query(name);
        return value == null ? Integer.MAX_VALUE : Integer.parseInt(value);
    }

    private static List<Integer> first(List<Integer> ids, int limit) {
        return ids.size() > limit ? ids.subList(0, limit) : ids;
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array) ids.add(e.getAsInt());
        return ids;
    }

    private static JsonObject ref(String type, int id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.addProperty("id", id);
        return ref;
    }

    private static JsonObject link(String self) {
        return Store.wrap("self", Store.GSON.toJsonTree(self));
    }
}
