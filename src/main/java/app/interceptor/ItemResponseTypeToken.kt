/*
 * Lets Gson decode response JSON into a ResourceModel of any payload.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.reflect.TypeToken

class ItemResponseTypeToken : TypeToken<ResourceModel<*>>()
