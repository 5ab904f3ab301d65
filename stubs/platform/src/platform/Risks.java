// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The platform's endpoints for main risks, hidden-danger replies, service tips and a company's
 * hidden-danger counts (I1-I5, J3). Main risks and tips belong to the organ that found or
 * published them (organ_id); a record's "day" (0 = today) becomes its time, and the files its
 * attachments name are served from the start.
 */
final class Risks {
    private Risks() {
    }

    static void register(PlatformServer server) {
        for (JsonElement e : server.collection("main_risks")) {
            JsonObject risk = e.getAsJsonObject();
            risk.addProperty("discovered_time", Dangers.seconds(risk.get("day").getAsInt()));
            serve(server, risk.getAsJsonArray("attachment"));
        }
        for (JsonElement e : server.collection("risk_warnings")) {
            JsonObject tip = e.getAsJsonObject();
            tip.addProperty("create_at", Dangers.seconds(tip.get("day").getAsInt()));
            serve(server, tip.getAsJsonArray("attachment"));
            serve(server, tip.getAsJsonArray("media_attachment"));
        }
        // The companies with main risks found by the account's organ, with their number.
        server.on("insurance", "/main_risk_statistics/main_risk_statistics_by_company", params -> {
            JsonArray list = new JsonArray();
            for (JsonObject risk : server.ofOrgan("main_risks", "organ_id", params)) {
                JsonObject row = null;
                for (JsonElement r : list) {
                    row = r.getAsJsonObject().get("company_id").equals(risk.get("company_id")) ? r.getAsJsonObject() : row;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.add("company_id", risk.get("company_id"));
                    row.add("company_name", company(server, risk.get("company_id")).get("organName"));
                    row.addProperty("num", 0);
                    list.add(row);
                }
                row.addProperty("num", row.get("num").getAsInt() + 1);
            }
            return listOf(PlatformServer.page(PlatformServer.matching(list, params.get("q"), "company_name"), params));
        });
        // One company's main risks found by the organ, the newest first.
        server.on("insurance", "/insur_home_page_list/risk_list", params -> {
            String company = PlatformServer.require(params, "company_id");
            JsonArray list = new JsonArray();
            for (JsonObject risk : PlatformServer.newestFirst(server.ofOrgan("main_risks", "organ_id", params), "discovered_time")) {
                if (company.equals(risk.get("company_id").getAsString())) {
                    list.add(mainRisk(server, risk));
                }
            }
            return listOf(PlatformServer.page(list, params));
        });
        server.on("insurance", "/main_risk_statistics/main_risk_show", params -> mainRisk(server, byId(server.ofOrgan("main_risks", "organ_id", params), params)));
        // A reply in a hidden danger's thread; a danger with a thread counts as fed back.
        server.on("insurance", "/feedback/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject danger = PlatformServer.find(server.collection("hidden_dangers"), "id", PlatformServer.require(params, "hidden_danger_id"), "隐患不存在");
            if (!danger.has("feedback")) {
                danger.add("feedback", new JsonArray());
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", nextId(server));
            feedback.add("hidden_danger_id", danger.get("id"));
            feedback.add("user_id", account.get("userID"));
            feedback.add("user_name", account.get("userName"));
            feedback.addProperty("type", Integer.parseInt(PlatformServer.require(params, "type")));
            feedback.addProperty("content", PlatformServer.require(params, "content"));
            feedback.addProperty("create_at", System.currentTimeMillis() / 1000);
            feedback.add("attaments", uploaded(server, params.get("attachment_ids")));
            danger.getAsJsonArray("feedback").add(feedback);
            danger.addProperty("is_feedback", 1);
            return feedback;
        });
        // The organ's tips of the type whose title holds q, the newest first.
        server.on("insurance", "/risk_warning/search", params -> {
            String type = PlatformServer.require(params, "type");
            JsonArray list = new JsonArray();
            for (JsonObject tip : PlatformServer.newestFirst(server.ofOrgan("risk_warnings", "organ_id", params), "create_at")) {
                if (type.equals(tip.get("type").getAsString())) {
                    list.add(tip(server, tip, false));
                }
            }
            return listOf(PlatformServer.page(PlatformServer.matching(list, params.get("q"), "title"), params));
        });
        server.on("insurance", "/risk_warning/show", params -> tip(server, byId(server.ofOrgan("risk_warnings", "organ_id", params), params), true));
        // A tip published by the account to the grids it names, with the files uploaded for it.
        server.on("insurance", "/risk_warning/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject tip = new JsonObject();
            tip.addProperty("id", nextId(server));
            tip.addProperty("title", PlatformServer.require(params, "title"));
            tip.addProperty("content", params.getOrDefault("content", ""));
            tip.addProperty("type", Integer.parseInt(PlatformServer.require(params, "type")));
            tip.addProperty("grid_ids", PlatformServer.require(params, "grid_ids"));
            tip.add("organ_id", account.get("organID"));
            tip.add("user_id", account.get("userID"));
            tip.add("insurance_user_name", account.get("userName"));
            tip.add("insurance_com_name", account.getAsJsonObject("organ").get("organName"));
            tip.addProperty("create_at", System.currentTimeMillis() / 1000);
            tip.add("attachment", new JsonArray());
            tip.add("media_attachment", uploaded(server, params.get("media_attachment_ids")));
            server.collection("risk_warnings").add(tip);
            return tip(server, tip, false);
        });
        // The grids whose ids grid_ids lists (the account's scope grids).
        server.on("insurance", "/basis/grid_list", params -> {
            server.requireAccount(params);
            List<String> ids = Arrays.asList(params.getOrDefault("grid_ids", "").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("grids")) {
                if (ids.contains(e.getAsJsonObject().get("gridID").getAsString())) {
                    out.add(e);
                }
            }
            return out;
        });
        // A company's hidden dangers (as the organ sees them) counted by feedback state.
        server.on("insurance", "/insur_home_page/company_task_hidden_statistics", params -> {
            String company = PlatformServer.require(params, "company_id");
            int fed = 0;
            int open = 0;
            for (JsonObject danger : Dangers.visible(server, params)) {
                if (company.equals(danger.get("company_id").getAsString())) {
                    fed += danger.get("is_feedback").getAsInt() == 0 ? 0 : 1;
                    open += danger.get("is_feedback").getAsInt() == 0 ? 1 : 0;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("feed_count", fed);
            out.addProperty("unfeed_count", open);
            return out;
        });
    }

    /** Stores the file each attachment names ("file", a path of this machine) and gives its URL. */
    private static void serve(PlatformServer server, JsonArray attachments) {
        for (JsonElement e : attachments) {
            JsonObject a = e.getAsJsonObject();
            String file = a.remove("file").getAsString();
            try {
                a.addProperty("attachment_path", server.baseUrl() + server.storeFile(file.substring(file.lastIndexOf('/') + 1), Files.readAllBytes(Paths.get(file))));
            } catch (java.io.IOException x) {
                throw new java.io.UncheckedIOException(x);
            }
        }
    }

    private static JsonObject byId(List<JsonObject> records, Map<String, String> params) {
        return PlatformServer.find(records, "id", PlatformServer.require(params, "id"), "记录不存在");
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A new id above those of the records and replies made so far. */
    private static long nextId(PlatformServer server) {
        long max = 1900;
        for (JsonElement e : server.collection("risk_warnings")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        for (JsonElement e : server.collection("hidden_dangers")) {
            for (JsonElement f : e.getAsJsonObject().has("feedback") ? e.getAsJsonObject().getAsJsonArray("feedback") : new JsonArray()) {
                max = Math.max(max, f.getAsJsonObject().get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** The attachments /upload kept, whose ids the comma-separated list names. */
    private static JsonArray uploaded(PlatformServer server, String ids) {
        List<String> wanted = Arrays.asList(ids == null ? new String[0] : ids.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("attachments")) {
            if (wanted.contains(e.getAsJsonObject().get("attachment_id").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject company(PlatformServer server, JsonElement id) {
        return server.company(PlatformServer.find(server.collection("companies"), "organID", id, "企业不存在"));
    }

    /** A main risk as the app reads it: its company and grid by name, its specialist's account. */
    private static JsonObject mainRisk(PlatformServer server, JsonObject risk) {
        JsonObject out = risk.deepCopy();
        JsonObject company = company(server, risk.get("company_id"));
        out.add("company_name", company.get("organName"));
        out.add("grid_id", company.get("gridID"));
        out.add("grid_name", company.get("gridName"));
        for (JsonElement e : server.collection("accounts")) {
            if (e.getAsJsonObject().get("userID").equals(risk.get("specialist_id"))) {
                JsonObject specialist = e.getAsJsonObject().deepCopy();
                specialist.remove("password");
                out.add("specialist", specialist);
            }
        }
        return out;
    }

    /** A tip as its list row reads it (ids of its files, names of its grids), or whole. */
    private static JsonObject tip(PlatformServer server, JsonObject tip, boolean whole) {
        JsonObject out = tip.deepCopy();
        JsonArray gridNames = new JsonArray();
        List<String> ids = Arrays.asList(tip.get("grid_ids").getAsString().split(","));
        for (JsonElement e : server.collection("grids")) {
            if (ids.contains(e.getAsJsonObject().get("gridID").getAsString())) {
                gridNames.add(e.getAsJsonObject().get("gridName"));
            }
        }
        out.add("grid_name", gridNames);
        for (String list : new String[]{"attachment", "media_attachment"}) {
            List<String> files = new ArrayList<String>();
            tip.getAsJsonArray(list).forEach(a -> files.add(a.getAsJsonObject().get("attachment_id").getAsString()));
            out.addProperty(list + "_ids", String.join(",", files));
            if (!whole) {
                out.remove(list);
            }
        }
        return out;
    }
}
