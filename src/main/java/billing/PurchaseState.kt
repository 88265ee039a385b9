package billing

/** True while a stored purchase is being verified with the server, so resumes don't start another. */
object PurchaseState {
    @Volatile
    var isVerifying = false
}
