/*
 * Coroutine body that passes a downloaded item to BrowseVideoActivity's companion, a d_2. It calls
 * k with the context, the item's path, the item, a zero long, the uri, the referrer and the
 * playNow flag, then returns Unit. create rebuilds the task with the same five captured values for
 * a new continuation, and invoke runs that new copy, so each launch has its own instance.
 */
package app.browser;

import android.content.Context;

import com.google.gson.internal.d_2;
import com.video.player.easy.downloader.ui.file.BrowseVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import file.types.DownloadItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class InsertNewEntry extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final DownloadItem item;
    public final boolean playNow;
    public final String referrer;
    public final String uri;

    /**
     * The argument order differs from the field order: str becomes uri and str2 becomes referrer.
     * create passes them back in the same positions, so the values are never swapped.
     */
    public InsertNewEntry(Context context, DownloadItem downloadItem, String str, String str2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.item = downloadItem;
        this.uri = str;
        this.referrer = str2;
        this.playNow = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertNewEntry(this.context, this.item, this.uri, this.referrer, this.playNow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertNewEntry) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here. Otherwise the body runs once without suspending.
        ResultKt.throwOnFailure(obj);
        d_2 launcher = BrowseVideoActivity.Companion;
        Context context = this.context;
        DownloadItem downloadItem = this.item;
        // The path is read from the item before the call, so a null item throws
        // NullPointerException here.
        launcher.k(context, downloadItem.path, downloadItem, 0L, this.uri, this.referrer, this.playNow);
        return Unit.INSTANCE;
    }
}
