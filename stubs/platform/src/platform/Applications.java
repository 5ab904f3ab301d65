// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The platform's endpoints for applications and policies (D1-D8). "applications" are the
 * companies' applications to an organ (organ_id), status 1 waiting, 2 rejected, 3 passed; the
 * organ's users approve them. A policy as the app reads it (InsureOrgan) has the app's status
 * (2 in force, 1 ended), its company, its "insured_people", its "policy_attachments" (kind: the
 * clause of its product, its insure and correct photos, its office files; their text is served as
 * the file) and "policy_corrections". "other_products" are applications for other insurance types.
 * Days ("apply_day", ...) are offsets from today.
 */
final class Applications {
    private static final int WAITING = 1;
    /** The app's policy status: in force, ended. */
    private static final int IN_FORCE = 2;
    private static final int ENDED = 1;
    /** policy_attachments kinds that the policy shows as the office files, under the app's names. */
    private static final String[][] OFFICE = {{"business", "businessAttachment"}, {"full", "fullAttachment"},
            {"social", "socialAttachment"}, {"seal", "sealAttachment"}, {"people", "peopleAttachment"},
            {"invoice", "invoiceAttachment"}, {"other", "otherAttachment"}};

    private Applications() {
    }

    static void register(PlatformServer server) {
        server.on("insurance", "/insurance_apply/company_list", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            List<String> status = Arrays.asList(PlatformServer.require(params, "status").split(","));
            JsonArray out = new JsonArray();
            for (JsonObject a : PlatformServer.newestFirst(records(server, "applications", r -> organ.equals(r.get("organ_id"))
                    && status.contains(r.get("status").getAsString())), "apply_day")) {
                out.add(application(a));
            }
            return list("compang_list", PlatformServer.matching(out, params.get("q"), "effect_insuce_name"), params);
        });
        // The company, its last policy and claim with the organ (more_data_num: how many more),
        // and its applications to the organ; is_approval when one of them waits.
        server.on("insurance", "/insurance_apply/company_show", params -> {
            JsonObject company = server.findCompany(params, "company_id");
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonElement id = company.get("organID");
            JsonObject out = server.company(company);
            List<JsonObject> policies = PlatformServer.newestFirst(records(server, "policies", r -> id.equals(r.get("company_id"))
                    && organ.equals(r.get("insurance_id"))), "start_date");
            List<JsonObject> claims = claims(server, organ, id, "3");
            if (!policies.isEmpty()) {
                out.add("companyInsurance", more(policy(server, policies.get(0), false), policies.size()));
            }
            if (!claims.isEmpty()) {
                out.add("compensate", more(claims.get(0), claims.size()));
            }
            JsonObject apply = new JsonObject();
            JsonArray list = new JsonArray();
            int waiting = 0;
            for (JsonObject a : PlatformServer.newestFirst(records(server, "applications", r -> id.equals(r.get("effect_insuce_id"))
                    && organ.equals(r.get("organ_id"))), "apply_day")) {
                list.add(application(a));
                waiting += a.get("status").getAsInt() == WAITING ? 1 : 0;
            }
            apply.addProperty("more_data_num", Math.max(0, list.size() - 1));
            apply.addProperty("is_approval", waiting > 0 ? 1 : 0);
            apply.add("list", list);
            out.add("insuranceApply", apply);
            return out;
        });
        // Passes (3) or rejects (2) a waiting application of the account's organ.
        server.on("insurance", "/insurance_apply/approval", params -> {
            JsonObject account = server.requireAccount(params);
            String id = PlatformServer.require(params, "id");
            String status = PlatformServer.require(params, "status");
            List<JsonObject> found = records(server, "applications", r -> id.equals(r.get("id").getAsString())
                    && account.get("organID").equals(r.get("organ_id")));
            if (found.isEmpty() || found.get(0).get("status").getAsInt() != WAITING) {
                throw new ApiException(PlatformServer.BAD_PARAM, "该申请不在待审批中");
            }
            if (!status.equals("2") && !status.equals("3")) {
                throw new ApiException(PlatformServer.BAD_PARAM, "审批结果无效");
            }
            JsonObject a = found.get(0);
            a.addProperty("status", Integer.parseInt(status));
            a.add("approval_user_id", account.get("userID"));
            a.add("approval_user_name", account.get("userName"));
            a.addProperty("approval_remark", params.getOrDefault("approval_remark", ""));
            a.addProperty("approval_day", 0);
            return application(a);
        });
        // The organ's policies: of a company, in the app's statuses, q_name in the company's name,
        // started between since_at and max_at.
        server.on("insurance", "/insurance_information/insurance_list", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray out = new JsonArray();
            for (JsonObject p : records(server, "policies", r -> organ.equals(r.get("insurance_id")))) {
                JsonObject view = policy(server, p, false);
                long start = view.get("start_date").getAsLong();
                if ((params.get("company_id") == null || params.get("company_id").equals(p.get("company_id").getAsString()))
                        && (params.get("status") == null || Arrays.asList(params.get("status").split(",")).contains(view.get("status").getAsString()))
                        && (params.get("since_at") == null || start >= Long.parseLong(params.get("since_at")))
                        && (params.get("max_at") == null || start <= Long.parseLong(params.get("max_at")))) {
                    out.add(view);
                }
            }
            return list("companys", PlatformServer.matching(out, params.get("q_name"), "company_name"), params);
        });
        server.on("insurance", "/insurance_information/show", params -> policy(server, ownPolicy(server, params, "id"), true));
        // The company's user sets the policy's insure and correct photos (ids of its own
        // attachments or of uploaded ones).
        server.on("insurance", "/insurance_information/edit_insure_material", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject p = ownPolicy(server, params, "id");
            JsonObject before = policy(server, p, true);
            if (!account.get("userID").equals(before.getAsJsonObject("company").get("userID"))) {
                throw new ApiException(PlatformServer.BAD_PARAM, "只有企业的负责人可以修改保单资料");
            }
            p.add("insureAttachment", chosen(server, before.getAsJsonArray("insureAttachment"), params.get("insure_attachment_ids")));
            p.add("correctAttachment", chosen(server, before.getAsJsonArray("correctAttachment"), params.get("correct_attachment_ids")));
            return policy(server, p, true);
        });
        server.on("insurance", "/people_list/peoplelist_search", params -> {
            JsonObject p = ownPolicy(server, params, "company_insurance_id");
            JsonArray out = new JsonArray();
            for (JsonObject person : records(server, "insured_people", r -> p.get("id").equals(r.get("policy_id")))) {
                JsonObject view = person.deepCopy();
                view.add("company_insurance_id", p.get("id"));
                out.add(view);
            }
            return list("list", PlatformServer.matching(out, params.get("q"), "user_name"), params);
        });
        // The claims of the organ's policies of a company, in the given statuses, newest first.
        server.on("insurance", "/insurance_compensate/search", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray out = new JsonArray();
            claims(server, organ, new JsonPrimitive(Long.parseLong(PlatformServer.require(params, "company_id"))), params.get("status")).forEach(out::add);
            return list("list", out, params);
        });
        // The organ's applications for other insurance types, q in the company's name.
        server.on("insurance", "/other_product/search", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray out = new JsonArray();
            for (JsonObject o : PlatformServer.newestFirst(records(server, "other_products", r -> organ.equals(r.get("insurance_id"))), "created_day")) {
                out.add(otherProduct(o));
            }
            return list("list", PlatformServer.matching(out, params.get("q"), "company_name"), params);
        });
        server.on("insurance", "/other_product/show", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            String id = PlatformServer.require(params, "id");
            for (JsonObject o : records(server, "other_products", r -> organ.equals(r.get("insurance_id")))) {
                if (id.equals(o.get("id").getAsString())) {
                    return otherProduct(o);
                }
            }
            throw new ApiException(PlatformServer.BAD_PARAM, "申请不存在");
        });
    }

    /** An application with its times in seconds. */
    private static JsonObject application(JsonObject record) {
        JsonObject out = record.deepCopy();
        out.addProperty("apply_at", Dangers.seconds(record.get("apply_day").getAsInt()));
        out.addProperty("done_at", Dangers.seconds(record.get("done_day").getAsInt()));
        if (record.has("approval_day")) {
            out.addProperty("approval_at", Dangers.seconds(record.get("approval_day").getAsInt()));
        }
        return out;
    }

    private static JsonObject otherProduct(JsonObject record) {
        JsonObject out = record.deepCopy();
        out.addProperty("insure_date", Dangers.seconds(record.get("insure_day").getAsInt()));
        out.addProperty("created_at", Dangers.seconds(record.get("created_day").getAsInt()));
        for (JsonElement e : out.getAsJsonArray("examine")) {
            e.getAsJsonObject().addProperty("created_at", Dangers.seconds(e.getAsJsonObject().get("day").getAsInt()));
        }
        return out;
    }

    /** The policy of the account's organ the parameter names, or BAD_PARAM. */
    private static JsonObject ownPolicy(PlatformServer server, Map<String, String> params, String name) {
        JsonElement organ = server.requireAccount(params).get("organID");
        String id = PlatformServer.require(params, name);
        List<JsonObject> found = records(server, "policies", r -> id.equals(r.get("id").getAsString()) && organ.equals(r.get("insurance_id")));
        if (found.isEmpty()) {
            throw new ApiException(PlatformServer.BAD_PARAM, "保单不存在");
        }
        return found.get(0);
    }

    /**
     * A policy as the app reads it: the app's status; in full also its company, product with the
     * clause, photos, office files and corrections.
     */
    private static JsonObject policy(PlatformServer server, JsonObject record, boolean full) throws Exception {
        JsonObject out = record.deepCopy();
        out.addProperty("status", record.get("status").getAsInt() == PlatformServer.POLICY_VALID ? IN_FORCE : ENDED);
        out.add("insure_date", record.get("start_date"));
        if (!full) {
            return out;
        }
        JsonElement id = record.get("id");
        for (JsonElement e : server.collection("companies")) {
            if (e.getAsJsonObject().get("organID").equals(record.get("company_id"))) {
                JsonObject company = server.company(e.getAsJsonObject());
                JsonObject follower = Customers.follower(server, e.getAsJsonObject(), record.get("insurance_id"));
                company.add("userID", follower == null ? new JsonPrimitive(0) : follower.get("userID"));
                out.add("company", company);
            }
        }
        JsonObject product = new JsonObject();
        product.add("name", record.get("insurance_type"));
        product.add("attachment", attachments(server, id, "clause"));
        out.add("insuranceProduct", product);
        if (!record.has("insureAttachment")) {
            out.add("insureAttachment", attachments(server, id, "insure"));
            out.add("correctAttachment", attachments(server, id, "correct"));
        }
        for (String[] kind : OFFICE) {
            out.add(kind[1], attachments(server, id, kind[0]));
        }
        JsonArray corrections = new JsonArray();
        for (JsonObject c : records(server, "policy_corrections", r -> id.equals(r.get("policy_id")))) {
            JsonObject view = c.deepCopy();
            view.add("company_insurance_id", id);
            view.addProperty("effect_at", Dangers.seconds(c.get("effect_day").getAsInt()));
            view.addProperty("end_at", Dangers.seconds(c.get("end_day").getAsInt()));
            JsonArray files = new JsonArray();
            for (JsonObject a : records(server, "policy_attachments", r -> r.get("id").equals(c.get("attachment")))) {
                files.add(attachment(server, a));
            }
            view.add("attachments", files);
            corrections.add(view);
        }
        out.add("company_insurance_correct", corrections);
        return out;
    }

    /** The policy's attachments of the kind. */
    private static JsonArray attachments(PlatformServer server, JsonElement policy, String kind) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject a : records(server, "policy_attachments", r -> policy.equals(r.get("policy_id")) && kind.equals(r.get("kind").getAsString()))) {
            out.add(attachment(server, a));
        }
        return out;
    }

    /** An attachment as the app reads it; its text is stored as the file the first time. */
    private static JsonObject attachment(PlatformServer server, JsonObject record) throws Exception {
        if (!record.has("path")) {
            record.addProperty("path", server.storeFile(record.get("name").getAsString(), record.get("text").getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        String name = record.get("name").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("attachment_id", record.get("id").getAsString());
        out.addProperty("attachment_type", name.endsWith(".jpg") ? 1 : 4);
        out.addProperty("attachment_path", server.baseUrl() + record.get("path").getAsString());
        out.add("name", record.get("name"));
        out.addProperty("status", 1);
        return out;
    }

    /** The attachments the ids name, of those the policy has or else of the uploaded ones. */
    private static JsonArray chosen(PlatformServer server, JsonArray current, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonElement found = null;
            for (JsonElement e : current) {
                found = found == null && id.equals(e.getAsJsonObject().get("attachment_id").getAsString()) ? e : found;
            }
            for (JsonElement e : server.collection("attachments")) {
                found = found == null && id.equals(e.getAsJsonObject().get("attachment_id").getAsString()) ? e : found;
            }
            if (found == null) {
                throw new ApiException(PlatformServer.BAD_PARAM, "附件不存在: " + id);
            }
            out.add(found);
        }
        return out;
    }

    /** The claims of the organ's policies of the company in the statuses (all without), newest first, with their times. */
    private static List<JsonObject> claims(PlatformServer server, JsonElement organ, JsonElement company, String status) {
        List<String> statuses = status == null ? null : Arrays.asList(status.split(","));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : PlatformServer.newestFirst(records(server, "claims", r -> organ.equals(r.get("insurance_id")) && company.equals(r.get("company_id"))
                && (statuses == null || statuses.contains(r.get("status").getAsString()))), "report_day")) {
            JsonObject view = c.deepCopy();
            view.addProperty("report_at", Dangers.seconds(c.get("report_day").getAsInt()));
            view.addProperty("accident_at", Dangers.seconds(c.get("accident_day").getAsInt()));
            out.add(view);
        }
        return out;
    }

    /** The record with how many more there are beside it. */
    private static JsonObject more(JsonObject record, int count) {
        record.addProperty("more_data_num", count - 1);
        return record;
    }

    private static List<JsonObject> records(PlatformServer server, String collection, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection(collection)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** {key: one page of the records}. */
    private static JsonObject list(String key, JsonArray records, Map<String, String> params) {
        JsonObject out = new JsonObject();
        out.add(key, PlatformServer.page(records, params));
        return out;
    }
}
