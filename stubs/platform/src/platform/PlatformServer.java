// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongSupplier;

/**
 * Serves the platform's endpoints from records loaded out of a JSON data file and kept in memory.
 * URLs look like http://127.0.0.1:PORT/{host}/{endpoint path}, where host is one of
 * service, insurance, enterprise, supervision. Every answer is HTTP 200 with {"ret","msg","data"}.
 */
public final class PlatformServer {

    /** One endpoint: gets the merged query + form parameters, returns the "data" part of the envelope. */
    public interface Handler {
        JsonElement handle(Map<String, String> params) throws Exception;
    }

    public static final int OK = 0;
    public static final int LOGIN_FAILED = 1001;
    public static final int INVALID_TOKEN = 1002;
    public static final int BAD_PARAM = 1003;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;
    /** A list that finds nothing: ret EMPTY with a message in place of the empty list. */
    public static final int EMPTY = 20000;
    /** A policy's status: 1 in force, anything else lapsed. */
    public static final int POLICY_VALID = 1;
    public static final long TOKEN_LIFETIME = 2L * 60 * 60 * 1000; // milliseconds

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final java.util.Set<String> pages = new java.util.HashSet<String>();
    private final Map<String, String> fileNames = new ConcurrentHashMap<String, String>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private volatile LongSupplier clock = System::currentTimeMillis;
    private final java.nio.file.Path files;
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private volatile String lastCode;
    private final ThreadLocal<String> message = new ThreadLocal<String>();

    private static final class Session {
        final String account;
        final long issuedAt;

        Session(String account, long issuedAt) {
            this.account = account;
            this.issuedAt = issuedAt;
        }
    }

