package admanager

import app.ads2.DismissDialogJob
import app.ads2.InsertAdDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** After the loading dialog of an interstitial: it is dismissed and [onFinish] runs (DismissDialogJob). */
class AdLoadingJob(
    private val dialog: InsertAdDialog,
    private val onFinish: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        DismissDialogJob(Ref.ObjectRef<InsertAdDialog?>().apply { element = dialog }, onFinish).run()
}
