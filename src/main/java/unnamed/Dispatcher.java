/*
 * Contract for a dispatcher tied to a type: it tests handlers, exposes filters and annotated
 * handler methods, and dispatches objects.
 */
package unnamed;

import java.util.List;

public interface Dispatcher {

    Class getType();

    boolean accepts(Object handler);

    io.milton.http.final_.new_[] getFilters();


    List<AnnotatedMethod> getHandlers();

    void dispatch(Object o);

}
