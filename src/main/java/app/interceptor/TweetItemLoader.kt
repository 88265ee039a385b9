package app.interceptor

import app.media.ResourceModel
import app.types.TypeHolder

// Captures the ResourceModel<*> type argument
class TweetItemLoader : TypeHolder<ResourceModel<*>>()
