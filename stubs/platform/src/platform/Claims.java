// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The platform's endpoints for claims (F1-F6): the closed rate, the monthly counts and the lists
 * of the user's claims (user_id) or of the account's organ (user_id 0), over the report period
 * (time_type: all, 30, 90, 180 days, this year), by department and salesman; one claim and the
 * edit of its accident. A claim's "report_day"/"accident_day" (0 = today) become its report_at and
 * accident_at; status 1-2 is unclosed (case_status 1), 3-4 closed (case_status 2); a claim is
 * recent when reported in the last 90 days. Attachments are stored and served on first show.
 */
final class Claims {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final int[] PERIOD_DAYS = {0, 30, 90, 180};

    private Claims() {
    }

    static void register(PlatformServer server) {
        for (JsonElement e : server.collection("claims")) {
            JsonObject claim = e.getAsJsonObject();
            claim.addProperty("report_at", Dangers.seconds(claim.get("report_day").getAsInt()));
            claim.addProperty("accident_at", Dangers.seconds(claim.get("accident_day").getAsInt()));
        }
        server.on("insurance", "/compensate/compensate_statistics", params -> {
            List<JsonObject> claims = claims(server, params);
            int closed = closed(claims, true).size();
            double money = 0;
            for (JsonObject claim : claims) {
                money += claim.get("comp_money").getAsDouble();
            }
            JsonObject out = new JsonObject();
            out.addProperty("real_money", Math.round(money / 100) / 100.0);
            out.addProperty("already_num", closed);
            out.addProperty("not_num", claims.size() - closed);
            out.addProperty("already_rate", claims.isEmpty() ? 0 : Math.round(closed * 1000.0 / claims.size()) / 10.0);
            return out;
        });
        // The number of claims reported in each of the last 12 months (whatever the period).
        server.on("insurance", "/compensate/compensate_statistics_by_month", params -> {
            params.remove("time_type");
            List<JsonObject> claims = claims(server, params);
            JsonArray out = new JsonArray();
            for (int i = 11; i >= 0; i--) {
                YearMonth month = YearMonth.now(ZONE).minusMonths(i);
                JsonObject bar = new JsonObject();
                bar.addProperty("ymd", month.toString());
                bar.addProperty("month", month.toString());
                bar.addProperty("total", inMonth(claims, month.toString()).size());
                out.add(bar);
            }
            return out;
        });
        // The claims of the scope and period, of a case_status, recent, of a month, matching q.
        server.on("insurance", "/compensate/compensate_list", params -> {
            List<JsonObject> claims = claims(server, params);
            if (params.get("case_status") != null) {
                claims = closed(claims, "2".equals(params.get("case_status")));
            }
            if (params.get("month") != null) {
                claims = inMonth(claims, params.get("month"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject claim : claims) {
                if (!"Y".equals(params.get("is_recent")) || claim.get("report_day").getAsInt() >= -90) {
                    list.add(row(server, claim));
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(PlatformServer.matching(list, params.get("q"), "company_name"), params));
            return out;
        });
        // The organ's claims of the period by the department of their salesman.
        server.on("insurance", "/compensate/compensate_by_group_list", params -> {
            params.put("user_id", "0");
            List<JsonObject> claims = claims(server, params);
            JsonArray out = new JsonArray();
            List<JsonElement> groups = new ArrayList<JsonElement>();
            for (JsonObject claim : claims) {
                JsonObject group = account(server, claim.get("user_id")).getAsJsonObject("group");
                if (!groups.contains(group.get("groupID"))) {
                    groups.add(group.get("groupID"));
                    List<JsonObject> of = new ArrayList<JsonObject>();
                    for (JsonObject c : claims) {
                        if (account(server, c.get("user_id")).getAsJsonObject("group").get("groupID").equals(group.get("groupID"))) {
                            of.add(c);
                        }
                    }
                    JsonObject row = counts(of);
                    row.add("group_id", group.get("groupID"));
                    row.add("group_name", group.get("groupName"));
                    out.add(row);
                }
            }
            return PlatformServer.page(out, params);
        });
        // The organ's claims of the period by salesman of one department.
        server.on("insurance", "/compensate/compensate_by_user_list", params -> {
            params.put("user_id", "0");
            List<JsonObject> claims = claims(server, params);
            String groupId = PlatformServer.require(params, "group_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.has("group") && account.getAsJsonObject("group").get("groupID").getAsString().equals(groupId)) {
                    List<JsonObject> of = new ArrayList<JsonObject>();
                    for (JsonObject c : claims) {
                        if (c.get("user_id").equals(account.get("userID"))) {
                            of.add(c);
                        }
                    }
                    if (!of.isEmpty()) {
                        JsonObject row = counts(of);
                        row.addProperty("user_id", account.get("userID").getAsString());
                        row.add("user_name", account.get("userName"));
                        out.add(row);
                    }
                }
            }
            return PlatformServer.page(out, params);
        });
        PlatformServer.Handler show = params -> {
            server.requireAccount(params);
            return show(server, find(server, PlatformServer.require(params, "id")));
        };
        server.on("insurance", "/insurance_compensate/show", show);
        server.on("insurance", "/stm.compensate/show", show);
        server.on("insurance", "/insurance_compensate/accident_types", params -> {
            server.requireAccount(params);
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(server.collection("accident_types"), params));
            return out;
        });
        // Stores the accident information of a claim and answers the claim as shown.
        server.on("insurance", "/insurance_compensate/edit", params -> {
            server.requireAccount(params);
            JsonObject claim = find(server, PlatformServer.require(params, "id"));
            claim.addProperty("accident_type_name", PlatformServer.require(params, "accident_type_name"));
            for (String field : new String[]{"accident_address", "accident_desc"}) {
                if (params.get(field) != null) {
                    claim.addProperty(field, params.get(field));
                }
            }
            for (String field : new String[]{"accident_at", "is_involve_people"}) {
                if (params.get(field) != null) {
                    claim.addProperty(field, Long.parseLong(params.get(field)));
                }
            }
            if (params.get("apply_money") != null) {
                claim.addProperty("apply_money", Double.parseDouble(params.get("apply_money")));
            }
            return show(server, claim);
        });
    }

    /** The user's claims (user_id), or the account's organ's (user_id 0 or none), of the period. */
    private static List<JsonObject> claims(PlatformServer server, Map<String, String> params) {
        JsonObject account = server.requireAccount(params);
        String user = params.getOrDefault("user_id", "0");
        int period = Integer.parseInt(params.getOrDefault("time_type", "0"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("claims")) {
            JsonObject claim = e.getAsJsonObject();
            boolean mine = "0".equals(user) ? claim.get("insurance_id").equals(account.get("organID"))
                    : claim.get("user_id").getAsString().equals(user);
            LocalDate reported = LocalDate.now(ZONE).plusDays(claim.get("report_day").getAsInt());
            boolean within = period == 4 ? reported.getYear() == LocalDate.now(ZONE).getYear()
                    : period == 0 || -claim.get("report_day").getAsInt() <= PERIOD_DAYS[period];
            if (mine && within) {
                out.add(claim);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("report_at").getAsLong(), a.get("report_at").getAsLong()));
        return out;
    }

    private static List<JsonObject> closed(List<JsonObject> claims, boolean closed) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject claim : claims) {
            if (claim.get("status").getAsInt() >= 3 == closed) {
                out.add(claim);
            }
        }
        return out;
    }

