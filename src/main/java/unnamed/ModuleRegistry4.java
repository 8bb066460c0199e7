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
    public final Initializer[] modules;

    @Override
    public Initializer[] getFragments() {
        return this.modules;
    }

    @Override
    public boolean onItemClick(int id) {
        boolean firstValue = this.firstModule.isChecked();
        boolean secondValue = this.secondModule.isChecked();
        int thirdValue = this.thirdModule.getSelectedValue();
        WidgetConfig config = MmkvConfigStore.getConstValue().getWidget(id);
        config.setShowTitle(firstValue);
        config.setPreview(secondValue);
        config.setQuantity(thirdValue);
        return true;
    }

    public ModuleRegistry4() {
        this.modules = new Initializer[]{this.firstModule, this.secondModule, this.thirdModule};
    }
}
