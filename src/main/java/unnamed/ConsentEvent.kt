/*
 * Two kinds of consent event, each carrying one com.google.protobuf.goto_ value.
 */
package unnamed

sealed class ConsentEvent {
    data class UserConsentChange(val value: com.google.protobuf.goto_) : ConsentEvent()
    data class PrivacyFsmChange(val value: com.google.protobuf.goto_) : ConsentEvent()
}
