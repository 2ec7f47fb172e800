package com.web.webcore.bean;

/**
 * 项目地址
 */
public class AppUrl {
    public String apiIgproNet;
    public String iapPurchase;
    public String paypalPurchase;
    public String paypalPaymentCallback;

    /**
     * The first argument is stored as apiIgproNet. Every argument is kept exactly as given, nulls
     * included.
     */
    public AppUrl(String ori, String iapPurchase, String paypalPurchase, String paypalPaymentCallback) {
        apiIgproNet = ori;
        this.iapPurchase = iapPurchase;
        this.paypalPurchase = paypalPurchase;
        this.paypalPaymentCallback = paypalPaymentCallback;
    }

    public String getApiIgproNet() {
        return apiIgproNet;
    }
    public String getIapPurchase() {
        return iapPurchase;
    }
    public String getPaypalPurchase() {
        return paypalPurchase;
    }
    public String getPaypalPaymentCallback() {
        return paypalPaymentCallback;
    }
}
