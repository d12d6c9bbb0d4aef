/*
 * Keeps the user's point total in app preferences behind a lazily created singleton. Every write
 * posts an event so listeners can refresh, and additions read the stored total first. The
 * per-minute cost is a static field that config loading can overwrite.
 */
package unnamed;

import com.app.service.response.RspConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分管理
 */
public class PointsManager {
    public static final int SECONDS_PER_TIME = 60;
    private static PointsManager instance;
    public static int costPerMin = 1;

    private PointsManager() {
    }

    public static PointsManager getInstance() {
        if (instance == null) {
            synchronized (PointsManager.class) {
                if (instance == null) {
                    instance = new PointsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the total first and then posts it with event code 7340041, so subscribers that read
     * preferences see the new value.
     */
    public void setPoints(int points) {
        AppPreferences.setTotalScore(points);
        EventBus.getDefault().post(new EventMessage<>(points, 7340041));
    }

    public int getPoints() {
        return AppPreferences.getTotalScore();
    }

    /**
     * For example, a stored 10 plus 5 saves and posts 15; a negative argument lowers the total.
     */
    public void addPoints(int points) {
        setPoints(getPoints() + points);
    }

    /**
     * The total is rendered through the duration formatter, not as a plain number.
     */
    public String getPointsText() {
        return DateUtil.formatDuration(AppPreferences.getTotalScore());
    }


    /**
     * A null config keeps the previous cost, which starts at 1.
     */
    public void applyPushAdConfig(RspConfig.DataBean.PushAdBean pushAd) {
        if (pushAd != null) {
            costPerMin = pushAd.getCost_per_min();
        }
    }
}
