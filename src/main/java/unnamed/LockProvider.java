/*
 * Contract for finding the locks that apply to a DAV request, given a read or write lock type and
 * a set of resource paths. LockInfo describes one lock: its resource path, its scope, its token
 * and the resource that owns it.
 */
package unnamed;

import java.util.Set;

public interface LockProvider {
   Set<LockInfo> findLocks(io.milton.http.final_ request, io.milton.http.final_.new_ response, LockType type, Set<ResourcePath> lockOptions, DavResource requester);

   public static class LockInfo {
      public final ResourcePath lock;
      public final io.milton.http.throw_.else_ lockScope;
      public final String token;
      public final DavResource owner;

      /**
       * Arguments are stored by position: copyRoot becomes lock, lockType becomes the scope and
       * lock becomes the token.
       */
      public LockInfo(ResourcePath copyRoot, io.milton.http.throw_.else_ lockType, String lock, DavResource owner) {
         this.lock = copyRoot;
         this.lockScope = lockType;
         this.token = lock;
         this.owner = owner;
      }

      public String getToken() {
         return this.token;
      }

      public ResourcePath getLock() {
         return this.lock;
      }

      public io.milton.http.throw_.else_ getScope() {
         return this.lockScope;
      }
   }

   public static enum LockType {
      READ,
      WRITE;
   }
}
