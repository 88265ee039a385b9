/*
 * Gives Gson the ArrayList<ScreenshotEntry> type, which erasure would otherwise lose.
 */
package app.screenshot

import java.util.ArrayList

import com.google.gson.reflect.TypeToken

class ScreenshotListToken : TypeToken<ArrayList<ScreenshotEntry>>()
