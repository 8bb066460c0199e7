/*
 * Resolves a sub-resource for a folder. It finds the PathSuffix-annotated methods on the class of
 * the folder's backing object and invokes those whose suffix matches the relative path, in list
 * order. The first non-null result is wrapped by the factory into an AnnotatedResource bound to
 * that path. It returns "NotAttempted" when the class has no such methods, or null when none
 * matched or all returned null.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.util.List;

public class MultiAuthHandler extends AbstractHttpMethod {
    public static final Logger3 logger = LoggerFactory.getLogger(MultiAuthHandler.class);

    /**
     * An empty suffix matches any path. Example: suffix ".json" matches "docs/a.json" but not
     * "docs/a.xml".
     */
    public final boolean matchesSuffix(AnnotatedMethodInfo info, String relativePath) {
        PathSuffix suffix = (PathSuffix) info.annotation;
        if ((!suffix.pathSuffix().isEmpty())) {
            return relativePath.endsWith(suffix.pathSuffix());
        }
        return true;
    }

    public MultiAuthHandler(Context3 context) {
        super(context, PathSuffix.class);
    }

    public Object authenticate(FolderResource folder, String relativePath) {
        Object parentHandler = folder.getResource();

        try {
            List<AnnotatedMethodInfo> annotation = this.findAnnotatedMethods(parentHandler.getClass());
            if (annotation.isEmpty()) {
                // This string marker is distinct from the null returned below when annotated
                // methods exist but produce nothing.
                return "NotAttempted";
            }
            // List order decides which method wins when several suffixes match.
            for (AnnotatedMethodInfo info : annotation) {
                if (this.matchesSuffix(info, relativePath)) {
                    Object result = this.invokeMethod(info, folder, relativePath);
                    if (result != null) {
                        AnnotatedResource resource = this.factory.create(result, folder, info.method);
                        resource.bind(relativePath);
                        return resource;
                    }
                }
            }
        } catch (Exception e) {
            // Authorization, bad-request and not-found failures are passed on unchanged
            if (e instanceof NotAuthorizedException || e instanceof BadRequestException || e instanceof NotFoundException) {
                throw rethrowUnchecked(e);
            }
            // Other exceptions go to Exceptions.rethrow; the following return is reached only if
            // that call returns normally.
            Exceptions.rethrow(e);
            return null;
        }
        return null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
