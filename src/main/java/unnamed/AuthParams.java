/*
 * Holds an optional key and user IP and, when initialize is called, copies each of them into the
 * given parameter map under the names "key" and "userIp". The shorter constructors leave the
 * missing values null.
 */
package unnamed;

public class AuthParams implements Initializer2 {
    private final String key;
    private final String userIp;

    public AuthParams() {
        this(null);
    }

    public AuthParams(String key) {
        this(key, null);
    }

    public AuthParams(String key, String userIp) {
        this.key = key;
        this.userIp = userIp;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUserIp() {
        return this.userIp;
    }

    @Override // unnamed.Initializer2
    public void initialize(ParamMap<?> paramMap) {
        String currentKey = this.key;
        // A null value is skipped, so the map gets no entry at all for an unset field.
        if (currentKey != null) {
            paramMap.put("key", currentKey);
        }
        String currentUserIp = this.userIp;
        if (currentUserIp != null) {
            paramMap.put("userIp", currentUserIp);
        }
    }
}
