package support

object CommonUtils {
    /** Index of value in the ascending array, or -(insertion point + 1) when absent. */
    @JvmStatic
    fun binarySearch(value: Int, array: IntArray): Int {
        var low = 0
        var high = array.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val v = array[mid]
            when {
                v < value -> low = mid + 1
                v > value -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }
}
