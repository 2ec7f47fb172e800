// Stand-in for AdGate Media's offer wall load-failure callback.
package com.adgatemedia.sdk.network;

public interface OnOfferWallLoadFailed {
    void onOfferWallLoadFailed(String reason);
}
