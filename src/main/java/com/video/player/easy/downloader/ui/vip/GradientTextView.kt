/*
 * Lets this package use app.ui.widget.GradientTextView under its short name.
 */
package com.video.player.easy.downloader.ui.vip

typealias GradientTextView = app.ui.widget.GradientTextView
