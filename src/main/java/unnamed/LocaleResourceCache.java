/*
 * Caches one ResourceToaster per locale, each built on a localized Context derived from the app
 * context, so strings can be read in any offered language. Entries live in a static
 * ConcurrentHashMap keyed by language and country and are never removed. getAllLocaleStrings reads
 * one string resource across the LangMode values, optionally putting the current language's text
 * first and then skipping that locale in the loop so it is not repeated.
 */
package unnamed;

import android.content.Context;

import core.kit.CoreApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocaleResourceCache {
   public static final Map<String, ResourceToaster> resourcesByLocale;
   public static final LocaleResourceCache INSTANCE = new LocaleResourceCache();

   public static final List<String> getAllLocaleStrings(int resId, boolean includeCurrent) {
      LangMode[] languages = LangMode.values();
      // Capacity is the number of LangMode values, the most entries the list can receive.
      List<String> strings = new ArrayList<>(languages.length);
      Locale currentLocale = null;
      if (includeCurrent) {
         currentLocale = AppConfig.INSTANCE.getLangMode().getLocale();
         strings.add(getResourcesFor(currentLocale).getString(resId));
      }

      // Every language the app offers; SYSTEM stands for no language of its own.
      for (LangMode language : languages) {
         Locale locale = language.getLocale();
         if (language != LangMode.SYSTEM && !LocaleUtils.isSameLocale(locale, currentLocale)) {
            strings.add(getResourcesFor(locale).getString(resId));
         }
      }

      return strings;
   }

   public static final ResourceToaster getCurrentResources() {
      return getResourcesFor(AppConfig.INSTANCE.getLangMode().getLocale());
   }

   public static final ResourceToaster getResourcesFor(Locale locale) {
      String key = INSTANCE.localeKey(locale);
      Map<String, ResourceToaster> cache = resourcesByLocale;
      // Fast path without the lock; the ConcurrentHashMap lets this get run at the same time as
      // another thread's put.
      ResourceToaster resources = cache.get(key);
      if (resources == null) {
         // double-checked so that each locale context is created only once
         synchronized (LocaleResourceCache.class) {
            // Read again under the lock because another thread may have created the entry between
            // the first check and acquiring the lock.
            resources = cache.get(key);
            if (resources == null) {
               Context context = LocaleUtils.createLocalizedContext(CoreApp.Companion.getContext(), locale, true, true);
               resources = new ResourceToaster(context);
               cache.put(key, resources);
            }
         }
      }

      return resources;
   }

   /**
    * Example: a locale with language en and country US gives en_US; a locale with no country gives
    * en_ with a trailing underscore.
    */
   public final String localeKey(Locale locale) {
      StringBuilder builder = new StringBuilder();
      builder.append(locale.getLanguage());
      builder.append("_");
      builder.append(locale.getCountry());
      return builder.toString();
   }

   static {
      resourcesByLocale = new ConcurrentHashMap<>();
   }
}
