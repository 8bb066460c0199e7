package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.LazyThreadSafetyMode;

/**
 * Utility for clearing error states when user modifies text.
 * Uses TextChangeWatcher to detect content changes and clear errors.
 */
public final class TextInputHelper {
	public static final LazyValue first;
	public static final LazyValue second;
	public static final LazyValue third;

	static {
		// Each value comes from its load method through StringProvider; the getters read it back
		// as a Number and return its int value.
		first = LazyFactory.create(LazyThreadSafetyMode.NONE, TextInputHelper::loadFirst);
		second = LazyFactory.create(LazyThreadSafetyMode.NONE, TextInputHelper::loadSecond);
		third = LazyFactory.create(LazyThreadSafetyMode.NONE, TextInputHelper::loadThird);
	}

	/**
	 * Adds a watcher that clears errors when the text field content changes.
	 * Registered only once per EditText instance, using the TextChangeWatcher tag.
	 */
	public static final void addErrorClearingWatcher(TextInputEditText editText, final TextInputLayout hostLayout, final TextInputLayout secondaryLayout) {
		// Avoid duplicate registrations using the TextChangeWatcher tag
		Object tag = editText.getTag();
		// The view's tag holds the watcher. Once one is attached, later calls do nothing, even
		// when they pass different layouts.
		TextChangeWatcher existing = (tag instanceof TextChangeWatcher) ? (TextChangeWatcher) tag : null;
		if (existing != null) return;

		// Create and register watcher that clears errors on any text change
		TextChangeWatcher newWatcher = new TextChangeWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				super.afterTextChanged(editable);
				// Clear errors when user types
				hostLayout.setError(null);
				if (secondaryLayout != null) secondaryLayout.setError(null);
			}
		};
		// Replaces any other object already stored in the view's tag.
		editText.setTag(newWatcher);
		editText.addTextChangedListener(newWatcher);
	}

	/**
	 * Bit 2 of mask drops secondaryLayout, so only hostLayout's error is cleared.
	 */
	public static void addErrorClearingWatcherWithDefaults(TextInputEditText editText, TextInputLayout hostLayout, TextInputLayout secondaryLayout, int mask, Object marker) {
		addErrorClearingWatcher(editText, hostLayout, (mask & 2) != 0 ? null : secondaryLayout);
	}

	public static final int getFirst() { return ((Number) first.getValue()).intValue(); }

	public static final int getSecond() { return ((Number) second.getValue()).intValue(); }

	public static final int getThird() { return ((Number) third.getValue()).intValue(); }

	public static int loadFirst() { return StringProvider.getInstance().resolve(ResourceIds8.firstValueId); }

	public static int loadSecond() { return StringProvider.getInstance().resolve(ResourceIds8.secondValueId); }

	public static int loadThird() { return StringProvider.getInstance().resolve(ResourceIds8.thirdValueId); }

}
