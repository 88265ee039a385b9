/*
 * Holds the fields that HistoryDao fills from a history_item row, with defaults set when built:
 * empty strings, typeStatus 1, EXIST, and the current time in milliseconds in updateTime.
 */
package app.bookmark;

import java.util.ArrayList;

import app.browser.SessionClock;
import app.browser.UrlUtils;

import app.bookmark.ui.DeleteType;

public final class NavigationItem {
   /** The history_item row id (0 until stored). */
   public long id;
   public long createTime;
   public int typeStatus;
   public String name;
   public String url;
   public String parentId;
   public String uuid;
   public String localIcon;
   public DeleteType deleteType;
   public long sizeBytes;
   public long lastAccess;
   public int colorIndex;
   public long updateTime;
   public boolean isHide;
   public boolean isAdd;

   public NavigationItem() {
      this.createTime = SessionClock.currentUin();
      this.typeStatus = 1;
      this.name = "";
      this.url = "";
      this.parentId = "";
      this.uuid = "";
      this.localIcon = "";
      this.deleteType = DeleteType.EXIST;
      ArrayList videoExtensions = UrlUtils.VIDEO_EXTENSIONS;
      // Math.random() is in [0, 1), so multiplying by 6 and truncating gives 0 to 5; for example,
      // 0.9 gives 5.
      int randomColor = (int)(Math.random() * (double)6);
      this.colorIndex = randomColor;
      this.updateTime = System.currentTimeMillis();
   }
}
