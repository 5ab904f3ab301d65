// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for risk-control service tasks and reports (K4-K10). */
final class ServiceTasks {
    private ServiceTasks() {
    }

    static void register(PlatformServer server) {
    }
}
