/*
 * Print-attributes adjuster that enforces a chosen set of minimum margins. adjust compares the
 * incoming minimum margins with the stored ones and, when they are missing or differ in any edge,
 * builds a copy that carries the stored margins and caches it. Once that copy is cached it is
 * returned for every later call, whatever attributes are passed in.
 */
package unnamed;

import android.print.PrintAttributes;

public final class MinMarginsAdjuster
implements PrintSupport.AttributesAdjuster {
    public PrintAttributes.Margins margins;
    public PrintAttributes adjusted;

    public MinMarginsAdjuster(PrintAttributes.Margins margins) {
        margins.getClass();
        this.margins = margins;
    }

    @Override
    public PrintAttributes adjust(PrintAttributes attributes) {
        attributes.getClass();
        // The copy is built only while nothing is cached; setMargins does not clear the cache.
        if (this.adjusted == null) {
            PrintAttributes.Margins minMargins = attributes.getMinMargins();
            PrintAttributes.Margins margins = this.margins;
            if (minMargins == null || minMargins.getLeftMils() != margins.getLeftMils()
                    || minMargins.getTopMils() != margins.getTopMils()
                    || minMargins.getRightMils() != margins.getRightMils()
                    || minMargins.getBottomMils() != margins.getBottomMils()) {
                this.adjusted = PrintAttributesCopier.toBuilder(attributes).setMinMargins(this.margins).build();
            }
        }
        PrintAttributes printAttributes = this.adjusted;
        // Nothing is cached only when all four edges already matched, so the input is returned
        // unchanged and the comparison runs again on the next call.
        if (printAttributes == null) {
            return attributes;
        }
        return printAttributes;
    }

    public final void setMargins(PrintAttributes.Margins margins) {
        margins.getClass();
        this.margins = margins;
    }
}
