/*
 * Runs one update-info request against a bound remote service. execute sends the package name, a
 * request built for requestKey, and a RequestInstallCallback that holds taskSource2. A
 * RemoteException is logged and fails taskSource2, while the other completion source is handed to
 * the TaskRunnable2 base.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdateInfoTask
extends TaskRunnable2
{
    public final UpdateServiceBinder serviceConnection;
    public final String requestKey;
    public final TaskCompletionSource taskSource2;

    public RequestUpdateInfoTask(UpdateServiceBinder serviceConnection,
                                 TaskCompletionSource taskSource,
                                 String requestKey,
                                 TaskCompletionSource taskSource2)
    {
        super(taskSource);
        this.serviceConnection = serviceConnection;
        this.requestKey = requestKey;
        this.taskSource2 = taskSource2;
    }

    @Override 
    public
    final
    void
    execute()
    {
        try
        {
            // The cast requires the bound service to implement RemoteRequestInterface; a
            // ClassCastException here is not caught by the RemoteException handler below.
            IInterface service = serviceConnection.binder.getService();
            ((RemoteRequestInterface) service)
            .sendRequest(UpdateServiceBinder.getPackageName(serviceConnection),
            UpdateServiceBinder.createRequest(serviceConnection, requestKey),
            new RequestInstallCallback(serviceConnection, taskSource2, requestKey));
        }
        catch (RemoteException e)
        {
            UpdateServiceBinder.getLogger()
            .error(e,"requestUpdateInfo(%s)", requestKey);
            // trySetException does nothing if taskSource2 already has a result, so a late failure
            // cannot overwrite an earlier outcome.
            taskSource2.trySetException(new RuntimeException(e));
        }
    }
}
