package unnamed;

import android.os.Handler;

/**
 * The main thread's handler for an activity, fragment or dialog that posts work to its own UI
 * thread; every host shares the one handler of the main looper.
 */
public final class MainHandlerProvider {
    private MainHandlerProvider() {
    }

    public static Handler getHandler(Object host) {
        return MainThreadPoster.getMainHandler();
    }

    public static Handler getMainHandler(Object host) {
        return getHandler(host);
    }

    public static Handler handlerOf(Object host) {
        return getHandler(host);
    }

    public static Handler forActivity(Object host) {
        return getHandler(host);
    }

    public static Handler get(Object host) {
        return getHandler(host);
    }
}
