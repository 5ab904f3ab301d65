// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The platform's endpoints for pre-insurance evaluations (G1-G4, J2): the evaluation tasks
 * ("risk_tasks") of the account's organ, by status (1 not evaluated, 3 evaluated); the evaluation
 * form ("risk_forms": three parts of questions whose answers carry scores); a task's answers
 * ("answers": risk item id to the chosen answer texts, comma-joined for a multiple choice) score
 * the sum of those answers' scores. Days are offsets from today: "day" created, "start_day"
 * planned, "evaluated_day" evaluated.
 */
final class Evaluations {
    private Evaluations() {
    }

    static void register(PlatformServer server) {
        // The scoring rules the app shows in its web screen (ServerConfig.ruleUrl()).
        server.page("service", "/Index/rule", params -> new JsonPrimitive(rulePage(form(server, null))));
        server.on("insurance", "/risk_form/show", params -> {
            server.requireAccount(params);
            JsonObject out = new JsonObject();
            out.add("items", parts(form(server, PlatformServer.require(params, "form_id")), null));
            return out;
        });
        // The organ's tasks in the status, q in the company name; open ones by planned time,
        // evaluated ones the latest first.
        server.on("insurance", "/risk_task/search", params -> {
            int status = Integer.parseInt(PlatformServer.require(params, "status"));
            List<JsonObject> views = new ArrayList<JsonObject>();
            for (JsonObject task : tasks(server, params)) {
                if (task.get("status").getAsInt() == status) {
                    views.add(view(server, task, false));
                }
            }
            Comparator<JsonObject> by = Comparator.comparingLong(v -> v.get(status == 1 ? "start_at" : "update_at").getAsLong());
            views.sort(status == 1 ? by : by.reversed());
            JsonArray list = new JsonArray();
            views.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(PlatformServer.matching(list, params.get("q"), "company_name"), params));
            return out;
        });
        server.on("insurance", "/risk_task/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject company = server.findCompany(params, "company_id");
            long id = 1600;
            for (JsonElement e : server.collection("risk_tasks")) {
                id = Math.max(id, e.getAsJsonObject().get("risk_task_id").getAsLong());
            }
            JsonObject task = new JsonObject();
            task.addProperty("risk_task_id", id + 1);
            task.add("form_id", server.collection("risk_forms").get(0).getAsJsonObject().get("form_id"));
            task.add("organ_id", account.get("organID"));
            task.add("company_id", company.get("organID"));
            task.addProperty("user_id", account.get("userID").getAsString());
            task.addProperty("people_id", params.getOrDefault("people_id", ""));
            task.addProperty("people_name", params.getOrDefault("people_name", ""));
            task.addProperty("task_context", params.getOrDefault("task_context", ""));
            task.addProperty("status", 1);
            task.addProperty("day", 0);
            task.addProperty("start_day", 0);
            server.collection("risk_tasks").add(task);
            return view(server, task, false);
        });
        server.on("insurance", "/risk_task/show", params -> view(server, task(server, params), true));
        // The evaluator's answers of an open task: scored from the form, the task evaluated.
        server.on("insurance", "/risk_task/full_submit", params -> {
            JsonObject task = task(server, params);
            if (task.get("status").getAsInt() != 1) {
                throw new ApiException(PlatformServer.BAD_PARAM, "任务已评估");
            }
            if (!task.get("user_id").getAsString().equals(server.requireAccount(params).get("userID").getAsString())) {
                throw new ApiException(PlatformServer.BAD_PARAM, "您不是评估人，不能进行评估操作！");
            }
            JsonObject answers = new JsonObject();
            for (JsonElement e : new JsonParser().parse(PlatformServer.require(params, "risk_items")).getAsJsonArray()) {
                JsonObject answer = e.getAsJsonObject();
                answers.add(answer.get("risk_item_id").getAsString(), answer.get("final_result"));
            }
            task.add("answers", answers);
            task.addProperty("description", params.getOrDefault("description", ""));
            task.addProperty("attachment_ids", params.getOrDefault("attachment_ids", ""));
            task.addProperty("status", 3);
            task.addProperty("evaluated_day", 0);
            return view(server, task, true);
        });
        // The company's latest evaluation by the organ.
        server.on("insurance", "/risk_task/company_risk", params -> {
            JsonObject latest = latest(server, params, PlatformServer.require(params, "company_id"));
            if (latest == null) {
                throw new ApiException(PlatformServer.EMPTY, "暂无评估");
            }
            return latest;
        });
    }

    /** The company's latest evaluation by the account's organ, or null. */
    static JsonObject latest(PlatformServer server, Map<String, String> params, String company) {
        JsonObject latest = null;
        for (JsonObject task : tasks(server, params)) {
            if (task.get("status").getAsInt() == 3 && company.equals(task.get("company_id").getAsString())
                    && (latest == null || task.get("evaluated_day").getAsInt() >= latest.get("evaluated_day").getAsInt())) {
                latest = task;
            }
        }
        return latest == null ? null : view(server, latest, true);
    }

    /** The tasks of the account's organ. */
    private static List<JsonObject> tasks(PlatformServer server, Map<String, String> params) {
        return server.ofOrgan("risk_tasks", "organ_id", params);
    }

    /** The organ's task that risk_task_id names. */
    private static JsonObject task(PlatformServer server, Map<String, String> params) {
        return PlatformServer.find(tasks(server, params), "risk_task_id", PlatformServer.require(params, "risk_task_id"), "评估任务不存在");
    }

    /** The form with the id (the first one for null). */
    private static JsonObject form(PlatformServer server, String id) {
        for (JsonElement e : server.collection("risk_forms")) {
            if (id == null || id.equals(e.getAsJsonObject().get("form_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(PlatformServer.BAD_PARAM, "评估表不存在");
    }

    /**
     * The form's parts as RiskForms; with answers, each question carries its final_result and the
     * final_score of those answers.
     */
    private static JsonArray parts(JsonObject form, JsonObject answers) {
        JsonArray parts = form.getAsJsonArray("parts").deepCopy();
        for (JsonElement part : parts) {
            for (JsonElement e : part.getAsJsonObject().getAsJsonArray("type_items")) {
                JsonObject item = e.getAsJsonObject();
                item.add("type_pid", part.getAsJsonObject().get("type_pid"));
                JsonElement chosen = answers == null ? null : answers.get(item.get("risk_item_id").getAsString());
                if (chosen != null) {
                    double score = 0;
                    for (String text : chosen.getAsString().split(",")) {
                        int at = indexOf(item.getAsJsonArray("answer"), text);
                        score += at < 0 ? 0 : item.getAsJsonArray("answer_score").get(at).getAsDouble();
                    }
                    item.add("final_result", chosen);
                    item.addProperty("final_score", score);
                }
            }
        }
        return parts;
    }

    private static int indexOf(JsonArray values, String text) {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getAsString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** A task as the app's Evaluate reads it; answered, with its scored form (risk_items) when full. */
    private static JsonObject view(PlatformServer server, JsonObject task, boolean full) {
        JsonObject company = null;
        for (JsonElement e : server.collection("companies")) {
            if (e.getAsJsonObject().get("organID").equals(task.get("company_id"))) {
                company = server.company(e.getAsJsonObject());
            }
        }
        JsonObject user = null;
        for (JsonElement e : server.collection("accounts")) {
            if (e.getAsJsonObject().get("userID").getAsString().equals(task.get("user_id").getAsString())) {
                user = e.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        for (String field : new String[]{"risk_task_id", "form_id", "organ_id", "company_id", "user_id", "people_name", "task_context", "status", "description"}) {
            out.add(field, task.get(field));
        }
        out.addProperty("task_name", company.get("organName").getAsString() + "保前评估");
        out.add("company_name", company.get("organName"));
        out.add("grid_id", company.get("gridID"));
        out.add("grid_name", company.get("gridName"));
        out.add("company", company);
        out.add("user_name", user == null ? null : user.get("userName"));
        out.add("assign_user_name", task.get("people_name"));
        out.addProperty("created_at", Dangers.seconds(task.get("day").getAsInt()));
        out.addProperty("start_at", Dangers.seconds(task.get("start_day").getAsInt()));
        out.addProperty("update_at", Dangers.seconds(task.has("evaluated_day") ? task.get("evaluated_day").getAsInt() : task.get("day").getAsInt()));
        JsonArray parts = parts(form(server, task.get("form_id").getAsString()), task.getAsJsonObject("answers"));
        double total = 0;
        for (JsonElement part : parts) {
            for (JsonElement item : part.getAsJsonObject().getAsJsonArray("type_items")) {
                total += item.getAsJsonObject().has("final_score") ? item.getAsJsonObject().get("final_score").getAsDouble() : 0;
            }
        }
        out.addProperty("final_score", total);
        JsonObject level = null; // the risk level of the score: the one of the highest min_score it reaches
        for (JsonElement e : server.collection("risk_levels")) {
            int min = e.getAsJsonObject().get("min_score").getAsInt();
            level = total >= min && (level == null || min > level.get("min_score").getAsInt()) ? e.getAsJsonObject() : level;
        }
        out.add("color_name", level == null ? null : level.get("level"));
        if (full) {
            out.add("risk_items", parts);
            JsonArray attachments = new JsonArray();
            for (String id : task.has("attachment_ids") ? task.get("attachment_ids").getAsString().split(",") : new String[0]) {
                for (JsonElement a : server.collection("attachments")) {
                    if (a.getAsJsonObject().get("attachment_id").getAsString().equals(id)) {
                        attachments.add(a);
                    }
                }
            }
            out.add("attachments", attachments);
        }
        return out;
    }

    /** The scoring rules: each part's questions with the score of each answer, and the levels. */
    private static String rulePage(JsonObject form) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>评分细则</title></head><body><h3>")
                .append(form.get("form_name").getAsString()).append("评分细则</h3>");
        for (JsonElement part : parts(form, null)) {
            html.append("<h4>").append(part.getAsJsonObject().get("name").getAsString()).append("</h4><ul>");
            for (JsonElement e : part.getAsJsonObject().getAsJsonArray("type_items")) {
                JsonObject item = e.getAsJsonObject();
                html.append("<li>").append(item.get("question").getAsString()).append("：");
                for (int i = 0; i < item.getAsJsonArray("answer").size(); i++) {
                    html.append(i > 0 ? "；" : "").append(item.getAsJsonArray("answer").get(i).getAsString())
                            .append(" ").append(item.getAsJsonArray("answer_score").get(i).getAsBigDecimal().stripTrailingZeros().toPlainString()).append("分");
                }
                html.append(item.get("type_tag").getAsInt() == 2 ? "（多选，各项相加）" : "").append("</li>");
            }
            html.append("</ul>");
        }
        return html.append("<p>总分为各题得分之和：100分为蓝色，80分及以上为黄色，60分及以上为橙色，60分以下为红色。</p></body></html>").toString();
    }
}
