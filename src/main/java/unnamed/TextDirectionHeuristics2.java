/*
 * Decides whether a span of text reads right-to-left. Each shared detector pairs an optional
 * DirectionAlgorithm with a default direction. isRtl checks its arguments, uses the default when
 * there is no algorithm, and otherwise maps the algorithm's result to true, false or the default.
 * The algorithms classify each char with Character.getDirectionality, and the two classify helpers
 * reduce those Java codes to three values. The locale detector has no algorithm and reads its
 * default from the default locale's layout direction each time it is asked.
 */
package unnamed;

import java.util.Locale;

public final class TextDirectionHeuristics2 {

    // Always left-to-right.
    public static final RtlDetector LTR = new TextDirectionHeuristics2.FixedDirectionHeuristic(null, false);
    // Always right-to-left.
    public static final RtlDetector RTL = new TextDirectionHeuristics2.FixedDirectionHeuristic(null, true);
    // The first strong character decides; left-to-right when there is none.
    public static final RtlDetector FIRST_STRONG_LTR = new TextDirectionHeuristics2.FixedDirectionHeuristic(FirstStrongAlgorithm.instance, false);
    // The first strong character decides; right-to-left when there is none.
    public static final RtlDetector FIRST_STRONG_RTL = new TextDirectionHeuristics2.FixedDirectionHeuristic(FirstStrongAlgorithm.instance, true);
    // Right-to-left as soon as any strong right-to-left character is found.
    public static final RtlDetector ANY_STRONG_LTR = new TextDirectionHeuristics2.FixedDirectionHeuristic(AnyStrongAlgorithm.rtlInstance, false);
    // Direction of the default locale.
    public static final RtlDetector LOCALE = LocaleDirectionHeuristic.instance;

    public abstract static class BaseDirectionHeuristic implements RtlDetector {
        public final DirectionAlgorithm algorithm;

        public BaseDirectionHeuristic(DirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        public abstract boolean isDefaultRtl();

        @Override
        public boolean isRtl(CharSequence charSequence, int start, int count) {
            // Rejects a null text, a negative start or count, or a span running past the end, with
            // start + count > length written as length - count < start. For example, length 5,
            // start 3 and count 3 gives 2 < 3, so the span is rejected and the result is false.
            if (charSequence == null || start < 0 || count < 0 || charSequence.length() - count < start) {
                Preconditions9.checkArguments();
                return false;
            } else if (this.algorithm == null) {
                return isDefaultRtl();
            } else {
                return checkWithAlgorithm(charSequence, start, count);
            }
        }

        public final boolean checkWithAlgorithm(CharSequence text, int start, int len) {
            // Maps 0 to true and 1 to false; any other value, including 2 for no strong character,
            // falls back to the heuristic's default.
            int direction = algorithm.getDirection(text, start, len);
            if (direction != 0) {
                if (direction != 1) {
                    return isDefaultRtl();
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds a default fixed at construction; the five shared constants built from it differ only
     * in algorithm and in this flag.
     */
    public static class FixedDirectionHeuristic extends BaseDirectionHeuristic {
        public final boolean isDefaultRtl;

        public FixedDirectionHeuristic(DirectionAlgorithm directionAlgorithm, boolean isDefaultRtl) {
            super(directionAlgorithm);
            this.isDefaultRtl = isDefaultRtl;
        }

        @Override // BaseDirectionHeuristic
        public boolean isDefaultRtl() {
            return this.isDefaultRtl;
        }
    }

    // Returns 0 for right-to-left, 1 for left-to-right and 2 when undecided.
    public interface DirectionAlgorithm {
        int getDirection(CharSequence text, int start, int len);
    }

    public static class FirstStrongAlgorithm implements DirectionAlgorithm {
        public static final FirstStrongAlgorithm instance = new FirstStrongAlgorithm();

        @Override // DirectionAlgorithm
        public int getDirection(CharSequence std, int start, int len) {
            int end = start + len;
            int uI2FSI;
            // Stops at the first char whose class is not 2, so the earliest deciding character
            // wins. For a space followed by a Hebrew letter, the space gives 2 and the letter
            // gives 0. An empty span returns 2.
            for (uI2FSI = 2; start < end && uI2FSI == 2; start++) {
                uI2FSI = TextDirectionHeuristics2.classifyIsolatingDirectionality(Character.getDirectionality(std.charAt(start)));
            }
            return uI2FSI;
        }
    }

    public static class AnyStrongAlgorithm implements DirectionAlgorithm {
        public static final AnyStrongAlgorithm rtlInstance = new AnyStrongAlgorithm(true);
        public final boolean defaultIsRtl;

        public AnyStrongAlgorithm(boolean defaultIsRtl) {
            this.defaultIsRtl = defaultIsRtl;
        }

        @Override // DirectionAlgorithm
        public int getDirection(CharSequence std, int start, int len) {
            // With defaultIsRtl true, the first right-to-left char returns 0 at once, and
            // left-to-right chars only set foundDirection. With it false, the first left-to-right
            // char returns 1 at once, and right-to-left chars only set the flag. Neutral chars are
            // skipped.
            boolean foundDirection = false;
            int end = start + len;
            for (int i = start; i < end; i++) {
                int TD = TextDirectionHeuristics2.classifyDirectionality(Character.getDirectionality(std.charAt(i)));
                if (TD != 0) {
                    if (TD != 1) {
                        continue;
                    }
                    if (!defaultIsRtl) {
                        return 1;
                    }
                } else if (defaultIsRtl) {
                    return 0;
                }
                foundDirection = true;
            }
            // For the shared instance, "abc" ends with the flag set and yields 1, while "123"
            // yields 2 because digits classify as 2.
            return foundDirection ? defaultIsRtl ? 1 : 0 : 2;
        }
    }

    public static class LocaleDirectionHeuristic extends BaseDirectionHeuristic {
        public static final LocaleDirectionHeuristic instance = new LocaleDirectionHeuristic();

        public LocaleDirectionHeuristic() {
            super(null);
        }

        @Override // BaseDirectionHeuristic
        public boolean isDefaultRtl() {
            // Read on every call, so a change of default locale takes effect without rebuilding
            // the detector; 1 is compared as the right-to-left layout direction.
            return LayoutDirectionUtils.getLayoutDirection(Locale.getDefault()) == 1;
        }
    }

    /**
     * Codes follow Character.getDirectionality. 0 (left-to-right) gives 1, 1 and 2 (right-to-left
     * and Arabic letter) give 0, and every other code gives 2.
     */
    public static int classifyDirectionality(int dir) {
        if (dir != 0) {
            return (dir == 1 || dir == 2) ? 0 : 2;
        }
        return 1;
    }

    /**
     * Like classifyDirectionality, but it also counts embedding and override controls. 14 and 15
     * (left-to-right embedding and override) give 1, and 16 and 17 (right-to-left embedding and
     * override) break out of the switch to 0.
     */
    public static int classifyIsolatingDirectionality(int dir) {
        if (dir != 0) {
            if (dir != 1 && dir != 2) {
                switch (dir) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        break;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }
}
