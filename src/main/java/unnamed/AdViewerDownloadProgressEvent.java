/*
 * Describes a download-progress event for a method-dispatch interface. The declaration and name
 * are fixed constants, and the constructor packs its seven arguments into the array that
 * getParameters returns.
 */
package unnamed;

public final class AdViewerDownloadProgressEvent implements MethodInfo {
    public final String sourceName;
    public final String eventName;
    public final Object[] parameters;

    @Override
    public String getDeclaration() {
        return this.sourceName;
    }

    @Override
    public String getName() {
        return this.eventName;
    }

    @Override
    public Object[] getParameters() {
        return this.parameters;
    }

    /**
     * Only source and eventType are null-checked, through getClass, which throws
     * NullPointerException on null. itemIndex, progress and file may be null, and totalItems and
     * isComplete are boxed into the array.
     */
    public AdViewerDownloadProgressEvent(String source, Integer itemIndex, long totalItems, Long progress, boolean isComplete, String file, String eventType) {
        source.getClass();
        eventType.getClass();
        this.sourceName = "ADVIEWER";
        this.eventName = "ON_DOWNLOAD_PROGRESS";
        this.parameters = new Object[]{source, itemIndex, totalItems, progress, isComplete, file, eventType};
    }
}
