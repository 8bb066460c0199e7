/*
 * Handles HTTP DELETE by finding the method registered for the resource's runtime class and
 * invoking it reflectively with arguments built by the owner. If no method is registered for that
 * class, the failure is reported through Diagnostics2 and nothing is invoked.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;

public class DeleteMethodHandler extends AbstractMethodHandler {

    public static final LogSink LOG = Logs.forClass(DeleteMethodHandler.class);

    public DeleteMethodHandler(ContextHolder2 contextHolder2) {
        super(contextHolder2, Benchmarkable.class, new io.milton.http.final_.new_[]{io.milton.http.final_.new_.DELETE});
    }

    public void executeDelete(ResourceWrapper r) throws NotAuthorizedException, BadRequestException, ConflictException {
        LOG.debug("execute DELETE method");
        Object resource = r.getSource();
        MethodInfo mi = findMethod(resource.getClass());
        if (mi == null) {
            Diagnostics2.fail(new StringBuilder("Method not found: ").append(this.getClass()), " - ", resource.getClass());
            return;
        }
        try {
            Object[] args = owner.buildInvokeArgs(r, mi.method);
            mi.method.invoke(mi.target, args);
        } catch (NotAuthorizedException ex) {
            throw ex;
        } catch (BadRequestException ex) {
            throw ex;
        } catch (ConflictException ex) {
            throw ex;
        } catch (Exception e) {
            ErrorReporter.rethrow(e);
        }
    }
}
