/*
 * An empty interface with no methods; implementing it adds no behaviour.
 */
package app.net.callback;

public interface CallbackMarker {
}
