package com.fenlania.url;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.InputHelper;

/**
 * Builds query strings from maps or form arrays.
 */
public final class UrlQuery {
    /**
     * Each map must hold at least one entry, because next() runs before hasNext() and an empty map
     * throws NoSuchElementException. Every entry after the first, in the same map or the next, is
     * preceded by "&" and the array key.
     */
    public static String buildArrayQuery(String str, List<Map<String, Object>> list) {
        StringBuilder sb = new StringBuilder();
        String arrayKey = toArrayKey(str);
        for (Map<String, Object> map : list) {
            if (sb.length() > 0) {
                sb.append("&").append(arrayKey);
            }
            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            while (true) {
                appendEntry(iterator, sb);
                if (!iterator.hasNext()) {
                    break;
                }
                sb.append("&").append(arrayKey);
            }
        }
        return sb.toString();
    }

    /**
     * The map must not be empty, for the same reason as buildArrayQuery. For example, {a=1, b[]=2}
     * gives "a=1&b[]2".
     */
    public static String buildQuery(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (true) {
            appendNestedEntry(iterator, sb);
            if (!iterator.hasNext()) {
                return sb.toString();
            }
            sb.append("&");
        }
    }

    public static void appendEntry(Iterator<?> iterator, StringBuilder stringBuilder) {
        Map.Entry<?, ?> entry = (Map.Entry) iterator.next();
        stringBuilder.append(entry.getKey().toString());
        stringBuilder.append("=");
        // A null value still writes the key, as "key=".
        stringBuilder.append(entry.getValue() != null ? entry.getValue().toString() : "");
    }

    // Keys that already carry a "[" are written without "=".
    public static void appendNestedEntry(Iterator<?> iterator, StringBuilder stringBuilder) {
        Map.Entry<?, ?> entry = (Map.Entry) iterator.next();
        String key = entry.getKey().toString();
        stringBuilder.append(key);
        if (key.indexOf("[") == -1) {
            stringBuilder.append("=");
        }
        stringBuilder.append(entry.getValue() != null ? entry.getValue().toString() : "");
    }

    public static String toArrayKey(String key) {
        return InputHelper.concat(key, "[]");
    }

    public static Map<String, String> parseQueryParams(String input) {
        Uri uri = Uri.parse(input);
        Set<String> queries = uri.getQueryParameterNames();
        HashMap<String, String> result = new HashMap<>();
        for (String key : queries) {
            // When a key repeats, getQueryParameter keeps only its first value.
            result.put(key, uri.getQueryParameter(key));
        }
        return result;
    }

    public static String identity(String input) {
        return input;
    }
}
