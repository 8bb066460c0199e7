/*
 * Holds WebDAV connection settings (server URL, account, password and directory) as an immutable
 * value with field-wise equality and a four-string Parcelable form. An OkHttpSardine client
 * carrying the account and password is built lazily on the first getClient call and kept for the
 * instance's lifetime. relativeTo and copyDefault return new instances, each with its own client,
 * rather than changing this one.
 */
package unnamed;

import android.os.Parcel;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WebDavAuth implements Parcelable {
    public static final Parcelable.Creator<WebDavAuth> CREATOR = new Creator();
    public final String account;
    public final String dir;
    public final Lazy lazyClient;
    public final String password;
    public final String server;

    public static OkHttpSardine createClient(WebDavAuth auth) {
        OkHttpSardine client = new OkHttpSardine();
        client.setCredentials(auth.account, auth.password);
        return client;
    }

    /**
     * Each mask bit marks one argument as omitted and takes this instance's value instead: 1 for
     * server, 2 for account, 4 for password and 8 for dir. Example: mask 14 keeps account,
     * password and dir and uses the given server.
     */
    public static WebDavAuth copyDefault(WebDavAuth webDavAuth, String server, String account, String password, String dir, int mask, Object unused) {
        if ((mask & 1) != 0) {
            server = webDavAuth.server;
        }
        if ((mask & 2) != 0) {
            account = webDavAuth.account;
        }
        if ((mask & 4) != 0) {
            password = webDavAuth.password;
        }
        if ((mask & 8) != 0) {
            dir = webDavAuth.dir;
        }
        return webDavAuth.copy(server, account, password, dir);
    }

    public final String getServer() {
        return this.server;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getDir() {
        return this.dir;
    }

    public WebDavAuth(String server, String account, String password, String dir) {
        this.server = server;
        this.account = account;
        this.password = password;
        this.dir = dir;
        // The lambda runs only on the first getValue, so building an instance creates no client.
        this.lazyClient = LazyKt.lazy(() -> {
            return createClient(this);
        });
    }

    public final OkHttpSardine getClient() {
        return (OkHttpSardine) this.lazyClient.getValue();
    }

    public final WebDavAuth relativeTo(String child) {
        // Example: child "docs" gives the suffix "/docs/". A server "host/dav/docs" becomes
        // "host/dav/docs/", which ends with the suffix ignoring case, so null is returned. A
        // server "host/dav" does not, so a copy is made with server set to joinPath(server,
        // "docs", true).
        String suffix = String.valueOf(new StringBuilder().append("/").append(child).append("/"));
        String server = this.server;
        return kotlin.text.StringsKt.endsWith(!kotlin.text.StringsKt.endsWith(server, "/", false) ? server + "/" : server, suffix, true) ? null :
                copyDefault(this, SardineUtilsKt.joinPath(this.server, child, true),
                        null, null, null, 14, null);
    }

    /**
     * Builds a fresh instance, so the copy gets its own lazy client.
     */
    public final WebDavAuth copy(String server, String account, String password, String dir) {
        return new WebDavAuth(server, account, password, dir);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every field directly, so it expects all four to be non-null.
        int result =
                (((((this.server.hashCode() * 31) + this.account.hashCode()) * 31)
                        + this.password.hashCode())
                        * 31)
                        + this.dir.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WebDavAuth)) return false;
        WebDavAuth webDavAuth = (WebDavAuth) obj;
        if (Intrinsics.areEqual(this.server, webDavAuth.server)
                && Intrinsics.areEqual(this.account, webDavAuth.account)
                && Intrinsics.areEqual(this.password, webDavAuth.password)) {
            if (!Intrinsics.areEqual(this.dir, webDavAuth.dir)) return false;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "WebDavAuth(server=" + this.server
                + ", account=" + this.account
                + ", password=" + this.password
                + ", dir=" + this.dir + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order must match Creator.createFromParcel, which reads the four strings back by
        // position.
        parcel.writeString(this.server);
        parcel.writeString(this.account);
        parcel.writeString(this.password);
        parcel.writeString(this.dir);
    }

    public static final class Creator implements Parcelable.Creator<WebDavAuth> {
        @Override
        public final WebDavAuth createFromParcel(Parcel parcel) {
            return new WebDavAuth(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final WebDavAuth[] newArray(int i) {
            return new WebDavAuth[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
