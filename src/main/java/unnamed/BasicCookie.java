package unnamed;

/**
 * Plain cookie holder. name is fixed at construction. Every other field starts at null, false or 0
 * until set.
 */
public class BasicCookie implements StoredCookie {

    public final String name;
    public String value;
    /**
     * domain has no setter and is assigned through the public field.
     */
    public String domain;
    public String path;
    /**
     * secure has no setter either, so it stays false unless the field is assigned directly.
     */
    public boolean secure;
    public int version;
    public boolean discard;
    /**
     * Defaults to 0 when setMaxAge is never called. Stored and returned without any range check.
     */
    public int maxAge;

    public BasicCookie(String name) {
        this.name = name;
    }

    public void setDiscard(boolean discard) {
        this.discard = discard;
    }


    public void setVersion(int version) {
        this.version = version;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getMaxAge() {
        return maxAge;
    }

    /**
     * get the value of this cookie
     *
     * @return Value of the cookie
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * get the path to which this cookie is bound
     *
     * @return path to which the cookie is bound
     */
    @Override
    public String getPath() {
        return path;
    }

    /**
     * returns true if the cookie should be sent via security protocol
     *
     * @return true if the cookie should be sent via security protocol
     */
    @Override
    public boolean isSecure() {
        return secure;
    }

    /**
     * Version of the cookie specification
     *
     * @return version
     */
    @Override
    public int getVersion() {
        return version;
    }

    /**
     * Gets the domain attribute.
     */
    @Override
    public String getDomain() {
        return domain;
    }

    /**
     * get the name of this cookie
     *
     * @return name of the cookie
     */
    @Override
    public String getName() {
        return name;
    }
}
