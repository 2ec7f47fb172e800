// Stand-in for AdGate Media's offer wall load-success callback.
package com.adgatemedia.sdk.network;

public interface OnOfferWallLoadSuccess {
    void onOfferWallLoadSuccess();
}
