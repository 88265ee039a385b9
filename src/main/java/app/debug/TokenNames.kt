package app.debug

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executor
import java.util.concurrent.Executors

private val tokenExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

/** The executor the token refresh runs its fetch on (FirebaseMessaging keeps its own private). */
val FirebaseMessaging.f: Executor get() = tokenExecutor
