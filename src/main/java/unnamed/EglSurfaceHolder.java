/*
 * Owns at most one offscreen EGL surface made through its EglCore, and tracks its size. Width and
 * height are -1 while no surface exists. create works only from that state and calls GlErrors.fail
 * otherwise, and release resets the state so that create may run again.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import java.util.Objects;

public class EglSurfaceHolder {

    public EglCore owner;
    public EGLSurface surface;
    public int width;
    public int height;

    public EglSurfaceHolder(EglCore owner) {
        surface = EGL14.EGL_NO_SURFACE;
        width = -1;
        height = -1;

        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public final void create(int width, int height) {
        if(this.surface == EGL14.EGL_NO_SURFACE) {
            this.surface = owner.createOffscreenSurface(width, height);
            this.width = width;
            this.height = height;
        }
        else {
            GlErrors.fail("surface already created");
        }
    }

    public final void makeCurrent() {
        owner.makeCurrent(surface);
    }

    public final void release() {
        owner.releaseSurface(surface);
        surface = EGL14.EGL_NO_SURFACE;

        width = height = -1;
    }
}
