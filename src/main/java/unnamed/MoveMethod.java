/*
 * Handles a WebDAV MOVE. It finds the annotated method registered for the resource's class and
 * invokes it reflectively, with arguments built from the resource, the new name and the target
 * collection. The target's own resource object is passed only when the target is an Item, and null
 * otherwise. When no method is found, a message naming this class and the resource class goes to
 * ExceptionHelper.throwFormatted.
 */
package unnamed;

import io.milton.http.Request;
import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.ConflictException;
import io.milton.http.exceptions.NotAuthorizedException;

public class MoveMethod extends AbstractHttpMethod {

  public static final Logger3 LOGGER = ux4.final__2(MoveMethod.class);

  public MoveMethod(Context3 context) {
    super(context, MethodMarker7.class, new Request.Method[] {Request.Method.MOVE});
  }

  /**
   * Exceptions other than the three declared ones, from argument building or the invoked method,
   * are logged and rethrown wrapped in a RuntimeException.
   */
  public void move(final Item resource, final Component targetCollection, final String newName)
      throws NotAuthorizedException, BadRequestException, ConflictException {
    LOGGER.errorMessage("execute MOVE method");
    Object resourceInstance = resource.getResource();
    // The lookup uses the runtime class of the wrapped resource object, not the class of the Item
    // around it.
    AnnotatedMethodInfo methodInfo = this.findMethodInfo(resourceInstance.getClass());
    if (methodInfo != null) {
      Object targetResourceObject =
          targetCollection instanceof Item ? ((Item) targetCollection).getResource() : null;

      try {
        Object[] args =
            this.argumentBuilder.buildArguments(
                resource, methodInfo.method, newName, targetCollection, targetResourceObject);
        // Method.invoke wraps anything the target throws in InvocationTargetException, which lands
        // in the generic catch. The three specific catches pass exceptions of those exact types
        // through unchanged.
        methodInfo.method.invoke(methodInfo.receiver, args);
      } catch (NotAuthorizedException e) {
        throw e;
      } catch (BadRequestException e) {
        throw e;
      } catch (ConflictException e) {
        throw e;
      } catch (Exception e) {
        ErrorLogger.log(e);
        throw new RuntimeException(e);
      }

    } else {
      ExceptionHelper.throwFormatted(
          new StringBuilder("Method not found: ").append(this.getClass()), " - ", resourceInstance.getClass());
    }
  }
}
