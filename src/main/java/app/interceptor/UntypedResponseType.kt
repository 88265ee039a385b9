/*
 * Type token for an arbitrary Any value, with no ResourceModel wrapping.
 */
package app.interceptor

import com.google.gson.reflect.TypeToken

class UntypedResponseType : TypeToken<Any>()
