/*
 * Converts between byte arrays and sequences of tag-length-value records, leaving the encoding and
 * parsing of each single record to Tlv. Encoders join record bytes in iteration order. Parsers
 * read records back to back until the input is used up.
 */
package unnamed;

import com.yubico.yubikit.core.application.BadResponseException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TlvCodec {
    public static byte[] encodeMap(Map<Integer, byte[]> fields) {
        ByteArrayOutputStream output_stream = new ByteArrayOutputStream();
        Iterator<Map.Entry<Integer, byte[]>> iterator = fields.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<Integer, byte[]> field = iterator.next();
            byte[] encoded = (new Tlv(field.getKey(), field.getValue())).getBytes();
            output_stream.write(encoded, 0, encoded.length);
        }

        return output_stream.toByteArray();
    }

    public static byte[] decodeWithTag(int tag, byte[] response) throws BadResponseException {
        // The whole response must be one record, and its tag is then checked against the expected
        // one; for example, expected 1 and got 2 give "Expected tag: 01, got 02".
        Tlv tlv = Tlv.parse(response, 0, response.length);
        int actual = tlv.getTag();

        if (actual != tag) {
            throw new BadResponseException(String.format("Expected tag: %02x, got %02x", tag, actual));
        } else {
            return tlv.getValue();
        }
    }

    public static List<Tlv> parseList(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        List<Tlv> tlvs = new ArrayList<>();

        // Tlv.parseFrom advances the buffer, which is what ends this loop; empty input yields an
        // empty list.
        while(buf.hasRemaining()) {
            tlvs.add(Tlv.parseFrom(buf));
        }

        return tlvs;
    }

    public static Map<Integer, byte[]> parseMap(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        // LinkedHashMap keeps tags in wire order; a repeated tag keeps its last value at its first
        // position.
        Map<Integer, byte[]> map = new LinkedHashMap<>();

        while(buf.hasRemaining()) {
            Tlv tlv = Tlv.parseFrom(buf);
            map.put(tlv.getTag(), tlv.getValue());
        }

        return map;
    }

    public static byte[] encodeList(Iterable<? extends Tlv> tlvs) {
        ByteArrayOutputStream output_stream = new ByteArrayOutputStream();
        Iterator<? extends Tlv> iterator = tlvs.iterator();

        while(iterator.hasNext()) {
            Tlv tlv = iterator.next();
            byte[] encoded = tlv.getBytes();
            output_stream.write(encoded, 0, encoded.length);
        }

        return output_stream.toByteArray();
    }
}
