/*
 * Stores two independent boolean flags in a picker fragment's argument bundle and reads them back.
 * Each with method marks the fragment and returns that same fragment, so calls can be chained.
 * Each has method reports false when the bundle or the flag is absent.
 */
package unnamed;

import android.os.Bundle;

public final class AutoOpenArgsKt {
    public static final <Option, Result> boolean hasAutoOpen(OptionPickerFragment<Option, Result> fragment) {
        Bundle it = fragment.getArguments();
        if(it != null) {
            return it.getBoolean("show_auto_open", false);
        }

        return false;
    }

    public static final <Option, Result, T extends OptionPickerFragment<Option, Result>> T withAutoOpen(T receiver) {
        Bundle it = receiver.getArguments();
        // A new bundle is created and attached only while the fragment is neither added nor
        // state-saved, since Fragment rejects new arguments once its state is saved. Otherwise the
        // flag is dropped and the fragment is returned unchanged.
        if(it == null) {
            if(!receiver.isAdded() && !receiver.isStateSaved()) {
                it = new Bundle();
                receiver.setArguments(it);
            } else {
                it = null;
            }

            if(it == null) {
                return receiver;
            }
        }

        it.putBoolean("show_auto_open", true);
        return receiver;
    }

    public static final <Option, Result> boolean hasSkipAutoOpen(OptionPickerFragment<Option, Result> fragment) {
        Bundle it = fragment.getArguments();
        if(it != null) {
            return it.getBoolean("no_auto_open_act", false);
        }

        return false;
    }

    public static final <Option, Result, T extends OptionPickerFragment<Option, Result>> T withSkipAutoOpen(T receiver) {
        Bundle it = receiver.getArguments();
        // Same guard as in withAutoOpen. A bundle that already exists is written to even after the
        // fragment has been added.
        if(it == null) {
            if(!receiver.isAdded() && !receiver.isStateSaved()) {
                it = new Bundle();
                receiver.setArguments(it);
            } else {
                it = null;
            }

            if(it == null) {
                return receiver;
            }
        }

        it.putBoolean("no_auto_open_act", true);
        return receiver;
    }
}
