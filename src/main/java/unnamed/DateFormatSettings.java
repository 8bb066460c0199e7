/*
 * Holds date formatting options: a pattern list with a joined display form, a locale-format flag
 * and a locale, while the time zone is read from FormDateBinder instead of being stored. toString
 * builds a compact summary that leaves out patterns, locale and time zone when they are absent.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Date format settings: patterns, locale and time zone.
 */
public class DateFormatSettings extends LocaleFormatBase {

   public static final Logger LOG = LoggerFactory.getLogger(DateFormatSettings.class);


   public String[] patterns;

   public boolean useLocaleFormat;
   public Locale locale;

   public String patternsText;

   public DateFormatSettings() {
      super();
   }

   /**
    * Returns the class name with one trailing bracket pair per array dimension and known package
    * prefixes removed. Example: String[][] loops down to String with d 2, giving
    * java.lang.String[][] and then String[][]; null yields "null".
    */
   private String simpleClassName(Class clazz) {
      String className;
      if (clazz == null) {
         className = "null";
      } else if (clazz.isArray()) {
         clazz = clazz.getComponentType();
         int d = 1;
         while (clazz.isArray()) {
            d++;
            clazz = clazz.getComponentType();
         }
         className = clazz.getName();
         for (int i = 0; i < d; ++i) {
            className += "[]";
         }
      } else {
         className = clazz.getName();
      }
      if (className.startsWith("java.lang.") || className.startsWith("java.util.") || className.startsWith("java.math.")) {
         // Each of the three prefixes is 10 characters long, so one substring length serves them
         // all.
         className = className.substring(10);
      }
      if (className.startsWith("io.milton.http.annotated.")) {
         // 25 is the length of the io.milton.http.annotated. prefix.
         className = className.substring(25);
      }
      return className;
   }

   public void setPatterns(String[] patterns) {
      this.patterns = patterns;

      // patternsText is set only for two or more patterns. A null or single-pattern array clears
      // it.
      patternsText = null;
      if (patterns != null && patterns.length > 1) {
         // set the patternsText only when there is more than one pattern
         StringBuilder sb = new StringBuilder();

         for (int i = 0; i < patterns.length; ++i) {
            if (i > 0) {
               sb.append(", ");
            }
            sb.append(patterns[i]);
         }
         patternsText = sb.toString();
      }

      // Every call, including one with null, turns locale format on.
      setUseLocaleFormat(true);
   }

   public void setUseLocaleFormat(boolean b) {
      this.useLocaleFormat = b;
   }

   public final TimeZone getTimeZone() {
      // Static lookup, so every instance reports the same zone.
      return FormDateBinder.getTimeZone();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(simpleClassName(getClass()));
      sb.append("[");
      // Example output: DateFormatSettings[UseDefault=true, UseLocaleFormat=true, Patterns={a,
      // b}], with the Locale and TimeZone parts added when present.
      sb.append("UseDefault=").append(isUseDefault()).append(", ");
      sb.append("UseLocaleFormat=").append(useLocaleFormat);
      if (patternsText != null) {
         sb.append(", Patterns={").append(patternsText).append('}');
      }

      if (locale != null) {
         sb.append(", Locale=").append(locale);
      }
      TimeZone timeZone = getTimeZone();

      if (timeZone != null) {
         sb.append(", TimeZone=").append(timeZone);
      }
      sb.append(']');
      return sb.toString();
   }

}
