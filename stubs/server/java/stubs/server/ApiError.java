package stubs.server;

/** An answer with an error code in place of data. */
public class ApiError extends Exception {

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
