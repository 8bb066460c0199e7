/*
 * Routes credential creation and retrieval to the provider that ProviderResolver finds, or reports
 * a provider configuration error through the callback when none is found. Each call resolves the
 * provider afresh and keeps nothing between calls. The create path builds its resolver from the
 * stored application context, while the get path builds it from the caller's activity context.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.credentials.CredentialProvider;

/**
 * Implementation of CredentialHandler that creates and retrieves credentials
 * through the provider found by ProviderResolver.
 */
public final class CredentialRouter implements CredentialHandler {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Context appContext;

    public CredentialRouter(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Creates a new credential using the provider found by ProviderResolver.
     */
    @Override
    public void createCredential(Context activityContext, CreateRequest request, CancellationSignal cancellationSignal, Executor executor, OutcomeCallback<CreateResponse, CreateCredentialException> outcomeCallback) {
        // The provider is looked up on every call and is never stored in a field.
        CredentialProvider provider = ProviderResolver.findProvider(new ProviderResolver(appContext), false, 1, null);
        if (provider == null) {
            // A missing provider is reported through the callback rather than thrown, and the
            // return keeps the request from going any further.
            outcomeCallback.onError(new CreateCredentialProviderConfigurationException("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
            return;
        }
        provider.onCreateCredential(activityContext, request, cancellationSignal, executor, outcomeCallback);
    }

    /**
     * Retrieves a credential using the provider found by ProviderResolver.
     */
    @Override
    public void getCredential(Context activityContext, GetRequest request, CancellationSignal cancellationSignal, Executor executor, OutcomeCallback<ValueHolder3, GetCredentialException> outcomeCallback) {
        // Unlike createCredential, the resolver here is built from the activity context passed in,
        // not from appContext.
        CredentialProvider provider = ProviderResolver.findProvider(new ProviderResolver(activityContext), false, 1, null);
        if (provider == null) {
            outcomeCallback.onError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
            return;
        }
        // The caller's context, signal, executor and callback are handed to the provider
        // unchanged.
        provider.onGetCredential(activityContext, request, cancellationSignal, executor, outcomeCallback);
    }

    /**
     * Holds no state; the marker constructor only chains to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
