/*
 * On each view callback, binds the held adapter to the held scope's lifecycle and then shows it
 * against that view once it is laid out. unbind dismisses the adapter through the bindings helper.
 * The owner, context and items are only stored and exposed through getters.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A {@link ClickListener} that binds its adapter to the given scope and shows it for the clicked view. */
public final class ScopedClickHandler implements ClickListener {

  public final Host scope;
  public final Adapter adapter;
  public final Context context;
  public final Owner owner;

  public final Host getScope() {
    return this.scope;
  }

  @Override
  public void onView(View view) {
    // Binding runs before showWhenLaidOut, so the adapter is already tied to the scope when it
    // appears; the null argument is paired with mask 2.
    BindingsKt.bindToLifecycleWithDefaults$default(this.adapter, this.scope, null, 2, null);
    this.adapter.showWhenLaidOut(view);
  }

  public void unbind() {
    BindingsKt.dismissSafely(this.adapter);
  }

  public final Context getContext() {
    return this.context;
  }

  public final List<Item> getItems() {
    return this.items;
  }

  public final Owner getOwner() {
    return this.owner;
  }

  public final List<Item> items;

  public ScopedClickHandler(Owner owner, Context context, Host scope, List<? extends Item> items, Adapter adapter) {
    this.owner = owner;
    this.context = context;
    this.scope = scope;
    this.items = (List<Item>) items;
    this.adapter = adapter;
  }
}
