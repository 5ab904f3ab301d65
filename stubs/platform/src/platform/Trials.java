// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The platform's Trials endpoints: the premium trial, a customer's insurance materials and its
 * policy-issuing data. "trial_formulas" are the insurance types of the trial with their
 * parameters; the premium is the formula's base_rate times every answered value: a typed amount,
 * the coefficient of a chosen option, the factor of the chosen insurer ("insurers"). A trial for a
 * company is kept on it (premium_trial, trial). "materials" keep the attachment ids of a company's
 * material slots; "issue_forms" are the sections of the policy-issuing form, whose items take their
 * default from a field of the company ("field") or their file from a material slot ("material").
 */
final class Trials {
    private static final String[] SLOTS = {"personnel_id", "credit_id", "insur_id", "full_insur_id",
            "social_security_id", "invoice_id", "other_id"};

    private Trials() {
    }

    static void register(PlatformServer server) {
        server.on("insurance", "/trial_calc/formula", params -> {
            server.requireAccount(params);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.collection("trial_formulas")) {
                JsonObject type = new JsonObject();
                type.add("id", e.getAsJsonObject().get("id"));
                type.add("name", e.getAsJsonObject().get("name"));
                out.add(type);
            }
            return out;
        });
        server.on("insurance", "/trial_calc/formula_show", params -> {
            server.requireAccount(params);
            JsonObject formula = formula(server, PlatformServer.require(params, "id"));
            JsonObject out = new JsonObject();
            out.add("id", formula.get("id"));
            out.add("name", formula.get("name"));
            out.add("list", formula.get("list"));
            return out;
        });
        // the insurance companies that quote the insurance type
        server.on("insurance", "/insurance_company/c2i", params -> {
            server.requireAccount(params);
            JsonArray insurers = new JsonArray();
            for (JsonElement e : formula(server, PlatformServer.require(params, "type")).getAsJsonArray("insurers")) {
                JsonObject organ = organ(server, e.getAsJsonObject().get("organID"));
                if (organ != null) {
                    insurers.add(organ);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", PlatformServer.page(insurers, params));
            return out;
        });
        server.on("insurance", "/insur_organ/premium_trial", params -> {
            JsonObject account = server.requireAccount(params);
            JsonObject formula = formula(server, PlatformServer.require(params, "insurance_type_id"));
            String answers = PlatformServer.require(params, "q_a");
            String premium = premium(formula, new JsonParser().parse(answers).getAsJsonArray());
            if (params.get("organID") == null) {
                return trialView(formula, null, answers, premium);
            }
            JsonObject company = server.findCompany(params, "organID");
            JsonObject trial = new JsonObject();
            trial.add("insurance_type_id", formula.get("id"));
            trial.addProperty("q_a", answers);
            trial.add("user_id", account.get("userID"));
            trial.addProperty("created_at", System.currentTimeMillis() / 1000);
            company.add("trial", trial);
            company.addProperty("premium_trial", premium);
            return trialView(formula, company.get("organID"), answers, premium);
        });
        server.on("insurance", "/insur_organ/premium_show", params -> {
            JsonObject company = server.findCompany(params, "organID");
            JsonObject trial = trial(company);
            return trialView(formula(server, trial.get("insurance_type_id").getAsString()), company.get("organID"),
                    trial.get("q_a").getAsString(), company.get("premium_trial").getAsString());
        });
        server.on("insurance", "/insur_organ/material_show", params -> {
            JsonObject materials = materials(server, server.findCompany(params, "organ_id").get("organID"));
            JsonObject out = new JsonObject();
            for (String slot : SLOTS) {
                out.add(slot, materials.has(slot) ? attachment(server, materials.get(slot).getAsString()) : JsonNull.INSTANCE);
            }
            return out;
        });
        // each slot's attachment id, "-1" for an empty slot
        server.on("insurance", "/insur_organ/material_save", params -> {
            JsonObject materials = materials(server, server.findCompany(params, "organ_id").get("organID"));
            for (String slot : SLOTS) {
                String id = params.getOrDefault(slot, "-1");
                if ("-1".equals(id)) {
                    materials.remove(slot);
                } else if (attachment(server, id) == null) {
                    throw new ApiException(PlatformServer.BAD_PARAM, "附件不存在: " + id);
                } else {
                    materials.addProperty(slot, id);
                }
            }
            return JsonNull.INSTANCE;
        });
        server.on("insurance", "/notice_issue/issue_show", params -> {
            JsonObject company = server.company(server.findCompany(params, "company_id"));
            JsonObject trial = trial(company);
            company.add("insurance_type_name", formula(server, trial.get("insurance_type_id").getAsString()).get("name"));
            JsonObject materials = materials(server, company.get("organID"));
            JsonArray sections = server.collection("issue_forms").deepCopy();
            for (JsonElement section : sections) {
                for (JsonElement e : section.getAsJsonObject().getAsJsonArray("item")) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("val", "");
                    if (item.has("field")) {
                        item.add("default", field(company, item.get("field").getAsString()));
                    }
                    if (item.has("material") && materials.has(item.get("material").getAsString())) {
                        JsonObject file = attachment(server, materials.get(item.get("material").getAsString()).getAsString());
                        if (file != null) {
                            item.add("val", file.get("attachment_path"));
                        }
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", sections);
            return out;
        });
        // a zip of the form's data: one text a section, "name：value" a line, and its attached files
        server.on("insurance", "/company_wish/get_company_zip", params -> {
            JsonObject company = server.findCompany(params, "company_id");
            JsonArray sections = new JsonParser().parse(PlatformServer.require(params, "team_data")).getAsJsonArray();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonElement section : sections) {
                    StringBuilder text = new StringBuilder();
                    for (JsonElement e : section.getAsJsonObject().getAsJsonArray("item")) {
                        JsonObject item = e.getAsJsonObject();
                        String val = shown(item);
                        text.append(item.get("name").getAsString()).append('：').append(val).append('\n');
                        if ("attachment".equals(item.get("type").getAsString()) && val.contains("/files/")) {
                            byte[] file = server.readFile(val.substring(val.indexOf("/files/")));
                            if (file != null) {
                                add(zip, item.get("name").getAsString() + val.substring(val.lastIndexOf('.')), file);
                            }
                        }
                    }
                    add(zip, section.getAsJsonObject().get("title").getAsString() + ".txt", text.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("path", server.baseUrl() + server.storeFile("issue-" + company.get("organID").getAsString() + ".zip", bytes.toByteArray()));
            return out;
        });
    }

    private static JsonObject formula(PlatformServer server, String id) {
        return PlatformServer.find(server.collection("trial_formulas"), "id", id, "险种不存在");
    }

    /** base_rate times the value of each answered parameter; a required one left out is refused. */
    private static String premium(JsonObject formula, JsonArray answers) {
        double premium = formula.get("base_rate").getAsDouble();
        for (JsonElement e : formula.getAsJsonArray("list")) {
            JsonObject param = e.getAsJsonObject();
            String val = null;
            for (JsonElement a : answers) {
                if (a.getAsJsonObject().get("var_name").equals(param.get("var_name"))) {
                    val = a.getAsJsonObject().get("val").getAsString();
                }
            }
            if (val == null && param.get("require").getAsInt() == 1) {
                throw new ApiException(PlatformServer.BAD_PARAM, "请填写" + param.get("name").getAsString());
            }
            if (val != null) {
                premium *= factor(formula, param, val);
            }
        }
        return String.format(Locale.ROOT, "%.2f", premium);
    }

    /** An insurer's factor, a coefficient among the parameter's options, or a typed number. */
    private static double factor(JsonObject formula, JsonObject param, String val) {
        if ("select_post".equals(param.get("type").getAsString())) {
            for (JsonElement e : formula.getAsJsonArray("insurers")) {
                if (val.equals(e.getAsJsonObject().get("organID").getAsString())) {
                    return e.getAsJsonObject().get("factor").getAsDouble();
                }
            }
            throw new ApiException(PlatformServer.BAD_PARAM, "该保险公司不承保" + formula.get("name").getAsString());
        }
        JsonArray options = new JsonArray();
        for (String name : new String[]{"list", "extend"}) {
            if (param.has(name)) {
                options.addAll(param.getAsJsonArray(name));
            }
        }
        for (JsonElement e : options) {
            if (val.equals(e.getAsJsonObject().get("val").getAsString())) {
                return Double.parseDouble(val);
            }
        }
        if (options.size() == 0 && val.matches("\\d+(\\.\\d+)?")) {
            return Double.parseDouble(val);
        }
        throw new ApiException(PlatformServer.BAD_PARAM, param.get("name").getAsString() + "无效: " + val);
    }

    /** A trial as the app reads it (Premium). */
    private static JsonObject trialView(JsonObject formula, JsonElement organ, String answers, String premium) {
        JsonObject out = new JsonObject();
        out.add("insurance_type_id", formula.get("id"));
        out.add("insurance_type_name", formula.get("name"));
        out.add("organID", organ);
        out.addProperty("q_a", answers);
        out.addProperty("final_premium", premium);
        return out;
    }

    private static JsonObject trial(JsonObject company) {
        if (!company.has("trial")) {
            throw new ApiException(PlatformServer.BAD_PARAM, "还未进行保费试算");
        }
        return company.getAsJsonObject("trial");
    }

    /** The organ of an account whose organID is id, or null. */
    private static JsonObject organ(PlatformServer server, JsonElement id) {
        for (JsonElement e : server.collection("accounts")) {
            JsonObject organ = e.getAsJsonObject().getAsJsonObject("organ");
            if (organ.get("organID").equals(id)) {
                return organ;
            }
        }
        return null;
    }

    /** The company's materials record, made when it has none. */
    private static JsonObject materials(PlatformServer server, JsonElement company) {
        JsonArray all = server.collection("materials");
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("company_id").equals(company)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject materials = new JsonObject();
        materials.add("company_id", company);
        all.add(materials);
        return materials;
    }

    /** The uploaded attachment with the id, or null. */
    private static JsonObject attachment(PlatformServer server, String id) {
        for (JsonElement e : server.collection("attachments")) {
            if (id.equals(e.getAsJsonObject().get("attachment_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The value at a dotted path of the record ("addon.contact"), or null. */
    private static JsonElement field(JsonObject record, String path) {
        JsonElement at = record;
        for (String name : path.split("\\.")) {
            at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(name) : null;
        }
        return at;
    }

    /** An item's value as the form shows it: a select's option by its name. */
    private static String shown(JsonObject item) {
        String val = item.has("val") && !item.get("val").isJsonNull() ? item.get("val").getAsString() : "";
        if (item.has("select_Item") && item.get("select_Item").isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray("select_Item")) {
                if (val.equals(e.getAsJsonObject().get("value").getAsString())) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return val;
    }

    private static void add(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }
}
