// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Visits endpoints. */
final class Visits {
    private Visits() {
    }

    static void register(PlatformServer server) {
    }
}
