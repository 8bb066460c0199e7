/*
 * Routes a request to methods of the controller held by a BaseItems, trying those whose
 * RouteMapping pathSuffix ends the request path, in the order getAnnotatedMethods returns them.
 * The first method that returns non-null has its result bound into a Request carrying the path. A
 * controller class without annotated methods yields "NotAttempted", and no non-null result yields
 * null.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.util.List;

import lombok.SneakyThrows;

public class SuffixRouteHandler extends BaseBinder {
    public static final Logger LOG = LoggerFactory.getLogger(SuffixRouteHandler.class);

    public SuffixRouteHandler(ContextHolder2 contextHolder) {
        super(contextHolder, RouteMapping.class);
    }

    /**
     * An empty suffix matches every path; ".json" matches "/a/b.json" but not "/a/b".
     */
    public final boolean matchesSuffix(AnnotatedMethod method, String path) {
        RouteMapping getAnnotation = (RouteMapping) method.annotation;
        if (getAnnotation.pathSuffix().length() > 0) {
            return path.endsWith(getAnnotation.pathSuffix());
        }
        return true;
    }

    @SneakyThrows
    public Object handle(BaseItems dataBinder, String reqPath) {
        Object controller = dataBinder.getData();
        try {
            Class cc = controller.getClass();
            List<AnnotatedMethod> annotatedMethods = getAnnotatedMethods(cc);
            if (annotatedMethods.isEmpty()) {
                return "NotAttempted";
            } else {
                for (AnnotatedMethod annotatedMethod : annotatedMethods) {
                    if (matchesSuffix(annotatedMethod, reqPath)) {
                        // invokeMethod gets the data binder and the path; a null result moves on
                        // to the next matching method.
                        Object handled = invokeMethod(annotatedMethod, dataBinder, reqPath);
                        if (handled != null) {
                            Request response = binder.bind(handled, dataBinder, annotatedMethod.method);
                            response.setPath(reqPath);
                            return response;
                        }
                    }
                }
                return null;
            }
        } catch (Exception e) {
            // request and authorization failures reach the caller, anything else is reported
            if (e instanceof NotAuthorizedException || e instanceof BadRequestException || e instanceof NotFoundException) {
                throw e;
            }
            ErrorReporter.report(e);
            return null;
        }
    }
}
