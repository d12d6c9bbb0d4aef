/*
 * Opens the download database through AppDaoMaster.UpgradeOpenHelper. On a schema version change
 * it logs the old and new versions and asks MigrationHelper to migrate the table of
 * DownloadTaskGreenDao. The version numbers are used only in the log, and super.onUpgrade is not
 * called.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.db.dao.DownloadTaskGreenDao;

public final class DownloadDbOpenHelper extends AppDaoMaster.UpgradeOpenHelper {
    public DownloadDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        MigrationHelper.Companion.getInstance().migrate(db, DownloadTaskGreenDao.class);
    }
}
