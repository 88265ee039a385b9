/*
 * A builder fills in the fields of one process through chained setters, each of which returns the
 * builder, and build makes the immutable data class.
 */
package app.process

/** One process of this app: name, pid, importance and whether it is the default process. */
data class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean) {
    class Builder {
        /**
         * If a setter is never called, build uses these defaults: an empty name, pid 0, importance
         * 0, not the default process.
         */
        private var processName = ""
        private var pid = 0
        private var importance = 0
        private var defaultProcess = false
        fun setProcessName(name: String) = apply { processName = name }
        fun setPid(value: Int) = apply { pid = value }
        fun setImportance(value: Int) = apply { importance = value }
        fun setDefaultProcess(value: Boolean) = apply { defaultProcess = value }
        fun build() = ProcessDetails(processName, pid, importance, defaultProcess)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
