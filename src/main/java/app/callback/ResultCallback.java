package app.callback;

import cashcore.game.player.PlayerMetaData;

/**
 * The offer wall's callback: keeps the metadata of the player the offer wall's results are for.
 */
public class ResultCallback {
    public PlayerMetaData playerMetaData;

    public void setPlayerMetaData(PlayerMetaData playerMetaData) {
        this.playerMetaData = playerMetaData;
    }
}
