/*
 * decode returns the very reference it receives, null included, so callers get back exactly what
 * they passed.
 */
package core.text.decoder;

/**
 * The one entry point through which the app reads its hidden strings. It hands back what it is
 * given: no hidden value is decoded here.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
