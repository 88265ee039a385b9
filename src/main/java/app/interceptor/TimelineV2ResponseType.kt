package app.interceptor

import app.media.ResourceModel
import app.reflect.TypeCapture

/**
 * Subclassing keeps the generic ResourceModel type available at runtime for deserialization.
 */
class TimelineV2ResponseType : TypeCapture<ResourceModel<*>>()
