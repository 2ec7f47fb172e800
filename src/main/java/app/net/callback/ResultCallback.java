package app.net.callback;

import org.json.JSONException;
import org.json.JSONObject;

import app.attribution.PayloadBuilder;

import core.text.decoder.StringDecoder;

/**
 * Keeps what a token refresh brings (the user id and the new token) in the session's stored data.
 */
public class ResultCallback implements CallbackMarker {
    public final Session session;

    public ResultCallback(Session session) {
        this.session = session;
    }

    public void saveValues(String id, String token) {
        JSONObject data = session.data == null ? new JSONObject() : session.data;
        try {
            data.put(StringDecoder.decode(""), id);
            data.put(StringDecoder.decode(""), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        session.data = data;
        PayloadBuilder.storeValue(session.context, data.toString());
    }
}
