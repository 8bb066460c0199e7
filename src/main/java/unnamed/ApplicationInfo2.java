/*
 * Immutable value object holding an app's identity, device model, SDK and OS versions, log
 * environment and Android app details. Each field is set once in the constructor and exposed
 * through a getter. equals, hashCode and toString are built from all six fields, so two instances
 * match only when every field matches.
 */
package unnamed;

public final class ApplicationInfo2 {
    public final String appId;
    public final String deviceModel;
    public final String sessionSdkVersion;
    public final String osVersion;
    public final LogEnvironment logEnvironment;
    public final AndroidAppInfo androidAppInfo;

    public ApplicationInfo2(String appId, String deviceModel,
                            String sessionSdkVersion, String osVersion,
                            LogEnvironment logEnvironment, AndroidAppInfo androidAppInfo) {
        super();
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.sessionSdkVersion = sessionSdkVersion;
        this.osVersion = osVersion;
        this.logEnvironment = logEnvironment;
        this.androidAppInfo = androidAppInfo;

    }

    public final String getAppId() {
        return appId;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getSessionSdkVersion() {
        return sessionSdkVersion;
    }


    public final String getOsVersion() {
        return osVersion;
    }

    public final LogEnvironment getLogEnvironment() {
        return logEnvironment;
    }

    public final AndroidAppInfo getAndroidAppInfo() {
        return androidAppInfo;
    }

    @Override
    public String toString() {
        return "ApplicationInfo(" +
                "appId=" + appId +
                ", deviceModel=" + deviceModel +
                ", sessionSdkVersion=" + sessionSdkVersion +
                ", osVersion=" + osVersion +
                ", logEnvironment=" + logEnvironment +
                ", androidAppInfo=" + androidAppInfo +
                ")";
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every field without a null check, so all six fields must be non-null
        // before an instance is hashed. The result folds fields in declaration order with the
        // usual multiplier of 31.
        int result = appId.hashCode();
        result = 31 * result + deviceModel.hashCode();
        result = 31 * result + sessionSdkVersion.hashCode();
        result = 31 * result + osVersion.hashCode();
        result = 31 * result + logEnvironment.hashCode();
        result = 31 * result + androidAppInfo.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationInfo2)) {
            return false;
        }
        // The instanceof check above has passed, so this cast cannot fail.
        ApplicationInfo2 _other = (ApplicationInfo2) other;
        if (!Objects2.equal(this.appId, _other.appId)) {
            return false;
        }
        if (!Objects2.equal(this.deviceModel, _other.deviceModel)) {
            return false;
        }
        if (!Objects2.equal(this.sessionSdkVersion, _other.sessionSdkVersion)) {
            return false;
        }
        if (!Objects2.equal(this.osVersion, _other.osVersion)) {
            return false;
        }
        // The log environment is compared by identity rather than through Objects2.equal, so two
        // distinct but equal-valued instances count as different here.
        if (this.logEnvironment != _other.logEnvironment) {
            return false;
        }
        if (!Objects2.equal(this.androidAppInfo, _other.androidAppInfo)) {
            return false;
        }
        return true;
    }

}
