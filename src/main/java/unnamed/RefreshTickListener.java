/*
 * Timer listener that asks PlayUrlResolver for a script update on every tick. It ignores the tick
 * number, and completion does nothing.
 */
package unnamed;

public final class RefreshTickListener implements PeriodicTimer.TickListener {
    RefreshTickListener() {
    }

    public void refreshPlayUrl(long interval) {
        PlayUrlResolver.requestUpdates(PlayUrlResolver.INSTANCE);
    }

    @Override
    public void onTick(Long tick) {
        refreshPlayUrl(tick);
    }

    @Override
    public void onComplete() {
    }
}
