/*
 * Stateless helpers; readAmount is readDouble cast to int, so both fall back to 0 when the trimmed
 * text does not parse.
 */
package app.util;

import android.widget.EditText;

/**
 * Reads numbers typed into fields (an empty or unfinished field reads as 0) and starts the texts
 * shown for them.
 */
public final class InputHelper {
    private InputHelper() {
    }

    public static int readAmount(EditText input) {
        // The cast cuts toward zero: "12.9" gives 12 and "-3.7" gives -3.
        return (int) readDouble(input);
    }

    public static double readDouble(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
