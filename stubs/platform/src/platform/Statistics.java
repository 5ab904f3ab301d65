// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Statistics endpoints. */
final class Statistics {
    private Statistics() {
    }

    static void register(PlatformServer server) {
    }
}
