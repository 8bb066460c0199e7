package unnamed;

public final class SwitchSection extends ClickableItemBase {
    public final int titleRes = PreferenceXmls.todoWidget;
    public final CountPresenter transientOption = new CountPresenter();
    public final ToggleState interfaceOption = new ToggleState();
    public final BasePreferenceFragment[] sections = {new CacheLoader(), transientOption, interfaceOption};

    @Override
    public boolean onItemClick(int id) {
        // The values are read at click time, so the widget gets whatever the user set up to then;
        // the click is always reported as handled.
        int count = this.transientOption.getCount();
        boolean status = this.interfaceOption.isToggled();
        TodoWidget todo = MmkvConfigStore.getConstValue().getWidget(id);
        todo.setQuantity(count);
        todo.setShowDone(status);
        return true;
    }

    @Override
    public int getPreferencesResId() {
        return this.titleRes;
    }

    @Override
    public BasePreferenceFragment[] getFragments() {
        return this.sections;
    }
}
