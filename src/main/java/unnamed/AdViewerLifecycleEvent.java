/*
 * Describes the ADVIEWER ON_ACTIVITY_DESTROY event as a MethodInfo with fixed declaration and name
 * strings and no parameters. The empty array is created once per instance and returned as is.
 */
package unnamed;

public final class AdViewerLifecycleEvent implements MethodInfo {

    public final String tag = "ADVIEWER";
    public final String eventName = "ON_ACTIVITY_DESTROY";
    public final Object[] parameters = new Object[0];

    @Override
    public String getDeclaration() {
        return "ADVIEWER";
    }
    @Override
    public String getName() {
        return "ON_ACTIVITY_DESTROY";
    }
    @Override
    public Object[] getParameters() {
        return parameters;
    }
}
