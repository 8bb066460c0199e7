/*
 * Lists ad callbacks whose default bodies only null-check their arguments, so an implementer
 * overrides only the events it needs and null arguments fail early through getClass.
 */
package unnamed;

public interface ResultHandler
{
    /**
     * reward is not checked and may be null.
     */
    default void handleCatch(final AdUnit adUnit, final Object ad, final Object reward) {
        adUnit.getClass();
        ad.getClass();
    }
    
    default void handleNew(final AdUnit adUnit, final Object response) {
        adUnit.getClass();
        response.getClass();
    }
    
    default void handleThis(final AdUnit adUnit, final Object p1) {
        adUnit.getClass();
        p1.getClass();
    }
    
    default void handleBreak(final AdUnit adUnit, final Object p1) {
        adUnit.getClass();
        p1.getClass();
    }
    
    /**
     * loaderId is not checked here nor in handleTry, so it may be null in both.
     */
    default void handleFor(final AdUnit adUnit, final Object response, final AdErrorCode errorCode, final Object loaderId) {
        adUnit.getClass();
        response.getClass();
        errorCode.getClass();
    }
    
    default void handleTry(final AdUnit adUnit, final AdErrorCode errorCode, final Object loaderId) {
        adUnit.getClass();
        errorCode.getClass();
    }
    
    default void handleClass(final AdUnit adUnit, final Object ad) {
        adUnit.getClass();
        ad.getClass();
    }
}
