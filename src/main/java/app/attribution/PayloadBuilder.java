/*
 * Builds and signs the JSON request bodies used for attribution calls and stores a small JSON
 * record through DeviceIdProvider. buildRequestBody gathers the install referrer, installer
 * package, user key, device identifiers, locale and a timestamp into one object, and unless plain
 * is set, encrypts it with the user key and the token from generateToken. signRequest computes an
 * HMAC over the key, a timestamp, a nonce and the body text, while bodyToString turns a
 * RequestBody back into text for both encryption and signing. generateToken gives the same value
 * on every call, which is what lets responses be decrypted with it later.
 */
package app.attribution;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;

import com.github.bean.AppInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;

import core.text.decoder.StringDecoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class PayloadBuilder {
    public static final MediaType MEDIA_TYPE = MediaType.parse(StringDecoder.decode(""));

    /**
     * Returns null when the context is null, nothing is stored, or the stored text is not valid
     * JSON.
     */
    public static JSONObject loadStoredJson(Context context) {
        JSONObject json = null;
        if (context == null) {
            return null;
        }
        String storedValue = DeviceIdProvider.getStoredValue(context, StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(storedValue)) {
            try {
                json = new JSONObject(storedValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static void storeValue(Context context, String json) {
        if (context == null) {
            return;
        }
        DeviceIdProvider.setStoredValue(context, StringDecoder.decode(""), json);
    }

    /**
     * Reads one field of the stored JSON record, falling back to an empty string when the context
     * is null or no record could be parsed.
     */
    public static String loadStoredValue(Context context) {
        String userKey;
        String jsonString;
        String defaultValue = "";
        if (context == null) {
            return defaultValue;
        }
        JSONObject storedJson = loadStoredJson(context);
        if (storedJson != null) {
            jsonString = DeviceIdProvider.optString(storedJson, StringDecoder.decode(""));
            userKey = jsonString;
        } else {
            userKey = defaultValue;
        }
        return userKey;
    }

    /**
     * Writes the body into an in-memory okio Buffer and reads it back as UTF-8; on an IOException
     * it logs and returns an empty string.
     */
    public static String bodyToString(RequestBody requestBody) {
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            DebugLog.logDebug(StringDecoder.decode("") + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    public static RequestBody buildRequestBody(Context context, String userKey, AppInfo appInfo, boolean plain) {
        String installReferrer = appInfo.getInstallReferrer();
        JsonObject jsonObject = new JsonObject();
        // An empty or null referrer is added as is; Gson's addProperty stores a null string as
        // JSON null.
        if (TextUtils.isEmpty(installReferrer)) {
            jsonObject.addProperty(StringDecoder.decode(""), installReferrer);
        } else if (!installReferrer.contains(StringDecoder.decode(""))
                && !installReferrer.contains(StringDecoder.decode(""))) {
            // try to embed the referrer as JSON, fall back to the raw text
            try {
                // When the referrer contains neither marker it is embedded as a parsed JSON
                // element where possible, and any parse exception falls back to storing the raw
                // text.
                JsonElement jsonElement = JsonParser.parseString(installReferrer);
                jsonObject.add(StringDecoder.decode(""), jsonElement);
            } catch (Exception e) {
                jsonObject.addProperty(StringDecoder.decode(""), installReferrer);
            }
        } else {
            jsonObject.addProperty(StringDecoder.decode(""), installReferrer);
        }
        // The package manager may return null here, for example for sideloaded installs, and the
        // key then holds JSON null.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        jsonObject.addProperty(StringDecoder.decode(""), installerPackageName);
        // From Android N on, the first entry of the user's locale list is used instead of the
        // single default locale.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
        jsonObject.addProperty(StringDecoder.decode(""), userKey);
        jsonObject.addProperty(StringDecoder.decode(""), appInfo.getDeviceUserAgent());
        jsonObject.addProperty(StringDecoder.decode(""), appInfo.getKochavaDeviceId());
        jsonObject.addProperty(StringDecoder.decode(""), appInfo.getAdvertisingId());
        jsonObject.addProperty(StringDecoder.decode(""), DeviceIdProvider.getDeviceInfo(context));
        jsonObject.addProperty(StringDecoder.decode(""), locale.toLanguageTag());
        jsonObject.addProperty(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        String json = jsonObject.toString();
        DebugLog.logDebug(StringDecoder.decode("") + json);
        // The plain body is built first even when encryption is wanted, because its text is what
        // gets encrypted.
        RequestBody plainBody = RequestBody.create(json, MEDIA_TYPE);
        if (plain) {
            return plainBody;
        }
        String token = generateToken();
        return RequestBody.create(DeviceIdProvider.encryptPayload(bodyToString(plainBody), userKey, token), MEDIA_TYPE);
    }

    /**
     * Concatenates the UTF-8 bytes of the user key, current time in milliseconds, nonce and body
     * with no separators, then signs them with a key that is the user key reversed, so "abc" is
     * signed with "cba". Any exception, including a null user key, is logged and gives an empty
     * string. The formatted result carries the user key, timestamp and Base64 signature, but not
     * the nonce.
     */
    public static String signRequest(String userKey, RequestBody requestBody) {
        String body;
        DebugLog.logDebug(StringDecoder.decode("") + userKey);
        try {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = DeviceIdProvider.getNonce();
            // A missing body is signed as an empty string, so body-less requests can still be
            // signed.
            if (requestBody == null) {
                body = "";
            } else {
                body = bodyToString(requestBody);
            }
            byte[][] parts = {userKey.getBytes(StandardCharsets.UTF_8), timestamp.getBytes(StandardCharsets.UTF_8), nonce.getBytes(StandardCharsets.UTF_8), body.getBytes(StandardCharsets.UTF_8)};
            int totalLength = 0;
            for (int i = 0; i < 4; i++) {
                totalLength += parts[i].length;
            }
            byte[] message = new byte[totalLength];
            int offset = 0;
            for (int i = 0; i < 4; i++) {
                byte[] part = parts[i];
                System.arraycopy(part, 0, message, offset, part.length);
                offset += part.length;
            }
            // the MAC key is the signed string reversed
            byte[] key = new StringBuilder(userKey).reverse().toString().getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance(StringDecoder.decode(""));
            mac.init(new SecretKeySpec(key, StringDecoder.decode("")));
            // NO_WRAP keeps the signature on one line, since Base64.DEFAULT would append a
            // newline.
            String signature = Base64.encodeToString(mac.doFinal(message), Base64.NO_WRAP);
            return String.format(StringDecoder.decode(""), userKey, timestamp, signature);
        } catch (Exception e) {
            DebugLog.logDebug(StringDecoder.decode("") + e.getMessage());
            return "";
        }
    }

    /**
     * A JSONException is only printed, so the returned object may hold just the keys added before
     * the failure.
     */
    public static String wrapPayload(String userKey, JSONObject obj) {
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(""), userKey);
            wrapped.put(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapped.toString();
    }

    // Derives a fixed 16-character token from the char codes of digit and letter ranges.
    public static String generateToken() {
        // The three ranges are the codes for '1' to '9', 'B' to 'Z' and 'b' to 'z', each appended
        // after the builder's decoded prefix. Every character is then replaced by its decimal
        // code, so '1' becomes "49". The result depends only on constants, so every call returns
        // the same token.
        StringBuilder digits = new StringBuilder(StringDecoder.decode(""));
        StringBuilder upperLetters = new StringBuilder(StringDecoder.decode(""));
        StringBuilder lowerLetters = new StringBuilder(StringDecoder.decode(""));
        for (int i = 49; i < 58; i++) {
            digits.append(charFromCode(i));
        }
        for (int i = 66; i < 91; i++) {
            upperLetters.append(charFromCode(i));
        }
        int code = 98;
        while (code < 123) {
            lowerLetters.append(charFromCode(code));
            code++;
        }
        String fullAlphabet = digits.toString() + lowerLetters.toString() + upperLetters.toString();
        StringBuilder charCodes = new StringBuilder();
        for (int i = 0; i < fullAlphabet.length(); i++) {
            charCodes.append((int) fullAlphabet.charAt(i));
        }
        // The code string is well over 100 characters, so its Base64 form always has at least 16
        // characters, and the line breaks Base64.DEFAULT inserts come only after the first 76.
        return Base64.encodeToString(charCodes.toString().getBytes(), Base64.DEFAULT).substring(0, 16);
    }

    public static String charFromCode(int code) {
        return Character.toString((char) code);
    }
}
