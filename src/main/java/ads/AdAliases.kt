package ads

import app.ads2.DismissDialogJob
import app.ads2.InsertAdDialog
import kotlin.jvm.internal.Ref

/** Dismisses [dialog] once the ad is up, then runs [action]. */
suspend fun dismissDialogJob(dialog: InsertAdDialog?, action: (() -> Unit)?) =
    DismissDialogJob(Ref.ObjectRef<InsertAdDialog?>().apply { element = dialog }, action).run()

