// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The platform's home statistics: a user's survey tasks of a day, and month by month the premiums
 * and the insured companies of the account's organ, counted from its policies. The example data
 * is dated from the day the stand-in starts: a task's "day" (0 = today) and "hour" become its
 * created_at, a policy's "start_month" (0 = this month, from its 10th day) and "duration" (months)
 * its start_date and done_at (seconds).
 */
final class Statistics {
    private static final int MONTHS = 12;
    /** The answer to a task search that finds none. */
    private static final int NO_TASKS = 20000;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private Statistics() {
    }

    static void register(PlatformServer server) {
        LocalDate today = LocalDate.now(ZONE);
        for (JsonElement e : server.collection("tasks")) {
            JsonObject task = e.getAsJsonObject();
            task.addProperty("created_at", seconds(today.plusDays(task.get("day").getAsLong()))
                    + task.get("hour").getAsLong() * 3600);
        }
        for (JsonElement e : server.collection("policies")) {
            JsonObject policy = e.getAsJsonObject();
            LocalDate start = today.withDayOfMonth(10).plusMonths(policy.get("start_month").getAsLong());
            policy.addProperty("start_date", seconds(start));
            policy.addProperty("done_at", seconds(start.plusMonths(policy.get("duration").getAsLong())));
        }
        // The tasks the user (user_id, else the account's) carries out or goes along on
        // (assign_user_id) between since_at and max_at (each bound optional), newest first;
        // NO_TASKS when there are none.
        server.on("insurance", "/task/search", params -> {
            JsonObject account = server.requireAccount(params);
            long since = Long.parseLong(params.getOrDefault("since_at", "0"));
            long max = Long.parseLong(params.getOrDefault("max_at", String.valueOf(Long.MAX_VALUE)));
            JsonElement user = new JsonPrimitive(params.getOrDefault("user_id", account.get("userID").getAsString()));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : server.collection("tasks")) {
                JsonObject task = e.getAsJsonObject();
                boolean involved = user.equals(task.get("user_id"))
                        || Arrays.asList(task.get("assign_user_id").getAsString().split(",")).contains(user.getAsString());
                if (involved && within(task.get("created_at").getAsLong(), since, max)) {
                    found.add(task);
                }
            }
            if (found.isEmpty()) {
                throw new ApiException(NO_TASKS, "暂无任务");
            }
            found.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            JsonArray tasks = new JsonArray();
            found.forEach(tasks::add);
            JsonObject out = new JsonObject();
            out.add("tasks", tasks);
            return out;
        });
        // The premiums (万元) of the organ's policies that started in each month.
        server.on("insurance", "/insurance_information/premium_statistics", params -> {
            List<JsonObject> policies = policies(server, params);
            JsonArray out = new JsonArray();
            for (YearMonth month : months()) {
                double money = 0;
                for (JsonObject policy : policies) {
                    if (within(policy.get("start_date").getAsLong(), seconds(month.atDay(1)), end(month))) {
                        money += policy.get("insure_money").getAsDouble();
                    }
                }
                JsonObject chart = new JsonObject();
                chart.addProperty("month", month.toString());
                chart.addProperty("money_total", money / 10000);
                out.add(chart);
            }
            return out;
        });
        // The number of companies that one of the organ's policies covered in each month.
        server.on("insurance", "/insur_home_page/phone_paul_statistics", params -> {
            List<JsonObject> policies = policies(server, params);
            JsonArray out = new JsonArray();
            for (YearMonth month : months()) {
                Set<JsonElement> companies = new HashSet<JsonElement>();
                for (JsonObject policy : covering(policies, seconds(month.atDay(1)), end(month))) {
                    companies.add(policy.get("company_id"));
                }
                JsonObject chart = new JsonObject();
                chart.addProperty("month", month.toString());
                chart.addProperty("paul_num", companies.size());
                out.add(chart);
            }
            return out;
        });
        // The organ's policies that cover since_at..max_at, by the grid of their company.
        server.on("insurance", "/insur_home_page/area_company_list", params -> {
            List<JsonObject> policies = covering(policies(server, params),
                    Long.parseLong(PlatformServer.require(params, "since_at")), Long.parseLong(PlatformServer.require(params, "max_at")));
            JsonArray out = new JsonArray();
            Map<JsonElement, JsonObject> grids = new LinkedHashMap<JsonElement, JsonObject>();
            for (JsonObject policy : policies) {
                JsonObject row = policy.deepCopy();
                for (JsonElement e : server.collection("companies")) {
                    if (e.getAsJsonObject().get("organID").equals(policy.get("company_id"))) {
                        row.add("grid_id", e.getAsJsonObject().get("gridID"));
                        row.add("grid_name", server.company(e.getAsJsonObject()).get("gridName"));
                    }
                }
                if (!grids.containsKey(row.get("grid_id"))) {
                    JsonObject grid = new JsonObject();
                    grid.add("gridID", row.get("grid_id"));
                    grid.add("gridName", row.get("grid_name"));
                    grid.add("list", new JsonArray());
                    grids.put(row.get("grid_id"), grid);
                    out.add(grid);
                }
                grids.get(row.get("grid_id")).getAsJsonArray("list").add(row);
            }
            for (JsonObject grid : grids.values()) {
                Set<JsonElement> companies = new HashSet<JsonElement>();
                double money = 0;
                for (JsonElement row : grid.getAsJsonArray("list")) {
                    companies.add(row.getAsJsonObject().get("company_id"));
                    money += row.getAsJsonObject().get("insure_money").getAsDouble();
                }
                grid.addProperty("paul_num", companies.size());
                grid.addProperty("total_num", grid.getAsJsonArray("list").size());
                grid.addProperty("total_money", money);
            }
            return out;
        });
    }

    /** The months the charts show: the last MONTHS, the current one last. */
    private static List<YearMonth> months() {
        List<YearMonth> months = new ArrayList<YearMonth>();
        for (int i = MONTHS - 1; i >= 0; i--) {
            months.add(YearMonth.now(ZONE).minusMonths(i));
        }
        return months;
    }

    /** The last second of the month. */
    private static long end(YearMonth month) {
        return seconds(month.plusMonths(1).atDay(1)) - 1;
    }

    /** The policies of the organ of the request's account. */
    private static List<JsonObject> policies(PlatformServer server, Map<String, String> params) {
        return server.ofOrgan("policies", "insurance_id", params);
    }

    /** The policies whose time of cover reaches into since..max (seconds). */
    private static List<JsonObject> covering(List<JsonObject> policies, long since, long max) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject policy : policies) {
            if (policy.get("start_date").getAsLong() <= max && policy.get("done_at").getAsLong() > since) {
                out.add(policy);
            }
        }
        return out;
    }

    private static boolean within(long time, long since, long max) {
        return time >= since && time <= max;
    }

    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZONE).toEpochSecond();
    }
}
