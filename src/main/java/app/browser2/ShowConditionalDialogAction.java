package app.browser2;

import androidx.appcompat.app.b_2;
import app.download.UrlTitle;
import app.media.parse2.DownloadConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yl.c0;

public final class ShowConditionalDialogAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public final String condition;
    public final String message;

    public ShowConditionalDialogAction(String str, String str2, zi.a_2 continuation2) {
        super(2, continuation2);
        this.condition = str;
        this.message = str2;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new ShowConditionalDialogAction(condition, message, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return new ShowConditionalDialogAction(condition, message, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(obj);
        DownloadConfig downloadConfig = DownloadConfig.INSTANCE;
        // The title event is posted only when the condition holds; nothing else happens otherwise.
        if (DownloadConfig.isConditionMet(condition)) {
            String name = message;
            b_2.v(UrlTitle.class.getName()).e(new UrlTitle(name, null));
        }
        return Unit.INSTANCE;
    }
}
