// Stand-in for the ad SDK's map-entry check helper: no behaviour.
package app.base.internal.helpers;

public class InputHelper {
    public static void checkAndPut(Object... a) {}
    public static void checkAndPutNamed(Object... a) {}
}
