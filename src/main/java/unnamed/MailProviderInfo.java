/*
 * Describes a mail provider by kind, implementing class name, protocol and optional vendor and
 * version, and renders them as a bracketed jakarta.mail.Provider string. Type2 carries the kind as
 * a named tag with two shared constants.
 */
package unnamed;

public class MailProviderInfo {

    /**
     * Kind tag whose toString is its name; equals is not overridden, so two instances with the
     * same name are not equal.
     */
    public static class Type2 {
         public static final Type2 store = new Type2("STORE");
         public static final Type2 transport = new Type2("TRANSPORT");
        public String name;

        public Type2(String paramString) {
            this.name = paramString;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public String protocol;
    public String vendor;
    public Type2 type;
    public String version;
    public String className;

    public MailProviderInfo(Type2 type, String className, String protocol, String vendor, String version) {
        this.type = type;
        this.className = className;
        this.protocol = protocol;
        this.vendor = vendor;
        this.version = version;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getClassName() {
        return this.className;
    }

    @Override
    public String toString() {
        // Vendor and version are appended only when non-null, so later fields shift left; for
        // example type STORE, class "C", protocol "imap", no vendor and version "1" gives
        // "jakarta.mail.Provider[STORE,C,imap,1]".
        String result = "jakarta.mail.Provider[" + this.type + "," + this.className + "," + this.protocol;
        if (this.vendor != null)
            result = new StringBuilder(result).append(",").append(this.vendor).toString();
        if (this.version != null)
            result = new StringBuilder(result).append(",").append(this.version).toString();
        return result.concat("]");
    }

    public Type2 getType() {
        return this.type;
    }
}
