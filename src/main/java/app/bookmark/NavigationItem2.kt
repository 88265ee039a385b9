package app.bookmark

import app.browser.SessionClock
import app.browser.UrlUtils
import app.util.ResourceUtils

class NavigationItem2 {

    @JvmField var level: Int = 0
    @JvmField var mode: Int = 0
    @JvmField var enabled: Boolean = false

    @JvmField var id: String = java.util.UUID.randomUUID().toString()
    @JvmField var name: String = ""
    @JvmField var title: String = ""
    @JvmField var subtitle: String = ""
    @JvmField var path: String = ""
    @JvmField var tag: String = "fghrthth45h"
    @JvmField var extra: String = ""
    @JvmField var index: Int = 0
    @JvmField var total: Int = 0

    @JvmField var retryCount: Int = 0

    init {
        // Reading the field makes sure UrlUtils is initialized before the values below.
        UrlUtils.items
    }

    /**
     * Math.random() is below 1, so this is 0 through 5.
     */
    @JvmField var randomIndex: Int = (Math.random() * 6).toInt()

    constructor()

    constructor(tag: Int) {
        // The argument only selects this overload; its value is not read.
        this.tag = "ergergerg"
    }

    /**
     * Property initializers and init blocks run in declaration order before any constructor body.
     * This runs after the init block above and before the tag assignment in the Int constructor.
     */
    @JvmField var startTime: Long = SessionClock.now()


    fun setTitle(d: String) {
        this.title = d;
    }

    fun setSubtitle(e: String) {
        this.subtitle = e
    }


}
