/*
 * Decodes one AV pair from a buffer. It reads a numeric id, maps it to an AvPairType, and hands
 * the same buffer to the reader of the matching AvPair subtype, which builds the returned pair.
 * Ids with no AvPairType, and enum values without a case, are logged and yield null, so every
 * caller must handle a null result.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class AvPairParser {
    public static AvPair<?> parse(Buffer<?> buffer) {
        int avIdValue = buffer.synchronized__2();
        // The null default makes an id with no matching AvPairType come back as null rather than
        // throwing, and the check below turns that into a warning.
        AvPairType avId = EnumWithValueUtils.Lookup.fromValue(avIdValue, AvPairType.class, (AvPairType) null);
        if (avId == null) {
            Logger6.warn("Encountered unknown AvId: ", avIdValue);
            return null;
        }
        switch (avId) {
            case MsvAvEOL:
                AvPair<?> avPair = new MsvAvEol().writeEol(buffer);
                return avPair;
            // All six name-like types share MsvAvString; passing avId lets that one reader record
            // which type it decoded.
            case MsvAvNbComputerName:
                AvPair<?> avPair2 = new MsvAvString(avId).readFrom(buffer);
                return avPair2;
            case MsvAvNbDomainName:
                AvPair<?> avPair3 = new MsvAvString(avId).readFrom(buffer);
                return avPair3;
            case MsvAvDnsComputerName:
                AvPair<?> avPair4 = new MsvAvString(avId).readFrom(buffer);
                return avPair4;
            case MsvAvDnsDomainName:
                AvPair<?> avPair5 = new MsvAvString(avId).readFrom(buffer);
                return avPair5;
            case MsvAvDnsTreeName:
                AvPair<?> avPair6 = new MsvAvString(avId).readFrom(buffer);
                return avPair6;
            case MsvAvFlags:
                AvPair<?> avPair7 = new MsvAvFlagsAttribute().readFrom(buffer);
                return avPair7;
            case MsvAvTimestamp:
                AvPair<?> avPair8 = new TimestampAvPair().withTimestamp(buffer);
                return avPair8;
            case MsvAvSingleHost:
                AvPair<?> avPair9 = new MsvAvSingleHost().readFrom(buffer);
                return avPair9;
            case MsvAvTargetName:
                AvPair<?> avPair10 = new MsvAvString(avId).readFrom(buffer);
                return avPair10;
            case MsvAvChannelBindings:
                AvPair<?> avPair11 = new ChannelBindingsAvPair().readFrom(buffer);
                return avPair11;
            default:
                Logger4.warn("Encountered unhandled AvId: ", avId);
                return null;
        }
    }
}
