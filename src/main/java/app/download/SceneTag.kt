/*
 * Serializable value constructed from a single scene identifier string.
 */
package app.download

import java.io.Serializable

class SceneTag(sceneId: String): Serializable
