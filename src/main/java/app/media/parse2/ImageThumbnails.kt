package app.media.parse2

/** The thumbnails the detectors found, by media url (ImageStorage.uriByUrl). */
val app.browser.ImageStorage.thumbnails: HashMap<String?, String> get() = uriByUrl
