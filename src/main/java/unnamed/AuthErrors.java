/*
 * Static constants for recognising authentication errors: a log tag taken from the class's simple
 * name, a pattern that pulls out a numeric error code, and a set of password error names.
 */
package unnamed;

import kotlin.text.Regex;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shared constants for recognising authentication errors.
 */
public final class AuthErrors {

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
    public static final String tag = AuthErrors.class.getSimpleName();
    /**
     * Group 1 captures the digits after the literal prefix, so "AADSTS50126" yields "50126".
     */
    public static final Regex aadstsPattern = new Regex("AADSTS(\\d+)");
    /**
     * Lookups match the whole string and are case-sensitive.
     */
    public static final Set<String> passwordErrors = SetsKt.setOf(new String[]{"passwordTooWeak", "passwordTooShort", "passwordTooLong", "passwordIsInvalid", "passwordRecentlyUsed", "passwordBanned"});

}
