/*
 * Lets the user choose which charset imported files are decoded with, and stores the choice in the
 * import settings from MmkvConfigStore. Selecting the preference opens a dialog of CharsetMode
 * values. Picking SYS_DEF saves that mode straight away. Picking any other mode opens a second
 * dialog listing the available charsets, and only a pick there saves SPECIFIED together with the
 * charset name. After every save, refreshState rewrites the summary from the stored charset name.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CharsetPickerPage extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.charsetTitle;

    /**
     * Labels rows in the charset dialog. The default charset is matched by identity and shown as
     * its display name followed by the localized default label in parentheses; every other entry
     * shows its toString.
     */
    public static CharSequence formatCharset(Charset defaultCharset, Object inst) {
        if (inst == defaultCharset) {
            String defaultLabel = AppContext2.getInstance().getString(ResourceIds10.defaultLabel);
            return defaultCharset.displayName() + "(" + defaultLabel + ")";
        }
        return inst.toString();
    }

    /**
     * An empty charset name changes neither the mode nor the stored name, but the summary is still
     * refreshed.
     */
    public static Unit onCharsetPicked(CharsetPickerPage self, Charset charset) {
        String charsetName = charset.toString();
        if (charsetName.length() > 0) {
            MmkvConfigStore.getImportValue().setCharsetMode(CharsetMode.SPECIFIED);
            MmkvConfigStore.getImportValue().setCharsetSpecified(charsetName);
        }
        self.refreshState();
        return Unit.INSTANCE;
    }

    /**
     * A mode other than SYS_DEF is not stored here; it is only set once a charset is chosen.
     * Closing the charset dialog without a choice therefore keeps the previous mode.
     */
    public static Unit onEncodingPicked(CharsetPickerPage self, CharsetMode mode) {
        if (mode == CharsetMode.SYS_DEF) {
            MmkvConfigStore.getImportValue().setCharsetMode(mode);
            self.refreshState();
            return Unit.INSTANCE;
        }
        self.showCharsetPicker();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setSummary(MmkvConfigStore.getImportValue().getCharsetName());
    }

    @Override
    public int getPreferenceResId() {
        return titleRes;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The title resource is the only argument given; the trailing numbers are passed through
        // to DialogBuilder unchanged.
        DialogBuilder builder = new DialogBuilder(Integer.valueOf(ResourceIds10.encodingDialogTitle),null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, -2, 3, null);
        // The currently stored mode is shown as checked, and each pick is routed to
        // onEncodingPicked.
        DialogBuilder.setEnumItemsDefaults(builder,
                CharsetMode.class,
                MmkvConfigStore.getImportValue().getCharsetMode(),
                false,
                false,
                (Function1<CharsetMode, Unit>) (charsetMode) -> onEncodingPicked(this, charsetMode),
                4,
                null).showOrNull(getActivity());
    }

    public final void showCharsetPicker() {
        Map<String, ? extends Charset> charsets = Charset.availableCharsets();
        // With no charsets available, a toast is shown and no dialog opens.
        if (charsets == null || charsets.isEmpty()) {
            ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.noCharsetsMessage, null, 0, 6, null);
            return;
        }
        Charset defaultCharset = Charset.defaultCharset();
        // Removing the default charset and reinserting it at index 0 puts it first exactly once,
        // and the same index stays valid even when the map lacked it.
        List<Charset> availableCharsets = new ArrayList<>(charsets.values());
        availableCharsets.remove(defaultCharset);
        availableCharsets.add(0, defaultCharset);
        CharSequence preferredLabel = MmkvConfigStore.getImportValue().getCharsetSpecified();
        // Stays -1, meaning no preselected row, when no name is stored or no charset's string
        // equals it. For example, a stored "UTF-8" with UTF-8 as the default gives 0.
        int selected = -1;
        if (!(preferredLabel == null || preferredLabel.length() == 0)) {
            int i = 0;
            // i counts the charsets passed, so on a match it holds that charset's list index;
            // running out of charsets sets it to -1.
            for (Iterator it = availableCharsets.iterator(); ; i++) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                Charset charset = (Charset) it.next();
                if (KotlinStubsKt.objectsEqual(String.valueOf(charset), preferredLabel)) {
                    break;
                }
            }
            Number index = i >= 0 ? i : null;
            if (index != null) {
                selected = index.intValue();
            }
        }
        DialogBuilder builder = new DialogBuilder(
                Integer.valueOf(ResourceIds10.charsetDialogTitle),
                null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                (charSequence) -> formatCharset(defaultCharset, charSequence),
                null, null, null, null,
                null, null, null, null, -33554434,
                3, null);
        DialogBuilder.setSingleChoiceObjectsDefaults(
                builder,
                availableCharsets,
                selected,
                false,
                false,
                (Function1<Charset, Unit>) (charset) -> onCharsetPicked(CharsetPickerPage.this, charset),
                12,
                null).showOrNull(getActivity());
    }
}
