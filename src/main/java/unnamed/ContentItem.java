/*
 * Preference entry for the word counter mode. Its summary shows the mode held in MmkvConfigStore.
 * Selecting the entry opens an enum choice dialog. A picked mode is stored, the summary is
 * refreshed, and the activity's PageHost2 component, when one is found, is given the new mode.
 */
package unnamed;

import java.util.Objects;

import androidx.annotation.StringRes;
import core.writer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentItem extends BaseCheckBoxPreferenceFragment {
    @StringRes
    public final int layoutRes = R.string.content_title;


    /**
     * Dialog callback; a null mode throws before anything is stored, and Unit is returned to fit
     * the Kotlin Function1 type.
     */
    public static Unit handleEvent(ContentItem fragment, WordCounterMode selectedMode) {
        MmkvConfigStore.getImportValue().setWordCounterMode(Objects.requireNonNull(selectedMode));
        // Runs after the mode is stored so that the summary shows the mode just stored.
        fragment.refreshState();
        // The lookup can return null, in which case only the stored value and the summary change.
        PageHost2 prefs = fragment.getActivity().events().findComponent(PageHost2.class);
        if (prefs != null) {
            prefs.setCallback(selectedMode);
        }
        return Unit.INSTANCE;
    }


    @Override
    public void refreshState() {
        super.refreshState();
        // The summary is re-read from the store on every call, so it follows the stored mode.
        String summary = MmkvConfigStore.getImportValue().getWordCounterMode().toString();
        this.setSummary(summary);
    }


    @StringRes
    @Override
    public int getPreferenceResId() {
        return this.layoutRes;
    }


    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();

        // Builds the choice dialog over WordCounterMode values, preselecting the mode currently
        // stored, with handleEvent as the selection callback.
        DialogBuilder dialogParams = DialogBuilder.setEnumItemsDefaults(
                new DialogBuilder(Integer.valueOf(R.string.title_res), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null),
                WordCounterMode.class,
                MmkvConfigStore.getImportValue().getWordCounterMode(),
                false,
                false,
                (Function1<WordCounterMode, Unit>) event -> handleEvent(this, event),
                12,
                null);
        dialogParams.showOrNull(this.getActivity());
    }
}
