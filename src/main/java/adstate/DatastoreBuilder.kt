package adstate

/** The interstitial-dialog flag (app.components.DatastoreBuilder) under the name the guide page uses. */
object DatastoreBuilder {
    var isAdShowing: Boolean
        get() = app.components.DatastoreBuilder.isShowing
        set(value) {
            app.components.DatastoreBuilder.isShowing = value
        }
}
