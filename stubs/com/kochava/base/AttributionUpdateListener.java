// Stand-in for Kochava's attribution listener: told the attribution when the tracker learns it.
package com.kochava.base;

public interface AttributionUpdateListener {
    void onAttributionUpdated(String attribution);
}
