/*
 * Keeps an ASN.1 INTEGER as its exact encoded bytes next to the parsed BigInteger. The encoder
 * writes the stored bytes back unchanged, so a round trip keeps the original byte form.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class MPIntegerValue extends Field2<BigInteger> {

  public BigInteger value;
  public MPIntegerValue(byte[] bytes, BigInteger value) {
    super(Asn1Tag.INTEGER, bytes);
    this.value = value;
  }

  @Override
  public BigInteger getValue() {
    return value;
  }

  public static class MPIntegerEncoder extends Codec<MPIntegerValue> {
    public MPIntegerEncoder(Marker4 encodingRule) {
      super(encodingRule);
    }

    @Override
    public int sizeOf(MPIntegerValue mpIntegerValue) {
      // The size is the raw byte count, with no re-encoding of the value.
      return mpIntegerValue.data.length;
    }

    @Override
    public void writeTo(MPIntegerValue mpIntegerValue, TagWriter tagWriter) throws IOException {
      tagWriter.write(mpIntegerValue.data);
    }
  }

  public static class MPIntegerDecoder extends Reader4<MPIntegerValue> {
    public MPIntegerDecoder(Owner2 decodingRule) {
      super(decodingRule);
    }

    @Override
    public MPIntegerValue decode(Asn1Tag<MPIntegerValue> asn1Type, byte[] value) {
      // BigInteger reads the bytes as big-endian two's complement, so the single byte 0xFF decodes
      // to -1.
      return new MPIntegerValue(value, new BigInteger(value));
    }
  }
}
