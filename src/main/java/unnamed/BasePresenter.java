/*
 * Base presenter that holds the BannerAd it serves and that ad's request tag; attach() must run
 * before any callback that forwards to the requester. Most callbacks are empty hooks for
 * subclasses. handleTry and handleClass pass their arguments on to the requester unless the
 * instance is a PrefetchController.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public abstract class BasePresenter extends Router implements ResultHandler, ViewLifecycle.Listener {
	public BannerAd requester;
	public String requestTag;

	public final void attach(BannerAd requester) {
		setRequester(requester);
		setRequestTag(requester.getRequestTag());
	}

	public LoadedAd getHost() {
		return null;
	}

	public void onHide() {
	}

	public void onPause() {
	}

	@Override
	public void handleCatch(AdUnit adUnit, Object decision, Object amount) {
	}

	public void onPrepare(PrepareOptions options) {
	}

	@Override
	public void handleTry(AdUnit adUnit, AdErrorCode errorCode, Object adViewHolder) {
		// PrefetchController instances keep these results to themselves; every other subclass
		// forwards them to the requester.
		if (!(this instanceof PrefetchController)) {
			getRequester().handleTry(adUnit, errorCode, adViewHolder);
		}
	}

	@Override
	public void handleNew(AdUnit adUnit, Object decision) {
	}

	@Override
	public void handleThis(AdUnit adUnit, Object amount) {
	}

	@Override
	public void onResult(Object result) {
		super.onResult(result);
	}

	@Override
	public void onItemsChanged(List<? extends AdObjectBase> products) {
	}

	public void onShow() {
	}

	public void onSizeChanged(int width, int height) {
	}

	@Override
	public void handleClass(AdUnit adUnit, Object adObject) {
		if (!(this instanceof PrefetchController)) {
			getRequester().handleClass(adUnit, adObject);
		}
	}

	@Override
	public void handleFor(AdUnit adUnit, Object responseInfo, AdErrorCode errorCode, Object errorString) {
	}

	@Override
	public void handleBreak(AdUnit adUnit, Object placementName) {
	}

	public final void setRequester(BannerAd requester) {
		this.requester = requester;
	}

	public final BannerAd getRequester() {
		BannerAd current = this.requester;
		// Returns the requester set by attach or setRequester; when none was set it calls
		// Objects2.throwUninitialized with the field name, and the null return is reached only if
		// that call returns.
		if (current != null) {
			return current;
		}
		Objects2.throwUninitialized("requester");
		return null;
	}

	public final void setRequestTag(String requestTag) {
		this.requestTag = requestTag;
	}

	public void navigateHome() {
		// Navigates to HomeScreen with no Bundle, passing true for the flag and 2 as the
		// default-argument mask.
		Router.navigate$default(this, HomeScreen.class, (Bundle) null, true, 2, (Object) null);
	}
}
