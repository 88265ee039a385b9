/*
 * Coroutine body that refreshes MediaFileAllActivity's file list once work has finished. It tells
 * the RecyclerView's adapter that all data changed, closes the activity's progress dialog and
 * stops the swipe-refresh spinner. create makes a fresh instance bound to the same activity, and
 * invoke runs that instance at once with Unit, so the body finishes without ever suspending.
 */
package com.video.player.easy.downloader.ui.file;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFileAllActivity this$0;

    public AdapterRefreshCoroutine(MediaFileAllActivity mediaFileAllActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaFileAllActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AdapterRefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdapterRefreshCoroutine) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by a failed Result; invoke passes Unit, which is not a
        // failure.
        kotlin.ResultKt.throwOnFailure(result);
        MediaFileAllActivity mediaFileAllActivity = this.this$0;
        RecyclerView.Adapter<?> adapter = MediaFileAllActivity.bindingOf(mediaFileAllActivity).recyclerView.getAdapter();
        // getAdapter returns null when no adapter is attached, and the notify is then skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Dialog progressDialog = mediaFileAllActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MediaFileAllActivity.bindingOf(mediaFileAllActivity).refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
