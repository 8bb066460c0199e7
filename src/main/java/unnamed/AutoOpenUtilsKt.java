/*
 * Reads and sets two boolean flags in an option picker fragment's argument Bundle, one marking
 * auto-open as shown and one marking it disabled. The getters treat a missing Bundle as false. The
 * setters create a Bundle only while the fragment is neither added nor state-saved. Otherwise they
 * return the fragment unchanged, so they have to be called before the fragment is attached.
 */
package unnamed;

import android.os.Bundle;

public final class AutoOpenUtilsKt {
    public static final <Option, Result> boolean isAutoOpen(OptionPickerFragment<Option, Result> fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            return false;
        } else {
            return args.getBoolean("show_auto_open", false);
        }
    }

    public static final <Option, Result, T extends OptionPickerFragment<Option, Result>> T enableAutoOpen(T fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            // Once the fragment is added or its state is saved, no Bundle is created and the flag
            // is silently not written.
            if (!fragment.isAdded() && !fragment.isStateSaved()) {
                args = new Bundle();
                fragment.setArguments(args);
            } else {
                return fragment;
            }
        }
        args.putBoolean("show_auto_open", true);
        return fragment;
    }

    public static final <Option, Result> boolean isAutoOpenDisabled(OptionPickerFragment<Option, Result> fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            return false;
        } else {
            return args.getBoolean("no_auto_open_act", false);
        }
    }

    public static final <Option, Result, T extends OptionPickerFragment<Option, Result>> T disableAutoOpen(T fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            if (!fragment.isAdded() && !fragment.isStateSaved()) {
                args = new Bundle();
                fragment.setArguments(args);
            } else {
                return fragment;
            }
        }

        args.putBoolean("no_auto_open_act", true);
        return fragment;
    }
}
