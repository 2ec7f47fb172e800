/*
 * Adapts a StatusCallback to the session by binding a key and a ConfigCallback, so each status
 * string reaches Session.handleStatus together with them.
 */
package app.net.callback;

import app.callback.ConfigCallback;
import app.callback.StatusCallback;

public final class CallbackForwarder implements StatusCallback {
    public final Session owner;
    public final String key;
    public final ConfigCallback callback;

    public CallbackForwarder(Session owner, String key, ConfigCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onStatus(String s) {
        owner.handleStatus(key, callback, s);
    }
}
