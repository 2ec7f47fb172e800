/*
 * Completion handler for the token refresh started by ResponseCallback. It drains the dispatcher's
 * queue of requests that were rejected while the token was stale.
 */
package app.net.callback;

import app.callback.TypedCallback;

public class QueueFlushCallback implements TypedCallback {
    public final RequestDispatcher dispatcher;

    public QueueFlushCallback(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(Object result) {
        String body = (String) result;
        // Setting flushing first lets ResponseCallback replay at once any request that gets queued
        // while this drain runs.
        dispatcher.flushing = true;
        while(dispatcher.pendingRequests.size() > 0) {
            // The loop walks a CopyOnWriteArrayList snapshot, so removing entries inside it is
            // allowed. The outer while repeats until requests added in the meantime are gone too.
            for (Request request : dispatcher.pendingRequests) {
                dispatcher.processRequest(request);
                dispatcher.pendingRequests.remove(request);
            }
        }
    }

    @Override
    public void onError(String error) {
        // Once a successful refresh has set flushing, a later failure leaves the queue alone.
        if (!dispatcher.flushing) {
            while(dispatcher.pendingRequests.size() > 0) {
                for (Request request : dispatcher.pendingRequests) {
                    // A request is resent at most three times: retryCount 0, 1 and 2 are bumped
                    // and replayed, while a request already at 3 is only removed from the queue.
                    boolean canRetry = (request.retryCount < 3);
                    if (canRetry) {
                        request.retryCount += 1;
                        dispatcher.processRequest(request);
                    }
                    dispatcher.pendingRequests.remove(request);
                }
            }
        }
    }
}
