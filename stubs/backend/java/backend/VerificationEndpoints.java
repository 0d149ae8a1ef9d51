// Stand-in for the app's backend: the signed-in user's identity verification (ID photos and a
// selfie). Submissions are stored in "personal_verifications"; the status reported is the latest
// submission's.
package backend;

import static backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

final class VerificationEndpoints {
    /** Document types and their humanized names. */
    private static final Map<String, String> DOCUMENTS = Map.of(
            "passport", "Passport", "id_card", "ID card", "driving_license", "Driving license");

    private VerificationEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/api/v1/personal_verification", VerificationEndpoints::status);
        s.route("POST", "/api/v1/personal_verification", VerificationEndpoints::submit);
    }

    private static JsonObject latest(Request r, String userId) {
        JsonObject found = null;
        for (JsonElement e : r.store.list("personal_verifications")) {
            JsonObject record = e.getAsJsonObject();
            if (userId.equals(str(record, "user_id"))) found = record;
        }
        return found;
    }

    private static Reply status(Request r) {
        JsonObject record = latest(r, str(r.requireUser(), "id"));
        if (record == null) return Reply.error(404, "not_found", "No identity verification was submitted.");
        JsonObject data = new JsonObject();
        for (String key : new String[] {"status", "document_type", "issuing_country", "created_at", "expiration_date"}) {
            data.add(key, record.get(key));
        }
        data.addProperty("humanized_document_type", DOCUMENTS.get(str(record, "document_type")));
        data.addProperty("issuing_country_name",
                new Locale("", str(record, "issuing_country")).getDisplayCountry(Locale.ENGLISH));
        return Reply.ok(data);
    }

    /** A JPEG given as base64, else null. */
    private static byte[] jpeg(JsonObject in, String key) {
        String value = str(in, key);
        if (value == null || value.isBlank()) return null;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(value);
            return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Reply submit(Request r) {
        JsonObject user = r.requireUser();
        JsonObject previous = latest(r, str(user, "id"));
        if (previous != null && !"rejected".equals(str(previous, "status"))) {
            return Reply.error(422, "already_submitted", "Your identity verification is already " + str(previous, "status") + ".");
        }
        JsonObject in = r.object("personal_verification");
        String type = str(in, "document_type");
        String country = str(in, "issuing_country");
        if (type == null || !DOCUMENTS.containsKey(type)) return Reply.error(422, "invalid_document_type", "Choose a valid document type.");
        if (country == null || !Locale.getISOCountries(Locale.IsoCountryCode.PART1_ALPHA2).contains(country.toUpperCase())) {
            return Reply.error(422, "invalid_issuing_country", "Choose the country that issued the document.");
        }
        boolean needsBack = !"passport".equals(type);
        byte[] front = jpeg(in, "id_front");
        byte[] back = jpeg(in, "id_back");
        byte[] selfie = jpeg(in, "user_image");
        if (front == null || selfie == null || (needsBack && back == null)) {
            return Reply.error(422, "invalid_image", "A photo is missing or is not a JPEG image.");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", r.store.nextId("personal_verifications"));
        record.add("user_id", user.get("id"));
        record.addProperty("status", "pending");
        record.addProperty("document_type", type);
        record.addProperty("issuing_country", country.toUpperCase());
        record.addProperty("created_at", Instant.now().toString());
        record.add("expiration_date", JsonNull.INSTANCE);
        record.addProperty("id_front_bytes", front.length);
        record.addProperty("id_back_bytes", back == null ? 0 : back.length);
        record.addProperty("user_image_bytes", selfie.length);
        r.store.list("personal_verifications").add(record);
        return Reply.json(201, new JsonObject());
    }
}
