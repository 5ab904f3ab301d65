// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The platform's endpoints for liability-insurance overviews, customers, policies and claims (E1-E7):
 * the policies and claims of a line, work safety (安责险, /stm.*) or environmental (环责险,
 * /stm.env_*), by their insurance_type, over the whole region or one grid (a company is in its
 * gridID and in its sub-grid subGridID) and one year (a policy's start, a claim's report). Also
 * the sub-grids of a grid, and the relation codes by which an insurer invites an enterprise.
 */
final class Liability {
    private static final String SAFE = "安全生产责任保险";
    private static final String ENV = "环境污染责任保险";
    /** The salt the app adds to the md5 of a relation's data before hashing it again. */
    private static final String RELATION_SALT = "YOUR_HASH_SALT";
    private static final int CLAIM_CLOSED = 3; // 结案, or 4 销案
    private static final int RECENT_DAYS = 90;
    private static final int[] TIME_DAYS = {0, 30, 90, 180};
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private Liability() {
    }

    static void register(PlatformServer server) {
        for (String line : new String[]{SAFE, ENV}) {
            String stm = line.equals(SAFE) ? "/stm." : "/stm.env_";
            // Tiles: companies insured, policies, premiums (万元) and policies in force.
            server.on("insurance", stm + "data_statistics/insure_statistics", params -> {
                List<JsonObject> policies = policies(server, params, line);
                Set<JsonElement> companies = new LinkedHashSet<JsonElement>();
                double money = 0;
                int valid = 0;
                for (JsonObject policy : policies) {
                    companies.add(policy.get("company_id"));
                    money += policy.get("insure_money").getAsDouble();
                    valid += policy.get("status").getAsInt() == PlatformServer.POLICY_VALID ? 1 : 0;
                }
                return tiles(params, "投保情况", "投保企业", companies.size(), "保单数", policies.size(),
                        "保费（万元）", money / 10000, "在保保单", valid);
            });
            // Tiles: claims reported, closed, open, and paid (万元).
            server.on("insurance", stm + "data_statistics/compensate_statistics", params -> {
                List<JsonObject> claims = claims(server, params, line);
                int closed = 0;
                double money = 0;
                for (JsonObject claim : claims) {
                    closed += claim.get("status").getAsInt() >= CLAIM_CLOSED ? 1 : 0;
                    money += claim.get("comp_money").getAsDouble();
                }
                return tiles(params, "理赔情况", "报案数", claims.size(), "已结案", closed,
                        "未结案", claims.size() - closed, "赔付（万元）", money / 10000);
            });
            // Premiums and payouts (万元) of each sub-grid of the grid (of each grid without one).
            server.on("insurance", stm + "data_statistics/insure_business_by_grid", params -> {
                String grid = params.get("grid_id");
                List<JsonObject> bars = subGrids(server, grid == null ? "0" : grid);
                if (bars.isEmpty()) {
                    bars.add(grid(server, grid));
                }
                JsonArray out = new JsonArray();
                for (JsonObject g : bars) {
                    Map<String, String> ofGrid = new java.util.HashMap<String, String>(params);
                    ofGrid.put("grid_id", g.get("gridID").getAsString());
                    double insured = 0;
                    double paid = 0;
                    for (JsonObject policy : policies(server, ofGrid, line)) {
                        insured += policy.get("insure_money").getAsDouble();
                    }
                    for (JsonObject claim : claims(server, ofGrid, line)) {
                        paid += claim.get("comp_money").getAsDouble();
                    }
                    JsonObject bar = new JsonObject();
                    bar.add("gridID", g.get("gridID"));
                    bar.add("gridName", g.get("gridName"));
                    bar.add("parentID", g.get("pid"));
                    bar.addProperty("insure_money", insured / 10000);
                    bar.addProperty("comp_money", paid / 10000);
                    out.add(bar);
                }
                return out;
            });
            // The companies with a policy of the line: insured (2, one in force) or lapsed (1).
            server.on("insurance", stm + "insur_business/customer_list", params -> {
                int status = Integer.parseInt(PlatformServer.require(params, "insurance_status"));
                Map<JsonElement, JsonObject> customers = new java.util.LinkedHashMap<JsonElement, JsonObject>();
                for (JsonObject policy : policies(server, params, line)) {
                    JsonObject customer = customers.computeIfAbsent(policy.get("company_id"), id -> customer(server, id));
                    if (policy.get("status").getAsInt() == PlatformServer.POLICY_VALID) {
                        customer.addProperty("insurance_status", 2);
                        customer.add("insurance_name", policy.get("insurance_company"));
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject customer : customers.values()) {
                    if (customer.get("insurance_status").getAsInt() == status) {
                        list.add(customer);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("list", PlatformServer.page(PlatformServer.matching(list, params.get("q"), "organName"), params));
                return out;
            });
            // The line's policies, newest first; by grid and year, or of one company (organ_id).
            server.on("insurance", stm + "policy/search", params -> {
                JsonArray list = new JsonArray();
                policies(server, params, line).forEach(list::add);
                JsonObject out = new JsonObject();
                out.add("companys", PlatformServer.page(PlatformServer.matching(list, params.get("q_name"), "company_name"), params));
                return out;
            });
            server.on("insurance", stm + "policy/show", params -> {
                JsonObject policy = PlatformServer.find(policies(server, java.util.Collections.singletonMap("token", params.get("token")), line),
                        "id", PlatformServer.require(params, "id"), "保单不存在");
                policy.add("applyCompany", server.company(company(server, policy.get("company_id"))));
                return policy;
            });
            // The line's claims, newest first: closed (case_status 2) or open (1), reported
            // lately (is_recent Y) or in the time_type's days (4: this year), q in the company name.
            server.on("insurance", stm + "compensate/search", params -> {
                long now = LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond();
                String caseStatus = params.get("case_status");
                int time = Integer.parseInt(params.getOrDefault("time_type", "0"));
                JsonArray list = new JsonArray();
                for (JsonObject claim : claims(server, params, line)) {
                    long reported = claim.get("report_at").getAsLong();
                    boolean closed = claim.get("status").getAsInt() >= CLAIM_CLOSED;
                    if ((caseStatus == null || closed == caseStatus.equals("2"))
                            && (!"Y".equals(params.get("is_recent")) || reported >= now - RECENT_DAYS * 86400L)
                            && (time == 0 || (time < TIME_DAYS.length ? reported >= now - TIME_DAYS[time] * 86400L
                                    : year(reported).equals(String.valueOf(LocalDate.now(ZONE).getYear()))))) {
                        list.add(claim);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("list", PlatformServer.page(PlatformServer.matching(list, params.get("q"), "company_name"), params));
                return out;
            });
        }
        // A liability customer: the company, insured (2) when a liability policy is in force.
        server.on("insurance", "/stm.customer/organ_show", params -> {
            JsonObject organ = server.company(server.findCompany(params, "organ_id"));
            organ.addProperty("insurance_status", 1);
            for (JsonElement e : server.collection("policies")) {
                JsonObject policy = e.getAsJsonObject();
                if (policy.get("company_id").equals(organ.get("organID")) && line(policy) != null
                        && policy.get("status").getAsInt() == PlatformServer.POLICY_VALID) {
                    organ.addProperty("insurance_status", 2);
                }
            }
            organ.addProperty("service_num", 0);
            return organ;
        });
        // The grids one level under gridID (the top ones without it).
        server.on("service", "/base/grid/sub", params -> {
            server.requireAccount(params);
            JsonArray out = new JsonArray();
            for (JsonObject g : subGrids(server, params.getOrDefault("gridID", "0"))) {
                JsonObject copy = g.deepCopy();
                copy.addProperty("hasChildren", !subGrids(server, g.get("gridID").getAsString()).isEmpty());
                out.add(copy);
            }
            return out;
        });
        // A relation code for the customer, which the insurer then sends to the enterprise.
        server.on("service", "/base/organ/relationCode", params -> {
            server.findCompany(params, "customerID");
            return new com.google.gson.JsonPrimitive(server.issueCode("relation", params.get("customerID")));
        });
        // The insurer sends the customer's code to the enterprise's phone or e-mail: the data
        // must carry the app's hash and the code issued for that customer; the relation is kept.
        server.on("service", "/base/enterprise/relation", params -> {
            JsonObject account = server.requireAccount(params);
            String data = PlatformServer.require(params, "data");
            if (!md5(md5(data) + RELATION_SALT).equals(params.get("hash"))) {
                throw new ApiException(PlatformServer.BAD_PARAM, "签名错误");
            }
            JsonObject relation = new JsonParser().parse(data).getAsJsonObject();
            String customer = relation.get("customerID").getAsString();
            String code = relation.has("relationCode") ? relation.get("relationCode").getAsString() : null;
            server.checkCode("relation", customer, code);
            if (!relation.has("phone") && !relation.has("email")) {
                throw new ApiException(PlatformServer.BAD_PARAM, "请输入手机号或者企业邮箱");
            }
            relation.add("userID", account.get("userID"));
            server.collection("relations").add(relation);
            System.out.println("relation code " + code + " sent to "
                    + (relation.has("phone") ? relation.get("phone").getAsString() : relation.get("email").getAsString()));
            return null;
        });
    }

    /** The line of a policy or claim, or null for another kind of insurance. */
    private static String line(JsonObject record) {
        String type = record.get("insurance_type").getAsString();
        return SAFE.equals(type) || ENV.equals(type) ? type : null;
    }

    /** The line's policies, newest first, of the company organ_id, in the grid grid_id, started in the year. */
    private static List<JsonObject> policies(PlatformServer server, Map<String, String> params, String line) {
        server.requireAccount(params);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (line.equals(line(policy)) && selected(server, params, policy, policy.get("start_date").getAsLong())) {
                JsonObject copy = policy.deepCopy();
                JsonObject company = server.company(company(server, policy.get("company_id")));
                copy.add("grid_id", company.get("gridID"));
                copy.add("grid_name", company.get("gridName"));
                copy.addProperty("status_name", policy.get("status").getAsInt() == PlatformServer.POLICY_VALID ? "在保" : "脱保");
                out.add(copy);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("start_date").getAsLong(), a.get("start_date").getAsLong()));
        return out;
    }

    /** The line's claims, newest first, as policies() selects them by their report; with report_at and accident_at. */
    private static List<JsonObject> claims(PlatformServer server, Map<String, String> params, String line) {
        server.requireAccount(params);
        LocalDate today = LocalDate.now(ZONE);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("claims")) {
            JsonObject claim = e.getAsJsonObject().deepCopy();
            claim.addProperty("report_at", seconds(today.plusDays(claim.get("report_day").getAsLong())));
            claim.addProperty("accident_at", seconds(today.plusDays(claim.get("accident_day").getAsLong())));
            for (JsonElement a : server.collection("accounts")) {
                if (a.getAsJsonObject().get("userID").equals(claim.get("user_id"))) {
                    claim.add("user_name", a.getAsJsonObject().get("userName"));
                }
            }
            if (line.equals(line(claim)) && selected(server, params, claim, claim.get("report_at").getAsLong())) {
                out.add(claim);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("report_at").getAsLong(), a.get("report_at").getAsLong()));
        return out;
    }

    /** Whether the record's company is organ_id and in grid_id, and its time in the year (each when given). */
    private static boolean selected(PlatformServer server, Map<String, String> params, JsonObject record, long time) {
        JsonObject company = company(server, record.get("company_id"));
        String grid = params.get("grid_id");
        String organ = params.get("organ_id");
        String year = params.get("year");
        return (organ == null || organ.equals(record.get("company_id").getAsString()))
                && (grid == null || grid.equals(company.get("gridID").getAsString()) || grid.equals(company.get("subGridID").getAsString()))
                && (year == null || year.isEmpty() || year.equals(year(time)));
    }

    private static JsonObject tiles(Map<String, String> params, String title, Object... tiles) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < tiles.length; i += 2) {
            JsonObject tile = new JsonObject();
            tile.addProperty("title", (String) tiles[i]);
            tile.addProperty("total", tiles[i + 1] instanceof Double
                    ? String.format(java.util.Locale.ROOT, "%.2f", (Double) tiles[i + 1]) : String.valueOf(tiles[i + 1]));
            list.add(tile);
        }
        JsonObject out = new JsonObject();
        String year = params.get("year");
        out.addProperty("title", (year == null ? "" : year + "年") + title);
        out.add("list", list);
        return out;
    }

    /** A company as a liability customer row (CustomerListBean), lapsed until a policy in force is seen. */
    private static JsonObject customer(PlatformServer server, JsonElement id) {
        JsonObject company = server.company(company(server, id));
        JsonObject row = new JsonObject();
        row.add("organID", company.get("organID"));
        row.add("organName", company.get("organName"));
        row.add("gridID", company.get("gridID"));
        row.add("gridName", company.get("gridName"));
        row.add("address", company.getAsJsonObject("addon").get("address"));
        row.add("type_name", company.getAsJsonObject("addon").get("typeName"));
        row.addProperty("insurance_status", 1);
        return row;
    }

    private static JsonObject company(PlatformServer server, JsonElement id) {
        return PlatformServer.find(server.collection("companies"), "organID", id, "企业不存在");
    }

    private static JsonObject grid(PlatformServer server, String id) {
        return PlatformServer.find(server.collection("grids"), "gridID", id, "网格不存在");
    }

    private static List<JsonObject> subGrids(PlatformServer server, String pid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : server.collection("grids")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String year(long seconds) {
        return String.valueOf(Instant.ofEpochSecond(seconds).atZone(ZONE).getYear());
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
