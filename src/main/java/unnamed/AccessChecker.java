/*
 * Decides access in two ways. resolveDecision walks an ordered list of policies and takes the
 * first answer that is not INDECISIVE, and defaults to ALLOW when the list is empty or every
 * policy is indecisive. canAccess delegates to a singleton chosen once in a static initializer.
 * That initializer wraps AccessibleObject.canAccess(Object), found by reflection, and otherwise
 * falls back to an implementation that answers true for everything.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

public final class AccessChecker {
    /**
     * List order decides the result: with answers INDECISIVE, DENY, ALLOW the result is DENY, and
     * the third policy is never consulted.
     */
    public static AccessPolicy.AccessDecision resolveDecision(List<AccessPolicy> policies, Class<?> cls) {
        for (AccessPolicy policy : policies) {
            AccessPolicy.AccessDecision checkResult = policy.check(cls);
            if (checkResult != AccessPolicy.AccessDecision.INDECISIVE) {
                return checkResult;
            }
        }
        return AccessPolicy.AccessDecision.ALLOW;
    }

    public static boolean canAccess(AccessibleObject mo, Object caller) {
        return AccessChecker.ReflectiveAccessCheck.INSTANCE.canAccess(mo, caller);
    }

    public static abstract class ReflectiveAccessCheck {
        public static final ReflectiveAccessCheck INSTANCE;

        public abstract boolean canAccess(AccessibleObject accessibleObject, Object caller);

        static {
            ReflectiveAccessCheck instance = null;
            if (JavaVersionParser.isJava9OrLater()) {
                try {
                    // Looking the method up reflectively keeps this class loadable where it is
                    // absent. NoSuchMethodException leaves instance null, so the fallback below is
                    // used.
                    Method canAccessMethod = AccessibleObject.class.getDeclaredMethod(
                            "canAccess", new Class[]{Object.class});
                    instance = new ReflectiveAccessCheck() {
                        @Override
                        public boolean canAccess(AccessibleObject accessibleObject, Object caller) {
                            try {
                                return (boolean) canAccessMethod.invoke(accessibleObject, caller);
                            } catch (Exception e) {
                                // Any failure of the reflective call, including an exception
                                // thrown by the target, is passed to Throwing.throwUnchecked with
                                // this message.
                                Throwing.throwUnchecked("Failed invoking canAccess", e);
                                return false;
                            }
                        }
                    };
                } catch (NoSuchMethodException e) {
                    /* ignore */
                }
            }
            INSTANCE = instance != null ? instance : new ReflectiveAccessCheck() {
                @Override
                public boolean canAccess(AccessibleObject accessibleObject, Object caller) {
                    return true;
                }
            };
        }
    }

}
