package app.download;

import android.media.MediaScannerConnection;

import app.media.FileData;

import com.google.gson.internal.e_2;
import com.video.player.easy.downloader.app.BaseApplication;
import com.video.player.easy.downloader.db.BrowserDB;

import suspension.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;
import scope.CoroutineScope;
import continuation.Continuation2;

/**
 * A coroutine body that runs a media scan on the file and saves the item.
 */
public final class LocalDownloadJob extends SuspendLambda implements Function2 {
    public final LocalDownload file;
    public final FileData item;

    public LocalDownloadJob(FileData item, LocalDownload file, Continuation2 continuation) {
        super(2, continuation);
        this.item = item;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh job from the captured fields and runs it at once.
        final Object jobStatus = ((LocalDownloadJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend((Object) Unit.INSTANCE);
        return jobStatus;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LocalDownloadJob(this.item, this.file, (Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultUtils.throwOnFailure(obj);

        // With a null item nothing is scanned or saved, and the job still returns Unit.
        if (this.item != null) {
            e_2 companion = BaseApplication.Companion;
            MediaScannerConnection.scanFile(e_2.k(), new String[]{this.file.path}, null, new MediaScanListener(this.item));

            // MediaScannerConnection.scanFile is asynchronous, so this save runs without waiting
            // for the scan listener.
            BrowserDB.migrationHolder.getInstance().getIconDao().save(this.item);
        }

        return Unit.INSTANCE;
    }
}
