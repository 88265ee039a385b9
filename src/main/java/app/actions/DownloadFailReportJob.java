/*
 * Coroutine body that reports the ED_Download_result_failed event, shows a short FD_doc_down_fail
 * toast, then posts FileNameHolder(holder.title). The toast uses the Application from e_2.k(), and
 * the post goes through b_2.v under FileNameHolder's class name. create copies the captured holder
 * into a new instance, and invoke runs it straight away with Unit.
 */
package app.actions;

import android.app.Application;
import android.widget.Toast;

import androidx.appcompat.app.b_2;
import app.bookmark.PlaybackSettings;
import app.download.FileNameHolder;
import app.report.EventReporter;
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

final public class DownloadFailReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlaybackSettings holder;

  public DownloadFailReportJob(PlaybackSettings holder, Continuation continuation) {
    super(2, continuation);
    this.holder = holder;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new DownloadFailReportJob(this.holder, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DownloadFailReportJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    byte[] lock = EventReporter.lock;
    // The event is sent first, with null as its second argument, so it is reported even if a later
    // step throws.
    EventReporter.reportEvent("ED_Download_result_failed", null);
    int messageId = R.string.FD_doc_down_fail;
    e_2 provider = BaseApplication.companion;
    Application context = e_2.k();
    // Any Throwable from the toast is caught and ignored, so the post still happens.
    try {
      Toast toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT);
      toast.show();
    } catch (Throwable unused) {
    }
    // A null holder throws NullPointerException on the title read, after the event and toast have
    // already run.
    b_2.v(FileNameHolder.class.getName()).post(new FileNameHolder(this.holder.title));
    return Unit.INSTANCE;
  }
}
