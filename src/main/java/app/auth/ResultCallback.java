package app.auth;

import retrofit2.Response;
import rx.Subscriber;

/**
 * The callback of a request made through TokenRefreshHelper / RequestHelper. It follows the
 * ResponseSubscriber protocol: HTTP 200 with a body reaches onSuccess(body); an error reaches
 * onFailure with its message, or "网络或数据异常" when the message does not start with a Chinese
 * character; onFinish comes last in either case.
 * <p>
 * Java, and a plain rx.Subscriber, so that Kotlin subclasses may override onError with a nullable or
 * a non-null Throwable; the protocol itself runs in a ResponseSubscriber that this class drives.
 *
 * @param <T> the body type
 * @param <M> the caller's second type argument (the response type, or anything)
 */
public abstract class ResultCallback<T, M> extends Subscriber<Response<T>> {

    static final String GENERIC_ERROR = "网络或数据异常";

    private final ResponseSubscriber<T, Response<T>> protocol = new ResponseSubscriber<T, Response<T>>(false) {
        @Override
        public void onFinish() {
            ResultCallback.this.onFinish();
        }

        @Override
        public void onSuccess(Response<T> m) {
            ResultCallback.this.onSuccess(m.body());
        }

        @Override
        public void showError(int code, String msg) {
            ResultCallback.this.onFailure(readable(msg));
        }
    };

    public ResultCallback() {
    }

    /**
     * The message as the user may see it: only text that starts with a Chinese character is shown.
     */
    String readable(String msg) {
        if (msg != null && protocol.checkExceptionStartWithChar(msg)) {
            return msg;
        }
        return GENERIC_ERROR;
    }

    @Override
    public void onNext(Response<T> response) {
        protocol.onNext(response);
    }

    @Override
    public void onError(Throwable throwable) {
        protocol.onError(throwable);
    }

    @Override
    public void onCompleted() {
        protocol.onCompleted();
    }

    public abstract void onSuccess(T model);

    public void onFailure(String msg) {
    }

    public void onFinish() {
    }
}
