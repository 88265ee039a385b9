/*
 * Suspend lambda tied to a PrivateFileActivity: it shows the FD_toasts_WJ_name_exist message as a
 * short toast, then closes the loading dialog if getLoadingDialog returns one. The value it
 * completes with tells the two cases apart: Unit after a dismissal and null otherwise. Each launch
 * goes through create for a fresh instance, which invoke runs immediately.
 */
package com.video.player.easy.downloader.ui.file;

import android.app.Dialog;
import android.widget.Toast;

import com.video.player.easy.downloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NameExistToastRename extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileActivity activity;

    public NameExistToastRename(PrivateFileActivity privateFileActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = privateFileActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NameExistToastRename(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NameExistToastRename)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final PrivateFileActivity fileListActivity;
        Dialog dialog;
        int messageId;
        fileListActivity = this.activity;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the toast; invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(result);

        messageId = R.string.FD_toasts_WJ_name_exist;
        // Catching Throwable keeps a toast failure from skipping the dismissal below.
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
            unit = null;
        }

        return unit;
    }
}
