/*
 * Print-attributes modifier that enforces a chosen set of minimum margins. The first time the
 * incoming minimum margins differ from the wanted ones, it builds a copy of the attributes with
 * those margins, then returns that cached copy from then on.
 */
package unnamed;

import android.print.PrintAttributes;

public final class MinMarginsModifier
implements MarginsPrintAdapter.AttributesModifier {
    public PrintAttributes.Margins margins;
    public PrintAttributes cachedAttributes;

    public MinMarginsModifier(PrintAttributes.Margins margins) {
        this.margins = margins;
    }

    /**
     * Replacing the margins does not clear cachedAttributes, so a copy that was built earlier
     * keeps the margins it was built with.
     */
    public final void setMargins(PrintAttributes.Margins margins) {
        this.margins = margins;
    }

    @Override
    public PrintAttributes modifyAttributes(PrintAttributes printAttributes) {
        // Attributes are rebuilt once, and only when their minimum margins differ from the wanted ones
        if (this.cachedAttributes == null) {
            PrintAttributes.Margins minMargins = printAttributes.getMinMargins();
            PrintAttributes.Margins wantedMargins = this.margins;
            // A null incoming value always counts as a mismatch. For example, an incoming left of
            // 0 mils against a wanted 500 rebuilds, while all four sides equal leaves the cache
            // empty.
            if (minMargins == null || minMargins.getLeftMils() != wantedMargins.getLeftMils()
                    || minMargins.getTopMils() != wantedMargins.getTopMils()
                    || minMargins.getRightMils() != wantedMargins.getRightMils()
                    || minMargins.getBottomMils() != wantedMargins.getBottomMils()) {
                PrintAttributes.Builder builder = PrintAttributesCompat.toBuilder(printAttributes);
                builder.setMinMargins(this.margins);
                this.cachedAttributes = builder.build();
            }
        }
        PrintAttributes cached = this.cachedAttributes;
        // While nothing is cached, each call returns its argument unchanged.
        return cached == null ? printAttributes : cached;
    }
}
