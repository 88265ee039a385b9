/*
 * Turns a boolean permission result into ok(true) or no(), calling either only while
 * Tracker.permissionResultCount is zero, then always incrementing it.
 */
package app.browser

import app.util2.Tracker

// Both variants behave the same.
internal class PermissionResultHandler(val ok:(Boolean)->Unit,val no:()->Unit,private val variant:Int):(Boolean)->Unit{
    override fun invoke(ok:Boolean):Unit{
        if(ok) {if (Tracker.permissionResultCount==0) this.ok(true); Tracker.permissionResultCount++ }
        else {if (Tracker.permissionResultCount==0) no(); Tracker.permissionResultCount++ }
    }
}
