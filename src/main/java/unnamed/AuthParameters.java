/*
 * Holds the ten settings of one authorization request as final fields, fixed at construction and
 * read back through plain getters. Value equality and hashing cover every field, so two instances
 * built from equal inputs compare equal and hash alike, and toString lists each field by name.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AuthParameters {
    public final String sAppKey;
    public final String sApiType;
    public final String sDesiredUid;
    public final List<String> sAlreadyAuthedUids;
    public final String sSessionId;
    public final ConnectionState sTokenAccessType;
    public final DropboxClientBuilder sRequestConfig;
    public final UploadOptions sHost;
    public final String sScope;
    public final IncludeScopes sIncludeGrantedScopes;

    /**
     * Stores each argument as given, with no checks or copies; the list field refers to the
     * caller's own list, so later changes to that list show through getAlreadyAuthedUids, equals
     * and hashCode.
     */
    public AuthParameters(String sAppKey, String sApiType, String sDesiredUid, List<String> sAlreadyAuthedUids, String sSessionId, ConnectionState sTokenAccessType, DropboxClientBuilder sRequestConfig, UploadOptions sHost, String sScope, IncludeScopes sIncludeGrantedScopes) {
        this.sAppKey = sAppKey;
        this.sApiType = sApiType;
        this.sDesiredUid = sDesiredUid;
        this.sAlreadyAuthedUids = sAlreadyAuthedUids;
        this.sSessionId = sSessionId;
        this.sTokenAccessType = sTokenAccessType;
        this.sRequestConfig = sRequestConfig;
        this.sHost = sHost;
        this.sScope = sScope;
        this.sIncludeGrantedScopes = sIncludeGrantedScopes;
    }

    public final String getScope() {
        return this.sScope;
    }

    public final String getDesiredUid() {
        return this.sDesiredUid;
    }

    public final String getSessionId() {
        return this.sSessionId;
    }

    public final ConnectionState getTokenAccessType() {
        return this.sTokenAccessType;
    }

    public final UploadOptions getHost() {
        return this.sHost;
    }

    public final List<String> getAlreadyAuthedUids() {
        return this.sAlreadyAuthedUids;
    }

    public final IncludeScopes getIncludeGrantedScopes() {
        return this.sIncludeGrantedScopes;
    }

    public final String getApiType() {
        return this.sApiType;
    }

    public final DropboxClientBuilder getRequestConfig() {
        return this.sRequestConfig;
    }

    public final String getAppKey() {
        return this.sAppKey;
    }

    @Override
    public String toString() {
        return "AuthParameters(sAppKey=" + sAppKey + ", sApiType=" + sApiType + ", sDesiredUid=" + sDesiredUid + ", sAlreadyAuthedUids=" + sAlreadyAuthedUids + ", sSessionId=" + sSessionId + ", sTokenAccessType=" + sTokenAccessType + ", sRequestConfig=" + sRequestConfig + ", sHost=" + sHost + ", sScope=" + sScope + ", sIncludeGrantedScopes=" + sIncludeGrantedScopes + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthParameters)) {
            return false;
        }
        AuthParameters other = (AuthParameters) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the list
        // compares element by element in order; the token access type and include-granted-scopes
        // fields are compared by reference with ==.
        return Intrinsics.areEqual(sAppKey, other.sAppKey) && Intrinsics.areEqual(sApiType, other.sApiType) && Intrinsics.areEqual(sDesiredUid, other.sDesiredUid) && Intrinsics.areEqual(sAlreadyAuthedUids, other.sAlreadyAuthedUids) && Intrinsics.areEqual(sSessionId, other.sSessionId) && sTokenAccessType == other.sTokenAccessType && Intrinsics.areEqual(sRequestConfig, other.sRequestConfig) && Intrinsics.areEqual(sHost, other.sHost) && Intrinsics.areEqual(sScope, other.sScope) && sIncludeGrantedScopes == other.sIncludeGrantedScopes;
    }

    @Override
    public int hashCode() {
        // Builds the hash by the usual multiply-by-31 fold over the fields in declaration order,
        // with a null field adding 0.
        int result = sAppKey == null ? 0 : sAppKey.hashCode();
        result = result * 31 + (sApiType == null ? 0 : sApiType.hashCode());
        result = result * 31 + (sDesiredUid == null ? 0 : sDesiredUid.hashCode());
        // The list is hashed without a null check, so hashCode throws NullPointerException if
        // sAlreadyAuthedUids is null.
        result = result * 31 + sAlreadyAuthedUids.hashCode();
        result = result * 31 + (sSessionId == null ? 0 : sSessionId.hashCode());
        result = result * 31 + (sTokenAccessType == null ? 0 : sTokenAccessType.hashCode());
        result = result * 31 + (sRequestConfig == null ? 0 : sRequestConfig.hashCode());
        result = result * 31 + (sHost == null ? 0 : sHost.hashCode());
        result = result * 31 + (sScope == null ? 0 : sScope.hashCode());
        // Example: with every field null except an empty list, whose hash is 1, the result is 1
        // after the list step, then 31, 961, 29791, 923521, 28629151, and finally 887503681.
        result = result * 31 + (sIncludeGrantedScopes == null ? 0 : sIncludeGrantedScopes.hashCode());
        return result;
    }
}
