/*
 * Coroutine body that shows a short toast with the string resource FD_toasts_WJ_name_exist on
 * MediaFileAllActivity, then closes the activity's progress dialog and stops the swipe-refresh
 * spinner so the screen is usable again. create binds a fresh instance to the same activity, and
 * invoke runs it at once with Unit, so it never suspends.
 */
package com.video.player.easy.downloader.ui.file;

import android.app.Dialog;
import android.widget.Toast;

import com.video.player.easy.downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastNameExistCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFileAllActivity this$0;

    public ToastNameExistCoroutine(MediaFileAllActivity mediaFileAllActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFileAllActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToastNameExistCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToastNameExistCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MediaFileAllActivity activity = this.this$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int messageId = R.string.FD_toasts_WJ_name_exist;
        // Any throwable from building or showing the toast is caught and dropped, so the dialog
        // and spinner below are still reset.
        try {
            Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
        }
        Dialog progressDialog = activity.progressDialog;
        // A null dialog field is skipped and the spinner is still reset.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MediaFileAllActivity.bindingOf(activity).refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
