/*
 * Value holder for a WebDAV server's root directory, port, username and password. Equality and
 * hash use all four fields, so two hosts that differ in any one field are distinct map keys. root
 * must be non-null, while username and password may be null.
 */
package unnamed;

import java.io.File;

public final class WebDavHost {
   public final File root;
   public final int port;
   public final String username;
   public final String password;

   public WebDavHost(File root, int port, String username, String password) {
      // A null root fails here, at construction.
      root.getClass();
      this.root = root;
      this.port = port;
      this.username = username;
      this.password = password;
   }

   public final File getRoot() {
      return this.root;
   }

   public final int getPort() {
      return this.port;
   }

   public final String getUsername() {
      return this.username;
   }

   public final String getPassword() {
      return this.password;
   }

   @Override
   public String toString() {
      // All four fields are printed, the password included.
      StringBuilder builder = new StringBuilder("WebDavHost(root=");
      builder.append(this.root);
      builder.append(", port=");
      builder.append(this.port);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", password=");
      builder.append(this.password);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      int rootHash = this.root.hashCode();
      int portHash = Integer.hashCode(this.port);
      String username = this.username;
      int usernameHash;
      if (username == null) {
         usernameHash = 0;
      } else {
         usernameHash = username.hashCode();
      }

      String password = this.password;
      // Uses the 31-multiplier hash, with null strings counted as 0. For example, a null username
      // and password leave ((rootHash*31 + portHash)*31 + 0)*31 + 0.
      int result = ((rootHash * 31 + portHash) * 31 + usernameHash) * 31;
      int passwordHash = 0;
      if (password != null) {
         passwordHash = password.hashCode();
      }

      return result + passwordHash;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once; otherwise the fields are compared in the same order as
      // in hashCode, and the first mismatch returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof WebDavHost)) {
         return false;
      } else {
         WebDavHost host = (WebDavHost)other;
         if (!Objects2.areEqual(this.root, host.root)) {
            return false;
         } else if (this.port != host.port) {
            return false;
         } else if (!Objects2.areEqual(this.username, host.username)) {
            return false;
         } else {
            return Objects2.areEqual(this.password, host.password);
         }
      }
   }
}
