/*
 * Watches frame timing for one screen. attachToWindow creates a JankStatsMonitor for the window
 * with this object as its listener and stores the screen name. Lifecycle callbacks then enable
 * monitoring on resume and disable it on pause, and onState shows a toast for janky frames slower
 * than 100 ms. Until attachToWindow runs, jankStats is null and lifecycle events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JankStatsObserver implements LifecycleListener2, JankStatsMonitor.StateListener {
    public static final Companion COMPANION = new Companion(null);
    public JankStatsMonitor jankStats;
    public String screenName;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public final void attachToWindow(Window window, View decorView, String activityName, String component) {
        // The holder is looked up, or created, for the decor view before the monitor exists; the
        // state is recorded through the tracker it holds.
        PendingCallTracker.Holder holder = PendingCallTracker.INSTANCE.getOrCreate(decorView);
        this.jankStats = JankStatsMonitor.Companion.create(window, this);
        PendingCallTracker tracker = holder.getCache();
        if (tracker != null) {
            // The screen is recorded as a state only when the decor view's holder has a tracker.
            tracker.putState(activityName, component);
        }
        // Used only as the toast prefix in onState; it stays null until attachToWindow runs.
        this.screenName = component;
    }

    @Override
    public void onState(FrameDataBase perFrameMetrics) {
        Objects.requireNonNull(perFrameMetrics);
        if (perFrameMetrics.isJank()) {
            long frameDurationUiNanos = perFrameMetrics.getFrameDurationUiNanos();
            // Integer division truncates nanoseconds to whole milliseconds: 100,900,000 ns gives
            // 100 and no toast, while 101,000,000 ns gives 101 and a toast. A frame must also be
            // flagged as jank.
            if (frameDurationUiNanos / 1000000 > 100) {
                ResourceToaster.showToast$default(AppContext2.getContext(), this.screenName + ": Slow " + (frameDurationUiNanos / 1000000) + " ms", null, 0, 6, null);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Objects.requireNonNull(owner);
        Objects.requireNonNull(event);
        // Events other than ON_RESUME and ON_PAUSE fall through and change nothing.
        if (this.jankStats != null) {
            switch (event) {
                case ON_RESUME: {
                    JankStatsMonitor frameCallbackHost = this.jankStats;
                    if (frameCallbackHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jankStats");
                    }
                    frameCallbackHost.setEnabled(true);
                    return;
                }
                case ON_PAUSE: {
                    JankStatsMonitor frameCallbackHost = this.jankStats;
                    if (frameCallbackHost == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jankStats");
                    }
                    frameCallbackHost.setEnabled(false);
                    return;
                }
                default:
                    break;
            }
        }
    }
}
