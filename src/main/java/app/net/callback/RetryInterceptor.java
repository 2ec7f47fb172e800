package app.net.callback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tries a request up to three times while it fails to connect or the server answers 5xx; the last
 * try's answer or failure is the one returned.
 */
public class RetryInterceptor implements Interceptor {
    public static final int MAX_TRIES = 3;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        for (int attempt = 1; ; attempt++) {
            try {
                Response response = chain.proceed(chain.request());
                if (response.code() < 500 || attempt == MAX_TRIES) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                if (attempt == MAX_TRIES) {
                    throw e;
                }
            }
        }
    }
}
