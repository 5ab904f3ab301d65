// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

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
            server.say("验证码已发送");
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
            JsonObject out = new JsonObject();
            out.addProperty("token", server.openSession(account.get("account").getAsString()));
            return out;
        });
    }

    /** The account whose login name or phone the "account" parameter gives, or BAD_PARAM. */
    private static JsonObject account(PlatformServer server, Map<String, String> params) {
        JsonObject account = server.findAccount(PlatformServer.require(params, "account"));
        if (account == null) {
            throw new ApiException(PlatformServer.BAD_PARAM, "账号不存在");
        }
        return account;
    }

    private static String phone(JsonObject account) {
        return account.get("phone").getAsString();
    }
}
