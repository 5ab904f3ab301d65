// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for applications and policies (D1-D8). */
final class Applications {
    private Applications() {
    }

    static void register(PlatformServer server) {
    }
}
