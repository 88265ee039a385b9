package app.interceptor

import app.json.GenericTypeToken
import app.media.ResourceModel

/**
 * Type token used by TweetSaver to parse the intercepted response JSON.
 */
internal class ResponseTypeToken : GenericTypeToken<ResourceModel<*>>()
