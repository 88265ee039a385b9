/*
 * Lets Gson decode page-change location JSON into LocationModel.
 */
package app.interceptor

import app.media.LocationModel
import com.google.gson.reflect.TypeToken

class OnPageChangeToken : TypeToken<LocationModel>()
