/*
 * Holds a protobuf message description made of a default instance, an info string and objects,
 * with flags decoded from the start of the string that select the syntax and one boolean option.
 */
package unnamed;

public final class RawMessageInfo2 implements Options {
    public final androidx.datastore.preferences.protobuf.MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(androidx.datastore.preferences.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed into the leading chars, 13 bits per char while chars are >= 0xD800
        int index = 1;
        // A first char below 0xD800 is the whole value; for example, a first char of 0x41 gives
        // flags 0x41.
        int current = info.charAt(0);
        if(current < 0xD800) {
            this.flags = current;
            return;
        }
        int result = current & 0x1FFF;
        int shift = 13;
        while(true) {
            int next = index + 1;
            current = info.charAt(index);
            if(current >= 0xD800) {
                result |= (current & 0x1FFF) << shift;
                shift += 13;
                index = next;
                continue;
            }
            break;
        }
        // The first char below 0xD800 ends the run and supplies the top bits: chars 0xD801 then
        // 0x0002 give 1 | 2 << 13 = 0x4001. An empty info string throws on charAt(0).
        this.flags = result | current << shift;
    }

    @Override
    public androidx.datastore.preferences.protobuf.MessageLite getConfig() {
        return this.defaultInstance;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getInfo() {
        return this.info;
    }

    @Override
    public ProtoSyntax getPayload() {
        // Bit 0 selects PROTO2 and takes precedence over bit 2, which selects EDITIONS; if neither
        // bit is set, the result is PROTO3.
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ((this.flags & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3);
    }

    @Override
    public boolean isEnabled() {
        return (this.flags & 2) == 2;
    }
}
