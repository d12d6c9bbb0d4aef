package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.app.HostApplication;
import com.app.service.response.RspConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hdlive.tv.R;

/** When the update dialog asks: a dismissed version is not offered again by the automatic check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppUpdaterTest {

    private static android.app.Dialog asked(Activity activity, boolean manual, RspConfig.DataBean.UpgradeBean upgrade) {
        ShadowDialog.reset();
        AppUpdater.getInstance().checkUpdate(activity, manual, upgrade);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDismissedVersionIsOfferedAgainOnlyWhenForcedOrAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RspConfig.DataBean.UpgradeBean upgrade = new RspConfig.DataBean.UpgradeBean();
        upgrade.setShow_upgrade(true);
        upgrade.setUpgrade_url("http://127.0.0.1/app.apk");
        upgrade.setTarget_version("2.0");

        asked(activity, false, upgrade).findViewById(R.id.cancel).performClick();
        assertNull(asked(activity, false, upgrade));
        assertNotNull(asked(activity, true, upgrade));
        upgrade.setForce_upgrade(true);
        assertNotNull(asked(activity, false, upgrade));

        // A newer version is offered again; a record the server does not show, or without a URL, is not.
        upgrade.setForce_upgrade(false);
        upgrade.setTarget_version("2.1");
        assertNotNull(asked(activity, false, upgrade));
        upgrade.setShow_upgrade(false);
        assertNull(asked(activity, true, upgrade));
        upgrade.setShow_upgrade(true);
        upgrade.setUpgrade_url("");
        assertNull(asked(activity, true, upgrade));
    }
}
