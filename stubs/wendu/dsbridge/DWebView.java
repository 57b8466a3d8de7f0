// Stand-in for DSBridge's DWebView, X5 flavour (wendu.dsbridge, not served by any registry): a
// com.tencent.smtt.sdk.WebView whose page can call the @JavascriptInterface methods of the objects added
// with addJavascriptObject. The page calls _dsbridge.call("namespace.method", argsJson) with argsJson
// {"data": ..., "_dscbstub": "callbackName"}. A method (Object data) runs at once and its return value is
// answered as {"code":0,"data":value} (void methods run on the main thread); a method
// (Object data, CompletionHandler handler) runs on the main thread and handler.complete(value) calls
// callbackName(value) in the page (a string as a JS string, a JSONObject, number or boolean as itself).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private final Map<String, Object> mObjects = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView().getSettings().setJavaScriptEnabled(true);
        getView().addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    private static String answer(Object value) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", value == null ? -1 : 0);
            json.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private void callJs(final String callback, final Object value) {
        String argument = value == null ? "null"
                : value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        final String script = callback + "(" + argument + ")";
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                getView().evaluateJavascript(script, null);
            }
        });
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argsJson) throws Exception {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            // Only objects added with addJavascriptObject are found here; DSBridge itself also
            // registers an internal "_dsb" namespace (dsinit, hasNativeMethod and others), which
            // this stub lacks, so such calls get code -1.
            final Object target = mObjects.get(namespace);
            if (target == null) {
                return answer(null);
            }
            JSONObject args = new JSONObject(argsJson == null || argsJson.isEmpty() ? "{}" : argsJson);
            final Object data = args.has("data") ? args.get("data") : JSONObject.NULL;
            final String callback = args.optString("_dscbstub", null);
            for (final Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    final CompletionHandler<Object> handler = new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            if (callback != null) {
                                callJs(callback, retValue);
                            }
                        }
                    };
                    runOnMain(method, target, data, handler);
                    return answer("");
                }
                if (types.length == 1) {
                    if (method.getReturnType() == void.class) {
                        runOnMain(method, target, data, null);
                        return answer("");
                    }
                    return answer(method.invoke(target, data));
                }
            }
            return answer(null);
        }

        private void runOnMain(final Method method, final Object target, final Object data,
                               final CompletionHandler<Object> handler) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (handler == null) {
                            method.invoke(target, data);
                        } else {
                            method.invoke(target, data, handler);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }
}
