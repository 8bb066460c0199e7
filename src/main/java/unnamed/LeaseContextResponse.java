/*
 * Decodes the data of a lease create context into a value object. fromCreateContext compares the
 * entry's name with the lease context name before calling parse. parse picks the short or long
 * layout from the data length alone, reads the key, state and flags, and for the long form also
 * reads a parent key and an epoch.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.util.Arrays;

/**
 * Lease data read from an "RqLs" create context. The longer form also carries a parent lease key
 * and an epoch.
 */
public class LeaseContextResponse {
  public final boolean v2;
  public final LeaseKey leaseKey;
  public final long leaseState;
  public final long leaseFlags;
  public final LeaseKey parentLeaseKey;
  public final int epoch;

  public int getEpoch() {
    return this.epoch;
  }


  public long getLeaseState() {
    return this.leaseState;
  }

  public LeaseContextResponse(boolean v2, LeaseKey leaseKey, long leaseState, long leaseFlags, LeaseKey parentLeaseKey, int epoch) {
    this.v2 = v2;
    this.leaseKey = leaseKey;
    this.leaseState = leaseState;
    this.leaseFlags = leaseFlags;
    this.parentLeaseKey = parentLeaseKey;
    this.epoch = epoch;
  }

  public static LeaseContextResponse parse(byte[] data) {
    byte[] data2 = data;
    boolean v2;
    // Only two lengths are accepted: 32 selects the short form and 52 the long form. Any other
    // length is reported through the failure helper, and null is returned if that call returns.
    if ((data2.length != 32)) {
      if (data2.length != 52) {
        ArgumentErrors7.fail("Malformed RqLs response: DataLength=", data2.length);
        return null;
      } else {
        v2 = true;
      }
    } else {
      v2 = false;
    }
    Buffer<SmbWriteBuffer> buf = new SmbWriteBuffer(data2);
    LeaseKey leaseKey = new LeaseKey(buf.readRawBytes(16));
    long leaseState = buf.readUInt32();
    long leaseFlags = buf.readUInt32();
    // Skips the 8 bytes after the flags. In the long form the parent key starts at offset 32, and
    // the epoch plus 2 skipped bytes end the data at 52.
    buf.skip(8);
    if (v2) {
      LeaseKey parentKey = new LeaseKey(buf.readRawBytes(16));
      int epoch = buf.readUInt16();
      buf.skip(2);
      return new LeaseContextResponse(true, leaseKey, leaseState, leaseFlags, parentKey, epoch);
    }
    // The short form has no parent key, and its epoch is 0.
    return new LeaseContextResponse(false, leaseKey, leaseState, leaseFlags, null, 0);
  }

  public static LeaseContextResponse fromCreateContext(ContextEntry ctx) {
    if (Arrays.equals(ctx.getName(), LeaseContext.contextName)) {
      return LeaseContextResponse.parse(ctx.getData());
    }
    // A name mismatch is reported through the failure helper. Null is returned if that call
    // returns.
    StateErrors.fail("Not an RqLs create context");
    return null;
  }


}
