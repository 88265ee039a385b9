/*
 * Coroutine body that registers a local file: when the FileData item is present it asks
 * MediaScannerConnection to scan the file's path, with a MediaScanListener holding the item, and
 * inserts the item through the BrowserDB icon DAO. A null item makes the body a no-op. invoke
 * copies item and file into a new instance via create and runs it straight away; the body never
 * suspends and returns Unit.
 */
package app.download;

import android.media.MediaScannerConnection;

import app.media.FileData;

import com.google.gson.internal.e_2;
import com.video.player.easy.downloader.app.BaseApplication;
import com.video.player.easy.downloader.db.BrowserDB;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class LocalDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDownload file;
    public final FileData item;

    public LocalDownloadJob(FileData item, LocalDownload file, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        final Object jobStatus = ((LocalDownloadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend((Object) Unit.INSTANCE);
        return jobStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalDownloadJob(this.item, this.file, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        if (this.item != null) {
            e_2 companion = BaseApplication.companion;
            // scanFile returns before scanning finishes, so the insert below does not wait for the
            // listener's callback.
            MediaScannerConnection.scanFile(e_2.k(), new String[]{this.file.path}, null, new MediaScanListener(this.item));

            BrowserDB.Companion.getInstance().getIconDao().insertFile(this.item);
        }

        return Unit.INSTANCE;
    }
}
