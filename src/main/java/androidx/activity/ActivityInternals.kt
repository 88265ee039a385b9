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

/** The media view's private parts: its component API, its media API and its constructor parameters. */
internal var com.facebook.ads.MediaView.mAdComponentViewApi: Any?
    get() = field(com.facebook.ads.MediaView::class.java, "mAdComponentViewApi").get(this)
    set(value) = field(com.facebook.ads.MediaView::class.java, "mAdComponentViewApi").set(this, value)

internal var com.facebook.ads.MediaView.mMediaViewApi: com.facebook.ads.internal.api.MediaViewApi
    get() = field(com.facebook.ads.MediaView::class.java, "mMediaViewApi").get(this) as com.facebook.ads.internal.api.MediaViewApi
    set(value) = field(com.facebook.ads.MediaView::class.java, "mMediaViewApi").set(this, value)

internal val com.facebook.ads.MediaView.mConstructorParams: com.facebook.ads.internal.api.AdViewConstructorParams
    get() = field(com.facebook.ads.MediaView::class.java, "mConstructorParams").get(this) as com.facebook.ads.internal.api.AdViewConstructorParams

internal fun com.facebook.ads.MediaView.attachAdComponentViewApi(api: com.facebook.ads.internal.api.AdComponentViewApiProvider) {
    method(com.facebook.ads.MediaView::class.java, "attachAdComponentViewApi", com.facebook.ads.internal.api.AdComponentViewApiProvider::class.java).invoke(this, api)
}

// The library members that the posted runnables (j_2) reach, under the names they use.

/** The toolbar's menu view. */
internal val androidx.appcompat.widget.Toolbar.n: androidx.appcompat.widget.ActionMenuView?
    get() = field(androidx.appcompat.widget.Toolbar::class.java, "mMenuView").get(this) as androidx.appcompat.widget.ActionMenuView?

/** The menu view's overflow presenter, reached through the view's public calls. */
internal val androidx.appcompat.widget.ActionMenuView.M: androidx.appcompat.widget.ActionMenuView get() = this

internal fun androidx.appcompat.widget.ActionMenuView.l() = showOverflowMenu()

/** LiveData's lock, pending value and setter. */
internal val androidx.lifecycle.LiveData<*>.a: Any get() = androidx.lifecycle.LiveDataInternals.lock(this)

internal var androidx.lifecycle.LiveData<*>.f: Any?
    get() = androidx.lifecycle.LiveDataInternals.pending(this)
    set(value) = androidx.lifecycle.LiveDataInternals.setPending(this, value)

internal fun androidx.lifecycle.LiveData<*>.g(value: Any?) = androidx.lifecycle.LiveDataInternals.setValue(this, value)

/** Q: in a transaction, G: begin (non-exclusive), E: mark successful, I: end. */
internal fun androidx.sqlite.db.SupportSQLiteDatabase.Q() = inTransaction()

internal fun androidx.sqlite.db.SupportSQLiteDatabase.G() = beginTransactionNonExclusive()

internal fun androidx.sqlite.db.SupportSQLiteDatabase.E() = setTransactionSuccessful()

internal fun androidx.sqlite.db.SupportSQLiteDatabase.I() = endTransaction()

internal val com.facebook.login.DeviceAuthDialog.Companion.F get() = this

internal fun com.facebook.login.DeviceAuthDialog.y() = pollDeviceAuth(this)

/** The sheet's drag helper, state and internal state setter. */
internal val com.google.android.material.bottomsheet.BottomSheetBehavior<*>.M get() = sheetDragHelper(this)

internal fun androidx.customview.widget.ViewDragHelper.continueSettling() = continueSettling(true)

internal val com.google.android.material.bottomsheet.BottomSheetBehavior<*>.L get() = state

internal fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.J(state: Int) = setSheetStateInternal(this, state)

/** The text field's end icon (z). */
internal val com.google.android.material.textfield.TextInputLayout.v get() = EndIcon(this)

internal class EndIcon(private val layout: com.google.android.material.textfield.TextInputLayout) {
    val z: android.view.View get() = layout.findViewById(com.google.android.material.R.id.text_input_end_icon)!!
}

/** Glide's request manager's lifecycle (package-private field) and its addListener. */
internal val com.bumptech.glide.RequestManager.v: com.bumptech.glide.manager.Lifecycle
    get() = field(com.bumptech.glide.RequestManager::class.java, "lifecycle").get(this) as com.bumptech.glide.manager.Lifecycle

internal fun com.bumptech.glide.manager.Lifecycle.l(listener: com.bumptech.glide.manager.LifecycleListener) = addListener(listener)
