/*
 * Abstract handler that passes password login and realm lookup to a wrapped TreeNode and takes its
 * name from a NamePath. Digest support is decided at runtime by whether that delegate also
 * implements DigestCapable. Any request carrying a non-null auth object is authorized, whatever
 * the request or method; modified date, redirect URL, max age and length are all reported as null.
 */
package unnamed;

import java.util.Date;

public abstract class DelegatingAuthenticator implements ReportableHandler, DigestCapable {
   public final TreeNode delegate;
   public NamePath user;

   public DelegatingAuthenticator(TreeNode delegate, NamePath user) {
      this.delegate = delegate;
      this.user = user;
   }

   @Override
   public Object authenticate(String userName, String password) {
      return this.delegate.authenticate(userName, password);
   }

   @Override
   public Date getModifiedDate() {
      return null;
   }

   @Override
   public String getRedirectUrl(io.milton.http.final_ request) {
      return null;
   }

   @Override
   public boolean isDigestSupported() {
      return this.delegate instanceof DigestCapable;
   }

   @Override
   public String getName() {
      return this.user.getName();
   }

   @Override
   public String getRealm() {
      return this.delegate.getRealm();
   }

   @Override
   public Object authenticateDigest(ServerConfig digestResponse) {
      TreeNode delegate = this.delegate;
      // Yields null instead of failing when the delegate cannot do digests, which matches
      // isDigestSupported returning false.
      return delegate instanceof DigestCapable ? ((DigestCapable) delegate).authenticateDigest(digestResponse) : null;
   }

   @Override
   public boolean isAuthorized(io.milton.http.final_ request, io.milton.http.final_.new_ method, io.milton.http.case_ auth) {
      boolean authorized;
      // Only the presence of auth matters; its contents are not inspected here.
      if (auth != null) {
         authorized = true;
      } else {
         authorized = false;
      }

      return authorized;
   }

   @Override
   public Long getMaxAge(io.milton.http.case_ auth) {
      return null;
   }

   @Override
   public Long getLength() {
      return null;
   }
}
