/*
 * Shows content from a lazily created loader session, with an optional progress dialog while it
 * loads. show checks the limiter and connectivity, then tryShow asks the subclass to display the
 * controller. If that fails, show starts loading, either directly or behind a ProgressDialog with
 * a delayed begin. The fragment registers itself as the session's lifecycle listener: it records
 * started and finished flags, shows a toast on errors and clears dialog state in resetState.
 * Subclasses supply createController, showController and isDialogAvailable.
 */
package unnamed;

public abstract class BaseDialogFragment<T extends LoaderSession2> extends BindingFragment implements LoaderSession2.LifecycleListener3, Refreshable3 {
   public boolean finished;
   public LoadingDialog dialog;
   public boolean started;
   public T controller;

   /**
    * Hook called from finished with the flags as they stood before resetState cleared them; it
    * does nothing by default.
    */
   public void dismissedWithFlags(boolean started, boolean finished) {
   }

   /**
    * Clears both flags and hides the dialog only if it is showing; the field is nulled either way,
    * so a hidden or absent dialog is simply dropped.
    */
   private final void resetState() {
      this.started = false;
      this.finished = false;
      LoadingDialog current = this.dialog;
      if (current != null && current.isShowing()) {
         current = this.dialog;
         if (current != null) {
            current.hide();
         }
      }

      this.dialog = null;
   }

   @Override
   public void finished(LoaderSession2 session) {
      // The flags must be reported before resetState, which sets both to false.
      this.dismissedWithFlags(this.started, this.finished);
      this.resetState();
   }

   @Override
   public void onDestroyed() {
      super.onDestroyed();
      T current = this.controller;
      if (current != null) {
         current.cancelTasks();
      }

   }

   @Override
   public void onDataChanged(LoaderSession2 session, LoadedAd recoveryData) {
      this.resetState();
      // Only the session this fragment owns triggers another attempt to show; data from any other
      // session only resets state.
      if (ObjectUtils.areEqual(this.controller, session)) {
         this.tryShow();
      }

   }

   @Override
   public void onUpdated(LoaderSession2 session) {
      LoaderSession2.LifecycleListener3.super.onUpdated(session);
   }

   @Override
   public RefreshState createRefreshState(int first, int second, int third) {
      return Refreshable3.super.createRefreshState(first, second, third);
   }

   @Override
   public void onCompleted(LoaderSession2 session, Object result) {
      this.finished = true;
   }

   @Override
   public void onReset(LoaderSession2 session) {
      LoaderSession2.LifecycleListener3.super.onReset(session);
   }

   @Override
   public void onError(LoaderSession2 session, ErrorState e) {
      // Load failures and session events (onEvent below) are handled the same way: a loadFailed
      // toast, then the dialog and flags are cleared.
      ResourceToaster.showToast(AppContext2.get(), ResourceIds10.loadFailed, null, 0, 6, null);
      this.resetState();
   }

   @Override
   public void onEvent(LoaderSession2 session, AdError2 command, Object extra) {
      ResourceToaster.showToast(AppContext2.get(), ResourceIds10.loadFailed, null, 0, 6, null);
      this.resetState();
   }

   @Override
   public void onStarted(LoaderSession2 session) {
      this.started = true;
   }

   public final void onShowFailed() {
      ResourceToaster.showToast(AppContext2.get(), ResourceIds10.noConnection, null, 0, 6, null);
      this.resetState();
   }

   public final boolean tryShow() {
      // Returns false without calling showController while the fragment is not showing;
      // getController may create and register the session as a side effect.
      return !FragmentVisibilityKt.isFragmentShowing(this) ? false : this.showController(this.getController());
   }

   public final void show(boolean withDialog) {
      if (FragmentVisibilityKt.isFragmentShowing(this)) {
         // A reached limit or a missing network each stops here with a toast, before any session
         // is created.
         if (MmkvConfigStore.getReturnValue().doNothing().getLimiter()) {
            ResourceToaster.showToast(AppContext2.get(), ResourceIds10.limitReached, null, 0, 6, null);
            return;
         }

         if (!NetworkChecker.isOnline(NetworkChecker.instance, 0, null, 3, null)) {
            ResourceToaster.showToast(AppContext2.get(), ResourceIds10.noConnection, null, 0, 6, null);
            return;
         }

         T session = this.getController();
         // Loading starts only when the controller could not be shown right away.
         if (!this.tryShow()) {
            if (!withDialog) {
               LoaderSession2.begin(session, null, 1, null);
               return;
            }

            LoadingDialog current = this.dialog;
            // A dialog already on screen means a load is under way, so a second call does nothing.
            if (current != null && current.isShowing()) {
               return;
            }

            ProgressDialog progress = ProgressDialog.Companion.create(this);
            // When no dialog can be created, the load still begins immediately, as in the
            // withDialog false case.
            if (progress == null) {
               LoaderSession2.begin(session, null, 1, null);
               return;
            }

            LoadingDialog previous = this.dialog;
            if (previous != null) {
               previous.hide();
            }

            progress.prepare();
            this.dialog = progress;
            progress.show();
            // The begin is deferred 100 ms so the dialog is shown first; show$lambda$0 then
            // reports a failure if the session is still waiting.
            MainHandlerProvider.getHandler(this).postDelayed(() -> show$lambda$0(session, this), 100L);
         }
      }

   }

   /**
    * Creates the session only once; later calls return the stored one, which onDestroyed cancels.
    */
   public final T getController() {
      LoaderSession2 current = this.controller;
      if (current == null) {
         current = this.createController();
         this.controller = (T)current;
         current.cancelTasks();
         SessionBinder.of(current, this).register(this);
      }

      return (T)current;
   }

   public abstract T createController();

   public abstract boolean showController(T controller);

   public abstract boolean isDialogAvailable();

   @Override
   public final boolean isEnabled() {
      if (!ScreenState.INSTANCE.canStartCamera()) {
         return false;
      } else {
         return this.isDialogAvailable();
      }
   }

   public static void show$lambda$0(LoaderSession2 session, BaseDialogFragment fragment) {
      LoaderSession2.begin(session, null, 1, null);
      if (session.isWaiting()) {
         fragment.onShowFailed();
      }

   }

   /**
    * Bit 0 of mask marks withDialog as omitted and defaults it to true, so mask 1 with withDialog
    * false still shows with a dialog; a non-null superCall throws.
    */
   public static void show$default(BaseDialogFragment fragment, boolean withDialog, int mask, Object superCall) {
      if (superCall == null) {
         if ((mask & 1) != 0) {
            withDialog = true;
         }

         fragment.show(withDialog);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
      }

   }
}
