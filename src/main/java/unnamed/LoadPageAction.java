package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Preference that shows and edits ExtraStore's word counter effect mode.
 */
public final class LoadPageAction extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = R.string.title_loading;

    /**
     * Stores the chosen mode, then refreshes so the summary shows the new value.
     */
    public static Unit onPreferenceClick$lambda$0(LoadPageAction selfRef, WordCounterEffectMode action) {
        ExtraStore.getExtra().setWordCounterEffectMode(action);
        selfRef.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Visibility and summary are read again on every refresh rather than kept.
        setVisible(ExtraStore.getExtra().isWordCounterEffectVisible());
        setSummary(ExtraStore.getExtra().getWordCounterEffectMode().toString());
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        DialogBuilder dialogBuilder = new DialogBuilder(Integer.valueOf(R.string.hint_load_page), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null);
        // The dialog opens with the current mode preselected.
        DialogBuilder.setEnumItemsDefault$default(dialogBuilder, WordCounterEffectMode.class, ExtraStore.getExtra().getWordCounterEffectMode(), false, false,
                (Function1<WordCounterEffectMode, Unit>) action -> onPreferenceClick$lambda$0(this, action), 12, null)
                .showOrNull(getActivity());
    }
}
