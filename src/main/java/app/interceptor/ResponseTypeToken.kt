/*
 * Gson type token for reading responses into a wildcard ResourceModel.
 */
package app.interceptor

import com.google.gson.reflect.TypeToken
import app.media.ResourceModel

internal class ResponseTypeToken : TypeToken<ResourceModel<*>>()
