package app.auth;

import java.io.IOException;

/**
 * A ResultCallback for answers that are the bare model (no BaseBean envelope) and that may be
 * repeated: when the request fails without an answer from the server (no connection, time-out),
 * onRepeat is asked first, and onFailure is called only when it returns false.
 */
public abstract class ApiCallbackWithOutBaseBean<T, M> extends ResultCallback<T, M> {

    public ApiCallbackWithOutBaseBean() {
    }

    /**
     * Called when the request failed without an answer. Return true when the subclass has sent the
     * request again (its failure is then not reported); by default nothing is repeated.
     */
    public boolean onRepeat(ApiCallbackWithOutBaseBean<T, M> callback) {
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof IOException && onRepeat(this)) {
            onFinish();
            return;
        }
        super.onError(throwable);
    }
}
