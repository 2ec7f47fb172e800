package app.startup.bridge;

import android.util.Log;

import com.web.webcore.bean.JsResponse;
import com.web.webcore.ui.WebActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.web.bridge.AppApiHandler;
import app.web.bridge.BridgeMethod;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * The "NativeService" handler: reads the page's message {"ServiceName","CallbackId","Data"} and
 * calls the AppApiHandler method whose BridgeMethod name is that ServiceName, with the page's
 * callback. A message that is not valid, or names no such method, is answered with the error
 * envelope.
 */
public class JsBridgeHandler implements WVJBWebView.WVJBHandler<Object, String> {
    public final WebActivity activity;
    public final AppApiHandler apiHandler;

    public JsBridgeHandler(WebActivity activity) {
        this.activity = activity;
        this.apiHandler = new AppApiHandler(activity);
    }

    @Override
    public void handler(Object data, WVJBWebView.WVJBResponseCallback<String> callback) {
        JsResponse response = JsResponse.get(String.valueOf(data));
        if (response == null || !response.isValid()) {
            callback.onResult(apiHandler.buildError("Invalid message",
                    response == null ? "" : response.getCalledId(),
                    response == null ? "" : response.getServiceName(), -1).toString());
            return;
        }
        Method method = find(response.getServiceName());
        if (method == null) {
            callback.onResult(apiHandler.buildError("Unknown service", response.getCalledId(),
                    response.getServiceName(), -1).toString());
            return;
        }
        try {
            method.invoke(apiHandler, response, callback);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Log.e("JsBridgeHandler", response.getServiceName() + " failed", e.getCause());
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    private static Method find(String serviceName) {
        for (Method method : AppApiHandler.class.getMethods()) {
            BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
            if (bridgeMethod != null && bridgeMethod.name().equals(serviceName)) {
                return method;
            }
        }
        return null;
    }
}
