// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** The platform's organisation endpoints. */
final class Organs {
    private Organs() {
    }

    static void register(PlatformServer server) {
        // The organisations whose id is organID (the organ of an account), as an array.
        server.on("service", "/base/organ/show", params -> {
            server.requireAccount(params);
            String id = PlatformServer.require(params, "organID");
            JsonArray organs = new JsonArray();
            for (JsonElement e : server.collection("accounts")) {
                JsonElement organ = e.getAsJsonObject().get("organ");
                if (id.equals(organ.getAsJsonObject().get("organID").getAsString()) && !organs.contains(organ)) {
                    organs.add(organ);
                }
            }
            return organs;
        });
    }
}
