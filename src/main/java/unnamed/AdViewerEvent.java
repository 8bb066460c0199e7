/*
 * MethodInfo record for an ad-viewer event: a caller-given name, the fixed declaration "ADVIEWER",
 * and a one-element parameter array holding the path.
 */
package unnamed;

public final class AdViewerEvent implements MethodInfo {
    public final String declaration;
    public final String name;
    public final Object[] parameters;

    @Override
    public String getDeclaration() {
        return this.declaration;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object[] getParameters() {
        // Returns the stored array itself, so a caller's changes to it are seen by later callers.
        return this.parameters;
    }

    public AdViewerEvent(String name, String path) {
        super();
        this.name = name;
        this.declaration = "ADVIEWER";
        this.parameters = new Object[]{path};
    }
}
