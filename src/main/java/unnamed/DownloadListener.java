/*
 * Download lifecycle hooks that do nothing by default, so a subclass overrides only the ones it
 * needs.
 */
package unnamed;

public abstract class DownloadListener {

  public void onStart() {

  }

  public void onFinish() {

  }

  public void onProgress(long current, long total) {

  }
}
