package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFrameworkImpl;

/**
 * Resolves the credential provider an operation should be passed to, depending on the
 * platform version.
 */
public final class ProviderResolver {
    // The context used to look up and create providers.
    public final Context context;

    // When set, the providers below are returned instead of being looked up.
    public boolean useCache = false;

    // The provider returned on API 34 and above when the cache is used.
    public CredentialProvider cachedProvider;

    // The provider returned by the metadata lookup when the cache is used.
    public CredentialProvider metadataProvider;

    public ProviderResolver(Context context)
    {
        this.context = context;
    }

    /**
     * Calls {@link #findProvider(boolean)}, passing true when bit 0 of the mask is set.
     */
    public static CredentialProvider findProviderDefault(ProviderResolver resolver, boolean allowMetadata, int mask, Object marker)
    {
        // Only bit 0 of the mask is read, and marker is ignored. Mask 1 always passes true; mask 0
        // passes allowMetadata through.
        return resolver.findProvider((mask & 1) != 0 ? true : allowMetadata);
    }

    /**
     * Finds the credential provider the operation should be passed to.
     *
     * @param allowMetadata whether to fall back to the metadata lookup when no cached
     *                      provider is found on API 34 and above.
     */
    public CredentialProvider findProvider(boolean allowMetadata)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            /*
             * On API 34 and above:
             *
             * 1. Return the built-in provider, or the cached one when the cache is used.
             * 2. If there is none and allowMetadata is set, use the metadata lookup.
             */
            CredentialProvider result = resolveCached();

            if (result == null && allowMetadata)
                return resolveFromMetadata();

            return result;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            /*
             * Up to API 33:
             *
             * 1. Create the providers named in this package's service metadata.
             * 2. If exactly one is available, return it.
             * 3. If there are several or none, return null.
             */
            return resolveFromMetadata();
        } else {
            return null;
        }
    }

    public CredentialProvider resolveCached()
    {
        if (useCache) {
            // In cache mode no built-in provider is created. A cached provider that is unavailable
            // counts as none.
            return cachedProvider == null || !cachedProvider.isAvailableOnDevice() ? null : cachedProvider;
        }

        // A new BuiltInProvider is built on every call that is not in cache mode.
        var provider = new CredentialProviderFrameworkImpl(context);

        return provider.isAvailableOnDevice() ? provider : null;
    }

    /**
     * Returns the provider class names declared in the metadata of this package's services.
     */
    public List<String> getProviderNames(Context context)
    {
        PackageInfo packageInfo;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA | PackageManager.GET_SERVICES);
        } catch (Throwable e) {
            // sneakyThrow never returns. The throw is there only so packageInfo counts as assigned
            // after the catch.
            throw sneakyThrow(e);
        }

        List<String> providerNames = new ArrayList<>();
        ServiceInfo[] services = packageInfo.services;

        if (services != null) {
            for (ServiceInfo serviceInfo : services) {
                // Services without metadata cannot name a provider, so they are skipped.
                if (serviceInfo.metaData == null)
                    continue;

                String pName = serviceInfo.metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY");

                // Skip services without a provider entry.
                if (pName == null)
                    continue;

                // Names are kept in service order, and duplicates are kept too.
                providerNames.add(pName);
            }
        }

        return CollectionUtils2.toList(providerNames);
    }


    public CredentialProvider resolveFromMetadata()
    {
        // Cache mode skips the package lookup and reflection completely.
        if (useCache) {
            return metadataProvider == null || !metadataProvider.isAvailableOnDevice() ? null : metadataProvider;
        }

        List<String> providerNames = getProviderNames(context);

        // With no declared names, no class is loaded and the result is null.
        if (providerNames.isEmpty()) {
            return null;
        }

        return pickUnique(providerNames, context);
    }

    public CredentialProvider pickUnique(List<String> providerNames, Context context)
    {
        // Returns the only available provider. The result is null when none is available or when
        // two or more are.
        CredentialProvider result = null;

        for (var providerName : providerNames) {
            try {
                // Each class needs a public constructor that takes a Context. Any failure (missing
                // class, no constructor, constructor throws) skips that name without error.
                Object provider = Class.forName(providerName)
                        .getConstructor(Context.class)
                        .newInstance(context);

                // Objects that are not CredentialProviders are ignored, and so are unavailable
                // providers.
                if (provider instanceof CredentialProvider) {
                    if (!((CredentialProvider)provider).isAvailableOnDevice()) {
                        continue;
                    }

                    // Multiple available providers.
                    if (result != null) {
                        // Stops at the second available provider without trying the remaining
                        // names. One name listed twice also ends here.
                        return null;
                    }

                    result = (CredentialProvider)provider;
                }
            }  catch (Throwable ignore) {
            }
        }

        return result;
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased and checks nothing at runtime, so a checked throwable goes through
        // unchanged.
        throw (T) thrown;
    }

    public static final class Factory {
        public Factory()
        {
        }

    }
    public static final Factory FACTORY = new Factory();


}
