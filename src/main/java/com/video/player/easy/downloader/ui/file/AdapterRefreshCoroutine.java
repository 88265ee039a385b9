package com.video.player.easy.downloader.ui.file;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterRefreshCoroutine extends bj.h_2 implements Function2 {
    public final MediaFileAllActivity this$0;

    public AdapterRefreshCoroutine(MediaFileAllActivity mediaFileAllActivity, zi.a_2 continuation) {
        super(2, continuation);
        this.this$0 = mediaFileAllActivity;
    }

    @Override
    public final zi.a_2 create(Object obj, zi.a_2 continuation) {
        return new AdapterRefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdapterRefreshCoroutine) create(coroutineScope, (zi.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        aj.a_2 suspended = aj.a_2.COROUTINE_SUSPENDED;
        ui.r_2.b(result);
        MediaFileAllActivity mediaFileAllActivity = this.this$0;
        // The adapter is null until one is attached. In that case only the cleanup below runs.
        RecyclerView.Adapter<?> adapter = MediaFileAllActivity.bindingOf(mediaFileAllActivity).recyclerView.getAdapter();
        if (adapter != null) {
            // This rebinds every row, because no change range is known.
            adapter.notifyDataSetChanged();
        }
        // The steps run in order: list updated, progress dialog closed, refresh spinner stopped.
        Dialog progressDialog = mediaFileAllActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MediaFileAllActivity.bindingOf(mediaFileAllActivity).refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
