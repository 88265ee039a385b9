package app.actions

import app.search.SearchActivity2

/** The search screen's query and its submit, under the names the history-row tap uses. */
var SearchActivity2.currentQuery: String
    get() = searchUrl
    set(value) { searchUrl = value }

fun SearchActivity2.loadQuery(query: String, fromHistory: Boolean) = submitSearch(query, fromHistory)
