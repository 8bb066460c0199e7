/*
 * Presents one LoadedAd and forwards its lifecycle events to the requester. Setup binds the ad,
 * reset resets it, and detach releases it and clears the state. Each event callback acts only when
 * the event's ad object equals the current item's ad object. Once the ad has started, later error
 * events are ignored. When the requester reports it is complete or finished, onRelease opens
 * LoaderFragment.
 */
package unnamed;

public final class ItemStateHandler extends RequestPresenterBase {
      /**
       * Set once the current ad starts, and cleared on setItem and on detach. While it is set,
       * error events no longer reach openScreen.
       */
      public boolean hasSucceeded;
   public LoadedAd currentItem;

   @Override
   public void onSetup() {
      super.onSetup();
      LoadedAd item = this.currentItem;
      if (item != null) {
         // onSetup, onDetach and onReset need an item to have been set beforehand; with no item
         // they call StateErrors.fail.
         item.getOpt().bind(item.getAdObject());
      } else {
         StateErrors.fail("Required value was null.");
      }
   }

   @Override
   public void onStart(AdUnit adType, Object adObject) {
      super.onStart(adType, adObject);
      LoadedAd item = this.currentItem;
      // Events for other ad objects are ignored. If there is no current item, the left side is
      // null, so only a null adObject would match.
      if (KotlinStubsKt.objectsEqual(item != null ? item.getAdObject() : null, adObject)) {
         this.hasSucceeded = true;
         this.getRequester().onAction();
      }
   }

   @Override
   public void onEvent(AdUnit adType, Object adObject, AdError2 error, Object adView) {
      super.onEvent(adType, adObject, error, adView);
      LoadedAd item = this.currentItem;
      // An error counts only before the ad has started, which avoids reopening a screen after a
      // success.
      if (KotlinStubsKt.objectsEqual(item != null ? item.getAdObject() : null, adObject) && !this.hasSucceeded) {
         this.getRequester().openScreen(error, adView);
         if (this.getRequester().isComplete()) {
            // When the requester says it is complete, the flow moves on to the loader screen.
            this.onRelease();
         }
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
      LoadedAd item = this.currentItem;
      if (item != null) {
         item.getOpt().release(item.getAdObject());
         // Clears the item and the flag so that stale events cannot match after the release.
         this.currentItem = null;
         this.hasSucceeded = false;
      } else {
         StateErrors.fail("Required value was null.");
      }
   }

   @Override
   public void onReset() {
      super.onReset();
      LoadedAd item = this.currentItem;
      if (item != null) {
         item.getOpt().reset(item.getAdObject());
      } else {
         StateErrors.fail("Required value was null.");
      }
   }

   @Override
   public void onRelease() {
      super.onRelease();
      // Opens LoaderFragment; the remaining arguments are passed unchanged to BaseFragment3.open.
      BaseFragment3.open(this, LoaderFragment.class, null, false, 6, null);
   }

   @Override
   public LoadedAd createProvider() {
      return this.currentItem;
   }

   @Override
   public void onResume(AdUnit adType, Object adObject) {
      super.onResume(adType, adObject);
      LoadedAd item = this.currentItem;
      if (KotlinStubsKt.objectsEqual(item != null ? item.getAdObject() : null, adObject)) {
         this.getRequester().resume();
         if (this.getRequester().isFinished()) {
            this.onRelease();
         }
      }
   }

   @Override
   public void onUpdate(AdUnit adType, Object adObject, Object adView) {
      super.onUpdate(adType, adObject, adView);
      LoadedAd item = this.currentItem;
      if (KotlinStubsKt.objectsEqual(item != null ? item.getAdObject() : null, adObject)) {
         this.getRequester().onReset(adView);
      }
   }

   @Override
   public void onPause(AdUnit adType, Object adObject) {
      super.onPause(adType, adObject);
      LoadedAd item = this.currentItem;
      if (KotlinStubsKt.objectsEqual(item != null ? item.getAdObject() : null, adObject)) {
         this.getRequester().cancel();
      }
   }

   @Override
   public void setItem(Object item) {
      super.setItem(item);
      // The cast means that any non-null item must be a LoadedAd. The requester is given the same
      // item, and the started flag is reset for the new ad.
      this.currentItem = (LoadedAd)item;
      this.hasSucceeded = false;
      this.getRequester().setItem(this.currentItem);
   }
}
