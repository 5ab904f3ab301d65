// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** The platform's endpoints for main risks, hidden dangers, feedback and service tips (I1-I5, J1, J3). */
final class Risks {
    private Risks() {
    }

    static void register(PlatformServer server) {
    }
}
