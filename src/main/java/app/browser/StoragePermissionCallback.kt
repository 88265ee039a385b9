/*
 * Turns an XXPermissions storage request result into at most one call of ok(true) or no(), gated
 * on the shared Tracker.permissionResultCount that PermissionResultHandler and retryPermission
 * also read. A grant logs an event and calls ok(true). A denial with doNotAskAgain opens a
 * ConfirmDialog whose buttons hand off to PermissionRequestAction or DeniedCallback. Variant 0
 * shows that dialog on any API level, and other variants show it only below API 30.
 */
package app.browser

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.ConfirmDialog
import app.report.EventReporter
import com.hjq.permissions.OnPermissionCallback
import com.video.player.easy.downloader.R
import app.util2.Tracker

internal class StoragePermissionCallback(private val variant:Int, private val activity:AppCompatActivity, private val no:()->Unit, private val ok:(Boolean)->Unit):OnPermissionCallback{
  override fun onDenied(permissions:List<String>,doNotAskAgain:Boolean):Unit{
     val _lc = variant
     val ok = ok
     val no = no
     val activity = activity
     // Variant 0 and every other value differ only in the API check and in the variant numbers
     // passed to the dialog callbacks.
     when(_lc) {
         0-> {
             super.onDenied(permissions, doNotAskAgain)
             // The try is the whole if body and returns on both success and failure, so the gated
             // no() call below runs only when doNotAskAgain is false. A failure while building or
             // showing the dialog returns without calling no() or bumping the counter.
             if(doNotAskAgain) try {
                 val _dlgTxt = app.dialog2.ConfirmDialog()
                 val b:String = activity.getString(R.string.FD_doc_toasts1)
                 val m:String = activity.getString(R.string.FD_dialog_permisson_faile_desc_storage,activity.getString(R.string.app_name))
                 _dlgTxt.setTitleAndDesc(b, m)
                 val first:String = activity.getString(R.string.FD_doc1_cancel)
                 val second:String =  activity.getString(R.string.FD_doc_settings)
                 _dlgTxt.setButtonTexts(first, second)
                 _dlgTxt.confirmCallback = PermissionRequestAction(2, activity,no,ok)
                 _dlgTxt.cancelCallback = DeniedCallback(1, no)
                 val m1 = activity.supportFragmentManager
                 _dlgTxt.show(m1)
                 return
             } catch (xe: Throwable) {
                 return
             }
             // no() fires only for the first result, and every result then bumps the shared
             // counter so that later callbacks are ignored.
             if (Tracker.permissionResultCount == 0) no()
             Tracker.permissionResultCount += 1
             return
         }

         else -> {
             super.onDenied(permissions, doNotAskAgain)
             if (doNotAskAgain) {
                 // From API 30 on, a permanent denial skips the dialog and is reported through
                 // no() like a plain denial.
                 if (Build.VERSION.SDK_INT < 30) {
                     try {
                         val _dlgTxt = ConfirmDialog()
                         val b: String = activity.getString(R.string.FD_doc_toasts1)
                         val m: String = activity.getString(
                             R.string.FD_dialog_permisson_faile_desc_storage,
                             activity.getString(R.string.app_name)
                         )
                         _dlgTxt.setTitleAndDesc(b, m)
                         val first: String = activity.getString(R.string.FD_doc1_cancel)
                         val second: String = activity.getString(R.string.FD_doc_settings)
                         _dlgTxt.setButtonTexts(first, second)
                         _dlgTxt.confirmCallback = PermissionRequestAction(3, activity,no,ok)
                         _dlgTxt.cancelCallback = DeniedCallback(2,no)
                         val m1 = activity.supportFragmentManager
                         _dlgTxt.show(m1)
                         return
                     } catch (xe: Throwable) {
                         return
                     }
                 } else {
                     if (Tracker.permissionResultCount == 0) no()
                     Tracker.permissionResultCount += 1
                     return
                 }
             } else {
                 if (Tracker.permissionResultCount == 0) no()
                 Tracker.permissionResultCount += 1
                 return
             }
         }
     }
  }

  /**
   * Both branches are identical: they log the enable event and then call ok(true) only if no
   * result has been handled yet.
   */
  override fun onGranted(permissions:List<String>,allGranted:Boolean):Unit{
    val _lc = variant
    val ok = ok
    when(_lc) {
         0->{EventReporter.logEvent("ED_Perm_storage_enable",null)
             if(Tracker.permissionResultCount==0) ok(true)
             Tracker.permissionResultCount++
         }

                    else->{EventReporter.logEvent("ED_Perm_storage_enable",null)
                            if(Tracker.permissionResultCount==0) ok(true)
                            Tracker.permissionResultCount++
                    }}}}
