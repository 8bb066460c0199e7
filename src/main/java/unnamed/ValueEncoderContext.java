/*
 * Writer that accepts one value per field: reset binds a FieldDescriptor and inline flag, and the
 * next write forwards the value to the owning EncoderContext. A second write before the next reset
 * throws EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public class ValueEncoderContext implements JsonStreamWriter {

    public final EncoderContext owner;
    public boolean valueWritten = false;
    public FieldDescriptor descriptor;
    public boolean inline = false;

    public ValueEncoderContext(EncoderContext owner) {
        this.owner = owner;
    }

    /**
     * Must run before each field's write; before the first reset, descriptor is null and is passed
     * on as null.
     */
    public void reset(FieldDescriptor fieldDescriptor, boolean inline) {
        this.valueWritten = false;
        this.descriptor = fieldDescriptor;
        this.inline = inline;
    }

    /**
     * The flag is set before the owner is called, so a write that fails inside the owner still
     * counts as the one value.
     */
    public final void ensureSingleValue() {
        if (!this.valueWritten) {
            this.valueWritten = true;
            return;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public JsonStreamWriter writeName(String value) throws IOException {
        ensureSingleValue();
        // The value goes to owner.addString with the bound descriptor and inline flag.
        this.owner.addString(this.descriptor, value, this.inline);
        return this;
    }

    @Override
    public JsonStreamWriter writeBoolean(boolean value) throws IOException {
        ensureSingleValue();
        this.owner.addBoolean(this.descriptor, value, this.inline);
        return this;
    }
}
