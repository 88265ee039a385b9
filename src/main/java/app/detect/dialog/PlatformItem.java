package app.detect.dialog;

import androidx.lifecycle.MutableLiveData;

/**
 * loading starts as false for every new item. count is stored without any range check.
 */
public final class PlatformItem {
    public final String name;
    public final int count;
    public final MutableLiveData loading;

    public PlatformItem(String name, int count) {
        this.name = name;
        this.count = count;
        loading = new MutableLiveData(false);
    }

    /** The same values under the names the list row reads: count holds the icon resource. */
    public String getTitle() { return name; }
    public int getIconRes() { return count; }
    public MutableLiveData<Boolean> getLiveData() { return loading; }
}
