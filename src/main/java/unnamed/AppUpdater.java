/*
 * Decides from a server upgrade description whether to show an upgrade prompt and, on
 * confirmation, asks the application to download the new APK. checkUpdate stores the activity and
 * the manual flag in fields, runs the decision and dialog building synchronously, then clears the
 * activity. The dialog's listeners capture the activity in a local variable, so they keep working
 * after the field is cleared. A manual check always gives feedback, either a dialog or a "no new
 * version" toast. An automatic check stays silent unless an upgrade should be offered.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.TvApplication;
import com.app.service.response.RspConfig;

import hdlive.tv.R;

public class AppUpdater {
    private static AppUpdater instance;
    private Activity activity;
    private String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Dopooltv/updateapp";
    private boolean manualCheck = false;

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    public void checkUpdate(Activity activity, boolean manualCheck, RspConfig.DataBean.UpgradeBean upgradeBean) {
        AppUpdater.this.activity = activity;
        this.manualCheck = manualCheck;
        handleUpgrade(upgradeBean);
        // Cleared right after use so the field doesn't keep the activity alive. Anything that
        // needs the activity later must capture it first, as buildUpgradeDialog does.
        AppUpdater.this.activity = null;
    }

    private void handleUpgrade(RspConfig.DataBean.UpgradeBean upgradeBean) {
        if (upgradeBean == null) {
            if (manualCheck) {
                Toast.makeText(activity, R.string.noNewVersion, Toast.LENGTH_LONG).show();
            }
        } else {
            showUpgradeDialog(upgradeBean);
        }
    }

    private void showUpgradeDialog(final RspConfig.DataBean.UpgradeBean upgradeBean) {
        if (upgradeBean == null) {
            return;
        }
        // An empty download URL, or a server flag saying not to show, counts as no upgrade.
        if (TextUtils.isEmpty(upgradeBean.getUpgrade_url()) || !upgradeBean.isShow_upgrade()) {
            if (manualCheck) {
                Toast.makeText(activity, R.string.noNewVersion, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        //强制升级，手动检查都弹出提示；否则只在自动检查，且和本地记录的版本信息不一样时弹出提示
        if (upgradeBean.isForce_upgrade() ||
                manualCheck ||
                !TextUtils.equals(AppPreferences.getUpgradeVersion(), upgradeBean.getTarget_version())) {
            // Reached for a forced upgrade or a manual check, whatever version is stored. Example:
            // an automatic, unforced check whose target equals the stored version gets no dialog.
            Dialog upgradeDialog = buildUpgradeDialog(upgradeBean);
            upgradeDialog.show();
        }
    }

    private Dialog buildUpgradeDialog(final RspConfig.DataBean.UpgradeBean upgradeBean) {
        final Activity activity = this.activity;
        String title = activity.getString(R.string.update_title);
        String content = upgradeBean.getUpgrade_tip();
        String confirm = activity.getString(R.string.updateAtOnce);
        // For a forced upgrade the negative button shows the exit text, matching its listener,
        // which finishes the activity.
        String cancel = activity.getString(upgradeBean.isForce_upgrade() ? R.string.exit : R.string.updateLater);

        return DialogUtil.showCustomDialog(activity, false, false, new DialogUtil.DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                // A forced upgrade leaves the dialog open while downloading, so the user can't
                // return to the app.
                if (!upgradeBean.isForce_upgrade())
                    dialog.dismiss();
                downloadApk(activity, upgradeBean.getTarget_version(), upgradeBean.getUpgrade_url(), true);
            }
        }, new DialogUtil.DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                if (upgradeBean.isForce_upgrade()) {
                    activity.finish();
                }
                // Recording the target version makes later automatic checks skip this version
                // unless it is forced. This line runs even after finish().
                AppPreferences.setUpgradeVersion(upgradeBean.getTarget_version());
            }
        }, title, confirm, cancel, content);

    }

    private void downloadApk(Context context, String targetVer, String downloadUrl, boolean silent) {
        context = context.getApplicationContext();
        if (!isExternalStorageMounted()) {
            // Falls back to internal app storage when external storage isn't mounted. The field
            // change persists for later calls on this singleton.
            downloadDir = context.getFilesDir().getAbsolutePath();
        }
        // For example, target version "3.2" gives "cooltv_3.2.apk".
        String fileName = "cooltv_" + targetVer + ".apk";
        // The application object must be a TvApplication, or this cast throws ClassCastException.
        TvApplication application = (TvApplication) context.getApplicationContext();
        application.downloadApp(downloadUrl, fileName);
    }

    private boolean isExternalStorageMounted() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
