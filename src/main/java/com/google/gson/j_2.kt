package com.google.gson

import com.google.gson.reflect.TypeToken

/** The app's Gson reader, merged into this class by the optimizer: parses json as the token's type. */
class j_2 {
    fun e(json: String, typeToken: TypeToken<*>): Any? = Gson().fromJson(json, typeToken.type)
}
