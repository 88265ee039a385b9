/*
 * Empty abstract base with no members; subclasses inherit nothing from it.
 */
package player;

public abstract class MediaPlayerBase {
}
