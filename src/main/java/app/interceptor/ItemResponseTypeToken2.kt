/*
 * Gson type token describing a ResourceModel with a wildcard type argument.
 */
package app.interceptor

import com.google.gson.reflect.TypeToken
import app.media.ResourceModel

internal class ItemResponseTypeToken2 : TypeToken<ResourceModel<*>>()
