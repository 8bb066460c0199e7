package unnamed;

/**
 * Screen whose entries are a fixed set of preference fragments, created once for each instance.
 */
public final class ComponentRegistry extends BaseScreen2 implements CountProvider {
    /**
     * getEntries exposes this array in this exact order. Adding or reordering entries moves the
     * position of every later entry.
     */
    public final BasePreferenceFragment[] adapters = {new MainPreferenceEntry(), new SecondaryPreferenceEntry(), new SyncPreferenceScreen(), new ToggleSettingFragment(), new ConfirmDialogFragment(), new EditorPanelFragment(), new EditorSaveReminder(), new ToggleOption(),
            new EditorToggleAction(), new NoteMenuFragment(), new ConfigToggleEntry(), new ConfigPreferenceItem(), new ToggleSettingItem2(), new EditorAutoSaveItem(), new ExtraPreferenceEntry(), new ContentItem(), new DataSyncState(),
            new DialogPresenter(), new LoadPageAction(), new OpenFontActivityAction(), new CharsetPickerPage(), new OperationsPreferenceFragment(), new ImportAction(), new ActionPreferenceEntry(), new ToggleSetting2(),
            new ToggleItem()};
    public final int sizeId = SizeIds.registry;
    public final int typeId = TypeIds.registry;

    @Override
    public BasePreferenceFragment[] getEntries() {
        return this.adapters;
    }

    @Override
    public int getCount() {
        return this.typeId;
    }

    @Override
    public int getSizeId() {
        return this.sizeId;
    }
}
