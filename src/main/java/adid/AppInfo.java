/*
 * Binds to the advertising identifier service, waits for its binder, then makes two raw binder
 * transactions: code 1 reads the id string into the singleton instance, and code 2 sends an int
 * and reads back an int that is thrown away. Any failure is logged and swallowed, so advertisingId
 * keeps its earlier value, and the binding is undone whenever bindService reported success.
 */
package adid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Fetches the advertising id from the Google Play services identifier service.
 */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();
    public String advertisingId = null;

    /**
     * Blocks for up to 8000 ms; service connection callbacks arrive on the main thread, so calling
     * this from that thread leaves the queue empty until the wait times out.
     */
    public static void fetchAdInfo(Context context) {
        AppInfo app = AppInfo.instance;

        BinderQueueConnection connection = new BinderQueueConnection();
        // The finally block unbinds only when this is true, because unbinding a connection that
        // was never registered throws.
        boolean success = false;
        try {
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            // Naming the package makes the intent explicit, which bindService requires for service
            // intents.
            intent.setPackage("com.google.android.gms");
            try {
                success = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (Exception exception) {
                Log.e("CustomID", "Couldn't bind to identifier service intent");
                exception.printStackTrace();
                success = false;
            }

            if (success) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                IBinder binder;
                if (connection.alreadyUsed) {
                    throw new IllegalStateException("Cannot call more than once");
                }
                connection.alreadyUsed = true;
                // Waits for onServiceConnected to enqueue the binder; a null result after 8000 ms
                // becomes a TimeoutException that the outer catch logs.
                binder = connection.binderQueue.poll(8000, unit);
                if (binder == null) {
                    throw new TimeoutException("Timed out service connection");
                }

                int flags = AdIdServiceStub.NO_FLAGS;
                AdIdInterface adIdInterface;
                // A local implementation is used as is when the service lives in this process;
                // otherwise the binder is wrapped in a proxy.
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (iface instanceof AdIdInterface) {
                    adIdInterface = (AdIdInterface) iface;
                } else {
                    adIdInterface = new AdIdServiceProxy(binder);
                }
                String id = "";
                AdIdServiceProxy proxy = (AdIdServiceProxy) adIdInterface;

                // The request holds only the interface token; readException rethrows any remote
                // error before the reply string is read.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    proxy.binder.transact(1, parcel, reply, 0);
                    reply.readException();
                    id = reply.readString();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }

                app.advertisingId = id;
                AdIdServiceProxy doNotTrackBinder = (AdIdServiceProxy) adIdInterface;
                Parcel doNotTrackParcel = Parcel.obtain();
                Parcel doNotTrackReply = Parcel.obtain();
                try {
                    doNotTrackParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    // Code 2 carries the int 1 after the token; the int reply is read only to
                    // consume it.
                    doNotTrackParcel.writeInt(1);
                    doNotTrackBinder.binder.transact(2, doNotTrackParcel, doNotTrackReply, 0);
                    doNotTrackReply.readException();
                    doNotTrackReply.readInt();
                } finally {
                    doNotTrackReply.recycle();
                    doNotTrackParcel.recycle();
                }
            }
        } catch (Throwable exception) {
            // Catching Throwable sends timeouts, remote errors and cast failures here without any
            // of them reaching the caller.
            Log.e("CustomID", "Couldn't get advertising info");
            exception.printStackTrace();
        } finally {
            if (success) {
                context.unbindService(connection);
            }
        }
    }
}
