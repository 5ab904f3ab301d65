// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The platform's endpoints for risk-survey tasks and forms (H1-H4): the forms ("forms", each with
 * its items, a choice item's answers and its standard answer), a task created for a company and a
 * form, shown with its answers grouped, and filled in by its user. A filled answer other than the
 * item's standard answer is a hidden danger: the task then goes to rectify (status 3), else it is
 * done (5). The task search is in Statistics.
 */
final class Surveys {
    private Surveys() {
    }

    static void register(PlatformServer server) {
        // The forms in use whose name contains formName (and made for indType, when a form names one).
        server.on("service", "/extra/form/search", params -> {
            server.requireAccount(params);
            String status = params.getOrDefault("status", "1");
            String indType = params.get("indType");
            JsonArray found = new JsonArray();
            for (JsonElement e : PlatformServer.matching(server.collection("forms"), params.get("formName"), "formName")) {
                JsonObject form = e.getAsJsonObject();
                if (status.equals(form.get("status").getAsString())
                        && (indType == null || !form.has("indType") || indType.equals(form.get("indType").getAsString()))) {
                    found.add(head(form));
                }
            }
            Map<String, String> paging = new HashMap<String, String>();
            paging.put("page", params.get("pageNum"));
            paging.put("count", params.get("pageSize"));
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(found, paging));
            return out;
        });
        server.on("service", "/extra/form/show", params -> {
            server.requireAccount(params);
            JsonObject form = form(server, PlatformServer.require(params, "formID"));
            JsonObject out = new JsonObject();
            out.add("form", head(form));
            out.add("types", new JsonArray());
            out.add("items", form.get("items"));
            return out;
        });
        // The members of the account's organ with their groups.
        server.on("insurance", "/user/users_by_group", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray users = new JsonArray();
            for (JsonElement e : server.collection("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("organID").equals(organ)) {
                    JsonObject user = new JsonObject();
                    user.addProperty("userID", account.get("userID").getAsString());
                    user.addProperty("userName", account.get("userName").getAsString());
                    JsonObject group = new JsonObject();
                    group.addProperty("groupID", account.getAsJsonObject("group").get("groupID").getAsString());
                    group.add("groupName", account.getAsJsonObject("group").get("groupName"));
                    user.add("group", group);
                    users.add(user);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(users, params));
            return out;
        });
        // A task of the account for the company and the form, with its companions (people_id).
        server.on("insurance", "/task/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject company = server.findCompany(params, "company_id");
            JsonObject form = form(server, PlatformServer.require(params, "form_id"));
            JsonArray tasks = server.collection("tasks");
            long id = 1700;
            for (JsonElement e : tasks) {
                long taskId = e.getAsJsonObject().get("task_id").getAsLong();
                id = taskId > id && taskId < 1800 ? taskId : id;
            }
            long now = System.currentTimeMillis() / 1000;
            JsonObject task = new JsonObject();
            task.addProperty("task_id", id + 1);
            task.addProperty("task_name", company.get("organName").getAsString() + "风险查勘");
            task.addProperty("task_context", "");
            task.add("company_id", company.get("organID"));
            task.add("grid_id", company.get("gridID"));
            task.add("form_id", form.get("formID"));
            task.add("form_name", form.get("formName"));
            task.addProperty("task_type", 1);
            task.addProperty("status", 1);
            task.addProperty("user_id", account.get("userID").getAsString());
            task.addProperty("assign_user_id", params.getOrDefault("people_id", ""));
            task.add("address", company.getAsJsonObject("addon").get("address"));
            task.addProperty("final_score", 0);
            task.addProperty("hidden_danger_total", 0);
            task.add("create_people", account.get("userID"));
            task.addProperty("created_at", now);
            task.addProperty("changed_at", now);
            tasks.add(task);
            return task;
        });
        // The task with its form, the names of its people and its answers grouped.
        server.on("insurance", "/task/shows", params -> {
            server.requireAccount(params);
            JsonObject task = task(server, PlatformServer.require(params, "task_id"));
            JsonObject out = task.deepCopy();
            out.add("form", head(form(server, task.get("form_id").getAsString())));
            out.add("changed_at", task.has("changed_at") ? task.get("changed_at") : task.get("created_at"));
            JsonObject company = server.company(PlatformServer.find(server.collection("companies"), "organID", task.get("company_id"), "企业不存在"));
            out.add("company_name", company.get("organName"));
            out.add("grid_name", company.get("gridName"));
            out.addProperty("user_name", names(server, task.get("user_id").getAsString()));
            out.addProperty("assign_user_name", names(server, task.get("assign_user_id").getAsString()));
            out.addProperty("people_name", names(server, task.has("create_people") ? task.get("create_people").getAsString() : task.get("user_id").getAsString()));
            if (task.has("q_a")) {
                JsonObject[] groups = {group("隐患项"), group("合格项"), group("未查项")};
                Map<String, JsonObject> items = items(server, task);
                for (JsonElement e : task.getAsJsonArray("q_a")) {
                    JsonObject answer = e.getAsJsonObject().deepCopy();
                    answer.add("task_id", task.get("task_id"));
                    answer.add("attachments", attachments(server, answer));
                    JsonObject group = groups[kind(answer, items.get(answer.get("item_id").getAsString()))];
                    group.getAsJsonArray("list").add(answer);
                    group.addProperty("total", group.getAsJsonArray("list").size());
                }
                JsonObject grouped = new JsonObject();
                grouped.add("rectify", groups[0]);
                grouped.add("finish", groups[1]);
                grouped.add("non", groups[2]);
                out.add("items", grouped);
            }
            return out;
        });
        // The answers and scores of the account's own open task: it is then to rectify or done.
        server.on("insurance", "/task/fill_tabulation", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject task = task(server, PlatformServer.require(params, "task_id"));
            if (!account.get("userID").getAsString().equals(task.get("user_id").getAsString()) || task.get("status").getAsInt() != 1) {
                throw new ApiException(PlatformServer.BAD_PARAM, "只能填写本人未查的任务");
            }
            JsonArray answers = new JsonParser().parse(PlatformServer.require(params, "q_a")).getAsJsonArray();
            Map<String, JsonObject> items = items(server, task);
            int dangers = 0;
            for (JsonElement e : answers) {
                dangers += kind(e.getAsJsonObject(), items.get(e.getAsJsonObject().get("item_id").getAsString())) == 0 ? 1 : 0;
            }
            task.add("q_a", answers);
            task.add("score_record", new JsonParser().parse(PlatformServer.require(params, "score_record")));
            task.addProperty("final_score", Double.parseDouble(PlatformServer.require(params, "final_score")));
            task.addProperty("hidden_danger_total", dangers);
            task.addProperty("status", dangers > 0 ? 3 : 5);
            task.addProperty("remark", params.getOrDefault("remark", ""));
            task.addProperty("changed_at", System.currentTimeMillis() / 1000);
            if (params.containsKey("lat")) {
                task.addProperty("lat", Double.parseDouble(params.get("lat")));
                task.addProperty("lng", Double.parseDouble(params.get("long")));
                if (!params.getOrDefault("address", "").isEmpty()) {
                    task.addProperty("address", params.get("address"));
                }
            }
            return task;
        });
    }

    /** The items of the task's form by their id. */
    private static Map<String, JsonObject> items(PlatformServer server, JsonObject task) {
        Map<String, JsonObject> items = new HashMap<String, JsonObject>();
        for (JsonElement e : form(server, task.get("form_id").getAsString()).getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("itemID").getAsString(), e.getAsJsonObject());
        }
        return items;
    }

    /** The task's answers that are hidden dangers, with their attachments. */
    static JsonArray dangers(PlatformServer server, JsonObject task) {
        Map<String, JsonObject> items = items(server, task);
        JsonArray out = new JsonArray();
        for (JsonElement e : task.has("q_a") ? task.getAsJsonArray("q_a") : new JsonArray()) {
            JsonObject answer = e.getAsJsonObject().deepCopy();
            if (kind(answer, items.get(answer.get("item_id").getAsString())) == 0) {
                answer.add("attachment", attachments(server, answer));
                out.add(answer);
            }
        }
        return out;
    }

    /** 0 a hidden danger (an answer other than the standard one), 1 passed, 2 not answered. */
    private static int kind(JsonObject answer, JsonObject item) {
        String given = answer.has("answer") ? answer.get("answer").getAsString() : "";
        if (given.isEmpty()) {
            return 2;
        }
        String standard = item == null ? "" : item.get("standardAnswer").getAsString();
        return standard.isEmpty() || standard.equals(given) ? 1 : 0;
    }

    private static JsonObject group(String name) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("total", 0);
        group.add("list", new JsonArray());
        return group;
    }

    /** The uploaded attachments whose ids the answer's attachment_ids lists. */
    private static JsonArray attachments(PlatformServer server, JsonObject answer) {
        JsonArray out = new JsonArray();
        if (answer.has("attachment_ids")) {
            for (String id : answer.get("attachment_ids").getAsString().split(",")) {
                for (JsonElement e : server.collection("attachments")) {
                    if (id.equals(e.getAsJsonObject().get("attachment_id").getAsString())) {
                        out.add(e);
                    }
                }
            }
        }
        return out;
    }

    /** The names of the comma-separated user ids. */
    private static String names(PlatformServer server, String ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids.split(",")) {
            for (JsonElement e : server.collection("accounts")) {
                if (id.equals(e.getAsJsonObject().get("userID").getAsString())) {
                    out.append(out.length() > 0 ? "," : "").append(e.getAsJsonObject().get("userName").getAsString());
                }
            }
        }
        return out.toString();
    }

    private static JsonObject head(JsonObject form) {
        JsonObject out = new JsonObject();
        out.add("formID", form.get("formID"));
        out.add("formName", form.get("formName"));
        return out;
    }

    private static JsonObject form(PlatformServer server, String id) {
        return PlatformServer.find(server.collection("forms"), "formID", id, "查勘表不存在");
    }

    private static JsonObject task(PlatformServer server, String id) {
        return PlatformServer.find(server.collection("tasks"), "task_id", id, "任务不存在");
    }
}
