/*
 * Panel visibility toggle: canShow and canHide set the panel flag and report whether they changed
 * it.
 */
package unnamed;

import android.databinding.ObservableBoolean;

public final class ToggleAction extends AutoHideController {
	
	@Override
	public boolean canShow() {
	      ObservableBoolean panelVisible = this.getPanelVisible();
	      Boolean visible = (Boolean)panelVisible.get();
	      boolean changed = false;
	      // An already visible panel returns false, so callers can tell a real show from a no-op.
	      if(visible.booleanValue()) {
	         return changed;
	      } else {
	         this.getPanelVisible().set(true);
	         changed = true;
	         return changed;
	      }
	   }

	   @Override
	   public boolean canHide() {
	      ObservableBoolean panelVisible = this.getPanelVisible();
	      Boolean visible = (Boolean)panelVisible.get();
	      boolean changed = false;
	      // Example: a visible panel becomes hidden and true is returned; a hidden one returns
	      // false untouched.
	      if(visible.booleanValue()) {
	         this.getPanelVisible().set(false);
	         changed = true;
	      }

	      return changed;
	   }
}
