/*
 * Preference entry for the line-break mode. A click shows an enum choice dialog preselected with
 * the stored mode. A choice saves the mode, refreshes the summary and applies it to the open
 * editor if there is one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteMenuFragment extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.lineBreakModeTitle;

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setSummary(UtilsExtensionsKt.getExtra().getMode().toString());
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Returns quietly when the activity has no EditorEvent registered.
     */
    public final void applyNoteOption(LineBreakMode mode) {
        AppActivity activity = getActivity();
        EditorEvent event = activity.events().get(EditorEvent.class);
        if (event == null) {
            return;
        }
        event.getEditor().getViewOpt().setLineBreak(mode.getValue());
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        DialogBuilder.setEnumChoice(new DialogBuilder(Integer.valueOf(ResourceIds10.lineBreakModeDialogTitle),
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null,
                -2, 3, null), LineBreakMode.class, UtilsExtensionsKt.getExtra().getMode(), false, false,
                (Function1<LineBreakMode, Unit>) mode -> onNoteAction(this, mode), 12, null).showOrNull(getActivity());
    }

    public static Unit onNoteAction(NoteMenuFragment fragment, LineBreakMode mode) {
        UtilsExtensionsKt.getExtra().apply(mode);
        // onDestroyHook is reused here only to refresh the summary text with the mode just saved.
        fragment.onDestroyHook();
        fragment.applyNoteOption(mode);
        return Unit.INSTANCE;
    }

}
