package dialog

import app.dialog2.ConfirmDialog as AppConfirmDialog

typealias ConfirmDialog = AppConfirmDialog

/** The picture viewer names the two buttons left and right. */
fun AppConfirmDialog.setButtonTexts(leftBtnText: CharSequence, rightBtnText: CharSequence) = setButtonTexts(cancel = leftBtnText, confirm = rightBtnText)
