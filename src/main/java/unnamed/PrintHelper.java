/*
 * Sends a PDF print adapter to Android's print service and shows a toast when printing fails, and
 * it also builds symmetric page margins. print uses a BaseActivity's attached context when that
 * context exists, and otherwise the activity itself. buildMargins$default fills in omitted
 * arguments with 500.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;

import core.base.arch.activity.BaseActivity;

public final class PrintHelper {
    public static final PrintHelper INSTANCE = new PrintHelper();

    public final PrintAttributes.Margins buildMargins(int horizontal, int vertical) {
        // Margins take left, top, right and bottom, so horizontal sets both sides and vertical
        // sets top and bottom.
        return new PrintAttributes.Margins(horizontal, vertical, horizontal, vertical);
    }

    public final void print(Activity activity, PdfPrintAdapter pdfPrintAdapter, PrintAttributes printAttributes) {
        Context attachedContext;
        Context context = activity;
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        // The attached context replaces the activity only when the activity is a BaseActivity and
        // its attached context is non-null.
        if (!(baseActivity == null || (attachedContext = baseActivity.getAttachedContext()) == null)) {
            context = attachedContext;
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        try {
            // The adapter's file name becomes the print job's name.
            printManager.print(pdfPrintAdapter.getFileName(), pdfPrintAdapter, printAttributes);
        } catch (Exception e) {
            // The exception text picks the message: this phrase shows the activity-required
            // string, and any other failure shows the generic one.
            if (e.toString().contains("Can print only from an activity")) {
                ResourceToaster.show$default(LocaleResourceCache.getCurrentResources(), StringIds.printRequiresActivity, null, 0, 6, null);
            } else {
                ResourceToaster.show$default(LocaleResourceCache.getCurrentResources(), StringIds.printFailed, null, 0, 6, null);
            }
        }
    }

    /**
     * Bit 1 of mask defaults horizontal and bit 2 defaults vertical, so mask 3 gives 500 on every
     * side while mask 0 uses the passed values.
     */
    public static PrintAttributes.Margins buildMargins$default(PrintHelper printHelper, int horizontal, int vertical, int mask, Object obj) {
        if ((mask & 1) != 0) {
            horizontal = 500;
        }
        if ((mask & 2) != 0) {
            vertical = 500;
        }
        return printHelper.buildMargins(horizontal, vertical);
    }
}
