// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Organs endpoints. */
final class Organs {
    private Organs() {
    }

    static void register(PlatformServer server) {
    }
}
