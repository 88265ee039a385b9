/*
 * Starts with index 1, an empty title and path, and version 0.
 */
package app.bookmark;

public final class SimpleRecord {
   public int version;
   public String title;
   public String path;
   public int index;

   public SimpleRecord() {
      this.index = 1;
      this.title = "";
      this.path = "";
   }
}
