/*
 * Holds seven settings as preferences on this provider: host, domain, port, share, account,
 * password and dir. Each one is a preference object created with this provider and a name. Every
 * getter and setter hands that object this instance and the matching PROPERTIES entry, so reads
 * and writes go through the preference rather than a plain field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SmbSettings
extends PreferencesProvider {
    public static final Companion COMPANION = new Companion(null);
    /**
     * The second argument is the name each preference is created with. The string preferences get
     * a null default and port gets 0.
     */
    public final StringPreference host = new StringPreference(this, "host", null);
    public final StringPreference domain = new StringPreference(this, "domain", null);
    public final IntPreference port = new IntPreference(this, "port", 0);
    public final StringPreference share = new StringPreference(this, "share", null);
    public final StringPreference account = new StringPreference(this, "account", null);
    public final StringPreference password = new StringPreference(this, "password", null);
    public final StringPreference dir = new StringPreference(this, "dir", null);
    /**
     * Index order is host 0, domain 1, port 2, share 3, account 4, password 5, dir 6, and each
     * accessor below hard-codes its index. Inserting a property therefore means renumbering every
     * accessor after it.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(SmbSettings.class, "host", "getHost()Ljava/lang/String;", 0), new PropertyReference1Impl(SmbSettings.class, "domain", "getDomain()Ljava/lang/String;", 0), new PropertyReference1Impl(SmbSettings.class, "port", "getPort()I", 0), new PropertyReference1Impl(SmbSettings.class, "share", "getShare()Ljava/lang/String;", 0), new PropertyReference1Impl(SmbSettings.class, "account", "getAccount()Ljava/lang/String;", 0), new PropertyReference1Impl(SmbSettings.class, "password", "getPassword()Ljava/lang/String;", 0), new PropertyReference1Impl(SmbSettings.class, "dir", "getDir()Ljava/lang/String;", 0)};

    public final String getHost() {
        return this.host.getValue(this, PROPERTIES[0]);
    }

    public final void setHost(String host) {
        this.host.setValue(this, PROPERTIES[0], host);
    }

    public final String getDomain() {
        return this.domain.getValue(this, PROPERTIES[1]);
    }

    public final void setDomain(String domain) {
        this.domain.setValue(this, PROPERTIES[1], domain);
    }

    /**
     * The int preference gives back a boxed value, so it is read as a Number and unboxed with
     * intValue.
     */
    public final int getPort() {
        return ((Number) this.port.getValue(this, PROPERTIES[2])).intValue();
    }

    public final void setPort(int port) {
        this.port.setValue(this, PROPERTIES[2], port);
    }

    public final String getShare() {
        return this.share.getValue(this, PROPERTIES[3]);
    }

    public final void setShare(String share) {
        this.share.setValue(this, PROPERTIES[3], share);
    }

    public final String getAccount() {
        return this.account.getValue(this, PROPERTIES[4]);
    }

    public final void setAccount(String account) {
        this.account.setValue(this, PROPERTIES[4], account);
    }

    public final String getPassword() {
        return this.password.getValue(this, PROPERTIES[5]);
    }

    public final void setPassword(String password) {
        this.password.setValue(this, PROPERTIES[5], password);
    }

    public final String getDir() {
        return this.dir.getValue(this, PROPERTIES[6]);
    }

    public final void setDir(String dir) {
        this.dir.setValue(this, PROPERTIES[6], dir);
    }

    /**
     * Companion has no members; the DefaultConstructorMarker overload only forwards to the
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
