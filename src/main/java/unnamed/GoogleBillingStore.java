/*
 * Billing session registered as google_billing whose four collaborators are each built on first
 * access. The purchase flow wraps a ConfidenceCheckTask, launched in the shared flow scope, in a
 * LoadRequest tagged with this store's toString. Its float results travel through
 * ConfidenceListener to onConfidence, which hands them to SubscriptionManager together with this
 * store. When a purchases update brings no purchases and reports ITEM_ALREADY_OWNED,
 * restorePurchase resets the purchase flow unless a restore has already been recorded.
 */
package unnamed;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

public final class GoogleBillingStore extends Session {
   public final Lazy stateCache;
   public final Lazy sessionCache;
   public final Lazy inventoryHolder;
   public final Lazy purchaseFlow;

   public GoogleBillingStore() {
      super("google_billing", StringIds.googleBillingTitle, 1);
      Function0 stateFactory = GoogleBillingStore::stateCache_delegate$lambda$0;
      // LazyThreadSafetyMode.NONE does no locking, so concurrent first access from two threads
      // could build a value twice.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.stateCache = LazyKt.lazy(mode, stateFactory);
      this.sessionCache = LazyKt.lazy(mode, () -> sessionCache_delegate$lambda$1(this));
      this.inventoryHolder = LazyKt.lazy(mode, () -> inventoryHolder_delegate$lambda$3(this));
      this.purchaseFlow = LazyKt.lazy(mode, () -> purchaseFlow_delegate$lambda$4(this));
   }

   public final FloatSourceObserver getPurchaseFlow() {
      return (FloatSourceObserver)this.purchaseFlow.getValue();
   }

   public final void onConfidence(float confidence) {
      SubscriptionManager.INSTANCE.applyTrialProgress(this, confidence);
   }

   public final void restorePurchase(PaymentResult result) {
      // The reset happens only when the restore timestamp is not positive and the restored flag is
      // unset. Otherwise nothing is done.
      if (MmkvConfigStore.getPurchaseConfig().getRestoreTimestamp() <= 0L && !MmkvConfigStore.getPurchaseConfig().getPurchaseFlags().isRestored()) {
         this.getPurchaseFlow().reset();
         return;
      }
   }

   @Override
   public void onPurchasesUpdated(PaymentResult result, List<? extends Item> purchases) {
      result.getClass();
      super.onPurchasesUpdated(result, purchases);
      // A non-empty purchase list ends handling here, after the superclass has processed it.
      if (purchases != null && !purchases.isEmpty()) {
         return;
      }

      if (result.getCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
         this.restorePurchase(result);
      }
   }

   @Override
   public ErrorDialogHandler getStateCache() {
      return (ErrorDialogHandler)this.stateCache.getValue();
   }

   @Override
   public SubscriptionProductsProvider getSessionCache() {
      return (SubscriptionProductsProvider)this.sessionCache.getValue();
   }

   @Override
   public LazyValueHolder getInventoryHolder() {
      return (LazyValueHolder)this.inventoryHolder.getValue();
   }

   @Override
   public BillingClientWrapper createRequestBuilder() {
      return new BillingClientWrapper();
   }

   public static ErrorDialogHandler stateCache_delegate$lambda$0() {
      return new ErrorDialogHandler();
   }

   public static FloatSourceObserver purchaseFlow_delegate$lambda$4(GoogleBillingStore store) {
      ConfidenceCheckTask task = new ConfidenceCheckTask(store);
      // The request receives a factory, so the job launcher is created only when the request
      // invokes it, not when the purchase flow is built.
      LoadRequest request = new LoadRequest<>(() -> purchaseFlow_delegate$lambda$4$lambda$2(task)).setTag(store.toString());
      FloatSourceObserver observer = new FloatSourceObserver(request);
      // Routes each float the observer delivers to this store's onConfidence.
      observer.setCallback(new ConfidenceListener(store));
      return observer;
   }

   public static final JobLauncher purchaseFlow_delegate$lambda$4$lambda$2(ConfidenceCheckTask task) {
      return FlowBuilder.createTaskWithScope$default(task, SharedScope.INSTANCE.getSharedFlow(), null, 2, null);
   }

   public static SubscriptionProductsProvider sessionCache_delegate$lambda$1(GoogleBillingStore store) {
      return new SubscriptionProductsProvider(store);
   }

   public static LazyValueHolder inventoryHolder_delegate$lambda$3(GoogleBillingStore store) {
      return new LazyValueHolder(store);
   }

   public static final void purchaseFlow$lambda$4$lambda$3(GoogleBillingStore store, float confidence) {
      store.onConfidence(confidence);
   }
}
