/* Stand-in for the Huan ad SDK (no registry serves it): the answer to a video ad request. */
package tv.huan.ad.net;

public interface AdsRequestCallBack {
    void requestFail(Exception e);

    void requestSuccess(String id, String src, String clickJson);
}