    /** The claims reported in the month ("yyyy-MM"). */
    private static List<JsonObject> inMonth(List<JsonObject> claims, String month) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject claim : claims) {
            if (YearMonth.from(Instant.ofEpochSecond(claim.get("report_at").getAsLong()).atZone(ZONE)).toString().equals(month)) {
                out.add(claim);
            }
        }
        return out;
    }

    private static JsonObject counts(List<JsonObject> claims) {
        int closed = closed(claims, true).size();
        JsonObject row = new JsonObject();
        row.addProperty("already_num", closed);
        row.addProperty("not_num", claims.size() - closed);
        row.addProperty("already_rate", Math.round(closed * 100.0 / claims.size()) + "%");
        return row;
    }

    private static JsonObject account(PlatformServer server, JsonElement userId) {
        return PlatformServer.find(server.collection("accounts"), "userID", userId, "用户不存在");
    }

    private static JsonObject find(PlatformServer server, String id) {
        return PlatformServer.find(server.collection("claims"), "id", id, "赔案不存在");
    }

    /** A claim as the lists give it: with its salesman and the days since it was reported. */
    private static JsonObject row(PlatformServer server, JsonObject claim) {
        JsonObject row = claim.deepCopy();
        row.add("user_name", account(server, claim.get("user_id")).get("userName"));
        row.addProperty("days_difference", -claim.get("report_day").getAsInt());
        return row;
    }

    /** A claim with its company, its policy and its attachments (stored and served on first show). */
    private static JsonObject show(PlatformServer server, JsonObject claim) throws IOException {
        for (String field : new String[]{"attachment", "accidentAttachment", "thingsAttachment"}) {
            for (JsonElement e : claim.has(field) ? claim.getAsJsonArray(field) : new JsonArray()) {
                JsonObject file = e.getAsJsonObject();
                if (!file.has("attachment_path")) {
                    byte[] content = file.has("file") ? Files.readAllBytes(Paths.get(file.get("file").getAsString()))
                            : (claim.get("compensate_number").getAsString() + " " + claim.get("company_name").getAsString() + " "
                            + file.get("name").getAsString()).getBytes(StandardCharsets.UTF_8);
                    file.addProperty("attachment_path", server.baseUrl() + server.storeFile(file.get("name").getAsString(), content));
                }
            }
        }
        JsonObject out = row(server, claim);
        out.add("company_insurance_id", claim.get("policy_id"));
        for (JsonElement e : server.collection("policies")) {
            if (e.getAsJsonObject().get("id").equals(claim.get("policy_id"))) {
                out.add("companyInsurance", e.getAsJsonObject());
            }
        }
        for (JsonElement e : server.collection("companies")) {
            if (e.getAsJsonObject().get("organID").equals(claim.get("company_id"))) {
                out.add("company", server.company(e.getAsJsonObject()));
            }
        }
        return out;
    }
}
