package app.ads.init;

import support.request.core.BaseRequest;
import support.request.core.RequestCallback;

public class SplashAdRequest extends BaseRequest {

    public SplashAdRequest(RequestCallback callback) {
        super(callback);
    }
}
