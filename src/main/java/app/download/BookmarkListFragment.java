/*
 * Serializable class with no fields or methods; it carries no data.
 */
package app.download;

import java.io.Serializable;

public final class BookmarkListFragment implements Serializable {
}
