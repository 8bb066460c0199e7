package unnamed;

/**
 * How long the Markdown preview waits before it renders the text again, in milliseconds: while the
 * last edit is at most recentThreshold old the writer is still typing and the preview waits
 * recentDelay; otherwise it waits defaultDelay.
 */
public enum MarkdownRenderingDelayMode {
    BALANCED(2000L, 600L, 150L);

    private final long recentThreshold;
    private final long recentDelay;
    private final long defaultDelay;

    MarkdownRenderingDelayMode(long recentThreshold, long recentDelay, long defaultDelay) {
        this.recentThreshold = recentThreshold;
        this.recentDelay = recentDelay;
        this.defaultDelay = defaultDelay;
    }

    public long getRecentThreshold() {
        return recentThreshold;
    }

    public long getRecentDelay() {
        return recentDelay;
    }

    public long getDefaultDelay() {
        return defaultDelay;
    }
}
