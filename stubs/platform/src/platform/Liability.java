// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for liability-insurance overviews, customers, policies and claims (E1-E7). */
final class Liability {
    private Liability() {
    }

    static void register(PlatformServer server) {
    }
}
