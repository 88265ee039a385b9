/*
 * Gathers many single-method callback interfaces in one class, where the mode field picks the
 * behaviour inside each method, so an instance acts only as its construction-time mode allows.
 * Most methods switch on mode and send unlisted values to a default branch, while getComponents,
 * finish, release and onEvent ignore mode. Results go back as return values or already-completed
 * Tasks, and mode is the only state the class holds.
 */
package app.components

import android.content.Context

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.n_2
import com.kwai.network.ads.lp
import com.kwai.network.ads.t7_2
import com.kwai.network.ads.x7_2
import com.kwai.network.library.crash.model.message.ExceptionMessage
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient
import com.yandex.mobile.ads.impl.jn_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

import app.emoji.compat.FontNameResolver
import encoding.JsonEncoding
import messages.MessageEvent
import reports.Report
import results.FetchResult
import results.StoreResult
import registry.ComponentProvider
import callbacks.ApplicationInfoProvider
import callbacks.PlaybackCallback
import events.EventData
import events.EventListener
import validation.ValueValidator
import com.monetization.ads.exo.drm.f_2.a_2
import com.monetization.ads.exo.drm.g_2.b_2

class ModeCallback(@JvmField val mode: Int) : FontNameResolver, ComponentProvider, EventListener, ValueValidator, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, x7_2, GPWebViewClient.FinishListener, jn_2, b_2, PlaybackCallback, ApplicationInfoProvider {
    /**
     * Only mode 17 yields 403, every other mode yields -1, and the task argument is never read.
     */
    override fun then(task: Task<Any?>): Any {
        return when (mode) {
            17 -> 403
            else -> -1
        }
    }

    /**
     * Both branches only cast the input, which throws ClassCastException for a non-null value of
     * the wrong type, and then return a completed Task whose result is null.
     */
    override fun then(o: Any?): Task<Any?> {
        return when (mode) {
            20 -> {
                o as FetchResult?
                Tasks.forResult<Any?>(null)
            }
            else -> {
                o as StoreResult?
                Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * Mode 23 sends the code and message to lp, and every other mode sends them to t7_2.
     */
    override fun a(code: Int, message: ExceptionMessage?) {
        when (mode) {
            23 -> lp.a(code, message)
            else -> t7_2.a(code, message)
        }
    }

    override fun accept(o: Any?) {
        // The cast comes before the mode check, so a wrong argument type throws in every mode.
        // Modes 26 and 27 each choose one call, and any other mode makes the third.
        val h = o as a_2
        when (mode) {
            26 -> h.c()
            27 -> h.b()
            else -> h.a()
        }
    }

    override fun apply(o: Any?): Any {
        // Mode 16 encodes a Report with JsonEncoding and returns the text as UTF-8 bytes. Every
        // other mode writes a MessageEvent into an in-memory stream instead.
        return when (mode) {
            16 -> {
                o as Report?
                JsonEncoding.encoder.encode(o).toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                // Unlike the mode 16 cast, this cast is to a non-null type, so a null input throws
                // before any encoding starts.
                o as MessageEvent

                val encoder = n_2.a

                val stream = ByteArrayOutputStream()
                try {
                    encoder.i(o, stream)
                } catch (e: IOException) {
                    // an encoding failure yields whatever was written so far
                }
                // The stream is local to this call, so each apply returns a fresh array.
                stream.toByteArray()
            }
        }
    }

    /**
     * Passes the call straight to the registrar whatever the mode.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.getComponents()
    }

    override fun resolveFontName(context: Context): String {
        // Mode 0 returns the app's minSdkVersion as text, mode 1 a device-type label, and any
        // other mode a value derived from the installer package name. Each path yields an empty
        // string when it finds nothing.
        return when (mode) {
            0 -> {
                context.applicationInfo?.minSdkVersion?.toString() ?: ""
            }
            1 -> {
                // The features are checked in order, so the first match wins; a device reporting
                // both watch and automotive is labelled watch.
                when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                // A null installer name, as for a sideloaded app, skips the conversion and gives
                // the empty string.
                context.packageManager.getInstallerPackageName(context.getPackageName())
                    ?.let { FirebaseCommonRegistrar.a(it) }
                    ?: ""
            }
        }
    }

    // Modes 15 to 17 check a Double for being positive, all others a Long for being non-negative.
    override fun isNonNegative(o: Any?): Boolean {
        // The cast does not depend on the argument, so a Double passed in a Long mode throws
        // ClassCastException. For example, mode 3 with 0L returns true, and mode 15 with 0.0
        // returns false.
        return when (mode) {
            0, 1, 2, 3, 4, 5 -> (o as Long) >= 0L
            6, 7 -> {
                (o as Long) >= 0L
            }
            8, 9, 10, 11 -> {
                (o as Long) >= 0L
            }
            15 -> {
                (o as Double) > 0.0
            }
            16, 17 -> {
                (o as Double) > 0.0
            }
            18, 19, 20 -> {
                (o as Long) >= 0L
            }
            21 -> {
                (o as Long) >= 0L
            }
            22, 23 -> {
                (o as Long) >= 0L
            }
            24, 25 -> {
                (o as Long) >= 0L
            }
            26, 27, 28 -> {
                (o as Long) >= 0L
            }
            else -> {
                (o as Long) >= 0L
            }
        }
    }

    override fun onEvent(event: EventData?) {
    }

    /**
     * Passes the flag on unchanged whatever the mode.
     */
    override fun finish(result: Boolean) {
        GpUtil.c(result)
    }

    override fun isValid(list: List<*>): Boolean {
        // Both branches need at least one element, so an empty list is invalid in every mode.
        return when (mode) {
            12, 13 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun release() {
        // Makes the same static call whatever the mode.
        b_2.c()
    }
}
