package app.interceptor

import app.json.GenericTypeToken
import app.media.ResourceModel

/**
 * Declares the same ResourceModel type as ResponseTypeToken.
 */
internal class ItemResponseTypeToken2 : GenericTypeToken<ResourceModel<*>>()
