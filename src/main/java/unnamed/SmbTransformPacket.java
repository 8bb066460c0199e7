/*
 * Holds a transform header model over raw bytes, plus a signed flag that defaults to false.
 */
package unnamed;

/**
 * SMB transform header packet.
 */
public class SmbTransformPacket extends ModelHolder2<TransformHeader> {
  public boolean signed;

  public SmbTransformPacket(byte[] data, boolean signed) {
    super(new TransformHeader(), data);

    this.signed = signed;
  }

  public SmbTransformPacket(byte[] data) {
    this(data, false);
  }
}
