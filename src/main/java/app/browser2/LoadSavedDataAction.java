package app.browser2;

import java.util.Collection;

import app.browser.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yl.c0;

public final class LoadSavedDataAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public LoadSavedDataAction(zi.a_2 continuation2) {
        super(2, continuation2);
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new LoadSavedDataAction(continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return new LoadSavedDataAction(continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(obj);
        // Reads the same key that SaveDataAction writes; a missing key leaves sharedUrls
        // untouched.
        String string = PrefsStore.getString("ZTDedYJNWx", null);
        if (string != null) {
            try {
                // Bad JSON is logged and skipped. A JSON null would make addAll throw
                // NullPointerException, which is not caught.
                Collection savedUrls = (Collection) GsonUtils.getGson().fromJson(string, new StringSetTypeToken().b);
                VideoWebViewClient.sharedUrls.addAll(savedUrls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
