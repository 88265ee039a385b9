/*
 * Abstract serializable base with no members; subclasses supply all state.
 */
package app.download;

import java.io.Serializable;

public abstract class BaseMediaData implements Serializable {
}
