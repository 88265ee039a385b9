/*
 * Coroutine body that stores Boolean.FALSE in PrefsStore under a fixed key and starts a download
 * through DownloadUtils.startDownloadTask with the captured values. It then posts NamedLink(url,
 * title) through b_2.v, keyed by NamedLink's class name, with no condition. create copies the five
 * captured values into a new instance, and invoke runs it immediately with Unit.
 */
package app.actions;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.browser.PrefsStore;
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

final public class ShowAndSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String url;
  public final String title;
  public final DownloadItem request;
  public final boolean incognito;
  public final DownloadSource task;

  public ShowAndSaveJob(String url, String title, DownloadItem request, boolean incognito, DownloadSource task, Continuation continuation) {
    super(2, continuation);
    this.url = url;
    this.title = title;
    this.request = request;
    this.incognito = incognito;
    this.task = task;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new ShowAndSaveJob(this.url, this.title, this.request, this.incognito, this.task, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ShowAndSaveJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The preference is written first, so it is set even if starting the download throws. The
    // value comes before the key in put's arguments.
    PrefsStore.put(Boolean.FALSE, "hHfNAicriV");
    DownloadUtils downloadUtils = DownloadUtils.INSTANCE;
    boolean incognito = this.incognito;
    DownloadSource task = this.task;
    String url = this.url;
    String title = this.title;
    // incognito only goes to startDownloadTask as its fourth argument.
    DownloadUtils.startDownloadTask(url, title, this.request, incognito, task);
    // Unlike the flag-dependent post in SaveAndNotifyJob, this post does not depend on incognito.
    b_2.v(NamedLink.class.getName()).post(new NamedLink(url, title));
    return Unit.INSTANCE;
  }
}
