// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Passwords endpoints. */
final class Passwords {
    private Passwords() {
    }

    static void register(PlatformServer server) {
    }
}
