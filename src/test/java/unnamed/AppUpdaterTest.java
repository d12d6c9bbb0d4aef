/*
 * Calls AppUpdater.checkUpdate on a real Activity and reads the outcome through ShadowDialog,
 * where a null latest dialog means nothing was offered. The first test walks the rules for when an
 * upgrade record opens the dialog. The second confirms the dialog and waits until the download
 * from the AppHost server ends in an install intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.AppHost;
import com.app.HostApplication;
import com.app.service.response.RspConfig;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hdlive.tv.R;

/** When the update dialog asks (a dismissed version is not offered again by the automatic check), and what confirming does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppUpdaterTest {
    @Rule public AppHost host = new AppHost();

    /**
     * Resetting first makes getLatestDialog return null unless this very call opened a dialog;
     * without it an earlier dialog would make a suppressed offer look shown.
     */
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

        // Cancelling marks target version 2.0 as dismissed, so the next automatic check with the
        // same record opens nothing.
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
        // manual is true here, so the null shows that show_upgrade false wins even over an
        // explicit request.
        assertNull(asked(activity, true, upgrade));
        upgrade.setShow_upgrade(true);
        upgrade.setUpgrade_url("");
        assertNull(asked(activity, true, upgrade));
    }

    @Test
    public void confirmingDownloadsTheVersionFromTheServerAndOpensTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        RspConfig.DataBean.UpgradeBean upgrade = new RspConfig.DataBean.UpgradeBean();
        upgrade.setShow_upgrade(true);
        // The URL points at the AppHost rule's local server, whose media/app.apk the last
        // assertions expect to be 1024 bytes.
        upgrade.setUpgrade_url(host.server.baseUrl() + "media/app.apk");
        upgrade.setTarget_version("3.0");

        asked(activity, false, upgrade).findViewById(R.id.ok).performClick();
        // The download does not finish on the test thread, so settleUntil is given up to 10000 ms
        // for the installer start to appear.
        assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file name carries the target version, so 3.0 gives cooltv_3.0.apk.
        assertEquals("cooltv_3.0.apk", apk.getName());
        assertEquals(1024, apk.length());
        // The progress notification gives way to the finished one.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is left, so the progress notification was replaced or removed rather
        // than left beside the finished one.
        assertEquals(1, Shadows.shadowOf(notifications).size());
    }
}
