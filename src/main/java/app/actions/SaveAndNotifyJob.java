/*
 * Coroutine body that starts a download through DownloadUtils.startDownloadTask with the captured
 * url, title, DownloadItem, flag and DownloadSource. When the flag is true, it also posts
 * NamedLink(url, title) through b_2.v, keyed by NamedLink's class name. create copies all five
 * captured values into a new instance, and invoke runs it at once with Unit.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.browser2.DownloadSource;
import app.download.NamedLink;
import app.media.parse2.DownloadItem;
import androidx.appcompat.app.b_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class SaveAndNotifyJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String url;
  public final String title;
  public final DownloadItem request;
  /**
   * Passed to startDownloadTask as its fourth argument, and also decides whether the NamedLink
   * post happens.
   */
  public final boolean notification;
  public final DownloadSource task;

  public SaveAndNotifyJob(String url, String title, DownloadItem request, boolean notification, DownloadSource task, Continuation continuation) {
    super(2, continuation);
    this.url = url;
    this.title = title;
    this.request = request;
    this.notification = notification;
    this.task = task;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new SaveAndNotifyJob(this.url, this.title, this.request, this.notification, this.task, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((SaveAndNotifyJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    DownloadUtils downloadUtils = DownloadUtils.INSTANCE;
    DownloadSource task = this.task;
    String url = this.url;
    String title = this.title;
    DownloadItem request = this.request;
    boolean notification = this.notification;
    // The download is started before the post, so if startDownloadTask throws, nothing is posted.
    DownloadUtils.startDownloadTask(url, title, request, notification, task);
    // With notification true the task starts and NamedLink is posted; with false only the task
    // starts.
    if (notification) {
      b_2.v(NamedLink.class.getName()).post(new NamedLink(url, title));
    }
    return Unit.INSTANCE;
  }
}
