package unnamed;

/**
 * Single-shot event wrapper: the content is handed out by {@code getContent}
 * only while the wrapper has not been marked handled; afterwards it returns null.
 */
public final class EventWrapper<T> {
    public boolean handled;

    /* Fields */
    public final T content;

    public EventWrapper(T content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventWrapper)) {
            return false;
        }
        return Objects2.areEqual(this.content, ((EventWrapper) other).content);
    }

    public final T getContent() {
        if (this.handled) {
            return null;
        }
        return this.content;
    }

    @Override
    public int hashCode() {
        T content = this.content;
        return content == null ? 0 : content.hashCode();
    }

    public final void setHandled(boolean handled) {
        this.handled = handled;
    }

    @Override
    public String toString() {
        return "EventWrapper(content=" + this.content + ')';
    }
}
