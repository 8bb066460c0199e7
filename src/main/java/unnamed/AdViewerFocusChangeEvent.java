/*
 * Describes a focus-change event for the ADVIEWER tag as a MethodInfo. The declaration and name
 * getters return fixed strings, and the parameters carry the boolean passed in.
 */
package unnamed;

public final class AdViewerFocusChangeEvent implements MethodInfo {

    public final String tag = "ADVIEWER";
    public final String eventName = "ON_FOCUS_CHANGE";
    public final Object[] parameters;

    public AdViewerFocusChangeEvent(boolean hasFocus) {
        // The boolean is boxed into a one-element array, and getParameters returns that same array
        // on every call.
        this.parameters = new Object[]{ hasFocus };
    }

    @Override
    public String getDeclaration() {
        return "ADVIEWER";
    }
    @Override
    public String getName() {
        return "ON_FOCUS_CHANGE";
    }
    @Override
    public Object[] getParameters() {
        return parameters;
    }
}
