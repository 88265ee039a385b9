/*
 * Orders PlaybackSettings entries: the higher file type code from PinViewModel comes first, and
 * within the same code the newest createTime comes first. Both mode values give the same order,
 * and compare passes every pair to compareEntries.
 */
package com.video.player.easy.downloader.ui.file;

import java.util.Comparator;

import app.bookmark.PlaybackSettings;

public final class SortComparator
 implements Comparator<PlaybackSettings> {
    public final int mode;

    public final PinViewModel sorter;

    public SortComparator(PinViewModel sorter, int i) {
        this.mode = i;
        this.sorter = sorter;
    }

    public final int compareEntries(PlaybackSettings a, PlaybackSettings b) {
        int result = 0;
        switch (this.mode) {
            case 0: {
                // If either entry is null the pair counts as equal and 0 is returned.
                if (a != null && b != null) {
                    int aMT = sorter.getFileTypeCode(a.summary);
                    int bMT = sorter.getFileTypeCode(b.summary);
                    if (aMT == bMT) {
                        // Arguments are swapped to sort descending: a.createTime 200 and
                        // b.createTime 100 give -1, so the newer entry a comes first.
                        result = Long.compare(b.createTime, a.createTime);
                    } else {
                        // Example: codes a=1 and b=3 give 2, so b sorts before a.
                        result = (bMT - aMT);
                    }
                }
                return result;
            }
            default: {
                if (a != null && b != null) {
                    int aMT = sorter.getFileTypeCode(a.summary);
                    int bMT = sorter.getFileTypeCode(b.summary);
                    if (aMT == bMT) {
                        result = Long.compare(b.createTime, a.createTime);
                    } else {
                        result = (bMT - aMT);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final int compare(PlaybackSettings a, PlaybackSettings b) {
        switch (this.mode) {
            case 0:
                return compareEntries(a, b);
            default:
                return compareEntries(a, b);
        }
    }
}
