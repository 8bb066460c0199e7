/*
 * Base presenter holding a Requester and a label, with most lifecycle and screen callbacks left as
 * no-ops for subclasses. Only onError and onStop act: they forward to the requester unless the
 * instance is a LocalOnlyPresenter. For other presenters, bindRequester must therefore run before
 * either callback fires.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class RequestPresenterBase extends ScreenState implements LifecycleListener, ScreenHost.Listener {
  public Requester requester;
  public String label;
  
  @Override
  public void onEvent(ActionRequest request, Object value, ActionStatus status, Object extra) {
  }
  
  @Override
  public void onPause(ActionRequest request, Object value) {
  }
  
  @Override
  public void onUpdate(ActionRequest request, Object value, Object extra) {
  }
  
  @Override
  public void onResume(ActionRequest request, Object value) {
  }
  
  @Override
  public void onError(ActionRequest request, ActionStatus status, Object value) {
    // LocalOnlyPresenter instances never read the requester, so they can run with none bound.
    if (!(this instanceof LocalOnlyPresenter)) {
      Requester current = this.getRequester();
      // getRequester throws here if nothing was bound.
      current.notifyProgress(request, status, value);
    }
    
  }
  
  @Override
  public void onStart(ActionRequest request, Object value) {
  }
  
  public void onMeasured(int width, int height) {
  }
  
  public void onSetup() {
  }
  
  public void onRelease() {
  }
  
  public void onReset() {
  }
  
  @Override
  public void onStop(ActionRequest request, Object value) {
    if (!(this instanceof LocalOnlyPresenter)) {
      Requester current = this.getRequester();
      current.dispatchEvent(request, value);
    }
    
  }
  
  @Override
  public void onEvent(Object value) {
    super.onEvent(value);
  }
  
  public final Requester getRequester() {
    Requester current = this.requester;
    // An unset requester throws UninitializedPropertyAccessException naming requester, so the null
    // return is never reached.
    if (current != null) {
      return current;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("requester");
      return null;
    }
  }
  
  public final void setRequester(Requester requester) {
    this.requester = requester;
  }
  
  public final void setLabel(String label) {
    this.label = label;
  }
  
  public final void bindRequester(Requester requester) {
    this.setRequester(requester);
    // The label is copied from the requester's lock key at bind time. setRequester alone leaves
    // the label unchanged.
    this.setLabel(requester.getLockKey());
  }
  
  public LoadedAd createProvider() {
    return null;
  }
  
  public void onAction(Event event) {
  }
  
  public void openScreen() {
    // Moves to ResultState, passing true.
    ScreenState.moveTo$default(this, ResultState.class, null, true, 2, null);
  }
  
  @Override
  public void onUnitsChanged(List<? extends UnitComponent> units) {
  }
}
