package app.callback;

/**
 * Told how the session start ended: loaded (with the backend's answer and whether this device has
 * just registered) or failed.
 */
public interface ConfigCallback {
    void onFailure(String error);

    void onLoaded(String value, boolean isFirstLaunch);
}
