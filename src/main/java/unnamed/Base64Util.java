package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Converts between bytes and padded base64. Decoding returns null if the whitespace-stripped
 * length is not a multiple of 4, or if padding leaves nonzero bits.
 */
public class Base64Util {
/*

             Base64 encoder / decoder for padded base64
*/


    /** Base64 alphabet, with '=' at index 64 as the padding marker. */
    private final static String abc64
            = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";


    /**
     * Example: "TWE=" gives indices 19, 22, 4, 64. Byte 0 is (19<<2)+(22>>4) = 77 and byte 1 is
     * (6<<4)+(4>>2) = 97; the '=' yields no third byte. Empty input returns an empty array.
     */
    public static byte[] decode(final String encoded) {
        byte encodec[];
        short[] byte_array, decode4bit_buffer;
        int i, j;
        ByteArrayOutputStream output_stream = new ByteArrayOutputStream();

        // getBytes uses the platform default charset. The alphabet is ASCII, so only ASCII
        // characters can map to an index.
        encodec = encoded.getBytes();

        /* remove whitespaces */
        for(i=0; i<encodec.length; i++)
            if( !Character.isWhitespace( (char)encodec[i] )  )
                output_stream.write( encodec[i] );

        /* cast to byte array */
        encodec = output_stream.toByteArray();

        /* padded base64 is always a multiple of 4 characters long */
        if( (encodec.length % 4) != 0 ) return null;

        // The stream is reused; reset drops the stripped characters before decoded bytes are
        // written into it.
        output_stream.reset();
        DataOutputStream data_output_stream = new DataOutputStream(output_stream);

        /* 4 characters of encoded -> 3 bytes of decoded */
        for(i=0; i<(encodec.length+(3))/4; i++) {

            decode4bit_buffer = new short[4]; /* 6-bit array buffer */
            byte_array = new short[3]; /* byte wise array */

            /* convert to 6-bit values */
            for(j=0; j<4; j++)
                decode4bit_buffer[j] = (short)abc64.indexOf(encodec[(i<<2)+j]);

            byte_array[0] = (short)((decode4bit_buffer[0]<<2) + (decode4bit_buffer[1]>>4));

            // Index 64 in the third slot is treated as "==" whatever the fourth slot holds, so
            // this test must come before the single '=' case.
            if( decode4bit_buffer[2] == 64 ) {

                /* padded "==" */
                byte_array[2] = -1;
                byte_array[1] = -1;

                /* remaining bits must be zeros to pad-correct */
                if( (decode4bit_buffer[1]&0xf) != 0 ) return null;

            } else if( decode4bit_buffer[3] == 64 ) {

                /* padded "=" */
                byte_array[1] = (short)( ( ((decode4bit_buffer[1]&0xf)<<4) + (decode4bit_buffer[2]>>2)  ) & 0xff );
                byte_array[2] = -1;

                /* remaining bits must be zeros to pad-correct */
                if( (decode4bit_buffer[2]&3) != 0 ) return null;

            } else {

                byte_array[1] = (short)( ( ((decode4bit_buffer[1]&0xf)<<4) + (decode4bit_buffer[2]>>2)  ) & 0xff );
                /* last chained bits */
                byte_array[2] = (short)( ((decode4bit_buffer[2]<<6) + decode4bit_buffer[3]) & 0xff );
            }

            for(j=0; j<3; j++) {
                try {

                    /* padded positions are marked with -1 and skipped */
                    if(byte_array[j] >= 0 ) data_output_stream.writeByte(byte_array[j]);

                } catch(IOException ie) { break; }

            }
        }

        return output_stream.toByteArray();
    }

    /**
     * Each 3 input bytes become 4 characters, and a short last group is padded with '='. Example:
     * bytes 77, 97 give indices 19, 22, 4, 64, which is "TWE=". Empty input returns an empty
     * string.
     */
    public static String encode(final byte[] decoded) {
        ByteArrayOutputStream output_stream = new ByteArrayOutputStream();
        int i, j;
        short[] byte_array; /* byte wise array, -1 marks a missing byte */
        short[] encode4bit_buffer; /* 6-bit array */

        // (length+2)/3 rounds up, so 1 or 2 trailing bytes still get a group of their own.
        for(i=0; i<(decoded.length+2)/3; i++) {

            byte_array = new short[3];
            encode4bit_buffer = new short[4];

            /* take 3 bytes of decoded */
            for(j=0; j<3; j++)
                if( (i*3)+j < decoded.length)
                    byte_array[j] = (short)(decoded[(i*3)+j]&0xFF);
                else byte_array[j] = -1; /* pad-marker */


            /* rearrange bits by shifting and masking out unnecessary bits */

            encode4bit_buffer[0] = (short)(byte_array[0]  >> 2);

            if( byte_array[1] != -1 )
                encode4bit_buffer[1] = (short)( ((byte_array[0] & 0x03) << 4) + (byte_array[1]>>4) );
            else
                encode4bit_buffer[1] = (short)( ((byte_array[0] & 0x03) << 4) );


            if( byte_array[1] != -1 && byte_array[2] != -1) {

                /* no padding */

                encode4bit_buffer[2] = (short)(((byte_array[1]&0xF)<<2) + (byte_array[2]>>6));
                encode4bit_buffer[3] = (short)(byte_array[2] & 0x3F);

            } else if( byte_array[1] != -1 ) {

                /* padded "=" */
                encode4bit_buffer[2] = (short)(((byte_array[1]&0xF)<<2));
                encode4bit_buffer[3] = 64;

            } else {

                /* padded "==" */
                encode4bit_buffer[2] = 64;
                encode4bit_buffer[3] = 64;
            }


            /* encoded byte write */
           for(j=0; j<4; j++)
               output_stream.write( abc64.charAt(encode4bit_buffer[j]) );
        }


        // Every written character comes from the ASCII alphabet, so the default charset turns it
        // back unchanged.
        return new String(output_stream.toByteArray());
    }
}
