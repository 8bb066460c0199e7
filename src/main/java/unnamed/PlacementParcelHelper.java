/*
 * Reads and writes an EditorThemeOption to an Android Parcel. The layout is an int presence flag,
 * then the Terrain name when the flag is set, then the customized PaperTheme through
 * writeParcelable. Reading must consume the same fields in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PlacementParcelHelper {
	public static final EditorThemeOption readPlacement(Parcelable.Creator<EditorThemeOption> creator, Parcel parcel) {
		int exists = parcel.readInt();
		Terrain terrain = null;
		if (exists != 0) {
			String savedName = parcel.readString();
			Iterator<Terrain> entries = Terrain.getEntries().iterator();
			Object match;
			do {
				if (!entries.hasNext()) {
					match = null;
					break;
				}
				match = entries.next();
			} while (!KotlinStubsKt.objectsEqual(((Terrain) match).name(), savedName));

			terrain = (Terrain) match;
			// An unknown saved name falls back to Terrain.DESERT rather than null; a zero flag
			// leaves terrain null.
			if (terrain == null) {
				terrain = Terrain.DESERT;
			}
		}
		// writeParcelable first writes the creator's class name, or null for a null object, so a
		// null or empty string here means no theme follows.
		String cacheKey = (String) parcel.readString();
		PaperTheme paperTheme = cacheKey == null || cacheKey.length() == 0 ? null : PaperTheme.CREATOR.createFromParcel(parcel);
		return new EditorThemeOption(terrain, paperTheme);
	}

	public static final void writePlacement(EditorThemeOption placement, Parcel dest, int flags) {
		if (placement.getMode() == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(1);
			dest.writeString(placement.getMode().name());
		}

		dest.writeParcelable(placement.getCustomized(), flags);
	}
}
