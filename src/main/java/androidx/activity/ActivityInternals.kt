package androidx.activity

import java.lang.reflect.InvocationTargetException

/** Runs Activity.onBackPressed() of [activity] past ComponentActivity's dispatcher (its access$001). */
internal fun superOnBackPressed(activity: ComponentActivity) {
    try {
        ComponentActivity::class.java.getDeclaredMethod("access\$001", ComponentActivity::class.java)
            .apply { isAccessible = true }.invoke(null, activity)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

// Members are looked up in the class and then its superclasses.
private fun field(type: Class<*>, name: String): java.lang.reflect.Field =
    generateSequence(type) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
        .apply { isAccessible = true }

private fun method(type: Class<*>, name: String, vararg params: Class<*>): java.lang.reflect.Method =
    generateSequence(type) { it.superclass }.firstNotNullOf { c -> runCatching { c.getDeclaredMethod(name, *params) }.getOrNull() }
        .apply { isAccessible = true }

/** The sheet's drag helper while it settles. */
internal fun sheetDragHelper(sheet: com.google.android.material.bottomsheet.BottomSheetBehavior<*>) =
    field(com.google.android.material.bottomsheet.BottomSheetBehavior::class.java, "viewDragHelper").get(sheet) as androidx.customview.widget.ViewDragHelper?

/** Sets the sheet's state without starting a new settle. */
internal fun setSheetStateInternal(sheet: com.google.android.material.bottomsheet.BottomSheetBehavior<*>, state: Int) {
    method(com.google.android.material.bottomsheet.BottomSheetBehavior::class.java, "setStateInternal", Int::class.javaPrimitiveType!!).invoke(sheet, state)
}

/** Asks the login server whether the user has entered the device code yet. */
internal fun pollDeviceAuth(dialog: com.facebook.login.DeviceAuthDialog) {
    method(com.facebook.login.DeviceAuthDialog::class.java, "poll").invoke(dialog)
}

/** Replaces the media view's implementation with a freshly loaded one and initializes it. */
internal fun initMediaView(view: com.facebook.ads.MediaView) {
    val type = com.facebook.ads.MediaView::class.java
    val params = field(type, "mConstructorParams").get(view) as com.facebook.ads.internal.api.AdViewConstructorParams
    field(type, "mAdComponentViewApi").set(view, null)
    val api = com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.makeLoader(params.context).createMediaViewApi()
    field(type, "mMediaViewApi").set(view, api)
    method(type, "attachAdComponentViewApi", com.facebook.ads.internal.api.AdComponentViewApiProvider::class.java).invoke(view, api)
    api.initialize(params, view)
}
