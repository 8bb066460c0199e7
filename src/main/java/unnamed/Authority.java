/*
 * Represents a URI authority as optional user info plus a host and port, and converts it to and
 * from text. parse wraps the whole sequence in a fresh cursor for parseAuthority, which reads user
 * info up to an '@' and then lets HostAddress read the host from the cursor's position. toString
 * goes through appendTo, so printed text follows the same layout parsing expects, and equals and
 * hashCode both cover user info and host.
 */
package unnamed;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.Objects;

public final class Authority implements HostPort, Serializable {
   private static final long serialVersionUID = 1L;

   public final String userInfo;
   public final HostAddress host;

   public Authority(String userInfo, HostAddress host) {
      // Host is checked for null; user info may be null, which appendTo prints as no user-info
      // section.
      this.host = Checks.requireNonNull(host, "Host");
      this.userInfo = userInfo;
   }

   public String getUserInfo() {
      return userInfo;
   }

   @Override
   public String getHost() {
      return host.getHost();
   }

   @Override
   public int getPort() {
      return host.getPort();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Authority)) return false;
      Authority authority = (Authority) o;
      return Objects.equals(userInfo, authority.userInfo) &&
         Objects.equals(host, authority.host);
   }

   @Override
   public int hashCode() {
      // Seeds with 17, folds in user info, then the host, the same two fields equals compares.
      return HashCodes.hashCode(HashCodes.hashCode(17, userInfo), host);
   }

   @Override
   public String toString() {
      return toAuthorityString(this);
   }

   public static Authority parse(CharSequence string) throws URISyntaxException {
      return parseAuthority(string, new UriParser.Cursor(0, string.length()));
   }

   public static String toAuthorityString(Authority authority) {
      StringBuilder builder = new StringBuilder();
      appendTo(builder, authority);
      return builder.toString();
   }

   public static Authority parseAuthority(CharSequence raw,
                                          UriParser.Cursor cursor) throws URISyntaxException {
      String userInfo;
      int startPosition = cursor.getPosition();

      userInfo = UriParser.INSTANCE
         .parseComponent(raw, cursor, UriFilters.USERINFO_FILTER);
      // For "u@h" the scan stops on '@' and user info is "u"; for "h" there is no '@', so the
      // characters already read belong to the host.
      if (cursor.isAtEnd() || raw.charAt(cursor.getPosition()) != '@') {
         // This means that there isn't a user-info section in the authority,
         // so we reset the position to the beginning of the authority
         cursor.setPosition(startPosition);
         userInfo = null;
      } else {
         cursor.setPosition(cursor.getPosition() + 1); // Skip @
         // An empty user info, as in "@h", becomes null, so printing it back drops the '@'.
         if (Strings.isEmpty(userInfo)) {
            userInfo = null;
         }
      }

      HostAddress host = HostAddress.parseHost(raw, cursor);
      return new Authority(userInfo, host);
   }

   public static void appendTo(StringBuilder builder, Authority authority) {
      if (authority.getUserInfo() != null) {
         builder.append(authority.getUserInfo());
         builder.append("@");
      }
      HostAddress.appendHostPort(builder, authority);
   }
}
