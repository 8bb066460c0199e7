package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Times the frames of registered views: before a view draws, a message is put at the front of its
 * thread's queue; when it runs the frame is done, and each listener gets the frame's start (the
 * Choreographer's last frame time), its UI duration and the frame time the display expects.
 */
public final class FrameCallbackDelegate {
    public static final FrameCallbackDelegate shared = new FrameCallbackDelegate();

    private final Map<View, FrameTimer> timers = new WeakHashMap<>();
    private Field lastFrameTimeField;

    private FrameCallbackDelegate() {
    }

    /** Choreographer's mLastFrameTimeNanos, made accessible. */
    public Field lastFrameTimeField() {
        Field field = lastFrameTimeField;
        if (field == null) {
            try {
                field = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
            field.setAccessible(true);
            lastFrameTimeField = field;
        }
        return field;
    }

    /** The frame time in nanoseconds that the view's display refresh rate gives; 60 Hz without one. */
    public long queryViewId(View view) {
        Display display = view.getDisplay();
        float refreshRate = display != null ? display.getRefreshRate() : 60f;
        if (refreshRate < 30f || refreshRate > 200f) {
            refreshRate = 60f;
        }
        return (long) (1_000_000_000L / refreshRate);
    }

    public void register(View view, Choreographer choreographer, FrameListener listener) {
        FrameTimer timer = timers.get(view);
        if (timer == null) {
            timer = new FrameTimer(view, choreographer);
            timers.put(view, timer);
            view.getViewTreeObserver().addOnPreDrawListener(timer);
        }
        timer.listeners.add(listener);
    }

    public void unregister(View view, FrameListener listener) {
        FrameTimer timer = timers.get(view);
        if (timer == null) {
            return;
        }
        timer.listeners.remove(listener);
        if (timer.listeners.isEmpty()) {
            view.getViewTreeObserver().removeOnPreDrawListener(timer);
            timers.remove(view);
        }
    }

    private final class FrameTimer implements ViewTreeObserver.OnPreDrawListener {
        private final WeakReference<View> view;
        private final Choreographer choreographer;
        private final List<FrameListener> listeners = new ArrayList<>();

        FrameTimer(View view, Choreographer choreographer) {
            this.view = new WeakReference<>(view);
            this.choreographer = choreographer;
        }

        @Override
        public boolean onPreDraw() {
            View view = this.view.get();
            Handler handler = view != null ? view.getHandler() : null;
            if (handler != null) {
                Message message = Message.obtain(handler, this::onFrameDone);
                message.setAsynchronous(true);
                handler.sendMessageAtFrontOfQueue(message);
            }
            return true;
        }

        private void onFrameDone() {
            long now = System.nanoTime();
            long frameStart;
            try {
                frameStart = (long) lastFrameTimeField().get(choreographer);
            } catch (IllegalAccessException e) {
                return;
            }
            View view = this.view.get();
            if (view == null) {
                return;
            }
            long expected = queryViewId(view);
            for (FrameListener listener : new ArrayList<>(listeners)) {
                listener.onFrame(frameStart, now - frameStart, expected);
            }
        }
    }
}
