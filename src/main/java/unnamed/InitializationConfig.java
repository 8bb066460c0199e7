/*
 * Value object with final fields holding the settings used to initialize the Unity Ads SDK: a game
 * id, a test-mode flag, a log level, extra string pairs and optional mediation info. equals and
 * hashCode both cover all five fields, so configs built from equal values compare and hash alike.
 */
package unnamed;

import com.unity3d.ads.LogLevel;
import com.unity3d.ads.MediationInfo;

import java.util.Map;

public final class InitializationConfig {

    public final String gameId;
    public final boolean isTestModeEnabled;
    public final LogLevel logLevel;
    public final Map<String, String> extras;
    public final MediationInfo mediationInfo;

    public InitializationConfig(String gameId, boolean isTestModeEnabled, LogLevel logLevel,
                                   Map<String, String> extras, MediationInfo mediationInfo) {
        // Each getClass call throws NullPointerException for a null argument, so gameId, logLevel
        // and extras are required, while mediationInfo may be null.
        gameId.getClass();
        logLevel.getClass();
        extras.getClass();
        this.gameId = gameId;
        this.isTestModeEnabled = isTestModeEnabled;
        this.logLevel = logLevel;
        this.extras = extras;
        this.mediationInfo = mediationInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InitializationConfig)) {
            return false;
        }
        InitializationConfig that = (InitializationConfig) other;
        if (!Objects2.equal(this.gameId, that.gameId)) {
            return false;
        } else if (this.isTestModeEnabled != that.isTestModeEnabled) {
            return false;
        } else if (this.logLevel != that.logLevel) {
            return false;
        } else if (!Objects2.equal(this.extras, that.extras)) {
            return false;
        } else if (!Objects2.equal(this.mediationInfo, that.mediationInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.gameId.hashCode();
        result = result * 31 + Boolean.hashCode(this.isTestModeEnabled);
        result = result * 31 + this.logLevel.hashCode();
        result = result * 31 + this.extras.hashCode();
        // A null mediationInfo contributes 0, so hashing never dereferences it.
        result = result * 31 + (this.mediationInfo == null ? 0 : this.mediationInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String gameId = this.gameId;
        boolean isTestModeEnabled = this.isTestModeEnabled;
        LogLevel logLevel = this.logLevel;
        Map<String, String> extras = this.extras;
        MediationInfo mediationInfo = this.mediationInfo;
        // The printed class name differs from this class's name, so logs show
        // InitializationConfigurationInternal.
        return "InitializationConfigurationInternal(gameId=" + gameId + ", isTestModeEnabled=" + isTestModeEnabled + ", logLevel=" + logLevel + ", extras=" + extras + ", mediationInfo=" +
                mediationInfo + ")";
    }

    public final Map<String, String> getExtras() {
        return extras;
    }
}
