/*
 * Builds a fixed set of request handlers for options, property lookup, get, put and search, all
 * sharing one request handler. The options, put and search handlers also get the resource factory.
 * getHandlers returns the live set, and children stays null unless something outside this class
 * assigns it.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResourceHandlerSet implements ResourceHandlerSource {
    public final io.milton.http.catch_ resourceFactory;
    public List<RequestHandler5> children;
    /**
     * A HashSet, so iterating the handlers does not follow the order they were added.
     */
    public final Set<WebDavHandler2> handlers = new HashSet<>();

    public ResourceHandlerSet(
            DavRequestHandler requestHandler,
            io.milton.http.catch_ resourceFactory,
            io.milton.http.super_ httpHelper,
            boolean enabled,
            SearchOptions searchOptions,
            ResultFormat resultFormat) {

        this.resourceFactory = resourceFactory;
        handlers.add(new OptionsMethodHandler(requestHandler, httpHelper, resourceFactory, enabled));
        handlers.add(new PropFindMethodHandler(requestHandler, httpHelper, searchOptions, resultFormat));
        handlers.add(new GetMethodHandler(requestHandler, httpHelper));
        handlers.add(new PutMethodHandler(requestHandler, httpHelper, resourceFactory));

        // A fresh SearchState for each set, passed only to the search handler.
        SearchState searchState = new SearchState();
        handlers.add(new SearchHandler(requestHandler, resourceFactory, searchState, searchOptions));
    }

    @Override
    public List<RequestHandler5> getChildren() {
        return this.children;
    }

    @Override
    public Set<WebDavHandler2> getHandlers() {
        return this.handlers;
    }
}
