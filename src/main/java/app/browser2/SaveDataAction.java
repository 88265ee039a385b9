package app.browser2;

import app.browser.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yl.c0;

public final class SaveDataAction extends bj.h_2 implements Function2<c0, zi.a_2, Object> {
    public SaveDataAction(zi.a_2 continuation2) {
        super(2, continuation2);
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation2) {
        return new SaveDataAction(continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0 scope, zi.a_2 continuation2) {
        return new SaveDataAction(continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aj.a_2 coroutineSingletons = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(obj);
        Gson gson = GsonUtils.getGson();
        // Reading status forces VideoWebViewClient to initialize before sharedUrls is serialized.
        int status = VideoWebViewClient.status;
        String json = gson.toJson(VideoWebViewClient.sharedUrls);
        // Overwrites the stored set under the key read by LoadSavedDataAction. The argument order
        // is json first, then key.
        PrefsStore.putString(json, "ZTDedYJNWx");
        return Unit.INSTANCE;
    }
}
