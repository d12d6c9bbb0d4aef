/*
 * Picks the app's cache folder, preferring external storage and falling back to internal storage
 * when getExternalCacheDir returns null. The folder is walked recursively both to total its file
 * sizes and to delete its contents. A MIME type is looked up from the file name's extension.
 */
package unnamed;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;

/** The app's cache folder: where it is, how big it is, and emptying it; and a file's MIME type. */
public final class FileUtil {
    private FileUtil() {
    }

    public static File getCacheFolder(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }

    /** Size in megabytes of everything under folder. */
    public static float getFolderSize(File folder) {
        // Example: 3,145,728 bytes under the folder gives 3.0.
        return bytes(folder) / (1024f * 1024f);
    }

    private static long bytes(File file) {
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        // listFiles returns null on an I/O error, which this treats as an empty folder.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) total += bytes(child);
        return total;
    }

    public static void clearCache(Context context) {
        clear(getCacheFolder(context));
        // This call also empties internal storage when the external folder was the one chosen.
        // When no external folder exists, both calls clear the same folder and the second finds it
        // empty.
        clear(context.getCacheDir());
    }

    private static void clear(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied before each delete because a non-empty directory cannot be
            // deleted; the folder passed in is kept.
            clear(child);
            child.delete();
        }
    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // When the extension is unknown, the file is taken to be an APK.
        return type != null ? type : "application/vnd.android.package-archive";
    }
}
