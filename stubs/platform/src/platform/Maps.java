// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's Maps endpoints. */
final class Maps {
    private Maps() {
    }

    static void register(PlatformServer server) {
    }
}
