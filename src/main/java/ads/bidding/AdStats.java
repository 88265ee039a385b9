/*
 * Keeps per-placement delivery statistics, mapped to JSON by Gson. Each recordSuccess or
 * recordFailure writes a 0 or 1 into a ten-slot ring and recomputes rate as the share of failures
 * in that ring. Successes stamp lastTime for the 24-hour cooldown. The eCPM moves with revenue and
 * with the min/max price updates.
 */
package ads.bidding;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AdStats {
    @SerializedName("tRMypFZ4")
    private final long intervalMs;
    /**
     * Total outcomes ever recorded. It is not capped at the window, and it also selects the ring
     * slot to write.
     */
    @SerializedName("B27QBmQMk")
    private int count;
    /**
     * Fraction of ring entries equal to 1, that is, failures. For example, 3 failures among 10
     * entries gives 0.3.
     */
    @SerializedName("qcurIaxW")
    private double rate;
    @SerializedName("axcd94kS")
    @NotNull
    private ArrayList<Integer> history;
    /**
     * Time of the last success. A failure sets it to 0, so the cooldown reads as over.
     */
    @SerializedName("kxLz1anH")
    private long lastTime;
    @SerializedName("elZkxshs")
    private final int windowSize;
    @SerializedName("UEuhrcRA")
    private double ecpm;

    public AdStats(double d) {
        this.ecpm = d;
        this.intervalMs = 24 * 3600 * 1000L; // 24h
        this.windowSize = 10;
        this.history = new ArrayList();
    }

    /**
     * Requires a success share of at least 0.6 (rate of at most 0.4) over at least 4 recorded outcomes.
     */
    public final boolean isHighQuality() {
        return rate <= 0.4d && this.count >= 4;
    }

    /**
     * This is also true for a fresh instance or right after a failure, because lastTime is 0 then.
     */
    public final boolean isCooldownOver() {
        return (System.currentTimeMillis() - this.lastTime) > intervalMs;
    }

    public final double getRate() {
        return this.rate;
    }

    public final void recordSuccess() {
        // Gson can build this class without running the constructor, which would leave the list
        // null.
        if (this.history == null) {
            this.history = new ArrayList<>();
        }
        this.lastTime = System.currentTimeMillis();
        this.count = this.count + 1;
        // The ring is appended to until it holds windowSize entries, then overwritten in order.
        // For example, the 12th outcome gives (12 - 1) % 10 = 1 and replaces the second slot.
        int index = (this.count - 1) % this.windowSize;
        if (this.history.size() < this.windowSize) {
            this.history.add(0);
        } else {
            this.history.set(index, 0);
        }
        double sum = 0;
        for (Integer n : history) {
            if (n != null && n == 1) {
                sum += 1.0;
            }
        }
        // The size is at least 1 here, since an entry was just written.
        this.rate = sum / this.history.size();
    }

    public final void recordFailure() {
        if (this.history == null) {
            this.history = new ArrayList<>();
        }
        // Clearing the timestamp makes isCooldownOver true immediately after any failure.
        this.lastTime = 0L;
        int countLatest = this.count + 1;
        this.count = countLatest;
        int index = (countLatest - 1) % this.windowSize;
        if (this.history.size() < this.windowSize) {
            this.history.add(1);
        } else {
            this.history.set(index, 1);
        }
        double sum = 0;
        for (Integer n : history) {
            if (n != null && n == 1) {
                sum += 1.0;
            }
        }
        this.rate = sum / this.history.size();
    }

    // The placement's eCPM: revenue adds to it, and loads keep it within the prices seen.
    public final void addRevenue(double d) {
        this.ecpm += d;
    }

    public final void updateMax(double d) {
        if (d > this.ecpm) this.ecpm = d;
    }

    public final void updateMin(double d) {
        // A non-positive eCPM is replaced by any value. For example, from 0, updateMin(3.2) gives
        // 3.2, and a following updateMin(5) keeps 3.2.
        if (this.ecpm <= 0 || d < this.ecpm) this.ecpm = d;
    }
}
