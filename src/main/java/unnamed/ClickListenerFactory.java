/*
 * Defines one method that builds a ClickListener from an owner, context, host and items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public abstract interface ClickListenerFactory {
   public ClickListener create(Owner source, Context context, Host container, List<? extends Item> items);
}
