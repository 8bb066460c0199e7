/*
 * Extends BaseChannel with a public, reassignable Delegate field that getDelegate returns.
 */
package unnamed;

public class DelegateHolder2 extends BaseChannel {
    public Delegate delegate;

    public DelegateHolder2(boolean b, Delegate delegate) {
        super(b);
        this.delegate = delegate;
    }

    public Delegate getDelegate() {
        return this.delegate;
    }
}
