// Stand-in for the pattern lock view library's com.andrognito.patternlockview.utils.PatternLockUtils.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** The pattern as the ids of its dots (row * dot count + column), in drawing order. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            sb.append(dot.getRow() * view.getDotCount() + dot.getColumn());
        }
        return sb.toString();
    }
}
