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
        setChecked(EncryptedMmkvStore.getExtra().isEditorOptionEnabled());
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.enabled;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // This flips the stored flag. refreshState then reads it back, so the checkbox always
        // shows the stored value.
        EncryptedMmkvStore.getExtra().setEditorOptionEnabled(!EncryptedMmkvStore.getExtra().isEditorOptionEnabled());
        refreshState();
        BaseScreen2.runAction(getScreen(), LoadPageAction.class, false, 2, null);
        BaseActivity baseActivity = getActivity();
        // Only an EditorActivity host has its PageHost2 hidden. Other activities skip this step.
        EventActivity eventActivity = baseActivity instanceof EditorActivity ? (EditorActivity) baseActivity : null;
        if (eventActivity != null) {
            eventActivity.events().get(PageHost2.class).hide();
        }
    }
}
