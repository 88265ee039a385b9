package app.bookmark

import app.browser.SessionClock
import app.browser.UrlUtils
import app.util.ResourceUtils

class NavigationItem2 {

    @JvmField var level: Int = 0
    @JvmField var mode: Int = 0
    @JvmField var enabled: Boolean = false

    @JvmField var id: String = ResourceUtils.randomUuid("toString(...)")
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
        UrlUtils.VIDEO_EXTENSIONS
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


    // The speed-dial fields the shortcut list, its rows and the navigation table read.
    var url: String
        get() = subtitle
        set(value) { subtitle = value }
    var type: String
        get() = tag
        set(value) { tag = value }
    val iconIndex: Int get() = randomIndex
    @JvmField var iconUrl: String? = null
    @JvmField var linkUrl: String? = null
    @JvmField var summary: String? = null
    @JvmField var remoteId: String = ""
    @JvmField var kind: Int = 0
    @JvmField var hasExtra: Int = 0
    @JvmField var position: Int = 0
    /** The owner's uin (the navigation table's uin column): startTime, set from the session at creation. */
    var ownerKey: Long
        get() = startTime
        set(value) { startTime = value }

    fun setSummary(s: String?) {
        this.summary = s
    }

    fun setTitle(d: String) {
        this.title = d;
    }

    fun setSubtitle(e: String) {
        this.subtitle = e
    }


}
