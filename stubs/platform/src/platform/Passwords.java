// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/** The platform's Passwords endpoints: a code by SMS to reset a forgotten password, and a change by the logged-in user. */
final class Passwords {
    private Passwords() {
    }

    static void register(PlatformServer server) {
        server.on("service", "/base/account/password/forgot", params -> {
            server.issueCode("password", phone(account(server, params)));
            return JsonNull.INSTANCE;
        });
        server.on("service", "/base/account/password/reset", params -> {
            JsonObject account = account(server, params);
            server.checkCode("password", phone(account), params.get("verifyCode"));
            account.addProperty("password", PlatformServer.require(params, "password"));
            return JsonNull.INSTANCE;
        });
        server.on("service", "/base/account/password/modify", params -> {
            JsonObject account = server.requireAccount(params);
            account.addProperty("password", PlatformServer.require(params, "password"));
            // Sessions are opened only by the log-in, so the caller's session goes on under its token.
            JsonObject out = new JsonObject();
            out.addProperty("token", params.get("token"));
            return out;
        });
    }

    /** The account whose login name or phone the "account" parameter gives, or BAD_PARAM. */
    private static JsonObject account(PlatformServer server, Map<String, String> params) {
        String key = PlatformServer.require(params, "account");
        for (JsonElement e : server.collection("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (key.equals(a.get("account").getAsString()) || key.equals(a.get("phone").getAsString())) {
                return a;
            }
        }
        throw new ApiException(PlatformServer.BAD_PARAM, "账号不存在");
    }

    private static String phone(JsonObject account) {
        return account.get("phone").getAsString();
    }
}
