package app.activesite

/** A site with the time it was last active (null when unknown). */
interface ActiveSite {
    val site_active_date: Long?
}
