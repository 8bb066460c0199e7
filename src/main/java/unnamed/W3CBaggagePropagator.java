/*
 * Moves baggage between a carrier's "baggage" header and a context's attribute map. inject
 * serializes the attributes into one header value of at most 64 entries and 8192 characters;
 * extract parses the header values the getter returns, under the same limits, into a new map
 * attached to the context. Invalid keys, null values and headers that fail to parse are skipped
 * rather than failing the call.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/** W3C Baggage propagator; reads and writes the W3C "baggage" header. */
public final class W3CBaggagePropagator implements HeaderPropagator {

  private static final String BAGGAGE_HEADER = "baggage";
  public static final List<String> BAGGAGE_FIELDS = Collections.singletonList(BAGGAGE_HEADER);
  public static final W3CBaggagePropagator INSTANCE = new W3CBaggagePropagator();
  public static final ValueEncoder textMapDelegate = ValueEncoder.create();
  public static final Logger log = Logger.getLogger(W3CBaggagePropagator.class.getName());

  public static String serialize(AttributeMap attributes) {
    StringBuilder headerContent = new StringBuilder();
    // A one-element array so the lambda can update the count.
    int[] entryCount = {0};
    attributes.forEach((key, entry) -> {
      if (isInvalid(key, entry) || entryCount[0] >= 64) return;

      String encodedValue = encode(entry.getValue());
      String metadata = entry.getMetadata().getValue();
      String encodedMetadata = (metadata != null && !metadata.isEmpty()) ? encode(metadata) : null;

      // The -1 allows for the trailing comma dropped at the end; for key k and value v added to an
      // empty builder, entryLength is 4 and lengthAfter is 3, the length of k=v.
      int lengthAfter = headerContent.length()
          + entryLength(key, encodedValue, encodedMetadata)
          - 1 /* last comma removal */;
      // An entry that would overflow is skipped, but later shorter entries can still be added.
      if (lengthAfter > 8192) return;

      headerContent.append(key).append("=").append(encodedValue);
      if (encodedMetadata != null) {
        headerContent.append(";").append(encodedMetadata);
      }
      headerContent.append(",");
      entryCount[0]++;
    });
    if (headerContent.length() == 0) return "";
    headerContent.setLength(headerContent.length() - 1);
    return headerContent.toString();
  }

  public static String encode(String value) {
    return textMapDelegate.encode(value);
  }

  public static int entryLength(String key, String encodedValue, String encodedMetadata) {
    // Counts the key, '=', the value and a trailing comma, plus ';' and the metadata when present.
    int length = key.length() + 1 + encodedValue.length() + 1;
    return encodedMetadata != null ? length + encodedMetadata.length() + 1 : length;
  }

  public static int appendEntry(String entry, EntryMapBuilder builder, int maxEntries) {
    KeyValueParser validator = new KeyValueParser(entry, maxEntries);
    return validator.parseInto(builder);
  }

  public static <C> ScopedContext extractBaggage(ScopedContext context, C baggageCarrier, CarrierGetter<C> getter) {
    Iterator<String> baggageIterator = getter.getAll(baggageCarrier, BAGGAGE_HEADER);
    if (baggageIterator == null) {
      return context;
    }

    EntryMapBuilder builder = AttributeMap.builder();
    boolean anyValidEntry = false;
    int totalBytes = 0;
    int totalEntries = 0;

    while (baggageIterator.hasNext()) {
      String baggageHeader = baggageIterator.next();
      if (baggageHeader.isEmpty()) {
        continue;
      }
      // Limits are checked on cumulative header lengths before parsing, so the header that crosses
      // 8192 is dropped whole.
      totalBytes += baggageHeader.length();
      if (totalBytes > 8192 || totalEntries >= 64) {
        log.fine("Baggage header exceeded W3C limits, dropping remaining entries");
        break;
      }
      // Passes the remaining room so the parser can stop at 64 entries in total.
      int remainingSlots = 64 - totalEntries;
      // A header whose parse throws leaves totalEntries and anyValidEntry unchanged.
      try {
        totalEntries += appendEntry(baggageHeader, builder, remainingSlots);
        anyValidEntry = true;
      } catch (RuntimeException e) {
        // ignore invalid entries
      }
    }

    // Returns the context unchanged when no header parsed without throwing.
    return anyValidEntry ? context.withAttributes(builder.build()) : context;
  }

  public static W3CBaggagePropagator getInstance() {
    return INSTANCE;
  }

  public static boolean isInvalid(String key, MapEntry entry) {
    return !isValidKey(key) || !hasValue(entry.getValue());
  }

  public static boolean isValidKey(String key) {
    return key != null && !key.trim().isEmpty() && KeyChecker.check(key);
  }

  public static boolean hasValue(String value) {
    return value != null;
  }

  @Override
  public <C> ScopedContext extract(ScopedContext context, C carrier, CarrierGetter<C> getter) {
    // A null context yields the default context; a null getter leaves the context as is.
    if (context == null) return ScopedContext.getDefault();
    if (getter == null) return context;
    return extractBaggage(context, carrier, getter);
  }

  @Override
  public <C> void inject(ScopedContext context, C carrier, PropertySetter<C> setter) {
    // Nothing is set when context or setter is null, the map is empty, or serialization keeps no
    // entry.
    if (context == null || setter == null) return;
    AttributeMap attributes = AttributeMap.findOrEmpty(context);
    if (!attributes.isEmpty()) {
      String headerValue = serialize(attributes);
      if (!headerValue.isEmpty()) {
        setter.set(carrier, BAGGAGE_HEADER, headerValue);
      }
    }
  }

  @Override
  public Collection<String> fields() {
    return BAGGAGE_FIELDS;
  }

  @Override
  public String toString() {
    return "W3CBaggagePropagator";
  }
}
