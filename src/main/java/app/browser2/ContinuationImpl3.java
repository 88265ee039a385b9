/*
 * Continuation for VideoWebViewClient.detectVideoUrl that keeps its title, URL, WebView and owner
 * across a suspension; invokeSuspend stores the resumed value, sets the top bit of labelBits and
 * calls detectVideoUrl again with four nulls and this object.
 */
package app.browser2;

import android.webkit.WebView;

public final class ContinuationImpl3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public VideoWebViewClient owner;
    public Object result;
    public int labelBits;
    public String title;
    public final VideoWebViewClient host;
    public String url;
    public WebView webView;

    public ContinuationImpl3(VideoWebViewClient videoWebViewClient, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.host = videoWebViewClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return host.detectVideoUrl(null, null, null, null, this);
    }
}
