/*
 * Binds the SessionResponseHandler hooks to one Session. updateData reloads the stored JSON into
 * the session, onSessionReady sends the attribution for the given key, and finish clears the
 * session's initialized flag.
 */
package app.net.callback;

import android.content.Context;

import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;

public class AttributionSession extends SessionResponseHandler {
    public final Session owner;

    public AttributionSession(Session owner, String endpoint, Context context,
                       ConfigCallback callback) {
        // AttributionFetcher supplies its freshly generated api key as the endpoint argument.
        super(endpoint, context, callback);
        this.owner = owner;
    }

    @Override
    public void updateData() {
        // Reload the stored data from the context
        if (owner.context != null) {
            owner.data = PayloadBuilder.loadStoredJson(owner.context);
        }
    }

    @Override
    public void onSessionReady(String key) {
        owner.sendAttribution(owner.context, key);
    }

    @Override
    public void finish() {
        owner.initialized = false;
    }
}
