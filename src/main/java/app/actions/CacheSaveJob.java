/*
 * Coroutine body that writes one PlaybackSettings row and one M3u8FileItem row through the
 * BrowserDB DAOs. create copies both captured values into a fresh instance bound to the given
 * continuation. invoke runs that instance at once with Unit, and invokeSuspend does both inserts
 * without suspending.
 */
package app.actions;

import app.bookmark.M3u8FileItem;
import app.bookmark.PlaybackSettings;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.gson.internal.d_2;
import com.video.player.easy.downloader.db.BrowserDB;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

final public class CacheSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlaybackSettings pageCache;
  public final M3u8FileItem pageState;

  public CacheSaveJob(PlaybackSettings pageCache, M3u8FileItem pageState, Continuation continuation) {
    super(2, continuation);
    this.pageCache = pageCache;
    this.pageState = pageState;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new CacheSaveJob(this.pageCache, this.pageState, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((CacheSaveJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A coroutine resumed with a failure rethrows here, so neither insert runs.
    ResultKt.throwOnFailure(result);
    d_2 database = BrowserDB.Companion;
    // pageCache is inserted before pageState, so if this insert throws, the pageState insert never
    // happens.
    database.getInstance().pageCacheDao().insert(this.pageCache);
    database.getInstance().pageStateDao().insert(this.pageState);
    return Unit.INSTANCE;
  }
}
