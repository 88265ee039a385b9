package app.screenshot

import java.util.ArrayList

import types.TypeCapture

/**
 * Captures the generic list type so it survives erasure when deserializing.
 */
class ScreenshotListToken : TypeCapture<ArrayList<ScreenshotEntry>>()
