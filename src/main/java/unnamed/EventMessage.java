/*
 * A MethodInfo with the fixed name "COMPLETE" and declaration "REQUEST", whose parameters are the
 * list's elements copied into an array at construction.
 */
package unnamed;

import java.util.List;

public final class EventMessage implements MethodInfo {
    public final String eventName;
    public final String eventType;
    public final Object[] parameters;

    public EventMessage(List<? extends Object> list) {
        // Fails fast with a NullPointerException on a null list, before any field is set.
        list.getClass();
        this.eventType = "REQUEST";
        this.eventName = "COMPLETE";
        this.parameters = list.toArray(new Object[0]);
    }

    @Override
    public final String getName() {
        return this.eventName;
    }

    @Override
    public final Object[] getParameters() {
        // The stored array itself is returned, so a change one caller makes to it is seen by later
        // callers.
        return this.parameters;
    }

    @Override
    public final String getDeclaration() {
        return this.eventType;
    }
}
