package unnamed;

import java.util.Objects;

import androidx.annotation.StringRes;
import kotlin.Unit;

public final class ContentItem extends BaseCheckBoxPreferenceFragment {
    @StringRes
    public final int layoutRes = R.string.content_title;


    /**
     * Handles a dialog selection. It records the chosen mode, refreshes this preference's summary,
     * and notifies a registered PageHost2 if there is one. A null mode throws.
     */
    public static Unit handleEvent(ContentItem fragment, WordCounterMode selectedMode) {
        EncryptedMmkvStore.getExtra().recordMode(Objects.requireNonNull(selectedMode));
        // Runs after recordMode so that the summary shows the mode just stored.
        fragment.onDestroyHook();
        PageHost2 prefs = fragment.getActivity().events().get(PageHost2.class);
        if (prefs != null) {
            prefs.setCallback(selectedMode);
        }
        return Unit.INSTANCE;
    }


    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // The summary is re-read from the store on every call, so it follows recordMode.
        String summary = EncryptedMmkvStore.getExtra().getSummary().toString();
        this.setSummary(summary);
    }


    @StringRes
    @Override
    public int getTitleRes() {
        return this.layoutRes;
    }


    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();

        // Builds a WordCounterMode choice dialog seeded with the stored value; each selection goes
        // to handleEvent.
        DialogBuilder dialogParams = DialogBuilder.build(
                new DialogBuilder(Integer.valueOf(R.string.title_res), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -2, 3, null),
                WordCounterMode.class,
                EncryptedMmkvStore.getExtra().getSummary(),
                false,
                false,
                event -> handleEvent(this, event),
                12,
                null);
        dialogParams.showOrNull(this.getActivity());
    }
}
