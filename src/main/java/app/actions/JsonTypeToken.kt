/*
 * Subclass of TypeCapture fixing the type argument to Map<String, String>, which a subclass keeps
 * readable by reflection despite erasure.
 */
package app.actions

import json.TypeCapture

class JsonTypeToken : TypeCapture<Map<String, String>>()