    private PlatformServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.files = Files.createTempDirectory("platform-files");
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::serve);
        registerEndpoints();
    }

    /** All endpoints live here; add one line per endpoint. */
    private void registerEndpoints() {
        on("service", "/base/account/login", this::login);
        on("service", "/base/app/menu", this::menu);
        on("service", "/push/regist", this::pushRegist);
        on("insurance", "/home_page/statistics", this::homeStatistics);
        on("insurance", "/insurance_company/paul_company", params -> companiesByPolicy(params, true));
        on("insurance", "/insurance_company/no_paul_company", params -> companiesByPolicy(params, false));
        on("insurance", "/basis/organ_show", params -> Customers.show(this, params));
        Passwords.register(this);
        Profiles.register(this);
        Upgrades.register(this);
        Organs.register(this);
        Statistics.register(this);
        Dangers.register(this);
        Visits.register(this);
        Contacts.register(this);
        Maps.register(this);
        Customers.register(this);
        CustomerEdits.register(this);
        Trials.register(this);
        Applications.register(this);
        Liability.register(this);
        Claims.register(this);
        Evaluations.register(this);
        Surveys.register(this);
        Risks.register(this);
        ServiceApplies.register(this);
        ServiceTasks.register(this);
        Archives.register(this);
    }

    // ---- life cycle ----------------------------------------------------------------------

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/platform/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        PlatformServer s = start(dataFile, port);
        System.out.println("platform stand-in listening on " + s.baseUrl());
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 = any free port). */
    public static PlatformServer start(String dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        PlatformServer s = new PlatformServer(data, port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The live in-memory records (top-level collections such as "accounts"). */
    public JsonObject data() {
        return data;
    }

    /** Registers (or replaces) the handler for host + path, e.g. on("service", "/base/account/login", h). */
    public void on(String host, String path, Handler handler) {
        handlers.put(host + path, handler);
    }

    /** Registers a web page: the handler answers the page's HTML, served as it is (no envelope). */
    public void page(String host, String path, Handler handler) {
        on(host, path, handler);
        pages.add(host + path);
    }

    /** Replaces the time source (milliseconds), so tests can let tokens expire. */
    public void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    // ---- endpoints -----------------------------------------------------------------------

    private JsonElement login(Map<String, String> params) {
        String name = params.get("account");
        String password = params.get("password");
        // The app URL-encodes the password once itself before form-encoding it: decode once more.
        password = password == null ? null : urlDecode(password, password);
        JsonObject account = name == null || name.isEmpty() ? null : findAccount(name);
        if (account == null || password == null || !password.equals(str(account, "password"))) {
            throw new ApiException(LOGIN_FAILED, "账号或密码错误");
        }
        String token = openSession(str(account, "account"));
        JsonObject out = account.deepCopy();
        out.remove("password");
        out.addProperty("token", token);
        return out;
    }

    /** The home menu groups and tiles that the account's organ type may use. */
    private JsonElement menu(Map<String, String> params) {
        JsonElement organType = requireAccount(params).getAsJsonObject("organ").get("type");
        JsonArray groups = new JsonArray();
        for (JsonElement e : collection("menus")) {
            JsonObject group = e.getAsJsonObject();
            if (group.getAsJsonArray("organTypes").contains(organType)) {
                JsonObject copy = group.deepCopy();
                copy.remove("organTypes");
                groups.add(copy);
            }
        }
        return groups;
    }

    /** Keeps the device's push channel for the user. */
    private JsonElement pushRegist(Map<String, String> params) {
        JsonObject account = requireAccount(params);
        JsonArray bindings = collection("push_bindings");
        for (int i = bindings.size() - 1; i >= 0; i--) {
            if (bindings.get(i).getAsJsonObject().get("userID").equals(account.get("userID"))) {
                bindings.remove(i);
            }
        }
        JsonObject binding = new JsonObject();
        binding.add("userID", account.get("userID"));
        binding.addProperty("channelID", require(params, "channelID"));
        binding.addProperty("deviceType", params.get("deviceType"));
        bindings.add(binding);
        return JsonNull.INSTANCE;
    }

    /** Premiums and insured companies of the account's organ, and the open hidden dangers of those companies. */
    private JsonElement homeStatistics(Map<String, String> params) {
        JsonElement organ = requireAccount(params).get("organID");
        double money = 0;
        java.util.Set<JsonElement> companies = new java.util.HashSet<JsonElement>();
        for (JsonElement e : collection("policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (policy.get("insurance_id").equals(organ) && policy.get("status").getAsInt() == POLICY_VALID) {
                money += policy.get("insure_money").getAsDouble();
                companies.add(policy.get("company_id"));
            }
        }
        int risks = 0;
        for (JsonElement e : collection("hidden_dangers")) {
            JsonObject danger = e.getAsJsonObject();
            if (companies.contains(danger.get("company_id")) && danger.get("is_feedback").getAsInt() == 0) {
                risks++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("insurance_money", money);
        out.addProperty("insure_company", companies.size());
        out.addProperty("risk_total", risks);
        return out;
    }

    /**
     * The companies that hold a policy in force with the account's organ (insured), or that held
     * policies with it that have all lapsed; q filters the name, then one page of them.
     */
    private JsonElement companiesByPolicy(Map<String, String> params, boolean insured) {
        JsonElement organ = requireAccount(params).get("organID");
        java.util.Set<JsonElement> valid = policyHolders(organ, true);
        java.util.Set<JsonElement> any = policyHolders(organ, false);
        JsonArray list = new JsonArray();
        for (JsonElement e : collection("companies")) {
            JsonElement id = e.getAsJsonObject().get("organID");
            if (insured ? valid.contains(id) : any.contains(id) && !valid.contains(id)) {
                list.add(company(e.getAsJsonObject()));
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", page(matching(list, params.get("q"), "organName"), params));
        return out;
    }

    // ---- helpers for endpoints -----------------------------------------------------------

    /** The ids of the companies with a policy of the organ: one in force, or any at all. */
    public java.util.Set<JsonElement> policyHolders(JsonElement organ, boolean inForce) {
        java.util.Set<JsonElement> ids = new java.util.HashSet<JsonElement>();
        for (JsonElement e : collection("policies")) {
            JsonObject policy = e.getAsJsonObject();
            if (policy.get("insurance_id").equals(organ) && (!inForce || policy.get("status").getAsInt() == POLICY_VALID)) {
                ids.add(policy.get("company_id"));
            }
        }
        return ids;
    }

    /** The company whose id the parameter names (after a valid token), or BAD_PARAM. */
    public JsonObject findCompany(Map<String, String> params, String name) {
        requireAccount(params);
        return find(collection("companies"), "organID", require(params, name), "企业不存在");
    }

    /** The records of the collection whose field holds the organ of the request's account. */
    public java.util.List<JsonObject> ofOrgan(String collection, String field, Map<String, String> params) {
        JsonElement organ = requireAccount(params).get("organID");
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : collection(collection)) {
            if (organ.equals(e.getAsJsonObject().get(field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The records sorted by their time field (seconds), the newest first. */
    public static java.util.List<JsonObject> newestFirst(java.util.List<JsonObject> records, String time) {
        records.sort(java.util.Comparator.comparingLong((JsonObject r) -> r.get(time).getAsLong()).reversed());
        return records;
    }

    /** The record whose field equals the value (compared as text), or BAD_PARAM with the message. */
    public static <T extends JsonElement> JsonObject find(Iterable<T> records, String field, Object value, String missing) {
        String wanted = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        for (JsonElement e : records) {
            if (wanted.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiException(BAD_PARAM, missing);
    }

    /** A company record as the app reads it, with the name of its grid. */
    public JsonObject company(JsonObject record) {
        JsonObject out = record.deepCopy();
        for (JsonElement e : collection("grids")) {
            if (e.getAsJsonObject().get("gridID").equals(record.get("gridID"))) {
                out.add("gridName", e.getAsJsonObject().get("gridName"));
            }
        }
        return out;
    }

    /** The records whose field contains q (all of them for an empty q). */
    public static JsonArray matching(JsonArray records, String q, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            String value = str(e.getAsJsonObject(), field);
            if (q == null || q.trim().isEmpty() || value != null && value.contains(q.trim())) {
                out.add(e);
            }
        }
        return out;
    }

    /** One page of the records, as "page" (from 1) and "count" ask; all of them without "count"; EMPTY for none. */
    public static JsonArray page(JsonArray records, Map<String, String> params) {
        JsonArray out = records;
        if (params.get("count") != null) {
            int count = Integer.parseInt(params.get("count"));
            int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * count;
            out = new JsonArray();
            for (int i = Math.max(0, from); i < Math.min(records.size(), from + count); i++) {
                out.add(records.get(i));
            }
        }
        if (out.size() == 0) {
            throw new ApiException(EMPTY, "暂无数据");
        }
        return out;
    }

    /**
     * Issues a six-digit verification code for the purpose and the phone or account it goes to,
     * and "sends" it as the SMS service would: printed on this console.
     */
    public String issueCode(String purpose, String to) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.put(purpose + ":" + to, code);
        lastCode = code;
        System.out.println("SMS to " + to + ": verification code " + code);
        return code;
    }

    /** The code of the last SMS sent, as the phone that received it shows it. */
    public String lastCode() {
        return lastCode;
    }

    /** The message ("msg") of the answer to the request being handled, in place of "success". */
    public void say(String msg) {
        message.set(msg);
    }

    /** Opens a session for the account (its login name) and answers its new token. */
    public String openSession(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account, clock.getAsLong()));
        return token;
    }

    /** Checks and uses up the code issued for the purpose and recipient; a wrong one is refused. */
    public void checkCode(String purpose, String to, String code) {
        if (code == null || !code.equals(codes.get(purpose + ":" + to))) {
            throw new ApiException(BAD_PARAM, "验证码错误");
        }
        codes.remove(purpose + ":" + to);
    }

    /** Keeps a file and answers the path under which this server serves it ("/files/..."). */
    public String storeFile(String name, byte[] content) throws IOException {
        String stored = UUID.randomUUID().toString().substring(0, 8) + "-" + name.replaceAll("[^\\w.\\-]", "_");
        Files.write(files.resolve(stored), content);
        fileNames.put("/files/" + stored, name);
        return "/files/" + stored;
    }

    /** The name a stored file was given, as it was uploaded. */
    public String fileName(String path) {
        return fileNames.get(path);
    }

    /** The content of a file this server serves, or null. */
    public byte[] readFile(String path) throws IOException {
        java.nio.file.Path file = files.resolve(path.substring(path.lastIndexOf('/') + 1));
        return path.startsWith("/files/") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** The stored account for the request's token; throws INVALID_TOKEN if missing, unknown or expired. */
    public JsonObject requireAccount(Map<String, String> params) {
        String token = params.get("token");
        Session session = token == null ? null : sessions.get(token);
        long now = clock.getAsLong();
        if (session != null && now - session.issuedAt >= TOKEN_LIFETIME) {
            sessions.remove(token);
            session = null;
        }
        JsonObject account = session == null ? null : findAccount(session.account);
        if (account == null) {
            throw new ApiException(INVALID_TOKEN, "登录已失效,请重新登录");
        }
        return account;
    }

    /** A top-level collection of the data file as an array, created empty if absent. */
    public JsonArray collection(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A non-empty parameter, or BAD_PARAM. */
    public static String require(Map<String, String> params, String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiException(BAD_PARAM, "缺少参数: " + name);
        }
        return v;
    }

    /** The account whose login name or phone equals key, or null. */
    public JsonObject findAccount(String key) {
        for (JsonElement e : collection("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (key.equals(str(a, "account")) || key.equals(str(a, "phone"))) {
                return a;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- HTTP plumbing -------------------------------------------------------------------

    private void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            serveFile(ex, path);
            return;
        }
        int ret = SERVER_ERROR;
        String msg;
        JsonElement result = JsonNull.INSTANCE;
        int slash = path.indexOf('/', 1);
        String key = slash < 0 ? path : path.substring(1, slash) + path.substring(slash);
        try {
            Map<String, String> params = parseParams(ex);
            Handler handler = handlers.get(key);
            if (handler == null) {
                throw new ApiException(NOT_FOUND, "no such endpoint: " + path);
            }
            message.remove();
            synchronized (data) { // handlers read and change the shared records
                result = handler.handle(params);
            }
            ret = OK;
            msg = message.get() != null ? message.get() : "success";
        } catch (ApiException e) {
            ret = e.ret();
            msg = e.getMessage();
        } catch (Throwable t) {
            msg = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
        }
        if (pages.contains(key) && ret == OK) {
            System.out.println(ex.getRequestMethod() + " " + path + " page");
            send(ex, "text/html; charset=utf-8", result.getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("ret", ret);
        envelope.addProperty("msg", msg);
        envelope.add("data", result == null ? JsonNull.INSTANCE : result);
        System.out.println(ex.getRequestMethod() + " " + path + " ret=" + ret);
        send(ex, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** A stored file as it is, or 404. */
    private void serveFile(HttpExchange ex, String path) {
        byte[] body;
        try {
            body = readFile(path);
        } catch (IOException e) {
            body = null;
        }
        System.out.println(ex.getRequestMethod() + " " + path + (body == null ? " 404" : " " + body.length + " bytes"));
        send(ex, "application/octet-stream", body);
    }

    /** Answers 200 with the body (404 without one) and closes the exchange. */
    private static void send(HttpExchange ex, String type, byte[] body) {
        try {
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            System.out.println("could not answer " + ex.getRequestURI().getPath() + ": " + e);
        } finally {
            ex.close();
        }
    }

    /**
     * Query string and body merged into one map; body values win. A multipart body's files are
     * stored (see storeFile) and their field holds the path they are served under.
     */
    private Map<String, String> parseParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.toLowerCase().contains("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        } else if (type.toLowerCase().startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseMultipart(readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params);
        }
        return params;
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte, so offsets are bytes
        String delimiter = "--" + boundary;
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int start = at + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0 || text.startsWith("--", at + delimiter.length())) {
                break;
            }
            int split = text.indexOf("\r\n\r\n", start);
            String head = new String(text.substring(start, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                into.put(name.group(1), file.find() ? storeFile(file.group(1), content) : new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(key, key), urlDecode(value, value));
        }
    }

    private static String urlDecode(String s, String fallback) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return fallback;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
