// Stand-in for the app's backend: sign-in, account and onboarding endpoints, and the SSO page.
package backend;

import static backend.Store.bool;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

final class AccountEndpoints {
    /** Keys of a user record that never leave the server. */
    private static final List<String> PRIVATE = List.of("password", "onboarding");
    private static final List<String> OMNIAUTH_PROVIDERS = List.of("google", "yahoo");

    private AccountEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("POST", "/api/v1/session", AccountEndpoints::login);
        s.route("POST", "/api/v1/omniauth_verification", AccountEndpoints::omniAuth);
        s.route("POST", "/api/v1/identity_provider_discovery", AccountEndpoints::discovery);
        s.route("GET", "/api/v1/user", r -> Reply.ok(userJson(r.requireUser())));
        s.route("POST", "/api/v1/user", AccountEndpoints::createAccount);
        s.route("PATCH", "/api/v1/user", AccountEndpoints::editUser);
        s.route("DELETE", "/api/v1/user", AccountEndpoints::deleteUser);
        s.route("POST", "/api/v1/password", AccountEndpoints::resetPassword);
        s.route("POST", "/api/v1/onboarding", AccountEndpoints::onboarding);
        s.route("GET", "/sso/{idp}", AccountEndpoints::ssoPage);
    }

    static JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        PRIVATE.forEach(out::remove);
        return out;
    }

    /** The login payload under "data"; a null user gives no session (SSO answers). */
    private static JsonObject loginData(Store store, JsonObject user, String email) {
        JsonObject d = new JsonObject();
        d.add("session", user == null ? JsonNull.INSTANCE : Store.wrap("token", Store.GSON.toJsonTree(store.tokenFor(user))));
        d.add("user", user == null ? JsonNull.INSTANCE : userJson(user));
        d.addProperty("email", email);
        for (String key : List.of("idp_id", "main_message", "add_on_message")) d.add(key, JsonNull.INSTANCE);
        for (String key : List.of("idp_forced", "idp_disconnected", "sso_email_not_found")) d.addProperty(key, false);
        return d;
    }

    private static Reply signedIn(Store store, JsonObject user, int status) {
        return Reply.json(status, Store.wrap("data", loginData(store, user, null)));
    }

    /** The identity provider serving the e-mail's domain, or null. */
    private static JsonObject identityProvider(Store store, String email) {
        if (email == null || !email.contains("@")) return null;
        String domain = email.substring(email.lastIndexOf('@') + 1).toLowerCase();
        for (JsonElement e : store.list("identity_providers")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("domains")) {
                if (d.getAsString().equalsIgnoreCase(domain)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply login(Request r) {
        JsonObject in = r.object("user");
        String email = str(in, "email");
        JsonObject idp = identityProvider(r.store, email);
        if (idp != null && bool(idp, "forced") && !bool(idp, "disconnected")) {
            JsonObject d = loginData(r.store, null, email);
            d.addProperty("idp_forced", true);
            d.addProperty("idp_id", str(idp, "id"));
            d.addProperty("main_message", str(idp, "name") + " requires you to sign in with single sign-on.");
            return Reply.json(200, Store.wrap("data", d));
        }
        JsonObject user = r.store.find("users", "email", email);
        if (user == null || !Objects.equals(str(user, "password"), str(in, "password"))) {
            throw Reply.error(401, "invalid_credentials", "Invalid email or password.");
        }
        return signedIn(r.store, user, 200);
    }

    private static Reply omniAuth(Request r) {
        JsonObject v = r.object("verification");
        if (!OMNIAUTH_PROVIDERS.contains(str(v, "provider"))) {
            throw Reply.error(422, "invalid_provider", "This sign-in provider is not supported.");
        }
        String token = str(v, "token");
        if (token == null || token.isBlank()) {
            throw Reply.error(401, "invalid_credentials", "The provider token is missing.");
        }
        JsonObject user = r.store.find("users", "email", str(v, "uid"));
        if (user == null) throw Reply.error(404, "not_found", "No account was found for this email.");
        return signedIn(r.store, user, 200);
    }

    private static Reply discovery(Request r) {
        String email = str(r.object("user"), "email");
        JsonObject idp = identityProvider(r.store, email);
        JsonObject d = loginData(r.store, null, email);
        if (idp == null) {
            d.addProperty("sso_email_not_found", true);
            d.addProperty("main_message", "No single sign-on is set up for this email.");
        } else {
            d.addProperty("idp_id", str(idp, "id"));
            if (bool(idp, "disconnected")) {
                d.addProperty("idp_disconnected", true);
                d.addProperty("main_message", str(idp, "name") + " single sign-on is no longer connected.");
            } else {
                d.addProperty("idp_forced", true);
            }
        }
        return Reply.json(200, Store.wrap("data", d));
    }

    private static void checkEmail(Store store, String email, JsonObject self) {
        if (email == null || !email.matches(".+@.+")) throw Reply.error(422, "unprocessable_entity", "Email is invalid.");
        JsonObject other = store.find("users", "email", email);
        if (other != null && other != self) throw Reply.error(422, "unprocessable_entity", "Email has already been taken.");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 4) {
            throw Reply.error(422, "password_too_short", "Password is too short (minimum is 4 characters).");
        }
    }

    private static Reply createAccount(Request r) {
        JsonObject in = r.object("user");
        checkEmail(r.store, str(in, "email"), null);
        checkPassword(str(in, "password"));
        JsonObject user = new JsonObject();
        user.addProperty("id", r.store.nextId("users"));
        for (String key : List.of("first_name", "last_name", "email")) user.addProperty(key, str(in, key));
        for (String key : List.of("phone_number", "avatar")) user.add(key, JsonNull.INSTANCE);
        user.addProperty("pusher_id", UUID.randomUUID().toString());
        user.add("date_of_birth", JsonNull.INSTANCE);
        user.addProperty("paid_for_by_employer", false);
        user.addProperty("active_subscription", false);
        user.addProperty("preferred_currency", str(r.store.object("settings"), "default_currency"));
        user.addProperty("start_on_boarding", true);
        user.addProperty("password", str(in, "password"));
        r.store.list("users").add(user);
        return signedIn(r.store, user, 201);
    }

    /** Name changes need no password; e-mail and password changes need current_password. */
    private static Reply editUser(Request r) {
        JsonObject user = r.requireUser();
        JsonObject in = r.object("user");
        if ((in.has("email") || in.has("password"))
                && !Objects.equals(str(in, "current_password"), str(user, "password"))) {
            throw Reply.error(422, "unprocessable_entity", "Current password is invalid.");
        }
        if (in.has("email")) checkEmail(r.store, str(in, "email"), user);
        if (in.has("password")) checkPassword(str(in, "password"));
        for (String key : List.of("first_name", "last_name", "email", "password")) {
            if (in.has(key)) user.add(key, in.get(key));
        }
        return Reply.ok(userJson(user));
    }

    private static Reply deleteUser(Request r) {
        r.store.removeUser(r.requireUser());
        return Reply.json(200, new JsonObject());
    }

    private static Reply resetPassword(Request r) {
        String email = str(r.object("user"), "email");
        JsonObject user = r.store.find("users", "email", email);
        if (user == null) throw Reply.error(404, "not_found", "Email not found.");
        JsonObject reset = new JsonObject();
        reset.add("user_id", user.get("id"));
        reset.addProperty("email", email);
        r.store.list("password_resets").add(reset);
        return Reply.json(200, new JsonObject());
    }

    /** Body {"kind", "answers": {"<question id>": [option id]} or that map as a JSON string, "topic_ids"}. */
    private static Reply onboarding(Request r) {
        JsonObject user = r.requireUser();
        JsonObject in = r.body();
        JsonElement answers = in.get("answers");
        if (answers != null && answers.isJsonPrimitive()) answers = JsonParser.parseString(answers.getAsString());
        JsonObject onboarding = new JsonObject();
        onboarding.addProperty("kind", str(in, "kind"));
        onboarding.add("answers", answers == null ? new JsonObject() : answers);
        onboarding.add("topic_ids", in.has("topic_ids") ? in.get("topic_ids") : new JsonArray());
        user.add("onboarding", onboarding);
        user.addProperty("start_on_boarding", false);
        return Reply.ok(userJson(user));
    }

    /** The IdP's web login: hands the token of the IdP's (first) user to the app's JS bridge. */
    private static Reply ssoPage(Request r) {
        JsonObject idp = r.store.find("identity_providers", "id", r.param("idp"));
        JsonObject user = null;
        for (JsonElement e : r.store.list("users")) {
            if (user == null && identityProvider(r.store, str(e.getAsJsonObject(), "email")) == idp) user = e.getAsJsonObject();
        }
        if (idp == null || bool(idp, "disconnected") || user == null) {
            throw Reply.html(404, "<!DOCTYPE html><html><body><p>Unknown identity provider.</p></body></html>");
        }
        return Reply.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(idp, "name")
                + "</title></head><body><p>Signed in as " + str(user, "email") + "</p><script>"
                + "if (window.AndroidInterface) AndroidInterface.sendDataToNative("
                + Store.GSON.toJson(r.store.tokenFor(user)) + ");</script></body></html>");
    }
}
