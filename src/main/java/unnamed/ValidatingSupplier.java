/*
 * Wraps another supplier and runs each supplied PackageInfoProvider through Validator before
 * returning it.
 */
package unnamed;

public final class ValidatingSupplier implements ObjectSupplier {
  public final ObjectSupplier delegate;

  public ValidatingSupplier(ObjectSupplier delegate) {
    this.delegate = delegate;
  }


  @Override
  public final Object get() {
    // The cast throws ClassCastException if the delegate yields another type.
    PackageInfoProvider info = (PackageInfoProvider) delegate.get();
    Validator.validate(info);
    return info;
  }
}
