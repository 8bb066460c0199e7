/*
 * Finds named child resources among a folder's FolderResource children whose model class has at
 * least one entry in methodsOf. listSupportedChildren filters the children, and findNestedChild
 * searches each one that remains for a child with the given name.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;

import java.util.ArrayList;
import java.util.List;

public class ResourceFinder extends AbstractHttpMethod {

    public ResourceFinder(Context3 context) {
        // Traced2.class is passed to the superclass together with the context.
        super(context, Traced2.class);
    }

    /**
     * Returns the first BaseItemHolder match in child order. A named child of another type is
     * passed over, and null is returned when listing failed or nothing matched.
     */
    public BaseItemHolder findNestedChild(FolderResource from, String name) {
        List<FolderResource> children = listSupportedChildren(from);
        if (children == null) return null;
        for (FolderResource resource : children) {
            if (methodsOf(resource.getModel().getClass()).isEmpty()) continue;
            AuthCredentials child = resource.findChild(name);
            if (child instanceof BaseItemHolder) {
                return (BaseItemHolder) child;
            }
        }
        return null;
    }

    /**
     * Returns null after ExceptionHandler.handle on an authorization or bad-request failure, and
     * an empty list when no child qualifies, so callers must check for both.
     */
    public List<FolderResource> listSupportedChildren(FolderResource parent) {
        try {
            List<FolderResource> resources = new ArrayList<>();
            for (AuthCredentials credentials : parent.getChildEntries()) {
                if (credentials instanceof FolderResource) {
                    FolderResource resource = (FolderResource) credentials;
                    if (!methodsOf(resource.getModel().getClass()).isEmpty()) {
                        resources.add(resource);
                    }
                }
            }
            return resources;
        } catch (NotAuthorizedException e) {
            ExceptionHandler.handle(e);
            return null;
        } catch (BadRequestException e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }
}
