package app.ads;

/**
 * AdCallback that ignores ad completion; its constructor argument is not kept.
 */
public class NoOpAdCallback extends AdCallback{
    public NoOpAdCallback(OfferWallManager manager) {
    }

    @Override
    public void onAdFinished() {
        // 什么都不做
    }
}
