// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The platform's map endpoints: the account organ's insured companies, its potential customers
 * (companies that hold no policy of the organ) and the companies with hidden dangers that the
 * organ sees (Dangers.visible: those of its insured companies), near a point
 * ("long", "lat", "distance" in metres from the companies' addon.lng/lat) or by name ("q").
 */
final class Maps {
    private static final double EARTH_RADIUS = 6371000; // metres

    private Maps() {
    }

    static void register(PlatformServer server) {
        server.on("insurance", "/insurance_company/map", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            return list(nearby(companies(server, organ, true), params), params);
        });
        server.on("insurance", "/insurance_company/partners", params -> {
            // status 2: the companies insured with the organ; 1: those whose policies with it all lapsed
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray insured = companies(server, organ, true);
            if (!"2".equals(params.getOrDefault("status", "2"))) {
                insured = without(companies(server, organ, false), insured);
            }
            return list(PlatformServer.matching(insured, params.get("q"), "organName"), params);
        });
        server.on("insurance", "/insurance_company/i2c", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            JsonArray all = new JsonArray();
            List<JsonElement> byGrid = new ArrayList<JsonElement>(); // the list heads each grid once: its companies together
            server.collection("companies").forEach(byGrid::add);
            byGrid.sort(Comparator.comparingLong(e -> e.getAsJsonObject().get("gridID").getAsLong()));
            for (JsonElement e : byGrid) {
                all.add(server.company(e.getAsJsonObject()));
            }
            JsonArray customers = without(all, companies(server, organ, false));
            return list(PlatformServer.matching(nearby(customers, params), params.get("q"), "organName"), params);
        });
        server.on("insurance", "/insurance_company/show", params -> server.company(server.findCompany(params, "company_id")));
        server.on("insurance", "/insurance_company/map_message_details", params -> {
            JsonObject company = server.findCompany(params, "company_id");
            JsonElement id = company.get("organID");
            JsonArray insurances = new JsonArray();
            for (JsonElement e : server.collection("policies")) {
                JsonObject policy = e.getAsJsonObject();
                if (policy.get("company_id").equals(id)) {
                    JsonObject count = new JsonObject();
                    count.add("insurance_type", policy.get("insurance_type"));
                    // 2: in force, 1: lapsed
                    count.addProperty("status", policy.get("status").getAsInt() == PlatformServer.POLICY_VALID ? 2 : 1);
                    insurances.add(count);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("hidden_total", ofCompany(dangers(server, params), id).size());
            out.addProperty("gmt_check_total", ofCompany(server.collection("tasks"), id).size());
            out.add("list", insurances);
            return out;
        });
        server.on("insurance", "/hidden_danger/hidden_list_geo", params -> {
            // one entry a company with hidden dangers: its latest danger, and status 1 while any is
            // open; q finds the company by its name or by the name of one of its dangers
            JsonArray visible = dangers(server, params);
            String q = params.get("q") == null ? "" : params.get("q").trim();
            JsonArray companies = new JsonArray();
            for (JsonElement e : server.collection("companies")) {
                JsonObject company = server.company(e.getAsJsonObject());
                JsonArray dangers = ofCompany(visible, company.get("organID"));
                boolean open = false;
                boolean found = company.get("organName").getAsString().contains(q);
                for (JsonElement d : dangers) {
                    open |= d.getAsJsonObject().get("is_feedback").getAsInt() == 0;
                    found |= d.getAsJsonObject().get("name").getAsString().contains(q);
                }
                if (dangers.size() == 0 || !found) {
                    continue;
                }
                JsonObject latest = dangers.get(dangers.size() - 1).getAsJsonObject();
                JsonObject addon = company.getAsJsonObject("addon");
                JsonObject risk = new JsonObject();
                risk.add("id", latest.get("id"));
                risk.add("hidden_danger_name", latest.get("name"));
                risk.addProperty("hidden_danger_status", open ? 1 : 2);
                risk.add("company_id", company.get("organID"));
                risk.add("company_name", company.get("organName"));
                risk.add("grid_id", company.get("gridID"));
                risk.add("grid_name", company.get("gridName"));
                risk.add("lng", addon.get("lng"));
                risk.add("lat", addon.get("lat"));
                risk.add("company", company);
                companies.add(risk);
            }
            return nearby(companies, params);
        });
    }

    /**
     * The organ's companies as the app reads them: with a policy of the organ in force (insured),
     * or with any policy of the organ at all.
     */
    static JsonArray companies(PlatformServer server, JsonElement organ, boolean inForce) {
        Set<JsonElement> ids = server.policyHolders(organ, inForce);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.collection("companies")) {
            if (ids.contains(e.getAsJsonObject().get("organID"))) {
                out.add(server.company(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** The records within "distance" metres of ("lat", "long"); all of them when no point is asked. */
    static JsonArray nearby(JsonArray records, Map<String, String> params) {
        if (params.get("lat") == null || params.get("long") == null) {
            return records;
        }
        double lat = Double.parseDouble(params.get("lat"));
        double lng = Double.parseDouble(params.get("long"));
        double distance = Double.parseDouble(PlatformServer.require(params, "distance"));
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            JsonObject at = o.has("addon") ? o.getAsJsonObject("addon") : o;
            if (at.has("lat") && at.has("lng") && metres(lat, lng, at.get("lat").getAsDouble(), at.get("lng").getAsDouble()) <= distance) {
                out.add(e);
            }
        }
        return out;
    }

    /** Great-circle distance in metres (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /** The hidden dangers the account's organ sees. */
    private static JsonArray dangers(PlatformServer server, Map<String, String> params) {
        JsonArray out = new JsonArray();
        Dangers.visible(server, params).forEach(out::add);
        return out;
    }

    /** The records whose company_id is the company's id. */
    private static JsonArray ofCompany(JsonArray records, JsonElement id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            if (id.equals(e.getAsJsonObject().get("company_id"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The companies of all that are not among some. */
    private static JsonArray without(JsonArray all, JsonArray some) {
        Set<JsonElement> ids = new HashSet<JsonElement>();
        for (JsonElement e : some) {
            ids.add(e.getAsJsonObject().get("organID"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (!ids.contains(e.getAsJsonObject().get("organID"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** {"list": one page of the records}. */
    private static JsonObject list(JsonArray records, Map<String, String> params) {
        JsonObject out = new JsonObject();
        out.add("list", PlatformServer.page(records, params));
        return out;
    }
}
