/*
 * Collects the goods flow for as long as it runs, writing each emitted value into profile through
 * StateCollector type 0.
 */
package app.startup

suspend fun StartupViewModel.initCollect() {
    goods.collect(
        StateCollector(
            this, 0
        )
    )
}
