/*
 * Preference fragment whose selection either resets a Toggleable found among the activity's events
 * or, when there is none, opens a LayoutPickerDialog seeded with ComponentRegistry2's current
 * item. The dialog reports its pick to showNotice, which passes the item to ComponentRegistry2,
 * null included. It then picks the message according to whether an item came back.
 */
package unnamed;

import kotlin.Unit;

public final class StartupTask2 extends BaseCheckBoxPreferenceFragment
{
	public final  int layoutRes = StringIds.preferenceTitle;

	/**
	 * Registers the picked item and shows a message telling whether one was picked.
	 */
	public static Unit showNotice(LayoutItem item) {
		ComponentRegistry2.INSTANCE.register(item);
		int messageId = item != null ? StringIds.itemPickedMessage : StringIds.noItemPickedMessage ;
		ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), messageId, null, 0,6,null);
		return Unit.INSTANCE;
	}

	@Override
	public void onPreferenceSelected() {
		super.onPreferenceSelected();
		Toggleable toggleable = getBaseActivity().events().get(Toggleable.class);
		if (toggleable != null) {
			toggleable.reset();
		} else {
			LayoutItem item = ComponentRegistry2.INSTANCE.currentItem();
			LayoutPickerDialog.Companion.create(item).setOnSelected(StartupTask2::showNotice).attach(getBaseActivity());
		}

	}

	@Override
	public int getPreferenceResId() {
		return layoutRes;
	}
}
