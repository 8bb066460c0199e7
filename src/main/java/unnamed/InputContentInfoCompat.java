/*
 * Wraps a content URI, its ClipDescription and an optional link URI behind an InputContentInfoImpl
 * chosen by SDK level. At API 25 and above, Api25Impl backs it with the platform InputContentInfo.
 * Below that, BaseImpl keeps plain fields. The public getters and requestPermission forward
 * straight to impl, and wrap converts an existing platform object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

  public final InputContentInfoCompat.InputContentInfoImpl impl;

  public void requestPermission() {
    this.impl.requestPermission();
  }

  public Object getNativeInfo() {
    return this.impl.getNativeInfo();
  }

  public Uri getContentUri() {
    return this.impl.getContentUri();
  }

  public ClipDescription getDescription2() {
    return this.impl.getDescription();
  }

  public Uri getLinkUri() {
    return this.impl.getLinkUri();
  }

  /**
   * Returns null for a null argument and for any SDK below 25, because only Api25Impl can hold a
   * platform object.
   */
  public static InputContentInfoCompat wrap(Object info) {
    if (info == null) {
      return null;
    } else if (Build.VERSION.SDK_INT >= 25) {
      return new InputContentInfoCompat(new InputContentInfoCompat.Api25Impl(info));
    } else {
      return null;
    }
  }

  /**
   * The SDK check picks the implementation once. After construction, every call goes through the
   * same impl.
   */
  public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
    super();
    if (Build.VERSION.SDK_INT >= 25) {
      this.impl = new Api25Impl(contentUri, description, linkUri);
    } else {
      this.impl = new BaseImpl(contentUri, description, linkUri);
    }
  }

  /**
   * Used by wrap. The caller supplies the implementation directly.
   */
  public InputContentInfoCompat(InputContentInfoCompat.InputContentInfoImpl impl) {
    super();
    this.impl = impl;
  }

  /**
   * Fallback for SDKs below 25. It only stores the three values it was built with.
   */
  public static final class BaseImpl implements InputContentInfoCompat.InputContentInfoImpl {

    public final Uri contentUri;

    public final Uri linkUri;

    public final ClipDescription description;

    /**
     * Has no platform object to ask for a permission, so it does nothing.
     */
    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
      return this.linkUri;
    }

    /**
     * Always null here, since no platform InputContentInfo exists.
     */
    @Override
    public Object getNativeInfo() {
      return null;
    }

    @Override
    public ClipDescription getDescription() {
      return this.description;
    }

    @Override
    public Uri getContentUri() {
      return this.contentUri;
    }

    public BaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
      super();
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
    }
  }

  /**
   * Every getter and requestPermission reads from or calls the single platform InputContentInfo.
   */
  public static final class Api25Impl implements InputContentInfoCompat.InputContentInfoImpl {

    public final InputContentInfo inputContentInfo;

    @Override
    public Uri getLinkUri() {
      return this.inputContentInfo.getLinkUri();
    }

    @Override
    public Object getNativeInfo() {
      return this.inputContentInfo;
    }

    @Override
    public ClipDescription getDescription() {
      return this.inputContentInfo.getDescription();
    }

    @Override
    public Uri getContentUri() {
      return this.inputContentInfo.getContentUri();
    }

    @Override
    public void requestPermission() {
      this.inputContentInfo.requestPermission();
    }

    /**
     * Throws ClassCastException if the object is not an InputContentInfo.
     */
    public Api25Impl(Object info) {
      super();
      this.inputContentInfo = (InputContentInfo) info;
    }

    /**
     * Builds a new platform object from the three values.
     */
    public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
      super();
      this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
  }

  /**
   * The contract both implementations fulfil. getNativeInfo is null when no platform object
   * exists.
   */
  public interface InputContentInfoImpl {

    void requestPermission();

    Object getNativeInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();
  }
}
