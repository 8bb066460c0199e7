/*
 * AdFactory that rejects a null chain, context, host or item list (getClass throws
 * NullPointerException on null) and then builds a ChainInterceptor from the same four arguments.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class InterceptorChainFactory
    implements AdFactory
{
    @Override
    public ChainInterceptor create(
        RequestHandlerChain chain,
        Context context,
        Host host,
        List<? extends TitledItem> items
    )
    {
        chain.getClass();
        context.getClass();
        host.getClass();
        items.getClass();
        return new ChainInterceptor(chain, context, host, items);
    }
}
