package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Screen whose entries are a fixed set of preference fragments, created once for each instance.
 */
public final class ComponentRegistry extends BaseScreen2 implements EnumWithNumber {
    /**
     * getEntries exposes this array in this exact order. Adding or reordering entries moves the
     * position of every later entry.
     */
    public final BasePreferenceFragment[] adapters = {new EditorToggleAction(), new ConfigPreferenceItem(), new ContentItem(), new DialogPresenter(), new LoadPageAction(), new OpenFontActivityAction(), new CharsetPickerPage(), new ImportAction()};
    public final int sizeId = core.writer.R.xml.pref_editor;
    public final int typeId = ResourceIds10.l9;

    @Override
    public BasePreferenceFragment[] getFragments() {
        return this.adapters;
    }

    @Override
    public int getNumber() {
        return this.typeId;
    }

    @Override
    public int getPreferencesResId() {
        return this.sizeId;
    }

    /**
     * Opens the editor options in a sheet over the activity. Each id is a string resource whose
     * text is an option's key: that option is scrolled to and highlighted. Null highlights none.
     */
    public static void show(FragmentActivity activity, int[] highlightIds) {
        if (activity == null) {
            return;
        }
        SettingsHostFragment.Factory.newInstance(ComponentRegistry.class, highlightIds != null ? BaseScreen2.Companion.createArguments(highlightIds) : null).showInActivity(activity);
    }
}
