package app.measurement

import android.net.Uri

/** A web source registration: the sources and the top-level origin they were seen on. */
class ValueState(val sources: List<Uri>, val topOriginUri: Uri)

/** A web trigger registration: the triggers and their destination. */
class TabAdapter(val triggers: List<Uri>, val destination: Uri)

/** Which registrations to delete: by origin and domain, in a time range. */
class DeletionParams(val originUris: List<Uri>, val domainUris: List<Uri>)
