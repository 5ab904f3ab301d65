// Stand-in for the remote insurance platform server, used for development and tests only.
package platform;

/** A platform-level failure: answered as HTTP 200 with envelope {"ret": ret, "msg": msg, "data": null}. */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int ret;

    public ApiException(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }

    public int ret() {
        return ret;
    }
}
