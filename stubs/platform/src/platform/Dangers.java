// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Dangers endpoints. */
final class Dangers {
    private Dangers() {
    }

    static void register(PlatformServer server) {
    }
}
