// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * The platform's Customers endpoints. An organ's customers are the companies of its scope grids
 * (organ.addon.scopeGrid); a company's "followers" are the users (one an organ) who follow it as
 * their customer, the others of the organ's customers are its customer pool. "follow_records" tell
 * who began (type 1), gave up (2) or handed over (3) following a company; their "day" (0 = today)
 * becomes allot_at. A customer's visits are the "company_wishes" of the organ's users: the last one
 * gives its company_wish_type, NOT_VISITED when there is none.
 */
final class Customers {
    private static final int NOT_VISITED = 10;
    /** company_type: a policy of the organ in force, only lapsed ones, none. */
    private static final int INSURED = 2;
    private static final int LAPSED = 1;
    private static final int UNINSURED = 3;
    /** insurance_status: not insured with the organ, insured. */
    private static final int STATUS_UNINSURED = 1;
    private static final int STATUS_INSURED = 2;
    private static final int GAVE_UP = 2;

    private Customers() {
    }

    static void register(PlatformServer server) {
        for (JsonElement e : server.collection("follow_records")) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("allot_at", Dangers.seconds(record.get("day").getAsInt()));
        }
        server.on("insurance", "/insurance_company/customer_pool", params -> listed(server, params,
                (customer, account) -> customer.get("userID").getAsLong() == 0));
        // role: only the account's own customers; company_type: their policies with the organ
        server.on("insurance", "/insurance_company/grid_companys", params -> listed(server, params,
                (customer, account) -> (params.get("role") == null || customer.get("userID").equals(account.get("userID")))
                        && (params.get("company_type") == null
                        || params.get("company_type").equals(String.valueOf(insurance(server, customer, account.get("organID")))))));
        // data_type 1: the account's customers, else those any user of the organ follows;
        // company_wish_type: the types of their last visit
        server.on("insurance", "/company_wish/customer_list", params -> listed(server, params,
                (customer, account) -> customer.get("userID").getAsLong() != 0
                        && (!"1".equals(params.get("data_type")) || customer.get("userID").equals(account.get("userID")))
                        && (params.get("company_wish_type") == null
                        || Arrays.asList(params.get("company_wish_type").split(",")).contains(customer.get("company_wish_type").getAsString()))));
        server.on("insurance", "/company_wish/search", params -> {
            JsonObject account = server.requireAccount(params);
            String company = PlatformServer.require(params, "company_id");
            List<JsonObject> visits = new ArrayList<JsonObject>();
            for (JsonObject wish : ofOrgan(server, "company_wishes", company, account.get("organID"))) {
                visits.add(visit(server, wish));
            }
            return list(PlatformServer.newestFirst(visits, "created_at"), params);
        });
        server.on("insurance", "/insur_organ/operate_list", params -> {
            JsonObject account = server.requireAccount(params);
            String company = PlatformServer.require(params, "organ_id");
            return list(PlatformServer.newestFirst(ofOrgan(server, "follow_records", company, account.get("organID")), "allot_at"), params);
        });
        server.on("insurance", "/insur_organ/un_follow_up", params -> {
            JsonObject company = server.findCompany(params, "organID");
            JsonObject account = server.requireAccount(params);
            JsonObject follower = follower(server, company, account.get("organID"));
            if (follower == null) {
                throw new ApiException(PlatformServer.BAD_PARAM, "该客户无人跟进");
            }
            company.getAsJsonArray("followers").remove(follower.get("userID"));
            JsonObject record = new JsonObject();
            record.add("company_id", company.get("organID"));
            record.add("user_id", account.get("userID"));
            record.addProperty("type", GAVE_UP);
            record.addProperty("content", account.get("userName").getAsString() + "不再跟进该客户");
            record.addProperty("allot_at", System.currentTimeMillis() / 1000);
            server.collection("follow_records").add(record);
            return JsonNull.INSTANCE;
        });
    }

    /**
     * /basis/organ_show: the company as the account's organ sees it (see customer), the enterprise
     * account its users log in with (jeean_account), and the counts the request asks for (a premium
     * trial is kept on the company record).
     */
    static JsonObject show(PlatformServer server, Map<String, String> params) {
        JsonObject company = server.findCompany(params, "organ_id");
        JsonObject out = customer(server, company, server.requireAccount(params));
        JsonElement id = company.get("organID");
        for (JsonElement e : server.collection("accounts")) {
            if (id.equals(e.getAsJsonObject().get("organID"))) {
                out.add("jeean_account", e.getAsJsonObject().get("account"));
            }
        }
        out.add("risk_task", Evaluations.latest(server, params, id.getAsString())); // its latest evaluation
        if ("1".equals(params.get("insur_company_num"))) {
            JsonArray insurers = new JsonArray();
            for (JsonObject policy : ofCompany(server, "policies", id)) {
                if (!insurers.contains(policy.get("insurance_id"))) {
                    insurers.add(policy.get("insurance_id"));
                }
            }
            out.addProperty("insur_company_num", insurers.size());
        }
        if ("1".equals(params.get("material_num"))) {
            int materials = 0;
            for (JsonObject slots : ofCompany(server, "materials", id)) {
                materials += slots.size() - 1; // its files, one a slot, beside company_id
            }
            out.addProperty("material_num", materials);
        }
        if ("1".equals(params.get("compensate_num"))) {
            out.addProperty("compensate_num", ofCompany(server, "compensations", id).size());
        }
        return out;
    }

    /**
     * The company with what the account's organ knows of it: its follower (userID, userName, or 0
     * and ""), insurance_status, and its last visit (company_wish, company_wish_type, last_wish_at,
     * nextDate).
     */
    private static JsonObject customer(PlatformServer server, JsonObject company, JsonObject account) {
        JsonElement organ = account.get("organID");
        JsonObject out = server.company(company);
        JsonObject follower = follower(server, company, organ);
        out.add("userID", follower == null ? new JsonPrimitive(0) : follower.get("userID"));
        out.add("userName", follower == null ? new JsonPrimitive("") : follower.get("userName"));
        out.addProperty("insurance_status", insurance(server, company, organ) == INSURED ? STATUS_INSURED : STATUS_UNINSURED);
        JsonObject last = null; // the last visit that tells an intention
        for (JsonObject wish : PlatformServer.newestFirst(ofOrgan(server, "company_wishes", company.get("organID").getAsString(), organ), "created_at")) {
            last = last == null && wish.has("type") ? wish : last;
        }
        out.add("company_wish_type", last == null ? new JsonPrimitive(NOT_VISITED) : last.get("type"));
        if (last != null) {
            out.add("company_wish", visit(server, last));
            out.add("last_wish_at", last.get("created_at"));
            out.add("nextDate", last.get("next_visitDate"));
        }
        return out;
    }

    /** The account organ's customers (see customer) that the filter keeps, q in their name, one page of them. */
    private static JsonObject listed(PlatformServer server, Map<String, String> params, BiPredicate<JsonObject, JsonObject> filter) {
        JsonObject account = server.requireAccount(params);
        JsonArray out = new JsonArray();
        for (JsonObject company : customers(server, account)) {
            JsonObject customer = customer(server, company, account);
            if (filter.test(customer, account)) {
                out.add(customer);
            }
        }
        return list(PlatformServer.matching(out, params.get("q"), "organName"), params);
    }

    /** The companies of the account organ's scope grids. */
    private static List<JsonObject> customers(PlatformServer server, JsonObject account) {
        JsonObject addon = account.getAsJsonObject("organ").getAsJsonObject("addon");
        JsonArray grids = addon != null && addon.has("scopeGrid") ? addon.getAsJsonArray("scopeGrid") : new JsonArray();
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("companies")) {
            if (grids.contains(new JsonPrimitive(e.getAsJsonObject().get("gridID").getAsString()))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The account of the organ that follows the company, or null. */
    static JsonObject follower(PlatformServer server, JsonObject company, JsonElement organ) {
        JsonArray followers = company.has("followers") ? company.getAsJsonArray("followers") : new JsonArray();
        for (JsonElement e : server.collection("accounts")) {
            JsonObject user = e.getAsJsonObject();
            if (followers.contains(user.get("userID")) && organ.equals(user.get("organID"))) {
                return user;
            }
        }
        return null;
    }

    /** INSURED, LAPSED or UNINSURED: the company's policies with the organ. */
    private static int insurance(PlatformServer server, JsonObject company, JsonElement organ) {
        boolean lapsed = false;
        for (JsonObject policy : ofCompany(server, "policies", company.get("organID"))) {
            if (organ.equals(policy.get("insurance_id"))) {
                if (policy.get("status").getAsInt() == PlatformServer.POLICY_VALID) {
                    return INSURED;
                }
                lapsed = true;
            }
        }
        return lapsed ? LAPSED : UNINSURED;
    }

    /** A visit record with the name of the user who made it. */
    private static JsonObject visit(PlatformServer server, JsonObject wish) {
        JsonObject out = wish.deepCopy();
        for (JsonElement e : server.collection("accounts")) {
            if (e.getAsJsonObject().get("userID").equals(wish.get("user_id"))) {
                out.add("user_name", e.getAsJsonObject().get("userName"));
            }
        }
        return out;
    }

    /** The records of the collection about the company (company_id) that users of the organ made (user_id). */
    private static List<JsonObject> ofOrgan(PlatformServer server, String collection, String company, JsonElement organ) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject record : ofCompany(server, collection, new JsonPrimitive(Long.parseLong(company)))) {
            for (JsonElement e : server.collection("accounts")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userID").equals(record.get("user_id")) && organ.equals(user.get("organID"))) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    /** The records of the collection whose company_id is the company's id. */
    private static List<JsonObject> ofCompany(PlatformServer server, String collection, JsonElement id) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection(collection)) {
            if (id.getAsLong() == e.getAsJsonObject().get("company_id").getAsLong()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** {"list": one page of the records}. */
    private static JsonObject list(Iterable<? extends JsonElement> records, Map<String, String> params) {
        JsonArray all = new JsonArray();
        records.forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("list", PlatformServer.page(all, params));
        return out;
    }
}
