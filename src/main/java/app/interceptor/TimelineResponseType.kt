/*
 * Type token for a ResourceModel with any type argument, used by TimelineLoader.
 */
package app.interceptor

import app.media.ResourceModel
import com.google.gson.reflect.TypeToken

class TimelineResponseType : TypeToken<ResourceModel<*>>()
