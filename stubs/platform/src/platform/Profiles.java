// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.util.Map;

/** The platform's Profiles endpoints: the account's profile and roles, uploads, and its login phone. */
final class Profiles {
    private Profiles() {
    }

    static void register(PlatformServer server) {
        server.on("service", "/base/account/profile", params -> {
            server.requireAccount(params);
            return view(PlatformServer.find(server.collection("accounts"), "userID", PlatformServer.require(params, "user_id"), "用户不存在"));
        });
        server.on("service", "/base/organ/role/other", params -> {
            server.requireAccount(params);
            String organType = PlatformServer.require(params, "organType");
            String memberType = PlatformServer.require(params, "organMemberType");
            for (JsonElement e : server.collection("organ_member_types")) {
                JsonObject type = e.getAsJsonObject();
                if (organType.equals(type.get("organType").getAsString()) && memberType.equals(type.get("organMemberType").getAsString())) {
                    return type.get("name");
                }
            }
            return new JsonPrimitive("");
        });
        server.on("service", "/base/account/update", params -> {
            JsonObject account = server.requireAccount(params);
            account.addProperty("profile", PlatformServer.require(params, "profile"));
            return view(account);
        });
        server.on("insurance", "/upload", params -> {
            server.requireAccount(params);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getValue().startsWith("/files/") && server.readFile(p.getValue()) != null) {
                    out.add(attachment(server, p.getKey(), p.getValue()));
                }
            }
            return out;
        });
        server.on("service", "/base/account/checkPhone", params -> {
            checkFree(server, PlatformServer.require(params, "phone"));
            return JsonNull.INSTANCE;
        });
        server.on("service", "/base/sms/changePhone", params -> {
            String phone = PlatformServer.require(params, "phone");
            server.issueCode("changePhone", phone);
            return JsonNull.INSTANCE;
        });
        server.on("service", "/base/account/changePhone", params -> {
            JsonObject account = server.requireAccount(params);
            String phone = PlatformServer.require(params, "phone");
            checkFree(server, phone);
            server.checkCode("changePhone", phone, params.get("code"));
            account.addProperty("phone", phone);
            return JsonNull.INSTANCE;
        });
    }

    /** An account as the app reads it: without its password. */
    private static JsonObject view(JsonObject account) {
        JsonObject out = account.deepCopy();
        out.remove("password");
        return out;
    }

    /** Refuses a phone that an account already logs in with. */
    private static void checkFree(PlatformServer server, String phone) {
        for (JsonElement e : server.collection("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (phone.equals(a.get("phone").getAsString()) || phone.equals(a.get("account").getAsString())) {
                throw new ApiException(PlatformServer.BAD_PARAM, "该手机号已被使用");
            }
        }
    }

    /** Keeps an uploaded file as an attachment record; its path is the URL the file is served at. */
    private static JsonObject attachment(PlatformServer server, String field, String path) {
        JsonArray attachments = server.collection("attachments");
        String type = URLConnection.guessContentTypeFromName(path);
        JsonObject a = new JsonObject();
        a.addProperty("attachment_id", String.valueOf(attachments.size() + 1));
        a.addProperty("attachment_type", type == null ? 4 : type.startsWith("image/") ? 1 : type.startsWith("video/") ? 2 : type.startsWith("audio/") ? 3 : 4);
        a.addProperty("attachment_path", server.baseUrl() + path);
        a.addProperty("name", server.fileName(path));
        a.addProperty("field", field);
        a.addProperty("created_at", System.currentTimeMillis() / 1000);
        a.addProperty("status", 1);
        attachments.add(a);
        return a;
    }
}
