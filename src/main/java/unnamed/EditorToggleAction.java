/*
 * Checkbox preference that toggles the word counter setting stored in MmkvConfigStore.
 * refreshState reads the stored flag into the checkbox. A selection flips the flag, refreshes the
 * checkbox, invalidates LoadPageAction fragments and, inside an EditorActivity, hides the
 * PageHost2 component.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;
import core.kit.arch.base.EventActivity;
import core.writer.activity.editor.EditorActivity;

public final class EditorToggleAction extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.editorOptionTitle;
    public final boolean enabled = true;

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(MmkvConfigStore.getImportValue().isWordCounterEnabled());
    }

    @Override
    public int getPreferenceResId() {
        return this.titleRes;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Flips the stored value by reading it and writing its negation, so the refreshState call
        // that follows shows the new value.
        MmkvConfigStore.getImportValue().setWordCounterEnabledFlag(!MmkvConfigStore.getImportValue().isWordCounterEnabled());
        refreshState();
        getPresenter().invalidateFragments(LoadPageAction.class, true);
        BaseActivity baseActivity = getActivity();
        // Any other activity, or none, skips the hide step.
        EventActivity eventActivity = baseActivity instanceof EditorActivity ? (EditorActivity) baseActivity : null;
        if (eventActivity != null) {
            eventActivity.events().requireComponent(PageHost2.class).hide();
        }
    }
}
