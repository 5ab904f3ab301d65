// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The platform's Dangers endpoints: the hidden dangers found at the companies that hold a policy
 * in force with the account's organ (those the home counter counts), counted by feedback state, by
 * classify and by company, listed and shown. A danger's "day" (0 = today) becomes its created_at.
 */
final class Dangers {
    private Dangers() {
    }

    static void register(PlatformServer server) {
        for (JsonElement e : server.collection("hidden_dangers")) {
            JsonObject danger = e.getAsJsonObject();
            danger.addProperty("created_at", seconds(danger.get("day").getAsInt()));
            for (JsonElement f : danger.has("feedback") ? danger.getAsJsonArray("feedback") : new JsonArray()) {
                f.getAsJsonObject().addProperty("create_at", seconds(f.getAsJsonObject().get("day").getAsInt()));
            }
        }
        // One slice per feedback state: its name and the number of the organ's dangers in it.
        server.on("insurance", "/hidden_danger/statistics", params -> {
            List<JsonObject> dangers = visible(server, params);
            JsonArray out = new JsonArray();
            String[] names = {"未反馈隐患", "已反馈隐患"};
            for (int state = 0; state < names.length; state++) {
                JsonObject slice = new JsonObject();
                slice.addProperty("name", names[state]);
                slice.addProperty("total", select(dangers, String.valueOf(state), null).size());
                slice.addProperty("is_feedback", state);
                out.add(slice);
            }
            return out;
        });
        // The classifies that the organ's dangers fall in, with their number and share.
        server.on("insurance", "/hidden_danger/hidden_classify_statistics", params -> {
            List<JsonObject> dangers = visible(server, params);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("hidden_classifies")) {
                JsonObject classify = e.getAsJsonObject().deepCopy();
                int num = select(dangers, null, classify.get("classifyID").getAsString()).size();
                if (num > 0) {
                    classify.addProperty("num", num);
                    classify.addProperty("percentage", String.format("%.2f%%", num * 100.0 / dangers.size()));
                    out.add(classify);
                }
            }
            return out;
        });
        // The companies with dangers in the feedback state (and classify), grouped by grid.
        server.on("insurance", "/hidden_danger/statistics_by_grid_and_company", params -> {
            List<JsonObject> dangers = select(visible(server, params), params.get("is_feedback"), params.get("classifyID"));
            Map<JsonElement, JsonObject> rows = new LinkedHashMap<JsonElement, JsonObject>();
            for (JsonElement e : server.collection("companies")) {
                JsonObject company = server.company(e.getAsJsonObject());
                for (JsonObject danger : dangers) {
                    if (danger.get("company_id").equals(company.get("organID"))) {
                        count(rows, company, danger);
                    }
                }
            }
            List<JsonObject> sorted = new ArrayList<JsonObject>(rows.values());
            sorted.sort(Comparator.comparingLong(row -> row.get("grid_id").getAsLong()));
            JsonArray list = new JsonArray();
            sorted.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("companys", PlatformServer.page(PlatformServer.matching(list, params.get("q"), "company_name"), params));
            return out;
        });
        // One company's dangers in the feedback state (and classify), the newest first.
        server.on("insurance", "/hidden_danger/search", params -> {
            String company = PlatformServer.require(params, "company_id");
            List<JsonObject> dangers = select(visible(server, params), params.get("is_feedback"), params.get("classifyID"));
            dangers.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject danger : dangers) {
                if (company.equals(danger.get("company_id").getAsString())) {
                    list.add(view(server, danger));
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(list, params));
            return out;
        });
        // One danger with its company (and the company's addon) and its feedback.
        server.on("insurance", "/hidden_danger/show", params -> {
            return view(server, PlatformServer.find(visible(server, params), "id", PlatformServer.require(params, "id"), "隐患不存在"));
        });
    }

    /** The seconds of now moved by whole days (0 = now, -1 = this time yesterday). */
    static long seconds(int day) {
        return System.currentTimeMillis() / 1000 + day * 24L * 60 * 60;
    }

    /** The dangers of the companies that hold a policy in force with the account's organ. */
    static List<JsonObject> visible(PlatformServer server, Map<String, String> params) {
        Set<JsonElement> insured = server.policyHolders(server.requireAccount(params).get("organID"), true);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("hidden_dangers")) {
            if (insured.contains(e.getAsJsonObject().get("company_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The dangers whose is_feedback is one of the states ("0", "1" or "1,0"; all for none) and
     * whose classify is classifyId (any for none or 0).
     */
    private static List<JsonObject> select(List<JsonObject> dangers, String states, String classifyId) {
        List<String> wanted = states == null || states.isEmpty() ? null : Arrays.asList(states.split(","));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject danger : dangers) {
            if ((wanted == null || wanted.contains(danger.get("is_feedback").getAsString()))
                    && (classifyId == null || classifyId.isEmpty() || "0".equals(classifyId)
                    || classifyId.equals(danger.get("classify_id").getAsString()))) {
                out.add(danger);
            }
        }
        return out;
    }

    /** Adds the danger to its company's row: its totals and its latest time. */
    private static void count(Map<JsonElement, JsonObject> rows, JsonObject company, JsonObject danger) {
        JsonObject row = rows.get(company.get("organID"));
        if (row == null) {
            row = new JsonObject();
            row.add("company_id", company.get("organID"));
            row.add("company_name", company.get("organName"));
            row.add("grid_id", company.get("gridID"));
            row.add("grid_name", company.get("gridName"));
            row.addProperty("total", 0);
            row.addProperty("feebback_total", 0);
            row.addProperty("un_feedback_total", 0);
            row.addProperty("created_at", 0);
            rows.put(company.get("organID"), row);
        }
        String total = danger.get("is_feedback").getAsInt() == 0 ? "un_feedback_total" : "feebback_total";
        row.addProperty(total, row.get(total).getAsInt() + 1);
        row.addProperty("total", row.get("total").getAsInt() + 1);
        row.addProperty("created_at", Math.max(row.get("created_at").getAsLong(), danger.get("created_at").getAsLong()));
    }

    /** A danger as the app reads it: its name, classify, company and grid by name. */
    private static JsonObject view(PlatformServer server, JsonObject danger) {
        JsonObject out = danger.deepCopy();
        out.add("hidden_danger_name", danger.get("name"));
        for (JsonElement e : server.collection("hidden_classifies")) {
            if (e.getAsJsonObject().get("classifyID").equals(danger.get("classify_id"))) {
                out.add("classify", e.getAsJsonObject().get("classifyName"));
            }
        }
        for (JsonElement e : server.collection("companies")) {
            if (e.getAsJsonObject().get("organID").equals(danger.get("company_id"))) {
                JsonObject company = server.company(e.getAsJsonObject());
                out.add("company", company);
                out.add("company_name", company.get("organName"));
                out.add("grid_id", company.get("gridID"));
                out.add("grid_name", company.get("gridName"));
            }
        }
        return out;
    }
}
