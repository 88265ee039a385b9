/*
 * Holds one m3u8_download_file_item row, and its constructor gives non-null starting values to
 * most fields.
 */
package app.bookmark;

public final class M3u8FileItem {
   public int id;
   public String originalUrl;
   public String name;
   public String redirectUrl;
   public Long fileSize;
   public Long currentSize;
   public Integer tsSize;
   public Integer tsCompleteSize;
   public Long createTime;
   public Long duration;
   public String dir;
   public String thumb;
   public String codec;

   /** The task directory (the dir column). */
   public String getDirPath() { return dir; }

   public M3u8FileItem() {
      this.name = "";
      this.redirectUrl = "";
      Long zero = 0L;
      this.fileSize = zero;
      this.currentSize = zero;
      Integer zeroCount = 0;
      this.tsSize = zeroCount;
      this.tsCompleteSize = zeroCount;
      // createTime starts as the construction time in epoch milliseconds; id stays 0, and
      // originalUrl, dir, thumb and codec stay null.
      this.createTime = System.currentTimeMillis();
      this.duration = zero;
   }
}
