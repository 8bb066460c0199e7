/*
 * Returns a registrar's components in their original order. Each component with a name gets a new
 * factory that runs the original factory inside a trace section with that name. Unnamed components
 * are passed through unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class ComponentsProcessor implements RegistrarProcessor {
   @Override
   public List<Component<?>> process(ComponentRegistrar registrar) {
      var components = new ArrayList();
      var iterator = registrar.getComponents().iterator();

      while(iterator.hasNext()) {
         var component = iterator.next();
         String name = component.getName();
         Component processed = component;
         // A null name leaves the original component and factory untouched.
         if (name != null) {
            processed = component.withFactory(container -> {
               try {
                  TraceSection.begin(name);
                  return component.getFactory().create(container);
               } finally {
                  // Runs in finally, so the trace section is closed even when the factory throws.
                  TraceSection.end();
               }
            });
         }

         components.add(processed);
      }

      return components;
   }
}
