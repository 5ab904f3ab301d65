// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for pre-insurance evaluations (G1-G4, J2). */
final class Evaluations {
    private Evaluations() {
    }

    static void register(PlatformServer server) {
    }
}
