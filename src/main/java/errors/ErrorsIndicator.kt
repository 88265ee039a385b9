package errors

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** The errors and warnings of a layout, and whether their details are open. */
interface ErrorModel {
    val showDetails: Boolean
    val errorCount: Int
    val warningCount: Int
    val errorDetails: String
    val warningDetails: String
    fun getCounterText(): String
}

/** Shows the error counter badge or the details panel over a layout. */
interface ErrorsIndicator {
    val root: ViewGroup
    var currentModel: ErrorModel?
    var counterView: ViewGroup?
    var detailsView: ErrorDetailsView?

    /** Switches the current model from the counter to its details. */
    fun showDetails()
}

/** Kind 0 closes the details panel, kind 1 copies the details. */
class DetailsAction(val indicator: ErrorsIndicator, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            indicator.detailsView?.let(indicator.root::removeView)
            indicator.detailsView = null
        } else {
            val text = indicator.detailsView?.detailsText?.text ?: return
            val clipboard = v?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager
            clipboard?.setPrimaryClip(android.content.ClipData.newPlainText("errors", text))
        }
    }
}

/** The details panel: the text and its two actions. */
class ErrorDetailsView(context: Context, close: View.OnClickListener, copy: View.OnClickListener) : FrameLayout(context) {
    val detailsText = TextView(context)

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.addView(detailsText)
        column.addView(TextView(context).apply { text = "Close"; setOnClickListener(close) })
        column.addView(TextView(context).apply { text = "Copy"; setOnClickListener(copy) })
        addView(column)
    }
}

/** The errors of one layout binding, with observers told of changes. */
class ErrorSource {
    val errors = ArrayList<Throwable>()
    val warnings = ArrayList<Throwable>()
    val observers = ArrayList<Function2<Any?, Any?, Any?>>()

    fun updateState() = observers.forEach { it(errors, warnings) }
}

/** One error source per (data, tag). */
class ErrorCollectors {
    private val sources = HashMap<Pair<Any?, Any?>, ErrorSource>()

    fun getOrCreate(data: Any?, tag: Any?): ErrorSource = sources.getOrPut(data to tag) { ErrorSource() }
}

/** Tracks the binding errors are shown for: [a] the collectors, [e] the current subscription, [f] the observer. */
class BindingTracker(@JvmField val a: Any?, @JvmField var e: Any?, @JvmField val f: Any?)

interface ErrorVisualMonitor {
    val bindingTracker: BindingTracker
}
