/*
 * Orders strings with the default-locale ICU collator at tertiary strength, so case and accent
 * differences count.
 */
package unnamed;

import android.icu.text.Collator;
import android.icu.text.RuleBasedCollator;

import java.util.Comparator;

public final class NumericStringComparator implements Comparator<String> {
    public final Collator collator;

    public NumericStringComparator() {
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.TERTIARY);
        collator.setDecomposition(17);
        // Only rule-based collators take these options: numeric collation puts "file2" before
        // "file10", and shifted handling makes spaces and punctuation ignorable at this strength.
        if (collator instanceof RuleBasedCollator) {
            ((RuleBasedCollator) collator).setNumericCollation(true);
            ((RuleBasedCollator) collator).setAlternateHandlingShifted(true);
        }

        this.collator = collator;
    }

    @Override
    public int compare(String a, String b) {
        return this.collator.compare(a, b);
    }
}
