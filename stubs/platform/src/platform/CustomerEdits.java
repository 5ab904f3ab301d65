// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's CustomerEdits endpoints. */
final class CustomerEdits {
    private CustomerEdits() {
    }

    static void register(PlatformServer server) {
    }
}
