package unnamed;

/**
 * Each default does nothing except null-check its leading arguments through getClass(), throwing
 * NullPointerException. In the three- and four-argument callbacks the last argument is left
 * unchecked.
 */
public interface ResultHandler
{
    default void handleCatch(final AdUnit p0, final Object p1, final Object p2) {
        p0.getClass();
        p1.getClass();
    }
    
    default void handleNew(final AdUnit p0, final Object p1) {
        p0.getClass();
        p1.getClass();
    }
    
    default void handleThis(final AdUnit p0, final Object p1) {
        p0.getClass();
        p1.getClass();
    }
    
    default void handleBreak(final AdUnit p0, final Object p1) {
        p0.getClass();
        p1.getClass();
    }
    
    default void handleFor(final AdUnit p0, final Object p1, final AdErrorCode p2, final Object p3) {
        p0.getClass();
        p1.getClass();
        p2.getClass();
    }
    
    default void handleTry(final AdUnit p0, final AdErrorCode p1, final Object p2) {
        p0.getClass();
        p1.getClass();
    }
    
    default void handleClass(final AdUnit p0, final Object p1) {
        p0.getClass();
        p1.getClass();
    }
}
