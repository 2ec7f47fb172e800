package app.callback;

/**
 * Told the answer to one backend request, or its error.
 */
public interface TypedCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
