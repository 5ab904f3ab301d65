// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Profiles endpoints. */
final class Profiles {
    private Profiles() {
    }

    static void register(PlatformServer server) {
    }
}
