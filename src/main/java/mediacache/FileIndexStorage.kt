/*
 * Keeps the cache index in one binary file: a version int, an entry count, then each entry's id,
 * UTF key and metadata. Updates and removals only set a dirty flag. storeIncremental then rewrites
 * the whole file through storeFully, which clears the flag.
 */
package mediacache

import android.util.SparseArray
import app.bookmark.DivStorageCache
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException

/** The index in one file: version, count, then each content's id, key and metadata. */
class FileIndexStorage(private val file: File) : IndexStorage {
    private var changed = false

    /**
     * The file is fixed at construction, so the uid is not needed.
     */
    override fun initialize(uid: Long) {}

    override fun exists(): Boolean = file.exists()

    override fun delete() {
        file.delete()
    }

    override fun load(content: HashMap<String?, CachedContent>, idToKey: SparseArray<String?>) {
        DataInputStream(file.inputStream().buffered()).use { input ->
            if (input.readInt() != VERSION) throw IOException("Unsupported cache index version")
            // The count read first decides how many entries follow.
            repeat(input.readInt()) {
                val entry = CachedContent(input.readInt(), input.readUTF(), DivStorageCache.readIndexMap(input))
                content[entry.key] = entry
                idToKey.put(entry.id, entry.key)
            }
        }
    }

    override fun storeFully(content: HashMap<String?, CachedContent>) {
        file.parentFile?.mkdirs()
        DataOutputStream(file.outputStream().buffered()).use { output ->
            output.writeInt(VERSION)
            output.writeInt(content.size)
            for (entry in content.values) {
                output.writeInt(entry.id)
                // A null key is written as the empty string, so it loads back as that string
                // rather than null.
                output.writeUTF(entry.key ?: "")
                DivStorageCache.writeIndexMap(entry.metadata, output)
            }
        }
        // Reached only when writing and closing did not throw, so a failed write leaves the flag
        // set.
        changed = false
    }

    override fun storeIncremental(content: HashMap<String?, CachedContent>) {
        if (changed) storeFully(content)
    }

    override fun onUpdate(cachedContent: CachedContent) {
        changed = true
    }

    override fun onRemove(cachedContent: CachedContent, neverStored: Boolean) {
        changed = true
    }

    private companion object {
        /**
         * load rejects a file whose first int differs from this.
         */
        const val VERSION = 2
    }
}
