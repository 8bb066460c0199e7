/*
 * Records whether the app's task was removed while this started, unbound service was running.
 * onStartCommand clears a static flag, onTaskRemoved sets it and stops the service, and
 * consumeTaskRemoved reads and clears it in one atomic step. The Companion's start and stop wrap
 * the Context service calls. Callers are expected to call start before a show and
 * consumeTaskRemoved afterwards.
 */
package com.unity3d.ads.adplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ResultKt;

public final class AdTaskRemovalDetectionService extends Service {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every instance and every caller of the Companion shares one flag; the
     * AtomicBoolean keeps the reads and writes from different threads consistent.
     */
    private static final AtomicBoolean taskRemovedDuringShow = new AtomicBoolean(false);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Companion.arm();
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // kill alone never re-arms the flag.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Companion.markTaskRemoved();
        // The service stops itself once the removal is recorded, because it has nothing left to
        // watch.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding is refused; the service works only through startService.
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Any failure to start the service is swallowed.
            try {
                context.startService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }

        public final void stop(Context context) {
            // Any failure to stop the service is swallowed.
            try {
                context.stopService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }

        public final void arm() {
            AdTaskRemovalDetectionService.taskRemovedDuringShow.set(false);
        }

        public final void markTaskRemoved() {
            AdTaskRemovalDetectionService.taskRemovedDuringShow.set(true);
        }

        public final boolean consumeTaskRemoved() {
            // A removal is reported at most once: the first call after markTaskRemoved returns
            // true and the next returns false.
            return AdTaskRemovalDetectionService.taskRemovedDuringShow.getAndSet(false);
        }
    }
}
