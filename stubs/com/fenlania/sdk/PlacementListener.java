// Stand-in for TapResearch's placement listener: told the placement it asked for.
package com.fenlania.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
