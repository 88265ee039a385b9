package app.browser2

// Factory for the holder's lazily created members, chosen by kind.
class ViewInitializer(
    private val kind: Int,
    private val owner: WebViewHolder,
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> ScriptLoader(owner.webView)
            else -> VideoWebViewClient(owner.handlerLazy.value)
        }
    }
}
