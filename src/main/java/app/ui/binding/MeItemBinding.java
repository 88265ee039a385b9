/*
 * Inflates one settings row from layout_me_item_view, adds it to the given parent, and binds its
 * icon, title, description, switch, red dot, arrow and divider. inflate does every lookup inline
 * and constructs the binding only once all seven children are found. Extra fields alias the same
 * views under second names, and the switch is reachable through three fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.video.player.easy.downloader.R;

import util.ViewFinder;

public final class MeItemBinding implements ViewBinding {
   public final LinearLayoutCompat rootLayout;
   public final AppCompatImageView arrow;
   public final AppCompatImageView icon;
   public final SwitchCompat toggle;
   public final AppCompatImageView tipRedDot;
   public final AppCompatTextView description;
   public final AppCompatTextView title;
   public final View divider;

   // The names the settings screens use for the same views.
   public final AppCompatImageView ivIcon;
   public final AppCompatTextView tvValue;
   public final SwitchCompat switchView;
   public final SwitchCompat switchButton;

   /**
    * Runs no checks itself; inflate is the path that supplies non-null children.
    */
   public MeItemBinding(
      final LinearLayoutCompat rootLayout,
      final AppCompatImageView arrow,
      final AppCompatImageView icon,
      final SwitchCompat toggle,
      final AppCompatImageView tipRedDot,
      final AppCompatTextView description,
      final AppCompatTextView title,
      final View divider
   ) {
      this.rootLayout = rootLayout;
      this.arrow = arrow;
      this.icon = icon;
      this.toggle = toggle;
      this.tipRedDot = tipRedDot;
      this.description = description;
      this.title = title;
      this.divider = divider;
      this.ivIcon = icon;
      this.tvValue = description;
      this.switchView = toggle;
      // switchView, switchButton and toggle all refer to one SwitchCompat, so a change made
      // through any of them affects the others.
      this.switchButton = toggle;
   }

   /**
    * parent must be non-null because the row is always added to it. Each call appends one more
    * row, so three calls on an empty container give rows at indexes 0, 1 and 2.
    */
   @NonNull
   public static MeItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {

      // 1. 加载布局
      View rootView = inflater.inflate(R.layout.layout_me_item_view, parent, false);

      // 2. 手动将 rootView 加入 parent
      parent.addView(rootView);

      // 3. 查找并绑定子控件
      int id;

      // The row is added before the lookups start, so if a child is missing, the inflated row
      // stays inside parent when the exception is thrown.
      id = R.id.iv_arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (arrow != null) {
         id = R.id.iv_icon;
         AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
         if (icon != null) {
            id = R.id.sw;
            SwitchCompat sw = (SwitchCompat) ViewFinder.findChildViewById(id, rootView);
            if (sw != null) {
               id = R.id.tip_red_dot;
               AppCompatImageView tipRedDot = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
               if (tipRedDot != null) {
                  id = R.id.tv_desc;
                  AppCompatTextView desc = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                  if (desc != null) {
                     id = R.id.tv_title;
                     AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, rootView);
                     if (title != null) {
                        id = R.id.v_line;
                        View line = ViewFinder.findChildViewById(id, rootView);
                        if (line != null) {
                           return new MeItemBinding(
                              (LinearLayoutCompat) rootView,
                              arrow,
                              icon,
                              sw,
                              tipRedDot,
                              desc,
                              title,
                              line
                           );
                        }
                     }
                  }
               }
            }
         }
      }

      // id is reassigned before each lookup, so the message names the first missing ID in the
      // order iv_arrow, iv_icon, sw, tip_red_dot, tv_desc, tv_title, v_line.
      throw new NullPointerException("Missing required view with ID: "
         .concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootLayout;
   }
}
