/*
 * Walks a dotted key path through nested JSONObjects and Maps, or hands the rest of the path to a
 * PathResolvable.
 */
package com.kwai.network.ads

import org.json.JSONObject

object JsonPathResolver {
    /**
     * 解析对象数据通过内部路径
     *
     * @param data 需要解析的数据对象，可以为null
     * @param path 用于解析的路径字符串，可以为null或空字符串
     * @return 解析后的结果，如果数据为null，则返回null；如果路径为null或空字符串，则返回原数据
     */
    fun resolve(data: Any?, path: String?): Any? {
        if (data == null) {
            return null
        }

        if (path.isNullOrEmpty()) {
            return data
        }

        var target: Any? = data
        val length = path.length

        var startIndex = 0
        // The loop stops at the end of the path or when a lookup yields null. With {"a":{"b":1}},
        // the path "a.b" gives 1 and "a.x.b" gives null.
        while (startIndex < length && target != null) {
            // A PathResolvable resolves the whole remaining path itself; for "a.b.c", once "a." is
            // consumed, it receives "b.c".
            if (target is PathResolvable) {
                return target.resolvePath(path.substring(startIndex))
            }
            val nextDotIndex = path.indexOf('.', startIndex).let {
                if (it < 0) length else it
            }
            val key = if (nextDotIndex == length){
                path.substring(startIndex)
            } else {
                path.substring(startIndex, nextDotIndex)
            }
            // Empty segments, as in "a..b", are skipped. A target that is neither a JSONObject nor
            // a Map keeps its value, so that segment is passed over.
            if (key.isNotEmpty()) {
                when (target) {
                    is JSONObject -> target = if (key.isEmpty()) null else target.opt(key)
                    is Map<*,*> -> target = target[key]
                }
            }

            startIndex = nextDotIndex + 1

        }
        return target
    }
}
