/*
 * Reads and writes an EditorThemeOption to an Android Parcel as a presence int, then the mode's
 * enum name when present, then the customization as a Parcelable. The reader must consume the
 * fields in exactly the writer's order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EditorThemeParcel {
    public static final EditorThemeOption readFromParcel(Parcelable.Creator<EditorThemeOption> creator, Parcel parcel) {
        Biome biome;
        Object next;
        Object matchedMode;
        // A nonzero flag means a mode name follows, and a name that matches no Biome falls back to
        // DESERT; a zero flag yields a null mode.
        if (parcel.readInt() != 0) {
            String readString = parcel.readString();
            Iterator<Biome> it = Biome.getAll().iterator();
            while (true) {
                if (!it.hasNext()) {
                    matchedMode = null;
                    break;
                }
                next = it.next();
                Biome candidate = (Biome) next;
                if (Objects2.equals(candidate.name(), readString)) {
                    matchedMode = next;
                    break;
                }
            }
            biome = (Biome) matchedMode;
            if (biome == null) {
                biome = Biome.DESERT;
            }
        } else {
            biome = null;
        }
        // writeParcelable stores the class name first; a null or empty name means no customization
        String className = parcel.readString();
        boolean isEmpty = className == null || className.length() == 0;
        // The customization is built straight from the parcel after its class name, so what was
        // written must be readable by ThemeConfig.CREATOR.
        return new EditorThemeOption(biome, isEmpty ? null : ThemeConfig.CREATOR.createFromParcel(parcel));
    }

    public static final void writeToParcel(EditorThemeOption editorThemeOption, Parcel parcel, int i) {
        if (editorThemeOption.getMode() == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(editorThemeOption.getMode().name());
        }
        parcel.writeParcelable(editorThemeOption.getCustomization(), i);
    }
}
