package unnamed;

/**
 * General Constants for Baggage
 */
public class BaggageKeys {

    public static final Lookup2<AttributeMap> BAGGAGE_KEY = Lookup2.fromString("opentelemetry-baggage-key");
}
