/*
 * Ad lifecycle callbacks in which only onAdShow must be implemented; the rest default to no-ops.
 */
package app.ads2;

//广告回调
public interface AdCallback {

    default void onAdReady() {}   //广告准备就绪

    default void onAdFailed() {}  //广告加载失败

    void onAdShow();    //广告展示

    default void onAdLoaded() {}

    default void onAdClosed() {}
}
