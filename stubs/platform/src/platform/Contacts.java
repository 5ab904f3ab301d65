// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The platform's contacts endpoint, /user/contacts: type "insurance" lists the users of the
 * insurance side (accounts of insurance companies and brokerages but the account's own),
 * type "company" the people that the companies of the organ's grids name (safety officer, legal
 * person), company by company. q filters by the person's name, for companies by the company's
 * name too.
 */
final class Contacts {
    /** Organ types of the insurance side: insurance company, brokerage. */
    private static final int INSURANCE_COMPANY = 2;
    private static final int BROKERAGE = 3;

    private Contacts() {
    }

    static void register(PlatformServer server) {
        server.on("insurance", "/user/contacts", params -> {
            JsonObject account = server.requireAccount(params);
            String q = params.get("q") == null ? "" : params.get("q").trim();
            JsonArray contacts = "company".equals(params.get("type")) ? companyContacts(server, account, q) : users(server, account, q);
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(contacts, params));
            return out;
        });
    }

    /** The other users of the insurance side whose name has q. */
    private static JsonArray users(PlatformServer server, JsonObject account, String q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("accounts")) {
            JsonObject user = e.getAsJsonObject();
            JsonObject organ = user.getAsJsonObject("organ");
            int type = organ.get("type").getAsInt();
            if (user != account && (type == INSURANCE_COMPANY || type == BROKERAGE) && user.get("userName").getAsString().contains(q)) {
                JsonObject contact = contact(user.get("userName"), user.get("phone"), organ);
                contact.add("userID", user.get("userID"));
                contact.add("profile", user.get("profile"));
                out.add(contact);
            }
        }
        return out;
    }

    /** The people named on the companies of the organ's grids, where their or the company's name has q. */
    private static JsonArray companyContacts(PlatformServer server, JsonObject account, String q) {
        JsonObject addon = account.getAsJsonObject("organ").getAsJsonObject("addon");
        JsonArray grids = addon != null && addon.has("scopeGrid") ? addon.getAsJsonArray("scopeGrid") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("companies")) {
            JsonObject company = server.company(e.getAsJsonObject());
            JsonObject people = company.getAsJsonObject("addon");
            if (!grids.contains(new JsonPrimitive(company.get("gridID").getAsString()))) {
                continue;
            }
            boolean named = company.get("organName").getAsString().contains(q);
            for (String role : new String[]{"safety", "legal"}) {
                JsonElement name = people.get(role + "Person");
                if (name != null && (named || name.getAsString().contains(q))) {
                    out.add(contact(name, people.get(role + "Phone"), company));
                }
            }
        }
        return out;
    }

    /** A contact as the app reads it: name, phone and organ. */
    private static JsonObject contact(JsonElement name, JsonElement phone, JsonObject organ) {
        JsonObject view = new JsonObject();
        view.add("organID", organ.get("organID"));
        view.add("organName", organ.get("organName"));
        view.add("type", organ.get("type"));
        view.add("gridID", organ.get("gridID"));
        JsonObject contact = new JsonObject();
        contact.add("userName", name);
        contact.add("phone", phone);
        contact.add("organID", organ.get("organID"));
        contact.add("organ", view);
        return contact;
    }
}
