/*
 * Coroutine body that asks the user, through the system MediaStore prompt, for write access to a
 * list of media URIs. It first turns on MediaFileAllActivity's swipe-refresh spinner, then builds
 * the write request and launches its IntentSender with request code 1001, so the answer comes back
 * to the activity's result callback under that code. create copies the activity and URI list into
 * a fresh instance, and invoke runs it at once.
 */
package com.video.player.easy.downloader.ui.file;

import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaWriteRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFileAllActivity this$0;
    public final ArrayList<Uri> uris;

    public MediaWriteRequestCoroutine(MediaFileAllActivity mediaFileAllActivity, ArrayList<Uri> arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFileAllActivity;
        this.uris = arrayList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MediaWriteRequestCoroutine(this.this$0, this.uris, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MediaWriteRequestCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MediaFileAllActivity activity = this.this$0;
        MediaFileAllActivity.bindingOf(activity).refreshLayout.setRefreshing(true);
        // MediaStore.createWriteRequest exists from Android 11 (API 30) on and returns a
        // PendingIntent; only its IntentSender is needed to start the prompt.
        IntentSender intendSender = MediaStore.createWriteRequest(activity.getContentResolver(), this.uris).getIntentSender();
        try {
            activity.startIntentSenderForResult(intendSender, 1001, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The suspend body declares no checked exceptions, so the original exception is passed on unchanged
            throw MediaWriteRequestCoroutine.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * The cast to T is erased at run time, so the checked exception leaves unchanged while no
     * throws clause is needed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
