package app.actions

import file.types.ImageFileTypes
import file.types.VideoFileTypes

/** Each group's extension set, as the download dialogs ask for it. */
fun ImageFileTypes.Companion.extensions(): Set<String> = imageExtensions
fun VideoFileTypes.Companion.extensions(): Set<String> = videoExtensions
