package app.bookmark.ui

import com.video.player.easy.downloader.ui.navigation.RandomImageView

// Setters the bookmark rows call: favicon letter on/off, and round (true) or plain (false) icon.
fun RandomImageView.setEnableFavicon(enable: Boolean) { enableFavicon = enable }

fun RandomImageView.setType(round: Boolean) { clipToOutline = round }
