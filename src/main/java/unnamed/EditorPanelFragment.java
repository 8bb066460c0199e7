/*
 * A checkbox preference for an editor option. A click toggles the stored flag and redraws the
 * checkbox from storage. If the host is an EditorActivity, it is told the new value.
 */
package unnamed;

import core.writer.activity.editor.EditorActivity;

/**
 * Checkbox preference for an editor option; an open editor is told when it changes.
 */
public final class EditorPanelFragment extends BaseCheckBoxPreferenceFragment {

    public final boolean sticky = true;
    public final int titleRes = R.string.editor_option_title;

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        setChecked(MmkvConfigStore.getImportValue().isEditorOptionEnabled());
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return sticky;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Storage holds the toggle, so the inverse of the shown state is written. onDestroyHook
        // then re-reads it to redraw the box.
        MmkvConfigStore.getImportValue().setEditorOptionEnabled(!isChecked());
        onDestroyHook();
        if (getActivity() instanceof EditorActivity) {
            getActivity().events().get(EditorEvent.class).onEditorOptionChanged(MmkvConfigStore.getImportValue().isEditorOptionEnabled());
        }
    }
}
