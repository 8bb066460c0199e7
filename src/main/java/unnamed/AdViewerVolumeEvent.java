/*
 * Wraps a volume change as a MethodInfo with the fixed category "ADVIEWER", the fixed name
 * "ON_VOLUME_CHANGE", and the volume boxed as the only parameter.
 */
package unnamed;

public final class AdViewerVolumeEvent implements MethodInfo {
    public final String category = "ADVIEWER";
    public final String eventName = "ON_VOLUME_CHANGE";
    public final Object[] parameters;

    public AdViewerVolumeEvent(double volume) {
        this.parameters = new Object[]{
            volume
        };
    }

    @Override
    public String getDeclaration() {
        return category;
    }

    @Override
    public String getName() {
        return eventName;
    }

    @Override
    public Object[] getParameters() {
        return parameters;
    }
}
