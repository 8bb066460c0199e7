package unnamed;

import java.util.UUID;

/**
 * Provides a new random UUID as request id.
 */
public final class UuidRequestIdProvider implements MessageProvider {
  @Override
  public com.google.protobuf.goto_ invoke() {
    // Each invoke creates a fresh random UUID rather than reusing one.
    UUID uuid = UUID.randomUUID();
    return ByteStringUuids.fromUuid(uuid);
  }
}
