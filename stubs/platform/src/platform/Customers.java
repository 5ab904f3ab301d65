// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Customers endpoints. */
final class Customers {
    private Customers() {
    }

    static void register(PlatformServer server) {
    }
}
