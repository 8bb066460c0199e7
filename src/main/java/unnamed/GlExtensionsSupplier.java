/*
 * Supplies the GL extension list as a protobuf value. When the capability listener reports
 * support, it creates an EGL core and makes a 1x1 pbuffer surface current so glGetString has a
 * context. It then builds the value from the UTF-8 bytes and releases the surface before the core.
 * Otherwise it returns super__2.
 */
package unnamed;

import android.opengl.GLES20;
import kotlin.text.Charsets;

public final class GlExtensionsSupplier implements ProtoProvider {
    public final InitState capabilities;

    @Override
    public com.google.protobuf.goto_ invoke() {
        if (this.capabilities.getListener().isSupported()) {
            EglCore core = new EglCore(null, 2);
            PbufferSurface surface = new PbufferSurface(core, 1, 1);
            surface.makeCurrent();
            // 7937 is GL_EXTENSIONS
            String extensionString = GLES20.glGetString(7937);
            byte[] bytes = extensionString.getBytes(Charsets.UTF_8);
            com.google.protobuf.goto_ proto = com.google.protobuf.goto_.else__3(bytes);
            surface.release();
            core.release();
            return proto;
        } else {
            return com.google.protobuf.goto_.super__2();
        }
    }

    public GlExtensionsSupplier(InitState capabilities) {
        super();
        this.capabilities = capabilities;
    }
}
