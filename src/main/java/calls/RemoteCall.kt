package calls

/** A call to the app's server, run as a suspend step. */
interface RemoteCall {
    suspend fun execute(arg: Any?): Any?
}
