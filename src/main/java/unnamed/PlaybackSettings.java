/*
 * Process-wide store of the current playback choices. All four values are static, so every
 * reference, INSTANCE included, reads and writes the same values, which start at 0.
 */
package unnamed;

public final class PlaybackSettings {
    private static int ratio;
    private static int definition;
    private static int episodeIndex;
    private static int collectFlag;

    public static final PlaybackSettings INSTANCE = new PlaybackSettings();

    public final int getRatio() {
        return ratio;
    }

    public final void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public final void setDefinition(int definition) {
        this.definition = definition;
    }

    public final int getEpisodeIndex() {
        return this.episodeIndex;
    }

    /**
     * VodEpisodeFragment reads this and divides it by ten to pick the tab selected when it opens.
     */
    public final void setEpisodeIndex(int index) {
        this.episodeIndex = index;
    }

    public final int getCollectFlag() {
        return collectFlag;
    }

    public final void setCollectFlag(int flag) {
        collectFlag = flag;
    }

    private PlaybackSettings() {
    }
}
