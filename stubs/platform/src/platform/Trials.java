// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Trials endpoints. */
final class Trials {
    private Trials() {
    }

    static void register(PlatformServer server) {
    }
}
