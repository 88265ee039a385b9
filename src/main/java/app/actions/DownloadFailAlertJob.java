/*
 * Coroutine body that shows a short toast with the FD_doc_down_fail string and then posts a
 * FileNameHolder built from the holder's title. The toast uses the Application returned by
 * e_2.k(), and the post goes through b_2.v, keyed by FileNameHolder's class name. create copies
 * the captured holder into a new instance, and invoke runs it immediately with Unit.
 */
package app.actions;

import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.b_2;
import app.bookmark.PlaybackSettings;
import app.download.FileNameHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.internal.e_2;
import com.video.player.easy.downloader.R;
import com.video.player.easy.downloader.app.BaseApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class DownloadFailAlertJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlaybackSettings holder;

  public DownloadFailAlertJob(PlaybackSettings holder, Continuation continuation) {
    super(2, continuation);
    this.holder = holder;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new DownloadFailAlertJob(this.holder, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DownloadFailAlertJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    int messageId = R.string.FD_doc_down_fail;
    e_2 provider = BaseApplication.companion;
    Application context = e_2.k();
    // Any Throwable from making or showing the toast is caught and dropped, so the post below
    // still runs.
    try {
      Toast toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT);
      toast.show();
    } catch (Throwable unused) {
    }
    // The key passed to b_2.v is FileNameHolder's fully qualified class name. A null holder throws
    // NullPointerException here, after the toast.
    b_2.v(FileNameHolder.class.getName()).post(new FileNameHolder(this.holder.title));
    return Unit.INSTANCE;
  }
}
