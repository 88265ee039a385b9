package app.track

import com.google.gson.p_2

/** Ad events (click, close) built by the mediation: logged through the app's reporter under their "o7lr" name. */
object EventReporter {
    @JvmStatic fun send(event: p_2) {
        val name = event.json.get("o7lr")?.asString ?: return
        app.report.EventReporter.reportEventWithArg(name, event.toString())
    }
}
