/*
 * Gives app.bookmark.StatusCoded a second name, MsBaseInfo, in this package.
 */
package com.video.player.easy.downloader.ui.file.adapter.model

typealias MsBaseInfo = app.bookmark.StatusCoded
