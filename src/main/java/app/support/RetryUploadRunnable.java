/*
 * Makes one upload attempt for a transport context. It first deletes old events through the record
 * store, then checks connectivity. If the network is connected, it uploads the context's events at
 * the current attempt; if not, it schedules the next attempt inside a database transaction. A
 * SynchronizationException in the try block also schedules attempt + 1. The completion callback
 * runs on every path, including unexpected exceptions.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class RetryUploadRunnable implements Runnable {
    public final EventStore backend;
    public final TransportContext event;
    public final int attempt;
    public final Runnable onComplete;

    public RetryUploadRunnable(EventStore backend2, TransportContext event2, int attempt2, Runnable onComplete2) {
        this.backend = backend2;
        this.event = event2;
        this.attempt = attempt2;
        this.onComplete = onComplete2;
    }

    @Override
    public final void run() {
        EventStore backend = this.backend;
        TransportContext event = this.event;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;
        Objects.requireNonNull(backend);
        try {
            BackgroundTask backgroundTask = backend.recordStore;
            ThreadBoundCloseable threadBoundCloseable = backend.closeable;
            Objects.requireNonNull(threadBoundCloseable);
            ((AdRecordStore) backgroundTask).runGuarded(new DeleteOldEventsTask(threadBoundCloseable));
            ConnectivityManager connectivityManager = (ConnectivityManager) backend.context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = true;
            // A null active network and one that is not connected both count as offline.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
            if (!connected) {
                // no network: reschedule the next attempt inside a transaction
                AdRecordStore adRecordStore = (AdRecordStore) backend.recordStore;
                SQLiteDatabase database = adRecordStore.getDatabase();
                // The transaction is opened on this database through retryIfLocked.
                // setTransactionSuccessful is reached only if schedule returns normally, and
                // endTransaction always closes it, so a throwing schedule rolls back.
                adRecordStore.retryIfLocked(new TransactionStarter(database), TimeoutExceptionMapper.INSTANCE);
                try {
                    ((UploadScheduler) backend.workScheduler).schedule(event, attempt + 1, false);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                backend.uploadEvents(event, attempt);
            }
        } catch (SynchronizationException unused) {
            ((UploadScheduler) backend.workScheduler).schedule(event, attempt + 1, false);
        } finally {
            // onComplete runs once per run, whether the attempt uploaded, rescheduled or threw.
            onComplete.run();
        }
    }
}
