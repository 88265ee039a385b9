/*
 * Takes a SearchBookmarksJob but keeps nothing from it. The class holds no state.
 */
package app.config;

import jobs.SearchBookmarksJob;

public final class ConfigWrapper {
    public ConfigWrapper(SearchBookmarksJob job) {
    }
}
