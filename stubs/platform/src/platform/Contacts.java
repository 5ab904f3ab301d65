// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Contacts endpoints. */
final class Contacts {
    private Contacts() {
    }

    static void register(PlatformServer server) {
    }
}
