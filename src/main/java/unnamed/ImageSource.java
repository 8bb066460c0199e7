/*
 * Parcelable image sources that each give a cache key and decode into a Bitmap. One reads from a
 * File and one reads from a content Uri through the app's ContentResolver. decode has the shape of
 * a Kotlin suspend function, taking a Continuation and returning Object, but both versions here
 * decode at once and return the Bitmap. Each subclass writes a single field to a Parcel and reads
 * it back through its CREATOR, and compares equal by that same field.
 */
package unnamed;

import core.kit.CoreApp;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;


import java.io.File;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource implements Parcelable {
	public abstract String getCacheKey();

	public abstract Object decode(BitmapFactory.Options options, Continuation<? super Bitmap> completion);

	public ImageSource(DefaultConstructorMarker marker) {
		this();
	}

	// Options default to null when bit 0 of the mask is set
	public static Object decode$suspendImpl(ImageSource imageSource, BitmapFactory.Options options, Continuation continuation, int mask, Object superMarker) {
		if (superMarker == null) {
			return imageSource.decode((mask & 1) != 0 ? null : options, continuation);
		}
		ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: decode");
		return null;
	}

	public ImageSource() {
	}

	public static final class FileSource extends ImageSource {
		public static final Parcelable.Creator<FileSource> CREATOR = new FileCreator();
		public final File file;

		public FileSource(File file) {
			super(null);
			this.file = file;
		}

		public final File getFile() {
			return this.file;
		}

		@Override
		public String getCacheKey() {
			// The canonical path makes two File objects that name the same file by different paths
			// share one cache key.
			return FileUtils.getCanonicalPathOf(this.file);
		}

		@Override
		public Object decode(BitmapFactory.Options options, Continuation<? super Bitmap> completion) {
			// BitmapFactory returns null for a file it cannot decode, and that null is returned as
			// is.
			return BitmapFactory.decodeFile(FileUtils.getCanonicalPathOf(this.file), options);
		}

		public int hashCode() {
			return this.file.hashCode();
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof FileSource)) {
				return false;
			}
			return Intrinsics.areEqual(this.file, ((FileSource) other).file);
		}

		public String toString() {
			return "ImageFile(file=" + this.file + ")";
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			// Written with writeSerializable, and FileCreator reads it back with readSerializable
			// in the same single-field order.
			dest.writeSerializable(this.file);
		}

		public static final class FileCreator implements Parcelable.Creator<FileSource> {
			@Override
			public final FileSource createFromParcel(Parcel parcel) {
				return new FileSource((File) parcel.readSerializable());
			}

			@Override
			public final FileSource[] newArray(int size) {
				return new FileSource[size];
			}
		}
	}

	public static final class UriSource extends ImageSource {
		public static final Parcelable.Creator<UriSource> CREATOR = new UriCreator();
		public final Uri uri;

		public UriSource(Uri uri) {
			super(null);
			this.uri = uri;
		}

		public final Uri getUri() {
			return this.uri;
		}

		@Override
		public String getCacheKey() {
			// Without an extractable name, the key is null. Otherwise it is the base name of that
			// name.
			String safeName = MediaUris.extractSafeName(this.uri);
			if (safeName != null) {
				return PathUtils2.getBaseName(safeName);
			}
			return null;
		}

		@Override
		public Object decode(BitmapFactory.Options options, Continuation<? super Bitmap> completion) {
			// try-with-resources closes the stream once decoding ends. Any Throwable, checked
			// exceptions included, is passed on unchanged through sneakyThrow.
			try (InputStream input = CoreApp.Companion.getInstance().getContentResolver().openInputStream(this.uri)) {
				return BitmapFactory.decodeStream(input, null, options);
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		public int hashCode() {
			return this.uri.hashCode();
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof UriSource)) {
				return false;
			}
			return Intrinsics.areEqual(this.uri, ((UriSource) other).uri);
		}

		public String toString() {
			return "ImageUri(uri=" + this.uri + ")";
		}

		@Override
		public final int describeContents() {
			return 0;
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.uri, flags);
		}

		// Rethrows a checked exception without declaring it
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}

		public static final class UriCreator implements Parcelable.Creator<UriSource> {
			@Override
			public final UriSource createFromParcel(Parcel parcel) {
				// Reads with UriSource's class loader to match the writeParcelable call in
				// writeToParcel.
				return new UriSource((Uri) parcel.readParcelable(UriSource.class.getClassLoader()));
			}

			@Override
			public final UriSource[] newArray(int size) {
				return new UriSource[size];
			}
		}

	}

}
