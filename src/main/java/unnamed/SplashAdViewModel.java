package unnamed;

import android.databinding.ObservableField;

/**
 * A timed splash ad: shows the content image with the seconds left as its title, and tells the
 * listener when the time is up.
 */
public class SplashAdViewModel {
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    private SplashAdListener listener;
    private int refreshInterval;
    private PeriodicTimer countdown;

    public interface SplashAdListener {
        void onFinished();
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** How many seconds the ad shows. */
    public void setRefreshInterval(int seconds) {
        refreshInterval = seconds;
    }

    /** Shows the image at url and starts the countdown. */
    public void setContentUrl(String url) {
        imageUrl.set(url);
        title.set(String.valueOf(refreshInterval));
        if (countdown != null) countdown.dispose();
        countdown = new PeriodicTimer(1, refreshInterval, 1000, 1000, new PeriodicTimer.TickListener() {
            @Override
            public void onTick(Long tick) {
                title.set(String.valueOf(refreshInterval - tick));
            }

            @Override
            public void onComplete() {
                if (listener != null) listener.onFinished();
            }
        });
        countdown.start();
    }
}
