/* Stand-in for the Huan ad SDK (no registry serves it): the view a start-up ad shows in. */
package tv.huan.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdWelcomeView extends FrameLayout {
    public AdWelcomeView(Context context) {
        super(context);
    }
}
