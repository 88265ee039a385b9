/*
 * Runs one of nine tasks on call(), picked by the kind code fixed at construction, with arg cast
 * to the type that branch expects. Kinds 0 to 7 each have a branch, and any other value falls to
 * the else branch. A wrong arg type throws ClassCastException from call(). Kind 4 returns null,
 * and kind 6 returns null for a missing file or invalid JSON.
 */
package app.task

import androidx.appcompat.widget.a4_2
import androidx.work.impl.WorkDatabase

import com.airbnb.lottie.a0_2
import com.airbnb.lottie.j_2
import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader
import com.vungle.ads.internal.session.UnclosedAdDetector

import metadata.KeyValueMap
import metadata.MetadataStore

import userdata.KeysMapHolder

import storage.JsonFile
import storage.JsonFileParser

import util.JsonUtils

import tasks.SourceTask

import org.json.JSONException
import org.json.JSONObject

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class CallableTask(val arg: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> ReplyProxyHolder(arg as JsReplyProxyBoundaryInterface)
        1 -> JsonUtils.nextId((arg as alarms.AlarmHolder).database as WorkDatabase, "next_alarm_manager_id")
        2 -> a0_2(arg as j_2)
        3 -> DataSourceBitmapLoader.b(arg as ByteArray)
        4 -> {
            val holder = arg as KeysMapHolder
            (holder.pendingWrite as AtomicReference<Any?>).set(null)
            // Take a snapshot of the keys only when they changed since the last write
            val map = synchronized(holder) {
                val keysRef = holder.keysRef as AtomicMarkableReference<KeyValueMap>
                // A clear mark means nothing changed since the last write, so the branch copies
                // and writes nothing.
                if (keysRef.isMarked) {
                    val keyValues = keysRef.reference
                    val copy = synchronized(keyValues) {
                        // The copy is made while holding keyValues' lock and is handed out
                        // read-only.
                        Collections.unmodifiableMap(HashMap(keyValues.map))
                    }
                    // Clearing the mark in the same block as the copy means a repeat call writes
                    // nothing until the mark is set again.
                    keysRef.set(keysRef.reference, false)
                    copy
                } else {
                    null
                }
            }
            // The write runs after the holder lock is released and uses the snapshot, not the live
            // map.
            if (map != null) {
                val owner = holder.owner as a4_2
                (owner.a as MetadataStore).writeKeys(map, owner.c as String, holder.isInternal)
            }
            null
        }
        5 -> (arg as SourceTask).compute()
        6 -> {
            val file = arg as JsonFile
            // Locking on the file object serializes this read with any other code that locks the
            // same JsonFile.
            synchronized(file) {
                var stream: FileInputStream? = null
                try {
                    stream = file.context.openFileInput(file.fileName)
                    val available = stream.available()
                    val bytes = ByteArray(available)
                    stream.read(bytes, 0, available)
                    // The bytes are decoded as UTF-8 and must form one JSON object.
                    JsonFileParser.parse(JSONObject(String(bytes, Charsets.UTF_8)))
                } catch (e: FileNotFoundException) {
                    null
                } catch (e: JSONException) {
                    null
                } finally {
                    // The stream is closed on every path and stays null if opening failed.
                    stream?.close()
                }
            }
        }
        7 -> com.vungle.ads.internal.VungleInternal.a(arg as ui.Lazy<*>)
        else -> UnclosedAdDetector.c(arg as UnclosedAdDetector)
    }
}
