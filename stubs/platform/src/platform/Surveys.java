// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for risk-survey tasks and forms (H1-H4). */
final class Surveys {
    private Surveys() {
    }

    static void register(PlatformServer server) {
    }
}
