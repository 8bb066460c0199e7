/*
 * A list node that ties a disposable handle to a parent JobSupport; subclasses supply cancellation
 * and the active flag. toString and removeFromParent both read the parent through getParent2,
 * which fails when it is null, so setParent must run before either of them.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

public abstract class AbstractJob extends LinkedListNode implements DisposableHandle, Presence
{
    public JobSupport parent;

    @Override
    public SelfTypedBoolean getCompletionHandler()
    {
        return null;
    }

    @Override
    public boolean isInterruptible()
    {
        return true;
    }

    public final JobSupport getParent2()
    {
        JobSupport job = this.parent;
        if ( job != null ) return job;
        // A missing parent goes to Objects2.fail; the null below is reached only if that call
        // returns.
        Objects2.fail( "job" );
        return null;
    }

    public final void setParent( JobSupport parent )
    {
        this.parent = parent;
    }

    @Override
    public String toString()
    {
        return DebugStringsKt.simpleClassName( this ) + '@' + DebugStringsKt.hexIdentityHash( this ) + "[job@" + DebugStringsKt.hexIdentityHash( this.getParent2() ) + ']';
    }

    @Override
    public void removeFromParent()
    {
        // Detaches this node from the parent's children, which requires the parent to be set.
        this.getParent2().removeChild( this );
    }

    public abstract void cancelWith( Throwable cause );

    public abstract boolean isActive();
}
