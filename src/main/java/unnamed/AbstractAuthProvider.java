/*
 * Base use case holding an Auth2 and a DocumentSession; configure sets both, the session first and
 * then the Auth2.
 */
package unnamed;

public abstract class AbstractAuthProvider<P, R> implements UseCase<P, R> {
   public Auth2 auth;
   public DocumentSession authSource;

   public final void setAuthSource(DocumentSession component) {
      this.authSource = component;
   }

   public void configure(DocumentSession Component, Auth2 action) {
      this.setAuthSource(Component);
      this.setAuth(action);
   }

   /**
    * Returns the stored Auth2. When it is unset, it passes "auth" to
    * CollectionUtils4.throwUninitializedPropertyAccess, so the null return is reached only if that
    * call returns.
    */
   public final Auth2 getAuth() {
      Auth2 current = this.auth;
      if (current != null) {
         return current;
      }
      CollectionUtils4.throwUninitializedPropertyAccess("auth");
      return null;
   }

   public final void setAuth(Auth2 authentication) {
      this.auth = authentication;
   }
}
