/*
 * Plain mutable holder of byte, time, stall and duration counters.
 */
package stats;

public final class PlaybackStats {

  public long totalBytes;

  public long startTimeMs;

  public long endTimeMs;

  public long stallCount;

  public long durationMs;

}
