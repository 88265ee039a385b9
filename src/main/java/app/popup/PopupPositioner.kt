package app.popup

/** Places popups relative to an anchor (popup.BasePopupWindow.show). */
typealias PopupPositioner = popup.BasePopupWindow
