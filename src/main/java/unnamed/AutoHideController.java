/*
 * Keeps panel visibility in an observable flag: show raises it and a five-second one-shot timer
 * lowers it again. It also holds slots for the channel tab and pager adapters that bindings read.
 * hide cancels the timer first, so a pending tick cannot fire later. canShow and canHide return
 * false here and are overridden by subclasses.
 */
package unnamed;

import android.databinding.ObservableField;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import android.databinding.ObservableBoolean;

import java.util.concurrent.TimeUnit;

public class AutoHideController {
    /**
     * The tab adapter is created with a null context.
     */
    private final ObservableField<ChannelTabAdapter> menuData = new ObservableField(new ChannelTabAdapter((android.content.Context) null));
    private final ObservableField<LivePagerAdapter> pagerAdapter = new ObservableField();
    private ObservableBoolean panelVisible = new ObservableBoolean(false);
    private Disposable hideTimer;

    public final ObservableField<ChannelTabAdapter> getMenuData() {
        return menuData;
    }

    public final ObservableField<LivePagerAdapter> getPagerAdapter() {
        return pagerAdapter;
    }

    public final ObservableBoolean getPanelVisible() {
        return this.panelVisible;
    }

    public final boolean isPanelVisible() {
        return this.panelVisible.get();
    }

    public boolean canShow() {
        return false;
    }

    public boolean canHide() {

        return false;
    }

    public final void show() {
        this.panelVisible.set(true);
        scheduleAutoHide();
    }

    public final void hide() {
        cancelAutoHide();
        this.panelVisible.set(false);
    }

    private final void scheduleAutoHide() {
        cancelAutoHide();
        // Cancelling first makes repeated show calls restart the five seconds instead of stacking
        // timers. No scheduler is given, so RxJava runs the tick on its computation scheduler.
        this.hideTimer = Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            public final void accept(Long tick) {
                AutoHideController.this.getPanelVisible().set(false);
            }
        });
    }

    private final void cancelAutoHide() {
        if (this.hideTimer != null) {
            Disposable timer = hideTimer;

            if (!timer.isDisposed()) {
                timer = hideTimer;

                timer.dispose();
            }
        }

    }
}
