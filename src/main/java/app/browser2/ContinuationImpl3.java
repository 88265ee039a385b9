package app.browser2;

import android.webkit.WebView;

public final class ContinuationImpl3 extends bj.c_2 {
    public VideoWebViewClient owner;
    public Object result;
    public int labelBits;
    public String title;
    public final VideoWebViewClient host;
    public String url;
    public WebView webView;

    public ContinuationImpl3(VideoWebViewClient videoWebViewClient, zi.a_2 continuation2) {
        super(continuation2);
        this.host = videoWebViewClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks resumption; the null arguments are ignored while resuming.
        this.labelBits |= 0x80000000;
        return host.detectVideoUrl(null, null, null, null, this);
    }
}
