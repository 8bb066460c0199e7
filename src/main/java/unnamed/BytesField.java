package unnamed;

import java.io.IOException;

/**
 * <code>bytes</code> field written with tag 4, built on {@code ByteString4} 
 */
public class BytesField extends ByteString4
{
  /** Shared instance built from {@link ByteString4#EMPTY_BYTES} */

  public static final BytesField EMPTY = 
		  new BytesField(ByteString4.EMPTY_BYTES);


  /**
   * Tag 4 is the ASN.1 OCTET STRING tag; every write here uses it.
   */
  public BytesField(byte[] bytes)
  {
	  super(bytes);
  }

  /** 
   * Returns the encoded size for content of the given length 
   * @param isExplicit passed on to the output stream 
   * @param length length in bytes
   * @return the size of the encoded data 
   */

  public static int computeSizeNoTag( boolean isExplicit, int length )
  {
    return ASN1OutputStream.getEncodedLength(isExplicit, length);
  }
   
  /** 
   * Writes a range of bytes with tag 4 to an output stream
   * @param out The output stream to use
   * @param isExplicit passed on to the output stream 
   * @param value the bytes to write
   * @throws IOException If an error occurs while writing the data to the
         * stream out
   */

  public static void writeBytes( ASN1OutputStream out, boolean isExplicit, byte [] value, int offset, int length ) 
  throws IOException 
  {
    // Writes only value[offset, offset + length), not the whole array.
    out.writeEncodedRange( isExplicit, 4, value, offset, length );
  }
    
    @Override
    public void writeTo(ASN1OutputStream out, boolean isExplicit) throws IOException 
    {
      out.writeEncoded( isExplicit, 4, this.bytes );
    }    

    @Override
    public boolean isEmpty()
    {
      // Returns false even for zero bytes, as with EMPTY.
      return false;
    }

    @Override
    public int getSerializedSize( boolean isExplicit )
    {
    	// Must agree with writeTo: both use the full length of this.bytes.
    	return ASN1OutputStream.getEncodedLength(isExplicit, this.bytes.length);
    }

    @Override
    public EncodableObject getDefaultInstance() { return this; }


    @Override
    public EncodableObject getRedacted() { return this; }

}
