/*
 * Resets app state once after the installed version name changes. clearCacheForNewVersion saves
 * the stored version as last_version on every call, then, when the current name is non-empty and
 * differs from it, clears the file cache, marks the app as first launched, saves the new version,
 * deletes every NamedBlob entity and resets install time, used time and the marked flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SplashRepository {
    private final Context context;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Writes first_launched into the pref_app file with apply, which saves asynchronously.
     */
    public void setFirstLaunched(boolean bool) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("pref_app", 0).edit();
        editor.putBoolean("first_launched", bool);
        editor.apply();
    }

    public void clearCacheForNewVersion() {
        LogUtil.logDebug("SplashRepository", "[clearCacheForNewVersion] ");
        String newVersion = AppUtils.getVersionName(this.context);
        SharedPreferences.Editor editor = null;
        SharedPreferences sp = this.context.getSharedPreferences("app_version", 0);
        String oldVersion = sp.getString("version", "");
        // On a first run the stored version is empty, so last_version becomes empty; after a
        // launch with no change it equals version.
        sp.edit().putString("last_version", oldVersion).apply();
        // An empty current name skips the reset; a first run, with the stored value empty, counts
        // as a change.
        if (!TextUtils.isEmpty((CharSequence)newVersion) && !Intrinsics.areEqual((Object)newVersion, (Object)oldVersion)) {
            FileUtil.clearCache(this.context);
            this.setFirstLaunched(true);
            editor = sp.edit();
            editor.putString("version", newVersion);
            editor.apply();
            DaoManager.Companion.getInstance().deleteAllEntities(NamedBlob.class);
            AppPreferences.setInstallTime(this.context, System.currentTimeMillis());
            AppPreferences.setUsedTime(this.context, 0L);
            AppPreferences.setMarked(this.context, false);
        }
    }

    public SplashRepository(Context mCtx) {
        Intrinsics.checkParameterIsNotNull(mCtx, "mCtx");
        this.context = mCtx;
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
