/*
 * Preference page whose title shows the current PickerOption held by MmkvConfigStore. Selecting
 * the page opens a dialog of PickerOption choices that is given the current value. Choosing an
 * item registers it with the store, emits it to the store's state LiveData when it changed, and
 * refreshes the title.
 */
package unnamed;

import kotlin.Unit;

public final class PickerPage extends BaseCheckBoxPreferenceFragment {
    public final int layoutId = StringIds.H8;

    public static Unit handleItem(PickerPage page, PickerOption item) {
        // item.getClass() throws NullPointerException for a null item before the store is touched.
        item.getClass();
        MmkvConfigStore.getThrowValue().register(item);
        LiveDataEmitKt.emitIfChanged(MmkvConfigStore.getThrowValue().getStateLiveData(), item);
        // This runs after registering, so the title reads the newly chosen value.
        page.refreshTitle();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshTitle() {
        super.refreshTitle();
        // The title is the string form of whatever value the store returns.
        setTitle(MmkvConfigStore.getThrowValue().getReturnValue().toString());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        DialogBuilder.setEnumItemsDefaults(new DialogBuilder(Integer.valueOf(StringIds.a0), null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -2, 3, null), PickerOption.class, MmkvConfigStore.getThrowValue().getReturnValue(), false, false,
                (UnaryFunction<PickerOption, Unit>) item -> handleItem(this, item), 12, null).showOrNull(getHostActivity());
    }

    @Override
    public int getPreferenceResId() {
        return this.layoutId;
    }
}
