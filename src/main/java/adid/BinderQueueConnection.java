package adid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

// Specialized {@link ServiceConnection} that enqueues a incoming binder for consumption
// by the waiting thread
public final class BinderQueueConnection implements ServiceConnection {
    /**
     * Hands the binder from the connection callback to the thread blocked in poll.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
    /**
     * Set by the consumer so the queue is read only once per connection.
     */
    public boolean alreadyUsed = false;

    @Override
    public void onServiceConnected(ComponentName component, IBinder incomingBinder) {
        try {
            // If interrupted, nothing is queued and the waiting poll runs to its timeout.
            binderQueue.put(incomingBinder);
        } catch (InterruptedException e) {
            // Ignored.
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName component) { /* Not applicable */ }

}
