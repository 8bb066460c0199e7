package unnamed;

public class AuthParams implements Initializer2 {
    private final String key;
    private final String userIp;

    public AuthParams() {
        this(null);
    }

    public AuthParams(String str) {
        this(str, null);
    }

    public AuthParams(String str, String str2) {
        this.key = str;
        this.userIp = str2;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getUserIp() {
        return this.userIp;
    }

    @Override // unnamed.Initializer2
    public void initialize(ParamMap<?> paramMap) {
        String str = this.key;
        if (str != null) {
            paramMap.put("key", str);
        }
        String str2 = this.userIp;
        if (str2 != null) {
            paramMap.put("userIp", str2);
        }
    }
}
