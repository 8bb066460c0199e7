/*
 * Pairs a dialog class with an optional argument Bundle so the pair can travel through a Parcel
 * and later become a live dialog. Both showIn and createRenderer build a fresh instance through
 * createPopup: showIn passes this pack and the activity to the dialog's setup, while
 * createRenderer asks it for a fragment only when it is a DialogFragmentHost. The bundle is
 * created on demand by ensureBundle, and markPersisted stores a flag in it that isPersisted reads
 * back. Parceling writes the class and then the bundle, and the creator reads them in that same
 * order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupPack implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Creator<PopupPack> CREATOR = new PopupPackCreator();
    public final Class<? extends BaseDialog> popupClass;
    public Bundle bundle;

    public PopupPack(Class<? extends BaseDialog> cls, Bundle bundle) {
        this.popupClass = cls;
        this.bundle = bundle;
    }

    // Bit 2 of the mask means the bundle argument was left out.
    public PopupPack(Class cls, Bundle bundle, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 gives (2 & 2) != 0, so the pack gets a null bundle; mask 1 keeps the
        // bundle that was passed.
        this(cls, (mask & 2) != 0 ? null : bundle);
    }

    public final BaseDialog showIn(FragmentActivity fragmentActivity) {
        // With no activity, nothing is created and null is returned.
        if (fragmentActivity == null) {
            return null;
        }
        final BaseDialog createPopup = this.createPopup();
        // If no instance could be created, setup is skipped and null is returned.
        if (createPopup != null) {
            createPopup.setup(this, fragmentActivity);
        }
        return createPopup;
    }

    public final BaseDialog createPopup() {
        final CallbackRegistry.Callbacks callbacks = CallbackRegistry.instance.getCallbacks();
        if (callbacks != null) {
            callbacks.getTertiaryHandler();
        }
        return ClassNames.newInstanceOf(this.popupClass);
    }

    public final DialogFragmentBase createRenderer() {
        final BaseDialog createPopup = this.createPopup();
        DialogFragmentHost fragmentRenderer = null;
        // A null popup also fails this instanceof test, so both a missing popup and one that is
        // not a DialogFragmentHost make the method return null.
        if (createPopup instanceof DialogFragmentHost) {
            fragmentRenderer = (DialogFragmentHost) createPopup;
        }
        if (fragmentRenderer != null) {
            return fragmentRenderer.createFragment(this);
        }
        return null;
    }

    public final Bundle getBundle() {
        return this.bundle;
    }

    /**
     * The new Bundle is stored in the field, so later writes such as the persisted flag land in
     * this pack rather than in a throwaway object.
     */
    public final Bundle ensureBundle() {
        Bundle currentBundle = this.bundle;
        if (currentBundle == null) {
            currentBundle = new Bundle();
            this.bundle = currentBundle;
        }
        return currentBundle;
    }

    public final PopupPack markPersisted() {
        final Bundle ensureBundle = this.ensureBundle();
        ensureBundle.putBoolean("popup_pack_persisted", true);
        return this;
    }

    public final boolean isPersisted() {
        // A pack without a bundle reports false and, unlike markPersisted, does not create one.
        final Bundle bundle = this.bundle;
        boolean b = false;
        if (bundle != null && bundle.getBoolean("popup_pack_persisted")) {
            b = true;
        }
        return b;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order must match createFromParcel, which reads the class first and the bundle
        // second.
        parcel.writeSerializable(popupClass);
        parcel.writeBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupPack)) {
            return false;
        }
        PopupPack popupPack = (PopupPack) other;
        if (!KotlinStubsKt.objectsEqual(popupClass, popupPack.popupClass)) {
            return false;
        }
        return KotlinStubsKt.objectsEqual(bundle, popupPack.bundle);
    }

    public static final class PopupPackCreator implements Creator<PopupPack> {
        @Override
        public final PopupPack createFromParcel(Parcel parcel) {
            // PopupPack's class loader is passed so that readBundle can unmarshal the bundle's
            // contents.
            return new PopupPack((Class) parcel.readSerializable(), parcel.readBundle(PopupPack.class.getClassLoader()));
        }

        @Override
        public final PopupPack[] newArray(int i) {
            return new PopupPack[i];
        }
    }

    @Override
    public int hashCode() {
        // Hashes as classHash * 31 + bundleHash, with a null bundle counting as 0; both fields are
        // the same ones equals compares.
        return this.popupClass.hashCode() * 31 + (this.bundle == null ? 0 : this.bundle.hashCode());
    }

    @Override
    public String toString() {
        final Class<? extends BaseDialog> popupClass = this.popupClass;
        final Bundle bundle = this.bundle;
        return "PopupPack(popup=" + popupClass + ", bundle=" + bundle + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
