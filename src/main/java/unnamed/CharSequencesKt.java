package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public class CharSequencesKt extends CharSequencesBase {
    /**
     * Returns a string with the first [n] characters removed, or an empty string if this string is shorter.
     */
    public static final String drop(String s, int n) {
        // A negative count is rejected, and a count past the end is clamped, so drop("abc", 5)
        // gives an empty string.
        if (n >= 0) {
            return s.substring(RangeUtils.coerceAtMost(n, s.length()));
        }
        Failures.throwIllegalArgument("Requested character count ", n, " is less than zero.");
        return null;
    }

    /**
     * Returns the character at [index], or null if the [index] is out of bounds of this char sequence.
     */
    public static Character getOrNull(CharSequence sequence, int index) {
        if (index >= 0 && index < sequence.length()) {
            return sequence.charAt(index);
        }
        return null;
    }

    /**
     * Returns last character.
     * @throws NoSuchElementException if the char sequence is empty.
     */
    public static char last(CharSequence sequence) {
        if (!(sequence.length() == 0)) {
            return sequence.charAt(StringsKt.getLastIndex(sequence));
        } else {
            throw new NoSuchElementException("Char sequence is empty.");
        }
    }

    /**
     * Returns a string containing the first [n] characters from this string, or the entire string if this string is shorter.
     */
    public static String take(String s, int n) {
        // take("abc", 2) gives "ab" and take("abc", 5) gives "abc"; negative counts are rejected.
        if (n >= 0) {
            return s.substring(0, RangeUtils.coerceAtMost(n, s.length()));
        }
        Failures.throwIllegalArgument("Requested character count ", n, " is less than zero.");
        return null;
    }

    /**
     * Appends all characters to the given [destination] collection.
     */
    public static final <C extends Collection<? super Character>> C toCollection(CharSequence sequence, C destination) {
        for (int index = 0; index < sequence.length(); ++index) {

            destination.add(sequence.charAt(index));
        }
        return destination;
    }

    /**
     * Returns a [Set] of all characters.
     */
    public static Set<Character> toSet(CharSequence sequence) {
        // Empty and single-character inputs get dedicated sets; longer ones keep first-seen order
        // in a LinkedHashSet.
        switch (sequence.length()) {
            case 0: {
                return SetsKt.emptySet();

            }
            case 1: {
                return SetUtils.setOf(sequence.charAt(0));
            }
            default: {
                // Initial capacity is sized for at most 128 distinct characters, so a long string
                // does not preallocate by its length.
                return toCollection(sequence, new LinkedHashSet<Character>(MapUtils.mapCapacity(RangeUtils.coerceAtMost(
                        sequence.length(), 128))));
            }
        }
    }
}
