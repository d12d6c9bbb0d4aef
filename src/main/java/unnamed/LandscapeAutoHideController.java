/*
 * Fills in the show and hide hooks. Each acts only when the panel is in the opposite state and
 * returns whether it changed anything; showing also posts EventMessage 393256 on the default
 * EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class LandscapeAutoHideController extends AutoHideController {
    public boolean canShow() {
        boolean handled = false;
        if (!this.getPanelVisible().get()) {
            this.show();
            EventBus.getDefault().post(new EventMessage(393256));
            handled = true;
        }

        return handled;
    }

    public boolean canHide() {
        boolean handled = false;
        if (this.getPanelVisible().get()) {
            this.hide();
            handled = true;
        }

        return handled;
    }
}
