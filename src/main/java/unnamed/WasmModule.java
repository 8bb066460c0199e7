/*
 * Holds module bytes and a size, created directly or through WasmModuleBuilder. The builder copies
 * the array given to setBytes and defaults version to 1. build passes version as the module's size
 * argument.
 */
package unnamed;

import java.util.Objects;

public final class WasmModule {

    public final byte[] bytes;

    public final int size;

    public WasmModule(byte[] bytes, int size) {
        this.bytes = bytes;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Builder for {@link WasmModule}.
     */
    public static final class WasmModuleBuilder {

        public byte[] bytes;

        public int version = 1;

        /**
         * Creates new instance of WasmModule
         *
         * @return a WasmModule instance
         */
        public WasmModule build() {
            return new WasmModule(bytes, version);
        }

        public WasmModuleBuilder setVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * Stores a copy of the given module bytes.
         */
        public WasmModuleBuilder setBytes(byte[] wasmBytes) {
            Objects.requireNonNull(wasmBytes, "wasmBytes must not be null");
            // clone gives the builder its own array, so later writes to the caller's array don't
            // reach the module. The module keeps and returns that reference as it is.
            this.bytes = wasmBytes.clone();
            return this;
        }
    }
}
