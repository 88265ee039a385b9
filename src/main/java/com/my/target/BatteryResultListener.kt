package com.my.target

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.BatteryIgnoreDialog

/**
 * The battery-optimisation dialog's settings result (its pb_2 kind 15): DelegatingListener, the app's
 * full merged listener, checks the setting and runs the dialog's confirm or neutral callback. pb_2.java
 * holds the kinds that the built ad code needs.
 */
@Suppress("UNCHECKED_CAST")
fun pb_2(dialog: BatteryIgnoreDialog, kind: Int): ActivityResultCallback<ActivityResult> =
    DelegatingListener(dialog, kind) as ActivityResultCallback<ActivityResult>
