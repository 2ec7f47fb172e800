package app.callback;

/**
 * Told one value once it is known: the install referrer, the advertising id.
 */
public interface StatusCallback {
    void onStatus(String status);
}
