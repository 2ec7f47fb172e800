/*
 * Kochava attribution listener that forwards each attribution update to the session, but only once
 * the session has a link id.
 */
package app.net.callback;

import android.content.Context;
import android.text.TextUtils;

import com.kochava.base.AttributionUpdateListener;

public class AttributionListener implements AttributionUpdateListener {
  public final Session store;
  public final Context context;

  public AttributionListener(Session store, Context context) {
    this.store = store;
    this.context = context;
  }

  @Override
  public void onAttributionUpdated(String attribution) {
    // TextUtils.isEmpty treats null and empty alike, so a missing link id or a null or empty
    // attribution suppresses the send.
    boolean isActivationReady =
        !TextUtils.isEmpty(store.getLinkId()) && !TextUtils.isEmpty(attribution);
    if (isActivationReady) {
      store.sendAttribution(context, attribution);
    }
  }
}
