/*
 * Handler that holds its target only through a WeakReference and passes each message to onMessage
 * while the target is still reachable, so queued messages alone do not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<Ref> extends Handler
{
    public final WeakReference<Ref> reference;

    public WeakHandler(Ref reference, Looper looper)
    {
        super(looper);
        this.reference=new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Ref r=reference.get();
        // Messages that arrive after the target was collected are dropped silently.
        if(r==null)
            return;
        onMessage(r, msg);
    }

    public abstract void onMessage(Ref reference, Message message);
}
