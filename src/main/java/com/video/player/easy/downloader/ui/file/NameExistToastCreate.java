/*
 * Coroutine body for a PrivateFileActivity that shows a short toast with the
 * FD_toasts_WJ_name_exist string and then dismisses the activity's loading dialog. Its result is
 * Unit when there was a dialog to dismiss and null when getLoadingDialog returned null. create and
 * invoke give each run its own instance and start it at once from Unit.
 */
package com.video.player.easy.downloader.ui.file;

import android.app.Dialog;
import android.widget.Toast;

import com.video.player.easy.downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NameExistToastCreate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileActivity activity;

    public NameExistToastCreate(PrivateFileActivity privateFileActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = privateFileActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NameExistToastCreate(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NameExistToastCreate)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final PrivateFileActivity fileListActivity;
        Dialog dialog;
        int messageId;
        fileListActivity = this.activity;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        messageId = R.string.FD_toasts_WJ_name_exist;
        // Any Throwable from making or showing the toast is swallowed, so the loading dialog is
        // still dismissed even when the toast fails.
        try {
            Toast toast = Toast.makeText(fileListActivity, messageId, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable ignored) {
        }

        dialog = fileListActivity.getLoadingDialog();
        Unit unit;
        if (dialog != null) {
            dialog.dismiss();
            unit = Unit.INSTANCE;
        } else {
            // With no dialog, nothing is dismissed and the body returns null instead of Unit.
            unit = null;
        }

        return unit;
    }
}
