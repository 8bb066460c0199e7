/*
 * Wraps one string as a MethodInfo event with a fixed declaration and name; getParameters returns
 * a one-element array holding that string.
 */
package unnamed;

public final class AdViewerPrivacyEvent
        implements MethodInfo {


    public AdViewerPrivacyEvent(final String value) {
        // Dereferences value so that a null argument throws NullPointerException at construction.
        value.getClass();
        type = "ADVIEWER";
        eventName = "ON_PRIVACY_FSM_CHANGE";
        parameters = new Object[]{value};
    }


    @Override
    public final String getDeclaration() {
        return type;
    }


    @Override
    public final String getName() {
        return eventName;
    }


    @Override
    public final Object[] getParameters() {
        return parameters;
    }


    public final String type;


    public final String eventName;


    public final Object[] parameters;

}
