/* Stand-in for the Huan ad SDK (no registry serves it): what a start-up ad reports. */
package tv.huan.ad.view;

public interface AppStartADListener {
    void onLoadSuccess(String type, String url);

    void onTimeFinish();

    void onLoadFailure();

    void onClickButton();
}
