/*
 * Ratio picker in the player panel. It fills the scale list with the two ratio options; on
 * selection it passes the chosen option's code to PlaybackSettings.setDefinition and posts that
 * code on EventBus with the "key_switch_ratio" tag.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RatioSettingsFragment extends ScaleFragment {
	  private HashMap cachedViews;

	@Override
   protected void initScales() {
      ((ScaleAdapter)this.getMyAdapter()).setData((List)PlayerOptions.INSTANCE.getRatioOptions());
   }

   @Override
   protected void onScaleSelected() {
      // getMCurrentScale indexes a freshly built two-entry list, so it must be 0 or 1.
      PlaybackSettings.INSTANCE.setDefinition(((TitledCount)PlayerOptions.INSTANCE.getRatioOptions().get(this.getMCurrentScale())).getCount());
      EventBus.getDefault().post(new EventMessage(Integer.valueOf(((TitledCount)PlayerOptions.INSTANCE.getRatioOptions().get(this.getMCurrentScale())).getCount()), "key_switch_ratio"));
   }

   @Override
   public void clearViewCache() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }
}
