// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Upgrades endpoints. */
final class Upgrades {
    private Upgrades() {
    }

    static void register(PlatformServer server) {
    }
}
