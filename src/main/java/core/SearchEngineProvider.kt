/*
 * Static entry point returning whichever search engine SearchEngines reports current.
 */
package core

import app.browser.SearchEngine
import app.browser.SearchEngines

object SearchEngineProvider {
    @JvmStatic fun current(): SearchEngine = SearchEngines.currentEngine()
}
