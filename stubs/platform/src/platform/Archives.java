// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A customer company's archives, as its customer screen opens them: the monthly trend of its
 * self-checks ("self_checks": a day and the hidden dangers found), its risk factors ("risk_factors")
 * by level ("risk_levels" give each its colour) and by accident type, and the reports of its
 * finished risk-survey tasks (status 5); and one visit record ("company_wishes") in full.
 */
final class Archives {
    private static final int MONTHS = 6;
    private static final int TASK_DONE = 5;

    private Archives() {
    }

    static void register(PlatformServer server) {
        // The self-checks and the hidden dangers they found in each of the last six months.
        server.on("enterprise", "/insurance_ent_archives/task_hidden_danger", params -> {
            List<JsonObject> checks = ofCompany(server, "self_checks", params);
            JsonArray out = new JsonArray();
            for (int i = MONTHS - 1; i >= 0; i--) {
                YearMonth month = YearMonth.now().minusMonths(i);
                int tasks = 0;
                int hidden = 0;
                for (JsonObject check : checks) {
                    long at = Dangers.seconds(check.get("day").getAsInt());
                    if (YearMonth.from(Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault())).equals(month)) {
                        tasks++;
                        hidden += check.get("hidden_total").getAsInt();
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("month", month.toString());
                row.addProperty("task_total", tasks);
                row.addProperty("hidden_total", hidden);
                out.add(row);
            }
            return out;
        });
        // The number of the company's risk factors at each level that has any, with its colour.
        server.on("enterprise", "/insurance_ent_archives/risk_factor_statis", params -> {
            List<JsonObject> factors = ofCompany(server, "risk_factors", params);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("risk_levels")) {
                JsonObject level = e.getAsJsonObject();
                int total = 0;
                for (JsonObject factor : factors) {
                    total += factor.get("level").equals(level.get("level")) ? 1 : 0;
                }
                if (total > 0) {
                    JsonObject row = new JsonObject();
                    row.add("level", level.get("level"));
                    row.addProperty("total", total);
                    row.add("color", level.get("color"));
                    out.add(row);
                }
            }
            return out;
        });
        // The accident types the company's risk factors may lead to, each once.
        server.on("enterprise", "/insurance_ent_archives/accident_type_statistics", params -> {
            Set<JsonElement> types = new LinkedHashSet<JsonElement>();
            for (JsonObject factor : ofCompany(server, "risk_factors", params)) {
                types.add(factor.get("accident_type"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement type : types) {
                JsonObject row = new JsonObject();
                row.add("name", type);
                out.add(row);
            }
            return out;
        });
        // The company's finished risk-survey tasks, newest first, with who carried them out.
        server.on("insurance", "/report/expert_task", params -> {
            List<JsonObject> tasks = new ArrayList<JsonObject>();
            for (JsonObject task : ofCompany(server, "tasks", params)) {
                if (task.get("status").getAsInt() == TASK_DONE) {
                    JsonObject report = task.deepCopy();
                    for (JsonElement a : server.collection("accounts")) {
                        if (a.getAsJsonObject().get("userID").getAsString().equals(task.get("user_id").getAsString())) {
                            report.add("user_name", a.getAsJsonObject().get("userName"));
                        }
                    }
                    tasks.add(report);
                }
            }
            tasks.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            JsonArray list = new JsonArray();
            tasks.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(list, params));
            return out;
        });
        // A visit record of the account's organ, with who made it and its company.
        server.on("insurance", "/company_wish/show", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            String id = PlatformServer.require(params, "id");
            for (JsonElement e : server.collection("company_wishes")) {
                JsonObject wish = e.getAsJsonObject();
                if (wish.get("id").getAsString().equals(id)) {
                    JsonObject out = wish.deepCopy();
                    for (JsonElement a : server.collection("accounts")) {
                        if (a.getAsJsonObject().get("userID").equals(wish.get("user_id"))
                                && a.getAsJsonObject().get("organID").equals(organ)) {
                            out.add("user_name", a.getAsJsonObject().get("userName"));
                            for (JsonElement c : server.collection("companies")) {
                                if (c.getAsJsonObject().get("organID").equals(wish.get("company_id"))) {
                                    out.add("company", server.company(c.getAsJsonObject()));
                                }
                            }
                            return out;
                        }
                    }
                }
            }
            throw new ApiException(PlatformServer.BAD_PARAM, "记录不存在");
        });
    }

    /** The records of the collection that belong to the company_id asked for. */
    private static List<JsonObject> ofCompany(PlatformServer server, String collection, Map<String, String> params) {
        server.requireAccount(params);
        String company = PlatformServer.require(params, "company_id");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection(collection)) {
            if (e.getAsJsonObject().get("company_id").getAsString().equals(company)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
