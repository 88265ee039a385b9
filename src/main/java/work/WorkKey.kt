package work

// WorkManager's run ids and start tokens, under the names ResourceHolder uses.
typealias WorkKey = androidx.work.impl.model.WorkGenerationalId
