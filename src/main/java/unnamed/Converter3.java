/*
 * Supplies a default SpanData, wraps SpanData as SpanBase, and combines both back.
 */
package unnamed;

public interface Converter3 {

    SpanData getDefault();

    SpanBase wrap(SpanData data);

    SpanData combine(SpanData data, SpanBase base);
}
