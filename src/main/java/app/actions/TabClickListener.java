/*
 * Click listener whose branch is chosen by an int type fixed at construction: values 0 to 4 each
 * read one static field, and any other value reads AppConstants.defaultValue.
 */
package app.actions;

import android.view.View;

import app.dialogs.ConfirmDialogFragment;
import app.config.AppConstants;
import app.search.SearchActivity2;
import app.tab.SwitchTabActivity2;
import com.video.player.easy.downloader.ui.main.widget.SearchWebBar;

import java.util.ArrayList;

final public class TabClickListener implements View.OnClickListener {
  public final int type;

  public TabClickListener(int type) {
    this.type = type;
  }

  // Each branch only reads a static field of the chosen class.
  @Override
  final public void onClick(View view) {
    // Any type outside 0 to 4, such as -1 or 7, falls to the default branch. Reading a static
    // field that is not a compile-time constant initializes its class on first access.
    switch (this.type) {
      case 0:
        int selectedIndex = NativeAdapter.selectedIndex;
        return;
      case 1:
        int resultCode = ConfirmDialogFragment.resultCode;
        return;
      case 2:
        int defaultFlag = SearchWebBar.defaultFlag;
        return;
      case 3:
        ArrayList urlPrefixes = SearchActivity2.urlPrefixes;
        return;
      case 4:
        int defaultIndex = SwitchTabActivity2.defaultIndex;
        return;
      default:
        int defaultValue = AppConstants.defaultValue;
    }
  }
}
