package unnamed;

/**
 * Subclasses implement onProgress to receive sent, total and overall data counts.
 */
public abstract class ProgressListener {
    public abstract void onProgress(long sentData, long totalSize, long allData);
}
