// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The platform's Upgrades endpoints: the app's download address (CDN) names the latest version
 * published in "upgrades", and serves its APK. The app asks without a token, as of a CDN, and
 * compares the version code with its own.
 */
final class Upgrades {
    private Upgrades() {
    }

    static void register(PlatformServer server) {
        server.on("service", "/bundle/app/safeinsure/cdn_android", params -> latest(server));
    }

    /**
     * The last record of "upgrades": {version_code, version_name, content, url, size}. Its APK
     * (the file apk_file names) is stored the first time and served under url from then on.
     */
    private static JsonElement latest(PlatformServer server) throws IOException {
        JsonArray upgrades = server.collection("upgrades");
        if (upgrades.size() == 0) {
            throw new ApiException(PlatformServer.NOT_FOUND, "没有发布的版本");
        }
        JsonObject record = upgrades.get(upgrades.size() - 1).getAsJsonObject();
        if (!record.has("url")) {
            Path apk = Paths.get(record.get("apk_file").getAsString());
            byte[] content = Files.readAllBytes(apk);
            record.addProperty("url", server.storeFile(apk.getFileName().toString(), content));
            record.addProperty("size", content.length);
        }
        JsonObject out = record.deepCopy();
        out.remove("apk_file");
        out.addProperty("url", server.baseUrl() + record.get("url").getAsString());
        return out;
    }
}
