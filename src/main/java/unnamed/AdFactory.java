/*
 * Declares the factory that builds a ViewListener from a request chain, Android context, host and
 * titled items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface AdFactory {
    ViewListener create(
            RequestHandlerChain chain,
            Context context,
            Host host,
            List<? extends TitledItem> items);
}
