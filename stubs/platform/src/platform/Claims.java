// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for claims (F1-F6). */
final class Claims {
    private Claims() {
    }

    static void register(PlatformServer server) {
    }
}
