// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The platform's CustomerEdits endpoints: a customer created (followed by its user) or edited, the
 * business registry's lookup ("registry"), the industries and their types ("industries"), and the
 * visits' check-ins and records ("company_wishes", the types of intention in "wish_types").
 */
final class CustomerEdits {
    /** The form's fields that go into a customer's addon as they are. */
    private static final List<String> ADDON = Arrays.asList("register", "legalPerson", "legalPhone", "insurPerson", "insurPhone");
    /** The fields of a visit record that are numbers. */
    private static final List<String> NUMBERS = Arrays.asList("type", "visit_type", "lat", "lng", "next_visitDate");

    private CustomerEdits() {
    }

    static void register(PlatformServer server) {
        server.on("insurance", "/insur_organ/get_company_list_tyc", params -> {
            server.requireAccount(params);
            return PlatformServer.matching(server.collection("registry"), PlatformServer.require(params, "name"), "name");
        });
        server.on("insurance", "/insur_organ/company_show_tyc", params -> {
            server.requireAccount(params);
            return PlatformServer.find(server.collection("registry"), "tyc_id", PlatformServer.require(params, "tyc_id"), "企业不存在");
        });
        server.on("service", "/extra/industry/show", params -> {
            server.requireAccount(params);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.collection("industries")) {
                JsonObject industry = new JsonObject();
                industry.add("id", e.getAsJsonObject().get("id"));
                industry.add("name", e.getAsJsonObject().get("name"));
                list.add(industry);
            }
            return list(list);
        });
        server.on("service", "/extra/industryType/show", params -> {
            // the types of one industry (industryID), or those whose name holds q
            server.requireAccount(params);
            JsonArray types = new JsonArray();
            for (JsonElement e : server.collection("industries")) {
                if (params.get("industryID") == null || params.get("industryID").equals(e.getAsJsonObject().get("id").getAsString())) {
                    types.addAll(types(e.getAsJsonObject()));
                }
            }
            return list(PlatformServer.matching(types, params.get("q"), "typeName"));
        });
        server.on("insurance", "/insur_organ/create", params -> {
            JsonObject account = server.requireAccount(params);
            JsonArray companies = server.collection("companies");
            JsonObject company = new JsonObject();
            company.addProperty("organID", nextId(companies, "organID"));
            company.addProperty("organName", PlatformServer.require(params, "organName"));
            company.addProperty("type", 1);
            company.add("gridID", account.getAsJsonObject("organ").get("gridID"));
            company.add("userID", account.get("userID"));
            company.add("userName", account.get("userName"));
            JsonArray followers = new JsonArray(); // its user follows it
            followers.add(account.get("userID"));
            company.add("followers", followers);
            company.add("addon", new JsonObject());
            fill(server, company, params);
            companies.add(company);
            return server.company(company);
        });
        server.on("insurance", "/insur_organ/edit", params -> {
            JsonObject company = server.findCompany(params, "organID");
            company.addProperty("organName", PlatformServer.require(params, "organName"));
            fill(server, company, params);
            return server.company(company);
        });
        server.on("insurance", "/insur_organ/update_address", params -> {
            JsonObject company = server.findCompany(params, "organID");
            fill(server, company, params);
            return server.company(company);
        });
        server.on("insurance", "/company_wish/wish_type", params -> {
            server.requireAccount(params);
            return server.collection("wish_types");
        });
        server.on("insurance", "/company_wish/sign_in", params -> {
            JsonObject wish = wish(server, params, "address", "lat", "lng");
            wish.addProperty("is_check", 1);
            return wish;
        });
        server.on("insurance", "/company_wish/create", params -> {
            PlatformServer.require(params, "type");
            JsonObject wish = wish(server, params, "type", "visit_type", "context", "address", "lat", "lng", "next_visitDate", "attachment_ids");
            JsonArray attachments = new JsonArray();
            for (String id : params.getOrDefault("attachment_ids", "").split(",")) {
                if (!id.isEmpty()) {
                    attachments.add(PlatformServer.find(server.collection("attachments"), "attachment_id", id, "附件不存在"));
                }
            }
            wish.add("attachment", attachments);
            return wish;
        });
    }

    /** Sets the name, address and form fields given, and the industry type of typeID. */
    private static void fill(PlatformServer server, JsonObject company, Map<String, String> params) {
        JsonObject addon = company.getAsJsonObject("addon");
        for (String field : ADDON) {
            if (params.containsKey(field)) {
                addon.addProperty(field, params.get(field));
            }
        }
        if (params.get("address") != null) {
            addon.addProperty("address", params.get("address"));
            addon.addProperty("lat", Double.parseDouble(params.getOrDefault("lat", "0")));
            addon.addProperty("lng", Double.parseDouble(params.getOrDefault("lng", "0")));
        }
        if (params.get("typeID") != null) {
            JsonArray types = new JsonArray();
            for (JsonElement e : server.collection("industries")) {
                types.addAll(types(e.getAsJsonObject()));
            }
            JsonObject type = PlatformServer.find(types, "typeID", params.get("typeID"), "行业类型不存在");
            addon.add("typeID", type.get("typeID"));
            addon.add("typeName", type.get("typeName"));
        }
    }

    /** A new visit record of the user at the company, now, with the fields given. */
    private static JsonObject wish(PlatformServer server, Map<String, String> params, String... fields) {
        JsonObject account = server.requireAccount(params);
        JsonObject company = server.findCompany(params, "company_id");
        JsonArray wishes = server.collection("company_wishes");
        JsonObject wish = new JsonObject();
        wish.addProperty("id", nextId(wishes, "id"));
        wish.add("company_id", company.get("organID"));
        wish.add("company_name", company.get("organName"));
        wish.add("user_id", account.get("userID"));
        wish.add("user_name", account.get("userName"));
        wish.addProperty("created_at", System.currentTimeMillis() / 1000);
        for (String field : fields) {
            String value = params.get(field);
            if (value != null) {
                wish.add(field, NUMBERS.contains(field) ? new JsonPrimitive(new BigDecimal(value)) : new JsonPrimitive(value));
            }
        }
        wishes.add(wish);
        return wish;
    }

    /** The types of an industry, each with the industry's name as its parentName. */
    private static JsonArray types(JsonObject industry) {
        JsonArray out = new JsonArray();
        for (JsonElement t : industry.getAsJsonArray("types")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            type.add("parentName", industry.get("name"));
            out.add(type);
        }
        return out;
    }

    /** The record whose field has the value, or BAD_PARAM with the message. */
    private static long nextId(JsonArray records, String field) {
        long max = 0;
        for (JsonElement e : records) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }

    /** {"list": the records}. */
    private static JsonObject list(JsonArray records) {
        JsonObject out = new JsonObject();
        out.add("list", records);
        return out;
    }
}
