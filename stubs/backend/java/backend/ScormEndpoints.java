// Stand-in for the app's backend: SCORM player configurations, the player and course package
// zips (built from backend/scorm/<directory>/), and the results the app syncs.
package backend;

import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ScormEndpoints {
    private ScormEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/scorm_player_configurations/{id}", ScormEndpoints::playerConfiguration);
        s.route("GET", "/api/v1/embedded_player_file", ScormEndpoints::plainConfiguration);
        s.route("GET", "/api/v1/scorm_course_downloads/{id}", ScormEndpoints::courseDownload);
        s.route("GET", "/api/v1/scorm_zip_downloads/{key}", r -> download(zipRecord(r.store, r.param("key"))));
        s.route("GET", "/api/v1/scorm_files/{key}", ScormEndpoints::file);
        s.route("POST", "/api/v1/scorm_sync_results", ScormEndpoints::syncResults);
    }

    /** The user's registration of a SCORM course, or null. */
    private static String registration(Store store, JsonObject user, String courseId) {
        for (JsonElement e : store.list("course_progresses")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "user_id").equals(str(user, "id")) && str(p, "course_id").equals(courseId)) {
                return str(p, "scorm_registration_id");
            }
        }
        return null;
    }

    /** Whether the last result synced for the progress's registration passed or completed it. */
    static boolean passed(Store store, JsonObject progress) {
        String id = str(progress, "scorm_registration_id");
        JsonObject result = id == null ? null : store.find("scorm_sync_results", "registration_id", id);
        String xml = result == null ? "" : str(result, "runtime_xml");
        return xml.matches("(?s).*name=\"cmi.core.lesson_status\">(passed|completed)<.*");
    }

    private static Reply playerConfiguration(Request r) {
        JsonObject user = r.requireUser();
        JsonObject course = r.store.find("courses", "id", r.param("id"));
        if (course == null || !"scorm".equals(str(course, "kind"))) throw Reply.error(404, "not_found", "No such SCORM course.");
        if (!"true".equals(r.query("without_registration")) && registration(r.store, user, r.param("id")) == null) {
            throw Reply.error(422, "not_registered", "Register for the course first.");
        }
        JsonObject body = new JsonObject();
        body.add("launch_url", r.store.object("scorm_player").get("launch_page"));
        return Reply.json(200, body);
    }

    private static Reply plainConfiguration(Request r) {
        JsonObject player = r.store.object("scorm_player");
        JsonObject body = new JsonObject();
        body.add("legacyData", player.get("legacy_data"));
        body.add("courseVersion", player.get("version"));
        return Reply.json(200, body);
    }

    private static Reply courseDownload(Request r) {
        return download(r.store.find("scorm_packages", "course_id", r.param("id")));
    }

    private static Reply download(JsonObject zip) {
        if (zip == null) throw Reply.error(404, "not_found", "No such SCORM zip.");
        JsonObject body = new JsonObject();
        body.addProperty("url", "/api/v1/scorm_files/" + str(zip, "key"));
        return Reply.json(200, body);
    }

    /** The player or the package stored under the key, or null. */
    private static JsonObject zipRecord(Store store, String key) {
        JsonObject player = store.object("scorm_player");
        if (player.get("key").getAsString().equals(key)) return player;
        return store.find("scorm_packages", "key", key);
    }

    /** The zip of the record's files; 404 when one of them is missing. */
    private static Reply file(Request r) {
        JsonObject zip = zipRecord(r.store, r.param("key"));
        if (zip == null) throw Reply.error(404, "not_found", "No such file.");
        String directory = zip.has("directory") ? str(zip, "directory") : "player";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (JsonElement name : zip.getAsJsonArray("files")) {
                try (InputStream in = ScormEndpoints.class.getResourceAsStream("/backend/scorm/" + directory + "/" + name.getAsString())) {
                    if (in == null) throw Reply.error(404, "not_found", "No such file.");
                    out.putNextEntry(new ZipEntry(name.getAsString()));
                    in.transferTo(out);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.file("application/zip", bytes.toByteArray());
    }

    /** Keeps the latest runtime data of each of the user's registrations. */
    private static Reply syncResults(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.body();
        String course = str(body, "course_version_id");
        String id = str(body, "registration_id");
        if (id == null || !id.equals(registration(r.store, user, course)) || str(body, "runtime_xml") == null) {
            throw Reply.error(422, "invalid_registration", "That registration is not yours.");
        }
        JsonObject result = r.store.find("scorm_sync_results", "registration_id", id);
        if (result == null) {
            result = new JsonObject();
            r.store.list("scorm_sync_results").add(result);
        }
        result.add("user_id", user.get("id"));
        result.addProperty("course_id", Integer.parseInt(course));
        result.addProperty("registration_id", id);
        result.add("registration_instance", body.get("registration_instance"));
        result.add("runtime_xml", body.get("runtime_xml"));
        return new Reply(204, "application/json", "");
    }
}
