/*
 * Supplies cookies for a parsed HTTP response. resolve hands off to a SessionCookieProvider built
 * over this object, while getAll and lookup read straight from the inherited headers.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSource extends HttpResponseParser implements RequestState {
   public CookieResolver delegate = new SessionCookieProvider(this);

   @Override
   @Nullable
   public Cookie resolve(boolean strict) {
      return this.delegate.resolve(strict);
   }

   @Override
   @NotNull
   public List<Cookie> getAll() {
      return this.headers.getCookies();
   }

   @Override
   @Nullable
   public Cookie lookup(@NotNull String name) {
      return this.headers.getCookie(name);
   }
}
