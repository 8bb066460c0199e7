package unnamed;

public class SyncResponse extends Smb2Message {
    public java.util.Set<AccessMask2> tags;
    public byte kind;
    public java.util.Set<FeedType> feeds;
    public java.util.Set<ItemType> items;

    @Override
    public void writeBody(ByteSource4 buffer) {
        // The reads below follow a fixed layout: kind byte, one skipped byte, then the feed, item
        // and tag masks as 64-bit values, in that order.
        buffer.writeInt(2);

        this.kind = buffer.readByte();

        // unused byte
        buffer.readByte();
        // Each long is a bit mask, turned into the set of enum constants it contains.
        this.feeds = EnumWithValue.EnumWithValueUtils.toEnumSet(buffer.readLong(), FeedType.class);
        this.items = EnumWithValue.EnumWithValueUtils.toEnumSet(buffer.readLong(), ItemType.class);
        this.tags = EnumWithValue.EnumWithValueUtils.toEnumSet(buffer.readLong(), AccessMask2.class);
    }

    public java.util.Set<FeedType> getFeeds() {
        return feeds;
    }

    public boolean isKindOne(){
        return this.kind ==1;
    }
    public boolean isKindTwo(){
        return this.kind ==2;
    }
    public boolean isKindThree(){
        return this.kind ==3;
    }

    public java.util.Set<ItemType> getItems() {
        return items;
    }

    public java.util.Set<AccessMask2> getTags() {
        return tags;
    }
}
