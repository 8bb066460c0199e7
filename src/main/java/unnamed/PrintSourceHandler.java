/*
 * Drives printing from the host activity's source and reacts to the print result. startPrinting
 * starts a print tagged with this handler's request code, and onFinished later handles only
 * results carrying that code. On success it navigates to a DividerItem screen with the file,
 * source name and text; on any failure it shows a print error toast and finishes the activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.printer.PrinterActivity;

import java.io.File;

public final class PrintSourceHandler extends ViewItem2 {
    public PrintSourceHandler() {
        super(null);
    }

    @Override
    public void startPrinting() {
        super.startPrinting();

        FragmentActivity activity = this.host().getActivity();
        // Only a PrinterActivity supplies a source; any other activity, or none, leaves it null
        // and takes the error branch.
        PrinterSource source = null;
        if (activity instanceof PrinterActivity) {
            source = ((PrinterActivity) activity).getSrc();
        }

        if (source != null && source.isValid()) {
            // The request code lets onFinished tell its own result from others.
            this.host().startPrint(source, this.requestCode());
        } else {
            // Nothing printable: report the failure and close the screen
            ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.printError, null, 0, 6, null);
            FragmentActivity fragmentActivity = this.host().getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.finish();
            }
        }
    }

    @Override
    public boolean shouldRetain() {
        return true;
    }

    @Override
    public void onFinished(int requestCode, PrinterSource source, File file, String text, Throwable error) {
        source.getClass();
        super.onFinished(requestCode, source, file, text, error);

        // Results with another request code are ignored after the base class sees them.
        if (requestCode == this.requestCode()) {
            // Failure covers a missing file, null or empty text, or any error, even when a file
            // exists.
            if (file == null || text == null || text.length() == 0 || error != null) {
                ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.printError, null, 0, 6, null);
                FragmentActivity fragmentActivity = this.host().getActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.finish();
                }
            } else {
                Router.navigateDefault(this, DividerItem.class, new PrinterFileData(file, source.getName(), text), false, 4, null);
            }
        }
    }
}
