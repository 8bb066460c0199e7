/*
 * Creates TimedSource requests from text, a payload and transfer options; the extended form adds
 * extra text and values.
 */
package unnamed;

public interface RequestFactory {
  TimedSource create(String text, Payload payload, TransferOptions options);

  TimedSource createExtended(String text, String otherText, MultiValueMap2 values, Payload payload, String extraText, TransferOptions options);
}
