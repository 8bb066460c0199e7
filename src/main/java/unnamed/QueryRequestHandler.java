/*
 * Builds a load request for each CanvasItem query on the handler's coroutine scope. The request is
 * a lazy task over the query's observation with the default behavior, it uses the default
 * callback, and the query is stored as its result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class QueryRequestHandler extends BaseRequestHandler<ConfigException, CanvasItem> {
    public QueryRequestHandler(CoroutineScope scope) {
        super(scope);
    }

    @Override
    public LoadRequest<CanvasItem> createRequest(ConfigException query) {
        LoadRequest request = FlowBuilder.lazyTask(query.observe(true), getScope(), Constants.getDefaultBehavior());
        request.setCallback(DefaultCallback.INSTANCE);
        request.setResult(query);
        return request;
    }
}
