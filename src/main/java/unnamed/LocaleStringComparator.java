package unnamed;

import android.icu.text.Collator;
import android.icu.text.RuleBasedCollator;

import java.util.Comparator;

/**
 * Compares strings with the default locale's ICU collator (android.icu.text.Collator).
 * <p>
 * 1. Numeric Awareness: "File_2" sorts before "File_10".
 * 2. Normalization: canonically equivalent Unicode forms compare equal.
 * 3. Shifted Variability: punctuation and spaces are ignored.
 */
public final class LocaleStringComparator implements Comparator<String> {

    public final Collator collator;

    public LocaleStringComparator() {
        // The locale is taken once here, so later changes to the default locale don't affect this
        // instance.
        Collator icuCollator = Collator.getInstance();

        // 1. STRENGTH.TERTIARY
        // Tertiary tells apart base letters, diacritics ("e" != "é") and case ("a" != "A").
        icuCollator.setStrength(Collator.TERTIARY);

        // 2. DECOMPOSITION MODE
        // CANONICAL_DECOMPOSITION handles complex Unicode sequences (like Hangul/Indic)
        // where characters might have different byte sequences but look the same.
        icuCollator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);

        // 3. NUMERIC COLLATION
        if (icuCollator instanceof RuleBasedCollator) {
            // Numeric collation and shifted handling apply only when the default collator is
            // rule-based. Otherwise only strength and decomposition are set.
            RuleBasedCollator rbc = (RuleBasedCollator) icuCollator;

            // "I1, I2, I10" sorts in numeric order.
            rbc.setNumericCollation(true);

            // 4. ALTERNATE HANDLING
            // If set to "SHIFTED", punctuation (spaces, dashes) is ignored as minor differences.
            // "Data-1" might come right after "Data1".
            rbc.setAlternateHandlingShifted(true);
        }

        this.collator = icuCollator;
    }

    @Override
    public int compare(String lhs, String rhs) {
        // With shifted handling at tertiary strength, "Data-1" and "Data1" can compare as 0.
        // Sorted sets or maps keyed by this comparator would then merge them.
        return collator.compare(lhs, rhs);
    }

}
