package com.video.player.easy.downloader.ui.file;

import app.bookmark.PlaybackSettings;

import java.util.Comparator;

/**
 * Orders items by classifyType rank, higher first, and breaks ties with the larger createTime
 * first. Every sortMode takes the same path.
 */
public final class FileSortComparator implements Comparator<PlaybackSettings> {
    public final int sortMode;
    public final FileViewModel sorter;

    public FileSortComparator(FileViewModel fileViewModel, int sortMode) {
        this.sortMode = sortMode;
        this.sorter = fileViewModel;
    }

    // Higher type rank first; equal ranks ordered by the larger createTime first.
    public final int compareItems(PlaybackSettings playbackSettings, PlaybackSettings playbackSettings2) {
        int result = 0;
        switch (this.sortMode) {
            default:
                // If either item is null, the pair compares as equal and returns 0.
                if (playbackSettings != null && playbackSettings2 != null) {
                    int prio1 = this.sorter.classifyType(playbackSettings.summary);
                    int prio2 = this.sorter.classifyType(playbackSettings2.summary);
                    if (prio1 == prio2) {
                        // Example: createTime 200 against 500 compares 500 with 200, giving a result that is
                        // positive, so the item with 200 sorts after the other.
                        result = Long.compare(playbackSettings2.createTime, playbackSettings.createTime);
                    } else {
                        // Example: ranks 1 and 3 give 3 - 1 = 2, so the rank-3 item comes first.
                        result = prio2 - prio1;
                    }
                }
                return result;
        }
    }

    @Override
    public final int compare(PlaybackSettings first, PlaybackSettings second) {
        switch (this.sortMode) {
            default:
                return this.compareItems(first, second);
        }
    }
}
