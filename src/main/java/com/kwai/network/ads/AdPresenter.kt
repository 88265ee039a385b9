/*
 * Base presenter for ad screens that adds show-failure handling and track id lookup to subclasses.
 */
package com.kwai.network.ads

abstract class AdPresenter(view: FolderSelectListener): BasePresenter<AdModel, FolderSelectListener>(view) {

    abstract fun onShowFailed(errorCode: Int, message: String)

    abstract fun getTrackId(): String?
}
