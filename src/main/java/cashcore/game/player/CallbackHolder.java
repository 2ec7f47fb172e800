/*
 * Creates one ResultCallback lazily on the first get; get is synchronized, so concurrent first
 * calls still share that one instance.
 */
package cashcore.game.player;

import app.callback.ResultCallback;

/**
 * Keeps the one offer-wall callback of the process.
 */
public final class CallbackHolder {
    private static ResultCallback instance;

    private CallbackHolder() {
    }

    public static synchronized ResultCallback get() {
        if (instance == null) {
            instance = new ResultCallback();
        }
        return instance;
    }
}
