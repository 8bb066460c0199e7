/*
 * An event page that registers as MAIN_POST in onResumeOnce. For that page it lists five
 * view-object ids, whose handlers come from IndexedFactory.
 */
package unnamed;

public final class MainPostPage extends EventArg {
	@Override
	public void onResumeOnce() {
		super.onResumeOnce();
		registerPage(EventPage.MAIN_POST);
	}

	@Override
	public int[] viewObjectsFor(EventPage page) {
		int[] candidates = null;
		switch (page) {
			case MAIN_POST:
				candidates = new int[]{2, 3, 1, 4, 5};
				break;
		}

		// Stays null for any page other than MAIN_POST.
		return candidates;
	}

	@Override
	public ActivityEventHandler createHandler(int viewObject) {
		return IndexedFactory.instance.create(viewObject);
	}
}
