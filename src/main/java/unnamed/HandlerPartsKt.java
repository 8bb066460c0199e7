/*
 * Caches helpers for each activity in the activity's parts map under fixed string keys, creating
 * each one on first request. The helpers are a lifecycle observer that posts actions at lifecycle
 * states, a main-looper Handler, and components instantiated by class. getHandler clears the
 * Handler's pending callbacks and messages at DESTROYED through the poster, so it creates the
 * poster too if needed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import core.base.arch.activity.BaseActivity;
import core.writer.base.ext.LifecycleEventPoster;
import kotlin.Unit;

public final class HandlerPartsKt {

    @NonNull
    public static final LifecycleEventPoster lifecycleEventPoster(
            @NonNull BaseActivity activity) {
        LifecycleEventPoster poster = (LifecycleEventPoster) activity.getParts().get("part_lifecycle_event_poster");
        if (poster == null) {
            poster = new LifecycleEventPoster(activity);
            // The poster is registered as an observer before it is cached, so later calls get the
            // same poster, already receiving lifecycle events.
            activity.getLifecycle().addObserver(poster);
            activity.getParts().put("part_lifecycle_event_poster", poster);
        }

        return poster;
    }

    @NonNull
    public static final Handler getHandler(@NonNull BaseActivity activity) {
        Handler handler = (Handler) activity.getParts().get("part_handler");
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            // Copied to a final local because the lambda cannot capture the reassigned variable.
            final Handler finalHandler = handler;
            lifecycleEventPoster(activity).postAt(androidx.lifecycle.Lifecycle.State.DESTROYED, () -> {
                clearHandler(finalHandler);
                return Unit.INSTANCE;
            });
            activity.getParts().put("part_handler", handler);
        }

        return handler;
    }

    @NonNull
    public static final Unit clearHandler(@NonNull Handler handler) {
        handler.removeCallbacksAndMessages(null);

        return Unit.INSTANCE;
    }

    @NonNull
    public static final <T extends BaseFragment3>
    T dynamicComponent(@NonNull BaseActivity activity, @NonNull Class<T> clazz) {
        // The key uses Class.toString, such as "dynamic_comp_class a.B", so each class gets one
        // instance per activity.
        final var key = "dynamic_comp_" + clazz;
        var comp = (T) activity.getParts().get(key);
        if (comp == null) {
            try {
                comp = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
            comp.attach(activity);
            activity.getParts().put(key, comp);
        }

        return comp;
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Under erasure the cast is unchecked, so the original exception is thrown unchanged; the
        // return type only lets callers write throw.
        throw (E) thrown;
    }
}
