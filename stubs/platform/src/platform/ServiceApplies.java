// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The platform's endpoints for service applications and give-up-service records (K1-K3).
 * "service_applies" are the services an organ's user applied for a policy of an insured company
 * (type_id one of "service_types"), reviewed as insure_status 1 pending, 2 not passed, 3 passed;
 * "gup_services" are the records of a policy's company giving up the services, status 1 to be
 * completed, 2 pending review, 3 passed, 4 rejected. A record's "day" (0 = today) becomes its
 * created_at (and the time of its review steps, "operate"); both are the organ's records
 * (organ_id), made by a user (apply_id, create_people). The lists, counts and the apply screen's
 * service types all come from these records.
 */
final class ServiceApplies {
    private static final String[] APPLY_STATES = {"", "待审核", "未通过", "已通过"};

    private ServiceApplies() {
    }

    static void register(PlatformServer server) {
        for (String name : new String[] {"service_applies", "gup_services"}) {
            for (JsonElement e : server.collection(name)) {
                JsonObject record = e.getAsJsonObject();
                record.addProperty("created_at", Dangers.seconds(record.get("day").getAsInt()));
                record.add("changed_at", record.get("created_at"));
                for (JsonElement o : record.has("operate") ? record.getAsJsonArray("operate") : new JsonArray()) {
                    o.getAsJsonObject().add("operate_at", record.get("created_at"));
                }
            }
        }
        // The organ's policies in force, with the count of their applications and give-up records;
        // q filters the company, time_type (1 30 days, 2 90 days, 3 180 days, 4 this year) the start.
        server.on("insurance", "/service_apply/company_list_new", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray list = new JsonArray();
            for (JsonElement e : server.collection("policies")) {
                JsonObject policy = e.getAsJsonObject();
                if (policy.get("insurance_id").equals(organ) && policy.get("status").getAsInt() == PlatformServer.POLICY_VALID
                        && within(policy.get("start_date").getAsLong(), params)) {
                    JsonObject row = policy.deepCopy();
                    row.add("insure_date", policy.get("start_date"));
                    row.addProperty("status_name", "保障中");
                    row.addProperty("apply_count", ofPolicy(server, "service_applies", policy).size());
                    row.addProperty("gup_service", ofPolicy(server, "gup_services", policy).size());
                    list.add(row);
                }
            }
            return list(PlatformServer.matching(list, params.get("q"), "company_name"), params);
        });
        server.on("insurance", "/service_apply/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject policy = find(server.collection("policies"), PlatformServer.require(params, "company_insurance_id"), "保单不存在");
            JsonObject type = PlatformServer.find(server.collection("service_types"), "serviceType", PlatformServer.require(params, "type_id"), "服务类型不存在");
            JsonObject apply = new JsonObject();
            apply.addProperty("id", nextId(server.collection("service_applies")));
            apply.add("organ_id", account.get("organID"));
            apply.add("company_id", policy.get("company_id"));
            apply.add("company_insurance_id", policy.get("id"));
            apply.add("apply_id", account.get("userID"));
            apply.add("type_id", type.get("serviceType"));
            apply.addProperty("com_person", PlatformServer.require(params, "com_person"));
            apply.addProperty("com_phone", PlatformServer.require(params, "com_phone"));
            apply.addProperty("remark", params.get("remark"));
            apply.addProperty("insure_status", 1);
            apply.addProperty("created_at", System.currentTimeMillis() / 1000);
            apply.add("changed_at", apply.get("created_at"));
            JsonObject operate = new JsonObject();
            operate.addProperty("operate_name", account.get("userName").getAsString());
            operate.addProperty("operate_status", "提交申请");
            operate.add("operate_at", apply.get("created_at"));
            apply.add("operate", new JsonArray());
            apply.getAsJsonArray("operate").add(operate);
            server.collection("service_applies").add(apply);
            return request(server, apply);
        });
        // Counts of the applications and give-up records by state, and the applications by
        // service type, of the organ (of the user given as follow_id) within time_type.
        server.on("insurance", "/service_apply/examine_statistics", params -> {
            JsonArray applies = visible(server, "service_applies", "apply_id", params);
            JsonObject examine = new JsonObject();
            String[] keys = {"", "status_wait", "status_reject", "status_access"};
            for (int s = 1; s <= 3; s++) {
                examine.addProperty(keys[s], ServiceTasks.count(applies, "insure_status", s));
            }
            JsonArray gups = visible(server, "gup_services", "create_people", params);
            JsonObject gup = new JsonObject();
            String[] gupKeys = {"", "gup_perfect", "gup_wait", "gup_access", "gup_reject"};
            for (int s = 1; s <= 4; s++) {
                gup.addProperty(gupKeys[s], ServiceTasks.count(gups, "status", s));
            }
            JsonArray allot = ServiceTasks.typeCounts(server, applies, "type_id");
            JsonObject out = new JsonObject();
            out.add("examine", examine);
            out.add("gup_service", gup);
            out.add("allot", allot);
            return out;
        });
        // The organ's applications (of follow_id) in a state, within time_type, q in the company name.
        server.on("insurance", "/service_apply/search", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : visible(server, "service_applies", "apply_id", params)) {
                if (params.get("status") == null || params.get("status").equals(e.getAsJsonObject().get("insure_status").getAsString())) {
                    list.add(request(server, e.getAsJsonObject()));
                }
            }
            return list(PlatformServer.matching(list, params.get("q"), "company_name"), params);
        });
        server.on("insurance", "/service_apply/show", params -> request(server, apply(server, params)));
        // Only the applicant deletes an application, and only while it is pending.
        server.on("insurance", "/service_apply/del", params -> {
            JsonObject apply = apply(server, params);
            if (!apply.get("apply_id").equals(server.requireAccount(params).get("userID")) || apply.get("insure_status").getAsInt() != 1) {
                throw new ApiException(PlatformServer.BAD_PARAM, "只能删除本人待审核的申请");
            }
            server.collection("service_applies").remove(apply);
            return request(server, apply);
        });
        // The organ's give-up records (of follow_id) in a state, q in the company name.
        server.on("insurance", "/gup_service/search", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : visible(server, "gup_services", "create_people", params)) {
                if (params.get("status") == null || params.get("status").equals(e.getAsJsonObject().get("status").getAsString())) {
                    list.add(gup(server, e.getAsJsonObject()));
                }
            }
            return list(PlatformServer.matching(list, params.get("q"), "company_name"), params);
        });
        server.on("insurance", "/gup_service/show", params -> gup(server, gupOf(server, params)));
        // A record to be completed or rejected is completed or mended and goes to review again.
        server.on("insurance", "/gup_service/update", params -> {
            JsonObject record = editable(server, params);
            for (String field : new String[] {"com_person", "com_phone", "remark"}) {
                record.addProperty(field, PlatformServer.require(params, field));
            }
            record.addProperty("attachment_id", params.getOrDefault("attachment_id", ""));
            record.addProperty("status", 2);
            record.addProperty("changed_at", System.currentTimeMillis() / 1000);
            return gup(server, record);
        });
        server.on("insurance", "/gup_service/del", params -> {
            server.collection("gup_services").remove(editable(server, params));
            return JsonNull.INSTANCE;
        });
    }

    /** An application as the app reads it: with the names of its company, policy, applicant and service. */
    private static JsonObject request(PlatformServer server, JsonObject apply) {
        JsonObject out = apply.deepCopy();
        JsonObject policy = find(server.collection("policies"), apply.get("company_insurance_id").getAsString(), "保单不存在");
        out.add("company_name", policy.get("company_name"));
        out.add("insurance_number", policy.get("insurance_number"));
        out.add("status", apply.get("insure_status"));
        JsonObject user = PlatformServer.find(server.collection("accounts"), "userID", apply.get("apply_id"), "用户不存在");
        out.add("apply_name", user.get("userName"));
        out.add("apply_phone", user.get("phone"));
        JsonObject type = PlatformServer.find(server.collection("service_types"), "serviceType", apply.get("type_id"), "服务类型不存在");
        out.add("type_name", type.get("serviceName"));
        JsonObject service = new JsonObject();
        service.add("service_type", type.get("serviceType"));
        service.addProperty("status_val", APPLY_STATES[apply.get("insure_status").getAsInt()]);
        service.add("service_type_obj", type);
        out.add("service", new JsonArray());
        out.getAsJsonArray("service").add(service);
        return out;
    }

    /** A give-up record as the app reads it: with its policy, its maker and its photos. */
    private static JsonObject gup(PlatformServer server, JsonObject record) {
        JsonObject out = record.deepCopy();
        JsonObject policy = find(server.collection("policies"), record.get("company_insurance_id").getAsString(), "保单不存在");
        for (String field : new String[] {"company_id", "company_name", "insurance_number", "insure_money", "start_date", "done_at"}) {
            out.add(field, policy.get(field));
        }
        out.add("insure_date", policy.get("start_date"));
        out.add("update_at", record.get("changed_at"));
        JsonObject user = PlatformServer.find(server.collection("accounts"), "userID", record.get("create_people"), "用户不存在");
        out.add("create_people_name", user.get("userName"));
        out.add("create_people_phone", user.get("phone"));
        JsonArray photos = new JsonArray();
        for (String path : record.has("attachment_id") ? record.get("attachment_id").getAsString().split(",") : new String[0]) {
            if (!path.isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("attachment_id", path);
                photo.addProperty("attachment_path", path);
                photos.add(photo);
            }
        }
        out.add("attachment", photos);
        return out;
    }

    /** The records of the account's organ, of the user given as follow_id (not 0), within time_type, newest first. */
    private static JsonArray visible(PlatformServer server, String collection, String userField, Map<String, String> params) {
        JsonElement organ = server.requireAccount(params).get("organID");
        String follow = params.get("follow_id");
        JsonArray out = new JsonArray();
        List<JsonElement> newest = new ArrayList<JsonElement>();
        server.collection(collection).forEach(newest::add);
        newest.sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get("created_at").getAsLong()));
        for (JsonElement e : newest) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("organ_id").equals(organ) && (follow == null || "0".equals(follow) || follow.equals(record.get(userField).getAsString()))
                    && within(record.get("created_at").getAsLong(), params)) {
                out.add(record);
            }
        }
        return out;
    }

    /** Whether the time (seconds) lies in the span time_type names: none, 30, 90, 180 days or this year. */
    private static boolean within(long seconds, Map<String, String> params) {
        int type = params.get("time_type") == null ? 0 : Integer.parseInt(params.get("time_type"));
        LocalDate today = LocalDate.now();
        LocalDate[] from = {null, today.minusDays(30), today.minusDays(90), today.minusDays(180), today.withDayOfYear(1)};
        return type <= 0 || type >= from.length || seconds >= from[type].atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static JsonObject apply(PlatformServer server, Map<String, String> params) {
        server.requireAccount(params);
        return find(server.collection("service_applies"), PlatformServer.require(params, "id"), "服务申请不存在");
    }

    private static JsonObject gupOf(PlatformServer server, Map<String, String> params) {
        server.requireAccount(params);
        return find(server.collection("gup_services"), PlatformServer.require(params, "id"), "放弃服务记录不存在");
    }

    /** A give-up record that may still be edited or deleted: to be completed or rejected. */
    private static JsonObject editable(PlatformServer server, Map<String, String> params) {
        JsonObject record = gupOf(server, params);
        int status = record.get("status").getAsInt();
        if (status != 1 && status != 4) {
            throw new ApiException(PlatformServer.BAD_PARAM, "审核中或已通过的记录不能修改");
        }
        return record;
    }

    private static JsonArray ofPolicy(PlatformServer server, String collection, JsonObject policy) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection(collection)) {
            if (e.getAsJsonObject().get("company_insurance_id").equals(policy.get("id"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(JsonArray records, String id, String missing) {
        return PlatformServer.find(records, "id", id, missing);
    }

    private static long nextId(JsonArray records) {
        long max = 1900;
        for (JsonElement e : records) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** {"list": one page of the records}. */
    private static JsonObject list(JsonArray records, Map<String, String> params) {
        JsonObject out = new JsonObject();
        out.add("list", PlatformServer.page(records, params));
        return out;
    }
}
