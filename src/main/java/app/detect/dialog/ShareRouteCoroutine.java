/*
 * Coroutine body applying one PlaybackSettings record from a DetectDialog: it either cancels the
 * record's task by taskId or passes the record's title and headline with the DownloadItem to
 * DownloadUtils.dispatchDownloadWithDefaults. invoke builds a fresh instance through create,
 * copying the three captured fields onto the supplied continuation, and runs the body at once. The
 * body never suspends and returns Unit.
 */
package app.detect.dialog;

import androidx.fragment.app.FragmentActivity;

import app.actions.DownloadUtils;
import app.bookmark.PlaybackSettings;
import app.media.parse2.DownloadItem;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

/**
 * Settings in state 2 cancel the existing task. Any other type starts a download from the dialog's
 * activity.
 */
public final class ShareRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackSettings settings;
    public final DetectDialog dialog;
    public final DownloadItem item;

    public ShareRouteCoroutine(PlaybackSettings settings, DetectDialog dialog, DownloadItem item, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.dialog = dialog;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        final Object jobStatus = ((ShareRouteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
        return jobStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareRouteCoroutine(this.settings, this.dialog, this.item, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // When started through invoke the resumed value is Unit, so nothing is rethrown here.
        ResultKt.throwOnFailure(obj);

        PlaybackSettings downloadData = this.settings;

        // Example: stateStatus 2 cancels the task, while 0, 1 or any other value takes the
        // download branch.
        if (downloadData.stateStatus == 2) {
            DownloadUtils communicator = DownloadUtils.INSTANCE;
            DownloadUtils.cancelTask(downloadData.taskId);
        } else {
            FragmentActivity fragmentActivity = this.dialog.getActivity();

            // A null activity skips the dispatch with no error, and the body still returns Unit.
            if (fragmentActivity != null) {
                final PlaybackSettings data = this.settings;
                final DownloadItem download = this.item;
                DownloadUtils communicator = DownloadUtils.INSTANCE;
                DownloadUtils.dispatchDownloadWithDefaults(fragmentActivity, data.title, data.headline, download, false, null);
            }
        }
        return Unit.INSTANCE;
    }
}
