package unnamed;

import java.util.Date;

/**
 * Exception helper methods.
 */
public class ExceptionHelper2 {

    /**
     * Wraps the exception in a runtime exception whose message is the given message
     * followed by the exception's own message.
     */
    public static RuntimeException wrap(String message, Throwable exception) {
        // wrap exception
        RuntimeException wrapper = new RuntimeException(message + ": " + exception.getMessage());
        // The message-only constructor leaves the cause unset, so this single initCause call is
        // allowed.
        wrapper.initCause(exception);
        return wrapper;
    }

    /**
     * Zero out the milliseconds on a date
     */
    public static Date truncateToSeconds(Date d) {
        if (d != null) {
            // Integer division rounds toward zero, so times before 1970 move up. For example,
            // -1500 ms becomes -1000 ms.
            long timeInSeconds = d.getTime() / 1000;
            d = new Date(timeInSeconds * 1000);
        }
        return d;
    }
}
