// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for service applications and give-up-service records (K1-K3). */
final class ServiceApplies {
    private ServiceApplies() {
    }

    static void register(PlatformServer server) {
    }
}
