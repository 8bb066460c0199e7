/*
 * Dispatches a COPY request to a handler method looked up from the class of the request's
 * resource. It passes that method the destination, the source node and, when the source is itself
 * a request, that request's resource as the target.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;
import lombok.SneakyThrows;

/**
 * Implements the COPY method
 */
public class CopyMethodHandler extends BaseBinder {

    public static final Logger LOG = LoggerFactory.getLogger( CopyMethodHandler.class );

    public CopyMethodHandler(ContextHolder2 contextHolder) {
        super(contextHolder, CopyResponder.class, unnamed.Request.Method.COPY);
    }

    @SneakyThrows
    public void copyResource(Request request, TreeNode source, String dest) {
        LOG.debug( "execute COPY method" );
        Object r = request.getResource();
        // A null result means the resource class has no matching handler, which leads to the
        // failure branch below.
        AnnotatedMethod m = findMethod( r.getClass() );
        if( m != null ) {
            try {
                final Request r2;
                if( source instanceof Request ) {
                    Request sr = (Request) source;
                    r2 = sr;
                } else {
                    r2 = null;
                }
                Object target = r2 != null ? r2.getResource() : null;
                invoke( m, request, dest, source, target );
            } catch (NotAuthorizedException | BadRequestException | ConflictException e) {
                throw e;
            } catch( Exception e ) {
                ExceptionUtils.rethrow(e);
            }
        } else {
            ErrorThrower2.fail(new StringBuilder("Method not found: ").append(getClass()), " - ", r.getClass() );
        }
    }
}
