// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform's Visits endpoints. "company_wishes" are the visit records of the organs' users:
 * a company, the intention (type), the visit's kind, what was said and the next visit's date. Their
 * "day" and "next_day" (0 = today) become created_at and next_visitDate.
 */
final class Visits {
    private Visits() {
    }

    static void register(PlatformServer server) {
        for (JsonElement e : server.collection("company_wishes")) {
            JsonObject wish = e.getAsJsonObject();
            wish.addProperty("created_at", Dangers.seconds(wish.get("day").getAsInt()));
            wish.addProperty("next_visitDate", Dangers.seconds(wish.get("next_day").getAsInt()));
        }
        // The customers of the account's organ whose last visit record set a next visit for
        // today or before, with that date (nextDate) and that record, the longest waiting first.
        server.on("insurance", "/company_wish/wait_list", params -> {
            JsonElement organ = server.requireAccount(params).get("organID");
            Map<JsonElement, JsonObject> last = new LinkedHashMap<JsonElement, JsonObject>();
            for (JsonElement e : server.collection("company_wishes")) {
                JsonObject wish = e.getAsJsonObject();
                JsonObject previous = last.get(wish.get("company_id"));
                if (organ.equals(organOf(server, wish))
                        && (previous == null || previous.get("created_at").getAsLong() <= wish.get("created_at").getAsLong())) {
                    last.put(wish.get("company_id"), wish);
                }
            }
            long endOfToday = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            List<JsonObject> due = new ArrayList<JsonObject>();
            for (JsonElement e : server.collection("companies")) {
                JsonObject wish = last.get(e.getAsJsonObject().get("organID"));
                if (wish != null && wish.has("next_visitDate") && wish.get("next_visitDate").getAsLong() < endOfToday) {
                    JsonObject customer = server.company(e.getAsJsonObject());
                    customer.add("nextDate", wish.get("next_visitDate"));
                    customer.add("company_wish", wish);
                    due.add(customer);
                }
            }
            due.sort(Comparator.comparingLong(customer -> customer.get("nextDate").getAsLong()));
            JsonArray list = new JsonArray();
            due.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(list, params));
            return out;
        });
    }

    /** The organ of the user who made the visit record. */
    private static JsonElement organOf(PlatformServer server, JsonObject wish) {
        for (JsonElement e : server.collection("accounts")) {
            if (e.getAsJsonObject().get("userID").equals(wish.get("user_id"))) {
                return e.getAsJsonObject().get("organID");
            }
        }
        return null;
    }
}
