package app.interceptor

import app.media.ResourceModel
import com.google.gson.reflect.TypeToken as TypeHolder

// Captures the ResourceModel<*> type argument
class TweetItemLoader : TypeHolder<ResourceModel<*>>()
