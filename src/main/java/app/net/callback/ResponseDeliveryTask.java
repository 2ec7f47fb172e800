package app.net.callback;

/**
 * Hands a 403 answer that asks for no token refresh to its request's callback, as an error.
 */
public class ResponseDeliveryTask implements Runnable {
    public final RequestDispatcher dispatcher;
    public final Request request;
    public final String body;

    public ResponseDeliveryTask(RequestDispatcher dispatcher, Request request, String body) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.body = body;
    }

    @Override
    public void run() {
        request.callback.onError(body);
    }
}
