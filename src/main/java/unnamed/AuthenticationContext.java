/*
 * Holds a login's username, a private copy of its password characters and a server name, and
 * classifies the login as anonymous (empty name and empty password) or guest (exact,
 * case-sensitive name "Guest" with empty password).
 */
package unnamed;

import java.util.Arrays;

public class AuthenticationContext {
   public final String username;
   public final char[] password;
   public final String server;

   public AuthenticationContext(String username, char[] password, String server) {
      this.username = username;
      // Copying keeps later changes to the caller's array from reaching this context, although
      // getPassword hands out this internal copy itself; a null password throws
      // NullPointerException here.
      this.password = Arrays.copyOf(password, password.length);
      this.server = server;
   }

   public boolean isAnonymous() {
      return this.username.isEmpty() && this.password.length == 0;
   }

   public boolean isGuest() {
      return this.username.equals("Guest") && this.password.length == 0;
   }

   public String getServer() {
      return this.server;
   }

   public char[] getPassword() {
      return this.password;
   }

   @Override
   public String toString() {
      return "AuthenticationContext[" + this.username + "@" + this.server + "]";
   }

   public String getUsername() {
      return this.username;
   }
}
