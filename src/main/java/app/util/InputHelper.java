package app.util;

import android.widget.EditText;

/**
 * Reads numbers typed into fields and starts the texts shown for them.
 */
public final class InputHelper {
    private InputHelper() {
    }

    public static int readAmount(EditText input) {
        return Integer.parseInt(input.getText().toString().trim());
    }

    public static double readDouble(EditText input) {
        return Double.parseDouble(input.getText().toString().trim());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
