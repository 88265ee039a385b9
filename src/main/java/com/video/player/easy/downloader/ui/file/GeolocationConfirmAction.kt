package com.video.player.easy.downloader.ui.file

/** Confirming the page's location prompt asks for the location permission (MultiTaskLambda kind 3). */
typealias GeolocationConfirmAction = MultiTaskLambda
