/*
 * Holds one process-wide checker that decides whether a class and field name are allowed. The
 * checker field is volatile so other threads see a newly set value. If no checker is set, the
 * bridge class is loaded once on demand so that its initializer can install one. Every path that
 * reaches no answer allows the field.
 */
package com.unity3d.coherence;

public final class CheckerRegistry {

    public interface Checker {
        boolean check(Class<?> clazz, String fieldName);
    }

    public static volatile Checker checker;

    public static void setChecker(Checker checker) {
        CheckerRegistry.checker = checker;
    }

    public static boolean isAllowed(Class<?> clazz, String fieldName) {
        // A null class is allowed without consulting any checker.
        if (clazz == null) {
            return true;
        }
        Checker current = checker;
        if (current == null) {
            current = loadChecker();
        }
        if (current == null) {
            return true;
        }
        try {
            return current.check(clazz, fieldName);
        } catch (Throwable t) {
            return true;
        }
    }

    // Loading the bridge class lets its static initializer install the checker.
    public static Checker loadChecker() {
        try {
            Class.forName(CoherenceBridge.class.getName(), true, CheckerRegistry.class.getClassLoader());
        } catch (Throwable ignored) {
            return null;
        }
        // This is still null if the bridge's initializer did not install a checker.
        return checker;
    }
}
