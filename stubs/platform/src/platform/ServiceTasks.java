// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * The platform's endpoints for risk-control service tasks and reports (K4-K10). "service_tasks"
 * are the services the organs' users carry out for companies: a "service_types" entry (whose
 * processModel picks the app's screens), the user who follows it, the company, its progress
 * (unService, process, done) and list status; "day", "exe_day" and "done_day" (0 = today) become
 * created_at, executed_at and completed_at.
 */
final class ServiceTasks {
    private ServiceTasks() {
    }

    static void register(PlatformServer server) {
        // The safety capsule's download page (ServerConfig.capsuleUrl()), which a web view shows.
        server.page("DownLoad", "/phone_capsule", params -> new com.google.gson.JsonPrimitive(
                "<html><head><meta charset=\"utf-8\"><title>安全胶囊</title></head>"
                        + "<body><h3>安全胶囊</h3><p>请在应用商店搜索“安全胶囊”下载安装。</p></body></html>"));
        // The service types with the number of the tasks the filter keeps of each.
        server.on("insurance", "/service_task/statistics_by_type", params -> {
            return typeCounts(server, tasks(server, params), "service_type");
        });
        // The tasks the filter keeps, counted by progress.
        server.on("insurance", "/service_task/statistics_by_progress", params -> {
            JsonArray tasks = tasks(server, params);
            JsonObject out = new JsonObject();
            out.addProperty("total", tasks.size());
            String[][] names = {{"no_service", "unService"}, {"process", "process"}, {"done", "done"}};
            for (String[] name : names) {
                JsonObject total = new JsonObject();
                total.addProperty("total", count(tasks, "progress", name[1]));
                out.add(name[0], total);
            }
            return out;
        });
        server.on("insurance", "/service_task/no_service_list", params -> list(server, params, "unService"));
        server.on("insurance", "/service_task/app_service_search", params -> list(server, params, params.get("status")));
        // An unserved task as the app reads it, with its dispatch records.
        server.on("insurance", "/service_task/no_service_show", params -> {
            JsonObject task = show(server, find(server, params, "id"));
            task.add("type_name", task.get("service_type_name"));
            task.add("apply_name", task.get("com_person"));
            task.add("apply_phone", task.get("com_phone"));
            task.add("dispatch_record", records(task).get("dispatch_record"));
            return task;
        });
        // What was done on a task (record) and how it was dispatched (dispatch_record).
        server.on("insurance", "/report/task_record_list", params -> records(show(server, find(server, params, "task_id"))));
        server.on("insurance", "/insure_service/get_service_remark", params -> {
            JsonObject task = find(server, params, "data_id");
            JsonObject out = new JsonObject();
            out.add("data_id", task.get("id"));
            out.add("service_type", task.get("service_type"));
            out.add("remark", task.get("remark"));
            out.addProperty("attachment_ids", "");
            out.add("attachment", new JsonArray());
            return out;
        });
        // The sections of a task's report: its basic situation (category introduction or
        // actuality), the main risks found on it, the hidden dangers its survey task found, the
        // management suggestion and the expert's sign-in.
        server.on("insurance", "/report/safe_situation_show", params -> {
            JsonArray items = report(server, params).getAsJsonArray(PlatformServer.require(params, "category"));
            return items == null ? new JsonArray() : items;
        });
        server.on("insurance", "/report/main_risk_list", params -> {
            JsonElement taskId = find(server, params, "task_id").get("task_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("main_risks")) {
                if (taskId.equals(e.getAsJsonObject().get("task_id"))) {
                    out.add(e);
                }
            }
            return out;
        });
        server.on("insurance", "/report/scene_task_list", params -> {
            JsonElement taskId = find(server, params, "task_id").get("task_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("tasks")) {
                if (taskId.equals(e.getAsJsonObject().get("task_id"))) {
                    for (JsonElement d : Surveys.dangers(server, e.getAsJsonObject())) {
                        d.getAsJsonObject().add("task_id", taskId);
                        d.getAsJsonObject().add("task_item_id", d.getAsJsonObject().get("item_id"));
                        out.add(d);
                    }
                }
            }
            return PlatformServer.page(out, params);
        });
        server.on("insurance", "/report/management_suggest_show", params -> {
            JsonObject out = new JsonObject();
            out.add("task_id", find(server, params, "task_id").get("task_id"));
            out.add("management_suggest", report(server, params).get("management_suggest"));
            return out;
        });
        server.on("insurance", "/report/scene_sign_show", params -> {
            JsonObject sign = report(server, params).getAsJsonObject("sign").deepCopy();
            sign.addProperty("sign_at", Dangers.seconds(sign.get("day").getAsInt()));
            sign.add("attachment", new JsonArray());
            return sign;
        });
        // A task in progress or done with its sign-in and its evidence: the scene, courseware,
        // photos, videos (files this server serves), participants and remark.
        server.on("insurance", "/service_task/show", params -> {
            JsonObject task = show(server, find(server, params, "service_task_id"));
            task.add("service_task_id", task.get("id"));
            JsonArray companies = relations(server, task);
            task.addProperty("company_count", companies.size());
            if (task.has("executed_at")) {
                JsonObject sign = new JsonObject();
                sign.add("address", task.get("address"));
                sign.add("sign_at", task.get("executed_at"));
                sign.add("attachment", new JsonArray());
                task.add("expert_sign", sign);
            }
            JsonObject evidence = task.has("evidence") ? task.getAsJsonObject("evidence") : new JsonObject();
            task.add("activity_scene", evidence.get("activity_scene"));
            task.add("media_image", files(server, evidence.getAsJsonArray("photos"), 1));
            task.add("attachmentAtt", files(server, evidence.getAsJsonArray("courseware"), 2));
            task.add("media_video", files(server, evidence.getAsJsonArray("videos"), 3));
            JsonArray people = new JsonArray();
            for (JsonElement id : evidence.has("participants") ? evidence.getAsJsonArray("participants") : new JsonArray()) {
                for (JsonElement e : server.collection("accounts")) {
                    if (e.getAsJsonObject().get("userID").equals(id)) {
                        JsonObject person = new JsonObject();
                        person.add("user_id", id);
                        person.add("user_name", e.getAsJsonObject().get("userName"));
                        person.add("service_task_id", task.get("id"));
                        people.add(person);
                    }
                }
            }
            task.add("participants", people);
            JsonObject remark = new JsonObject();
            remark.add("remark", evidence.get("remark"));
            remark.addProperty("attachment_ids", "");
            remark.add("attachment", new JsonArray());
            task.add("service_remark", remark);
            task.remove("evidence");
            return task;
        });
        // The companies a (training) service was given to.
        server.on("insurance", "/service_task/company_relation", params -> relations(server, show(server, find(server, params, "service_id"))));
        // A done task's report, written from its records into a file this server serves.
        server.on("insurance", "/task_report/report_export", params -> export(server, find(server, params, "task_id")));
        server.on("insurance", "/service_report/report_export", params -> export(server, find(server, params, "service_task_id")));
        // The users of the account's organ, paged by pageNum and pageSize.
        server.on("service", "/base/organ/role/users", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray users = new JsonArray();
            for (JsonElement e : server.collection("accounts")) {
                if (organ.equals(e.getAsJsonObject().get("organID"))) {
                    JsonObject user = e.getAsJsonObject().deepCopy();
                    user.remove("password");
                    users.add(user);
                }
            }
            Map<String, String> paging = new java.util.HashMap<String, String>();
            paging.put("page", params.get("pageNum"));
            paging.put("count", params.get("pageSize"));
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(users, paging));
            return out;
        });
    }

    /** One page of the tasks of a type and progress that the filter keeps, as ServiceSchedule. */
    private static JsonObject list(PlatformServer server, Map<String, String> params, String progress) {
        JsonArray list = new JsonArray();
        for (JsonElement e : tasks(server, params)) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("progress").getAsString().equals(progress)
                    && task.get("service_type").getAsString().equals(params.get("type"))) {
                list.add(task);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", PlatformServer.page(list, params));
        return out;
    }

    /**
     * The tasks of the account's organ (of follow_id's user if given), created within time_type
     * (1: 30 days, 2: 90, 3: 180, 4: this year), executed within exe_time_type, whose subject or
     * company contains q; newest first, as the app reads them.
     */
    private static JsonArray tasks(PlatformServer server, Map<String, String> params) {
        JsonElement organ = server.requireAccount(params).get("organID");
        String follow = params.get("follow_id");
        String q = params.get("q");
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("service_tasks")) {
            JsonObject task = show(server, e.getAsJsonObject());
            if (organ.equals(task.get("executed_organ_id"))
                    && (follow == null || follow.equals(task.get("user_id").getAsString()))
                    && within(task, "created_at", params.get("time_type"))
                    && within(task, "executed_at", params.get("exe_time_type"))
                    && (q == null || (task.get("subject").getAsString() + task.get("company_name").getAsString()).contains(q))) {
                out.add(task);
            }
        }
        java.util.List<JsonElement> sorted = new java.util.ArrayList<JsonElement>();
        out.forEach(sorted::add);
        sorted.sort(java.util.Comparator.comparingLong(t -> -t.getAsJsonObject().get("created_at").getAsLong()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    /** The report of a done task as a text file from its records, and the address it is served at. */
    private static JsonObject export(PlatformServer server, JsonObject record) throws java.io.IOException {
        if (!"done".equals(record.get("progress").getAsString())) {
            throw new ApiException(PlatformServer.BAD_PARAM, "服务尚未完成，不能导出报告");
        }
        JsonObject task = show(server, record);
        StringBuilder text = new StringBuilder(task.get("subject").getAsString() + " 服务报告\n");
        text.append("服务事项：").append(task.get("service_type_name").getAsString()).append("\n");
        text.append("服务企业：").append(task.get("company_name").getAsString()).append("\n");
        text.append("服务人员：").append(task.get("user_name").getAsString()).append("（").append(task.get("executed_organ_name").getAsString()).append("）\n");
        for (JsonElement e : records(task).getAsJsonArray("record")) {
            JsonObject r = e.getAsJsonObject();
            text.append(r.get("date").getAsString()).append(" ").append(r.get("action").getAsString()).append("\n");
        }
        JsonObject report = record.has("report") ? record.getAsJsonObject("report") : new JsonObject();
        for (String category : new String[] {"introduction", "actuality"}) {
            for (JsonElement e : report.has(category) ? report.getAsJsonArray(category) : new JsonArray()) {
                text.append(e.getAsJsonObject().get("question").getAsString()).append("：").append(e.getAsJsonObject().get("final_result").getAsString()).append("\n");
            }
        }
        if (report.has("management_suggest")) {
            text.append("管控建议：").append(report.get("management_suggest").getAsString()).append("\n");
        }
        if (record.has("evidence")) {
            text.append("活动现场：").append(record.getAsJsonObject("evidence").get("activity_scene").getAsString()).append("\n");
        }
        String path = server.storeFile("report-" + record.get("id").getAsString() + ".txt", text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("report_path", server.baseUrl() + path);
        return out;
    }

    /** The companies of a task (its "companies", else its company) as DetailCompany. */
    private static JsonArray relations(PlatformServer server, JsonObject task) {
        JsonArray ids = task.has("companies") ? task.getAsJsonArray("companies") : new JsonArray();
        if (ids.size() == 0) {
            ids.add(task.get("company_id"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("companies")) {
            JsonObject company = server.company(e.getAsJsonObject());
            if (ids.contains(company.get("organID"))) {
                JsonObject relation = new JsonObject();
                relation.add("service_id", task.get("id"));
                relation.add("company_id", company.get("organID"));
                relation.add("company_name", company.get("organName"));
                relation.add("safety_person", company.getAsJsonObject("addon").get("safetyPerson"));
                relation.add("safety_phone", company.getAsJsonObject("addon").get("safetyPhone"));
                relation.add("address", company.getAsJsonObject("addon").get("address"));
                relation.add("grid_name", company.get("gridName"));
                relation.add("type_name", company.getAsJsonObject("addon").get("typeName"));
                out.add(relation);
            }
        }
        return out;
    }

    /**
     * The files of a task's evidence as Attachment, each stored (once) and served by this server:
     * attachment_path is where the app downloads it.
     */
    private static JsonArray files(PlatformServer server, JsonArray files, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : files == null ? new JsonArray() : files) {
            JsonObject file = e.getAsJsonObject();
            try {
                if (!file.has("path")) {
                    String name = file.get("file").getAsString();
                    byte[] content = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(name));
                    file.addProperty("path", server.storeFile(name.substring(name.lastIndexOf('/') + 1), content));
                }
            } catch (java.io.IOException ex) {
                throw new ApiException(PlatformServer.SERVER_ERROR, "文件不存在: " + file.get("file").getAsString());
            }
            JsonObject attachment = new JsonObject();
            attachment.add("attachment_id", file.get("path"));
            attachment.addProperty("attachment_type", type);
            attachment.add("name", file.get("name"));
            attachment.add("title", file.get("name"));
            attachment.addProperty("attachment_path", server.baseUrl() + file.get("path").getAsString());
            attachment.add("thumbnail_path", attachment.get("attachment_path"));
            attachment.add("first_img", attachment.get("attachment_path"));
            out.add(attachment);
        }
        return out;
    }

    /** The task whose id or task_id the parameter names, or BAD_PARAM. */
    static JsonObject find(PlatformServer server, Map<String, String> params, String name) {
        server.requireAccount(params);
        String id = PlatformServer.require(params, name);
        for (JsonElement e : server.collection("service_tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (id.equals(task.get("id").getAsString()) || id.equals(task.get("task_id").getAsString())) {
                return task;
            }
        }
        throw new ApiException(PlatformServer.BAD_PARAM, "服务任务不存在");
    }

    /** The report of the task named by task_id (empty while it is not done). */
    private static JsonObject report(PlatformServer server, Map<String, String> params) {
        JsonObject task = find(server, params, "task_id");
        return task.has("report") ? task.getAsJsonObject("report") : new JsonObject();
    }

    /** The records of a task from its dates: applied, dispatched to its user, started, completed. */
    private static JsonObject records(JsonObject task) {
        JsonArray dispatch = new JsonArray();
        dispatch.add(record("提交服务申请", task.get("company_name").getAsString(), task.get("created_at")));
        dispatch.add(record("指派服务人员", task.get("user_name").getAsString(), task.get("created_at")));
        JsonArray done = new JsonArray();
        if (task.has("completed_at")) {
            done.add(record("完成服务", task.get("subject").getAsString(), task.get("completed_at")));
        }
        if (task.has("executed_at")) {
            done.add(record("开始服务", task.get("subject").getAsString(), task.get("executed_at")));
        }
        JsonObject out = new JsonObject();
        out.add("record", done);
        out.add("dispatch_record", dispatch);
        return out;
    }

    private static JsonObject record(String action, String describe, JsonElement seconds) {
        JsonObject record = new JsonObject();
        record.addProperty("action", action);
        record.addProperty("describe", describe);
        record.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(seconds.getAsLong() * 1000)));
        return record;
    }

    private static boolean within(JsonObject task, String field, String timeType) {
        if (timeType == null || "0".equals(timeType)) {
            return true;
        }
        if (!task.has(field)) {
            return false;
        }
        int days = new int[] {0, 30, 90, 180}[Math.min(Integer.parseInt(timeType), 3)];
        long from = "4".equals(timeType) ? LocalDate.now().withDayOfYear(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()
                : Dangers.seconds(-days);
        return task.get(field).getAsLong() >= from;
    }

    static int count(JsonArray records, String field, Object value) {
        int n = 0;
        for (JsonElement e : records) {
            n += value.toString().equals(e.getAsJsonObject().get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The service types, each with the number of the records (its type in field) of it. */
    static JsonArray typeCounts(PlatformServer server, JsonArray records, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("service_types")) {
            JsonObject type = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("service_type", type.get("serviceType"));
            row.add("service_type_name", type.get("serviceName"));
            row.addProperty("total", count(records, field, type.get("serviceType").getAsString()));
            row.add("service_type_obj", type);
            out.add(row);
        }
        return out;
    }

    /** A task as the app reads it: its dates, company, user, organ and service type filled in. */
    static JsonObject show(PlatformServer server, JsonObject record) {
        JsonObject task = record.deepCopy();
        task.addProperty("created_at", Dangers.seconds(record.get("day").getAsInt()));
        task.add("apply_at", task.get("created_at"));
        if (record.has("exe_day")) {
            task.addProperty("executed_at", Dangers.seconds(record.get("exe_day").getAsInt()));
        }
        if (record.has("done_day")) {
            task.addProperty("completed_at", Dangers.seconds(record.get("done_day").getAsInt()));
            task.addProperty("is_over", 1);
        }
        for (JsonElement e : server.collection("companies")) {
            JsonObject company = server.company(e.getAsJsonObject());
            if (company.get("organID").equals(record.get("company_id"))) {
                JsonObject addon = company.getAsJsonObject("addon");
                task.add("company_name", company.get("organName"));
                task.add("grid_name", company.get("gridName"));
                task.add("address", addon.get("address"));
                task.add("com_person", addon.get("safetyPerson"));
                task.add("com_phone", addon.get("safetyPhone"));
            }
        }
        for (JsonElement e : server.collection("accounts")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("userID").equals(record.get("user_id"))) {
                task.add("user_name", user.get("userName"));
                task.add("phone", user.get("phone"));
                task.add("executed_organ_id", user.get("organID"));
                task.add("executed_organ_name", user.getAsJsonObject("organ").get("organName"));
            }
        }
        for (JsonElement e : server.collection("service_types")) {
            if (e.getAsJsonObject().get("serviceType").equals(record.get("service_type"))) {
                task.add("service_type_obj", e);
                task.add("service_type_name", e.getAsJsonObject().get("serviceName"));
            }
        }
        return task;
    }
}
