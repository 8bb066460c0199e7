/*
 * Value type for a failed image request, carrying the image, the request and the Throwable. It
 * provides field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class ErrorResult implements ImageHolder {
    public final Image image;
    public final AdResponse request;
    public final Throwable throwable;

    public ErrorResult(Image image, AdResponse request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        // Fields are compared in the order image, request, throwable, and the first mismatch
        // returns false.
        if (!Objects2.equal(this.image, errorResult.image)) {
            return false;
        }
        if (!Objects2.equal(this.request, errorResult.request)) {
            return false;
        }
        if (!Objects2.equal(this.throwable, errorResult.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public AdResponse getRequest() {
        return this.request;
    }

    @Override
    public Image getImage() {
        return this.image;
    }

    @Override
    public int hashCode() {
        Image image = this.image;
        // Only image may be null here and counts as 0; request and throwable must be non-null. The
        // result is (h(image)*31 + h(request))*31 + h(throwable), so hashes 0, 1, 2 give 33.
        return ((((image != null ? image.hashCode() : 0) * 31) + this.request.hashCode()) * 31) + this.throwable.hashCode();
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public String toString() {
        Image image = this.image;
        AdResponse adResponse = this.request;
        Throwable th = this.throwable;
        return "ErrorResult(image=" + image + ", request=" + adResponse + ", throwable=" + th + ")";
    }
}
