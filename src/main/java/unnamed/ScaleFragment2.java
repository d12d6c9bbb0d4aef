/*
 * Scale picker that lists the player's full set of ratio options and posts the chosen option's
 * count on the EventBus, or 0 when no item exists at the current index.
 */
package unnamed;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class ScaleFragment2 extends ScaleFragment {

    @Override
    protected void initScales() {

        getMyAdapter().setData(PlayerOptions.INSTANCE.getFullRatioOptions());
    }

    @Override
    protected void onScaleSelected() {

        TitledCount titledCount = getMyAdapter().getItem2(getMCurrentScale());
        EventMessage<Integer> message = new EventMessage<>(titledCount != null ? titledCount.getCount() : 0,
                393264);
        EventBus.getDefault().post(message);
    }

    @Override
    public void clearViewCache() {
        // The cache may never have been created, so clearing is skipped while it is null.
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap cache;
}
