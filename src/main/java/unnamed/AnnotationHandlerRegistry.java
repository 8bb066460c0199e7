/*
 * Collects the public methods that carry @Tracked on a receiver object, then calls them in turn on
 * a raw string until one returns a non-null value. reset fills the shared handlers list, which
 * getItems exposes and dispatch reads, so dispatch finds nothing until reset has run.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnnotationHandlerRegistry implements ItemRegistry {
   
   public final List<AnnotatedMethodInfo> handlers = new ArrayList<>();
   public final Context3 context;
   
   public AnnotationHandlerRegistry(Context3 context) {
      this.context = context;
   }
   
   @Override
   public Class getElementType() {
      return Tracked.class;
   }
   
   @Override
   public List<AnnotatedMethodInfo> getItems() {
      return handlers;
   }
   
   @Override
   public boolean contains(Object o) {
      return false;
   }
   
   /**
    * Scans getMethods, so inherited public methods count too; entries are appended, so two calls
    * with one receiver list its methods twice.
    */
   @Override
   public void reset(Object receiver) {
      for (final Method method : receiver.getClass().getMethods()) {
         final Tracked annotation = (Tracked) method.getAnnotation(Tracked.class);
         if (annotation != null) {
            final AnnotatedMethodInfo information = new AnnotatedMethodInfo(receiver, method, null, null);
            handlers.add(information);
         }
      }
   }
   
   /**
    * Zero-parameter methods are called with no arguments and all others get raw; returns null when
    * the list is empty or every handler returns null.
    */
   public Object dispatch(final String raw) {
      for (final AnnotatedMethodInfo information : handlers) {
         try {
            final Object result = information.method.getParameterTypes().length == 0
                  ? information.method.invoke(information.receiver)
                  : information.method.invoke(information.receiver, raw);
            if (result != null) {
               return result;
            }
            continue;
         } catch (final Exception ex) {
            Exceptions.rethrow(ex);
         }
         // stop at the first handler that failed
         break;
      }
      return null;
   }

   @Override
   public io.milton.http.final_.new_[] toArray() {
      return null;
   }
}
