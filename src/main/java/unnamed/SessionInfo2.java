/*
 * Holds the identifiers, index, event timestamp, collection status, installation id and
 * authentication token of one session as final fields set once in the constructor. equals compares
 * all seven fields, using Objects2.equal for the reference fields and == for the index and
 * timestamp. hashCode combines the same seven fields, and toString lists them under the name
 * SessionInfo.
 */
package unnamed;

public final class SessionInfo2 {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo2(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    public final String getFirebaseInstallationId() {
        return this.firebaseInstallationId;
    }

    public final String getFirstSessionId() {
        return this.firstSessionId;
    }

    public final DataCollectionStatus getDataCollectionStatus() {
        return this.dataCollectionStatus;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getEventTimestampUs() {
        return this.eventTimestampUs;
    }

    public final int getSessionIndex() {
        return this.sessionIndex;
    }

    public final String getFirebaseAuthenticationToken() {
        return this.firebaseAuthenticationToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo2)) {
            return false;
        }
        SessionInfo2 info = (SessionInfo2) other;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!Objects2.equal(this.sessionId, info.sessionId)) {
            return false;
        }
        if (!Objects2.equal(this.firstSessionId, info.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != info.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != info.eventTimestampUs) {
            return false;
        }
        if (!Objects2.equal(this.dataCollectionStatus, info.dataCollectionStatus)) {
            return false;
        }
        if (!Objects2.equal(this.firebaseInstallationId, info.firebaseInstallationId)) {
            return false;
        }
        return Objects2.equal(this.firebaseAuthenticationToken, info.firebaseAuthenticationToken);
    }

    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order. It calls hashCode directly
        // on every reference field, so each must be non-null here or a NullPointerException
        // follows.
        return (((((((((((this.sessionId.hashCode() * 31) + this.firstSessionId.hashCode()) * 31) + Integer.hashCode(this.sessionIndex)) * 31) + Long.hashCode(this.eventTimestampUs)) * 31) + this.dataCollectionStatus.hashCode()) * 31) + this.firebaseInstallationId.hashCode()) * 31) + this.firebaseAuthenticationToken.hashCode();
    }

    public String toString() {
        String str = this.sessionId;
        String str2 = this.firstSessionId;
        int i = this.sessionIndex;
        long j = this.eventTimestampUs;
        DataCollectionStatus dataCollectionStatus = this.dataCollectionStatus;
        // Every field, including the authentication token, appears in the text.
        return "SessionInfo(sessionId=" + str + ", firstSessionId=" + str2 + ", sessionIndex=" + i + ", eventTimestampUs=" + j + ", dataCollectionStatus=" + dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ")";
    }
}
