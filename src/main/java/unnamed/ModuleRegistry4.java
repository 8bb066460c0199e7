/*
 * Builds a settings screen from three preference fragments: a title toggle, a preview toggle and a
 * quantity picker. onItemClick copies their current values into the widget config for the clicked
 * id and reports the click as handled.
 */
package unnamed;

public final class ModuleRegistry4 extends ClickableItemBase {
    public final int preferencesResId = KeywordResourceIds.staticId;

    @Override
    public int getPreferencesResId() {
        return this.preferencesResId;
    }

    public final TitleToggle firstModule = new TitleToggle();
    public final PreviewToggle secondModule = new PreviewToggle();
    public final QuantityPicker thirdModule = new QuantityPicker();
    public final BasePreferenceFragment[] modules;

    @Override
    public BasePreferenceFragment[] getFragments() {
        return this.modules;
    }

    @Override
    public boolean onItemClick(int id) {
        boolean firstValue = this.firstModule.isChecked();
        boolean secondValue = this.secondModule.isChecked();
        int thirdValue = this.thirdModule.getSelectedValue();
        NotesWidget config = MmkvConfigStore.getConstValue().widgetFor(id);
        config.setShowTitle(firstValue);
        config.setPreview(secondValue);
        config.setQuantity(thirdValue);
        return true;
    }

    public ModuleRegistry4() {
        // The array is built in the constructor, which runs after the field initializers, so it
        // holds the three created modules in this order.
        this.modules = new BasePreferenceFragment[]{this.firstModule, this.secondModule, this.thirdModule};
    }
}
