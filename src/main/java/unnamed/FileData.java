/*
 * Holds one immutable file-list entry: the file, its display name and sort key, its modification
 * time both as a number and as text, directory and file flags, its type and an icon attribute.
 * Companion.create builds an entry from a File and a FileType, reads the modification time once,
 * and derives the text, flags and icon from that time and the type. The display name depends on
 * the shared hide-extension setting in MmkvConfigStore. equals and hashCode cover all nine fields,
 * so two entries for the same path differ once the time, the setting-driven name or the icon
 * differs.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FileData {
	/*
file info wrapper for the file list,
with display texts and the icon attribute for its type
*/


	public static final Companion Companion = new Companion();
	public final File file;
	public final String name;
	public final String sortName;
	public final long lastModified;
	public final String lastModifiedText;
	public final boolean isDirectory;
	public final boolean isFile;
	public final FileType type;
	public final int iconAttr;

	public FileData(File file, String name, String sortName, long lastModified, String lastModifiedText, boolean isDirectory, boolean isFile, FileType type, int iconAttr) {
		// Each getClass call throws NullPointerException on a null argument, which keeps the five
		// reference fields non-null; the long, boolean and int parameters need no check.
		file.getClass();
		name.getClass();
		sortName.getClass();
		lastModifiedText.getClass();
		type.getClass();
  
		this.file = file;
		this.name = name;
		this.sortName = sortName;
		this.lastModified = lastModified;
		this.lastModifiedText = lastModifiedText;
		this.isDirectory = isDirectory;
		this.isFile = isFile;
		this.type = type;
		this.iconAttr = iconAttr;
	}

	public final boolean isDirectory() {
		return this.isDirectory;
	}

	public final String getName() {
		return this.name;
	}

	public final boolean isFile() {
		return this.isFile;
	}

	public final String getSortName() {
		return this.sortName;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FileData)) {
			return false;
		}
		FileData data = (FileData) other;
		// Intrinsics.areEqual tolerates nulls, but the constructor checks already make every
		// compared reference non-null.
		if (!Intrinsics.areEqual(this.file, data.file)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, data.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sortName, data.sortName)) {
			return false;
		}
		if (this.lastModified != data.lastModified) {
			return false;
		}
		if (!Intrinsics.areEqual(this.lastModifiedText, data.lastModifiedText)) {
			return false;
		}
		if (this.isDirectory != data.isDirectory) {
			return false;
		}
		if (this.isFile != data.isFile) {
			return false;
		}
		// FileType values are enum constants, which the switch in iconFor relies on, so comparing
		// identity is enough.
		if (this.type != data.type) {
			return false;
		}
		return this.iconAttr == data.iconAttr;
	}

	public final int getIconAttr() {
		return this.iconAttr;
	}

	public final File getFile() {
		return this.file;
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order that equals checks them, multiplying by 31 at each
		// step; int overflow simply wraps.
		return (((((((this.file.hashCode() * 31 + this.name.hashCode()) * 31 + this.sortName.hashCode()) * 31
				+ Long.hashCode(this.lastModified)) * 31 + this.lastModifiedText.hashCode()) * 31 + Boolean.hashCode(this.isDirectory)) * 31
				+ Boolean.hashCode(this.isFile)) * 31 + this.type.hashCode()) * 31 + Integer.hashCode(this.iconAttr);
	}

	public final long getLastModified() {
		return this.lastModified;
	}

	public final FileType getType() {
		return this.type;
	}

	@Override
	public String toString() {
		return "FileData(src=" + this.file + ", name=" + this.name + ", sortName=" + this.sortName + ", lastModified=" + this.lastModified
				+ ", lastModifiedText=" + this.lastModifiedText + ", isDirectory=" + this.isDirectory + ", isFile=" + this.isFile + ", type="
				+ this.type + ", iconAttr=" + this.iconAttr + ")";
	}

	public final String getLastModifiedText() {
		return this.lastModifiedText;
	}

 
	public static final class Companion {
		public Companion() {
		}

		public final FileData create(File file, FileType type) {
			file.getClass();
			type.getClass();
 
			// Read once, so the stored number and its formatted text always describe the same
			// instant; File.lastModified returns 0 for a missing file.
			long lastModified = file.lastModified();
			// The directory flag comes from the type, not from the file system, and isFile is its
			// plain negation.
			boolean isDirectory = type == FileType.DIR;
  
			// The display name drops the extension only when the setting is on and the entry is
			// not a directory, while sortName always drops it: "notes.md" gives name "notes" or
			// "notes.md" and sortName "notes".
			FileData data = new FileData(
					file, 
					Objects.requireNonNull(MmkvConfigStore.getThrowValue().getHideFileExtension() && !isDirectory 
					 ? kotlin.io.FilesKt.getNameWithoutExtension(file)
					 : file.getName()) , 
					kotlin.io.FilesKt.getNameWithoutExtension(file),
					lastModified,
					java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT)
							.format(new java.util.Date(lastModified)),
					isDirectory ,
					!isDirectory ,
					type ,
					iconFor(file, type)
			);
			return data;
  
		}

		public final int iconFor(File file, FileType type) {
			switch(type) {
			case TXT : 
				// The name is lowercased with Locale.ROOT, so the result does not depend on the
				// device locale.
				return file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(TextExtensionMode.MD.getExtension()) ? ResourceIds17.iconMarkdown : ResourceIds17.iconText ;
			case DIR :
				return ResourceIds17.iconFolder ;
			case IMG :
				return ResourceIds17.iconImage ;
			// Every type other than TXT, DIR and IMG gets the generic file icon.
			default:
				return ResourceIds17.iconFile ;
			}
		}
		
	}
}
