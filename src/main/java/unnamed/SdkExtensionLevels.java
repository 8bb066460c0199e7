/*
 * Reads SDK extension versions once during class initialization and caches them in static final
 * fields. Below API 30, where SdkExtensions is not available, each cached level is 0.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionLevels
{
    public static final int version30;

    public static final int version31;

    public static final int version33;

    public static final int versionDevelopment;

    public static final SdkExtensionLevels instance;

    public static final class ExtensionVersionReader
    {
        public static final ExtensionVersionReader instance;

        static
        {
            instance=new ExtensionVersionReader();
        }

        public final int getVersion(int i)
        {
            return SdkExtensions.getExtensionVersion(i);
        }
    }

    public static final boolean isSdk36Extension()
    {
        // The && short-circuits, so FullSdkVersion.get runs only when the API level is at least
        // 36.
        return Build.VERSION.SDK_INT>=36&&FullSdkVersion.get()>=3600001;
    }

    static
    {
        instance=new SdkExtensionLevels();
        int sdkInt=Build.VERSION.SDK_INT;
        // All four lookups, including 31, 33 and 1000000, are gated on API 30, since
        // SdkExtensions.getExtensionVersion exists from API 30 on.
        version30=sdkInt>=30?ExtensionVersionReader.instance.getVersion(30):0;
        version31=sdkInt>=30?ExtensionVersionReader.instance.getVersion(31):0;
        version33=sdkInt>=30?ExtensionVersionReader.instance.getVersion(33):0;
        versionDevelopment=sdkInt>=30?ExtensionVersionReader.instance.getVersion(1000000):0;
    }
}
