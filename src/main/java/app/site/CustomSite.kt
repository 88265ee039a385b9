package app.site

/** A site the user added, with the time it was added (null when unknown). */
interface CustomSite {
    val site_date: Long?
}
