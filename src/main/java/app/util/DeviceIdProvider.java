package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.callback.StatusCallback;

import sdk.data.local.store.prefs.util.JsonUtils;

/**
 * The device's ids and the app's payload crypto. A payload is AES/CBC/PKCS5 encrypted with the
 * 16-character token as key and the MD5 of the session key as IV, and travels as Base64.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getStoredValue(Context context, String key, String defaultValue) {
        return (String) JsonUtils.getValue(context, key, defaultValue);
    }

    public static void setStoredValue(Context context, String key, String value) {
        JsonUtils.putValue(context, key, value);
    }

    // The string under key, "" when the object or the key is missing.
    public static String optString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }

    public static String getDeviceInfo(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String generateKey() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String getNonce() {
        return UUID.randomUUID().toString();
    }

    public static String encryptPayload(String data, String session, String token) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, session, token)
                    .doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Reverses encryptPayload; a body that is no such payload (an error page) is handed back as it is.
    public static String decryptResponse(String data, String session, String token) {
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, session, token)
                    .doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }

    private static Cipher cipher(int mode, String session, String token) throws Exception {
        byte[] iv = MessageDigest.getInstance("MD5").digest(session.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        return cipher;
    }

    /**
     * Asks Google Play services' advertising id service for the id, off the main thread, and tells
     * the callback on the main thread; "" where the service is missing or does not answer.
     */
    public static void fetchAdvertisingId(final Context context, final StatusCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String advertisingId = readAdvertisingId(context);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStatus(advertisingId);
                    }
                });
            }
        }).start();
    }

    private static String readAdvertisingId(Context context) {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms");
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            IBinder binder = bound ? binders.poll(10, TimeUnit.SECONDS) : null;
            if (binder != null) {
                request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
                reply.readException();
                return reply.readString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bound) {
                context.unbindService(connection);
            }
            request.recycle();
            reply.recycle();
        }
        return "";
    }
}
