package androidx.lifecycle;

/** The pending value of a LiveData, as its post runnable hands it on. */
public final class LiveDataInternals {
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataInternals() {}

    public static Object lock(LiveData<?> data) {
        return data.mDataLock;
    }

    public static Object pending(LiveData<?> data) {
        return data.mPendingData;
    }

    public static void setPending(LiveData<?> data, Object value) {
        data.mPendingData = value;
    }

    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> data, Object value) {
        ((LiveData<Object>) data).setValue(value);
    }
}
