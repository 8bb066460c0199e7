/*
 * Handles a MOVE request by finding an annotated method for the class of the request's resource
 * and calling it by reflection with parameters built from the request, the target node and the new
 * name. NotAuthorizedException, BadRequestException and ConflictException pass through unchanged.
 * Other failures go to ErrorHandler first. If no method matches, ErrorThrower2.fail is called.
 * Every Throwable then leaves the method without a throws clause.
 */
package unnamed;

import org.slf4j.Logger;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;

public class MoveHandler extends BaseBinder {
    public static final Logger LOG;

    public MoveHandler(ContextHolder2 contextHolder2) {
        // Passes MoveResource.class and a one-element array holding MOVE to the base binder.
        super(contextHolder2, MoveResource.class, new io.milton.http.final_.new_[]{io.milton.http.final_.new_.MOVE});
    }

    public void handleMove(Request request, TreeNode resource, String name) {
        try {
            LOG.info("execute MOVE method");
            Object o = request.getResource();
            AnnotatedMethod methodInfo = findMethod(o.getClass());
            if (methodInfo != null) {
                try {
                    // Lets the checked exceptions below be caught and passed on unchanged
                    if (false) {
                        throw (NotAuthorizedException) null;
                    }
                    if (false) {
                        throw (BadRequestException) null;
                    }
                    if (false) {
                        throw (ConflictException) null;
                    }
                    // The source object is only taken when the node is itself a Request; otherwise
                    // null is passed to the parameter builder.
                    Object from = resource instanceof Request ? ((Request) resource).getResource() : null;
                    Object[] params = parameterBuilder.buildParams(request, methodInfo.method, name, resource, from);
                    methodInfo.method.invoke(methodInfo.target, params);
                    return;
                } catch (NotAuthorizedException e) {
                    throw e;
                } catch (BadRequestException e) {
                    throw e;
                } catch (ConflictException e) {
                    throw e;
                } catch (Exception e) {
                    // Any other failure, reflective invocation errors included, goes to
                    // ErrorHandler and is then rethrown.
                    ErrorHandler.handle(e);
                    throw e;
                }
            }
            ErrorThrower2.fail(new StringBuilder("Method not found: ").append(getClass()), " - ", o.getClass());
        } catch (Throwable t) {
            // Writing throw before the call tells the compiler the method ends here, although
            // rethrowUnchecked never returns.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so the original
     * throwable, checked or not, is thrown as is without being wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        LOG = LogProvider.getLogger(MoveHandler.class);
    }
}
