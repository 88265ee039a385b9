package app.browser2;

import androidx.appcompat.app.b_2;
import app.download.DownloadRefreshEvent;
import app.download.UrlTitle;
import app.media.parse2.DownloadConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yl.c0;

public final class ShowPermissionDialogAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final String message;

    public ShowPermissionDialogAction(String str, zi.a_2 continuation2) {
        super(2, continuation2);
        this.message = str;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new ShowPermissionDialogAction(message, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return new ShowPermissionDialogAction(message, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(obj);
        DownloadConfig downloadConfig = DownloadConfig.INSTANCE;
        // Config is initialized before the events are posted, so listeners see a ready config.
        DownloadConfig.initialize();
        String name = message;
        // Posts the title event first and the refresh event second; a subscriber may depend on
        // this order.
        b_2.v(UrlTitle.class.getName()).e(new UrlTitle(name, null));
        b_2.v(DownloadRefreshEvent.class.getName()).e(new DownloadRefreshEvent());
        return Unit.INSTANCE;
    }
}
