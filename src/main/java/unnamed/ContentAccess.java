/*
 * Default accessors reach the content and session through getScope(), casting to the expected
 * types and failing with ClassCastException on a mismatch.
 */
package unnamed;

public interface ContentAccess extends ScopedAccess {
    default DataSource3 getContent() {
        return this.getScope().getLoader().getSource();
    }

    default Dispatcher2 getTypedContent() {
        return (Dispatcher2)this.getContent();
    }

    default RetryDialogHelper getSession() {
        return (RetryDialogHelper)this.getScope().getAttachment();
    }
}
