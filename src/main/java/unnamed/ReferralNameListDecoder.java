/*
 * Decodes one name entry by reading a tag and then a layout chosen by flags: a referral layout, or
 * three name sets followed by 16 skipped bytes.
 */
package unnamed;

import java.util.ArrayList;

public class ReferralNameListDecoder
        extends NameListDecoder {
    @Override
    public void decode(final ByteSource4 source,
                       final int startPos)

    {
        tag = source.readTag();
        if (FlagEnum.Utils.hasFlag(flags, Flag.NameListReferral)) {
            // With the referral flag set, a base name set is read first, followed by the count and
            // offset of a text name list stored elsewhere in the entry.
            this.baseNames = readNameSet(source, startPos, source.readCount());

            final int nameCount = source.readCount();
            final int nameListOffset = source.readCount();
            this.nameList = new ArrayList<>(nameCount);
            final int returnPos = source.getPosition();
            // The name list lies at an offset from the entry start
            source.setPosition(startPos + nameListOffset);
            for (int i = 0; i < nameCount; i++) {
                nameList.add(source.readName(NameType.TEXT));
            }
            // Restores the position after the count and offset fields, so reading continues in
            // sequence.
            source.setPosition(returnPos);
        } else {
            this.primaryNames = readNameSet(source, startPos, source.readCount());
            this.secondaryNames = readNameSet(source, startPos, source.readCount());
            this.tertiaryNames = readNameSet(source, startPos, source.readCount());
            source.skip(16);
        }
    }
}
