/*
 * Only the references are final: the maps are stored as given, so later changes the caller makes
 * to them show through.
 */
package cashcore.game.player;

import java.util.Map;

/**
 * What the offer wall is told about the player: the parameters sent on to the backend (the
 * player id) and any custom parameters.
 */
public class PlayerMetaData {
    public final Map<String, String> backendParams;
    public final Map<String, String> customParams;

    public PlayerMetaData(Map<String, String> backendParams, Map<String, String> customParams) {
        this.backendParams = backendParams;
        this.customParams = customParams;
    }
}
