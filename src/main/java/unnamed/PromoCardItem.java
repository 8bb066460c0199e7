/*
 * Shows a clickable promo card while a profile store reports a positive count. isEnabled reads
 * that count and stores it in textResId. onCreateView needs it before it inflates the card, puts
 * the formatted count into the card's text and attaches a throttled click listener. A click on the
 * card navigates through ScreenState and hides the card from the navigation callback. The
 * companion decides separately, from screen readiness, whether a promo may show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import core.kit.CoreApp;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromoCardItem
  extends BindingFragment
  implements Refreshable3, View.OnClickListener
{
  public static final Companion Companion = new Companion(null);
  public PromoCardBinding binding;
  /**
   * Holds the count, not a resource id. Only isEnabled sets it, and onCreateView needs it to be
   * positive.
   */
  public Integer textResId;
  
  public static Unit hideCard(PromoCardItem item)
  {
    CardView root = item.binding.getRoot();
    // Mask 1 leaves the flag at its default value.
    ButtonExtensions.hide$default(root, false, 1, null);
    return Unit.INSTANCE;
  }
  
  public static final void handleClick(PromoCardItem item, View view)
  {
    item.onClick(view);
  }
  
  @Override
  public boolean isEnabled()
  {
    int count = ConsentManager.INSTANCE.getProfileStore().getCount().getValue();
    // A zero or negative count disables the card and leaves textResId as it was.
    if (count <= 0) {
      return false;
    }
    this.textResId = Integer.valueOf(count);
    return true;
  }
  
  @Override
  public View onCreateView(ViewGroup parent)
  {
    Integer value = this.textResId;
    // A missing or non-positive count ends in Failures.illegalState instead of inflating the card.
    if ((value == null) || (value.intValue() <= 0)) {
      value = null;
    }
    if (value != null)
    {
      int count = value.intValue();
      Context context = resolveContext();
      Context parentContext = parent.getContext();
      Activity activity;
      if (context instanceof Activity) {
        activity = (Activity)context;
      } else {
        activity = null;
      }
      LayoutInflater inflater;
      // Uses the inflater of the resolved context when it is an Activity. Otherwise it uses
      // LayoutInflater.from on the resolved context, then on the parent's context, then on the app
      // context.
      if ((activity == null) || ((inflater = activity.getLayoutInflater()) == null))
      {
        if (context == null) {
          if (parentContext == null) {
            context = CoreApp.Companion.getContext();
          } else {
            context = parentContext;
          }
        }
        inflater = LayoutInflater.from(context);
      }
      PromoCardBinding inflated = PromoCardBinding.inflate(inflater, parent, false);
      this.binding = inflated;
      inflated.textView.setText(StringProvider.getInstance().getString(StringIds.dc, Integer.valueOf(count)));
      CardView root = this.binding.getRoot();
      // Mask 2 leaves the click interval at its default value.
      ButtonExtensions.setThrottledClickListener$default(root, view -> handleClick(this, view), 0L, 2, null);
      return this.binding.getRoot();
    }
    Failures.illegalState("Required value was null.");
    return null;
  }
  
  @Override
  public void onClick(View view)
  {
    PromoCardBinding current = this.binding;
    if (current != null)
    {
      // Only clicks on the card root navigate, and nothing happens before the card is inflated.
      if (view == current.getRoot()) {
        Navigation.navigate(ScreenState.INSTANCE, getActivity(), () -> hideCard(this));
      }
    }
  }
  
  public static final class Companion
  {
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    public final boolean canShowPromo()
    {
      ScreenState state = ScreenState.INSTANCE;
      if (!state.isCameraReady()) {
        return false;
      }
      // True only when the camera is ready but the screen is not yet fully ready.
      return !state.isFullyReady();
    }
    
    public Companion() {}
  }
}
