/*
 * Reads and writes UUIDs and WindowsFileTime values through a Buffer, with each write method
 * laying out fields in the same order as its read method. For a UUID, the most significant 64 bits
 * are split into a 32-bit part and two 16-bit parts, while the least significant 64 bits travel as
 * one long in the byte order given by Endian.try__3.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;

import java.util.UUID;

public class UuidCodec {

    // The first three fields are read as integers, the last eight bytes as one long in the given byte order.
    public static UUID readUuid(Buffer<?> buffer) {
        long mostSignificant = buffer.d() << 16 | buffer.synchronized__2();
        mostSignificant = mostSignificant << 16 | (long)buffer.synchronized__2();
        long leastSignificant = buffer.continue__2(Endian.try__3);
        return new UUID(mostSignificant, leastSignificant);
    }

    public static void writeUuid(UUID uuid, Buffer<?> buffer) {
        long leastSignificant = uuid.getLeastSignificantBits();
        buffer.throws__2(uuid.getMostSignificantBits() >>> 32);
        buffer.static__2((int)((uuid.getMostSignificantBits() >>> 16) & 0xFFFFL));
        buffer.static__2((int)(uuid.getMostSignificantBits() & 0xFFFFL));
        buffer.super__2(leastSignificant, Endian.try__3);
    }

    public static WindowsFileTime readLongValue(Buffer<?> buffer) {
        long low = buffer.d();
        // The first value read becomes the low 32 bits and the second is shifted into the high 32
        // bits.
        long ticks = low | buffer.d() << 32;
        return new WindowsFileTime(ticks);
    }

    public static void writeLongValue(WindowsFileTime fileTime, Buffer<?> buffer) {
        long ticks = fileTime.getTicks();
        buffer.throws__2(ticks & 0xFFFFFFFFL);
        // Although >> keeps the sign, masking to 32 bits drops it, so the high half is written as
        // an unsigned value after the low half, matching readLongValue.
        buffer.throws__2(ticks >> 32 & 0xFFFFFFFFL);
    }

}
