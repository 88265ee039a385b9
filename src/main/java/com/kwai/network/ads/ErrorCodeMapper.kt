/*
 * Maps numeric error codes to ErrorType through a fixed table: 400 to INVALID_REQUEST, and 500 and
 * -1 to NETWORK_ERROR.
 */
package com.kwai.network.ads

import com.kwai.network.ads.error.ErrorType
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

 object ErrorCodeMapper {

    @JvmField
    val errorCodes = hashMapOf(
        400 to ErrorType.INVALID_REQUEST,
        500 to ErrorType.NETWORK_ERROR,
        -1 to ErrorType.NETWORK_ERROR,
    )

    /**
     * 根据提供的错误码映射出对应的ErrorType
     *
     * @param code 错误码，用于映射为ErrorType。
     * @param message 错误信息，可选参数。
     * @return 返回与错误码对应的ErrorType。如果code大于1,000,000，则返回INTERNAL_ERROR；
     * 如果code不在已知映射内，则返回UNKNOWN。
     */
    @JvmStatic
    @JvmOverloads
    fun mapError(code: Int, message: String? = null): ErrorType {
        // For example, 404 gives UNKNOWN and 2,000,000 gives INTERNAL_ERROR. On a table hit,
        // message is written onto the stored ErrorType only when its code is 10001 and message is
        // non-empty.
        return errorCodes[code]?.also {
            if (it.code == 10001 && !message.isNullOrEmpty()) {
                it.message = message
            }
        } ?: if (code > 1000000) ErrorType.INTERNAL_ERROR else ErrorType.UNKNOWN
    }

}
