/*
 * Provides a StubStore subclass whose public methods all end by throwing a NullPointerException,
 * because each body is throw null and throwing a null reference raises that exception in Java. No
 * method returns a value, reads its arguments or touches state, so none of the declared return
 * types, arrays included, is ever produced. The methods share nothing and need no call order; any
 * caller that reaches one gets the exception at once.
 */
package unnamed;

import java.util.Date;

public class ApiStub extends StubStore {
    public boolean isAbstractFlag() {
        // Even boolean queries like this one give no true or false answer; callers see the
        // exception instead.
        throw null;
    }

    public void setBreakLabel(String str) {
        throw null;
    }

    public void setCatchType(String str) {
        throw null;
    }

    public void resetClass() {
        throw null;
    }

    public void setConstant(String str) {
        throw null;
    }

    public ParseOptions[] findContinueTargets(String str, String other) {
        throw null;
    }

    public Identifier getDefaultValue(int i) {
        throw null;
    }

    public Descriptor2[] getExtends() {
        throw null;
    }

    public SnapshotData findFinal(String str) {
        throw null;
    }

    public boolean hasFinally(String str) {
        throw null;
    }

    /**
     * None of the four arguments is read, so null and non-null values lead to the same exception.
     */
    public void recordGoto(String str, MimeBodyPart mimeBodyPart, Date date, DataSourceContract contract) {
        throw null;
    }

    public ImplementsEntry createImplements(String str, String[] values) {
        throw null;
    }

    public ResponseHolder createImport(int i, String str) {
        throw null;
    }

    public void setInstanceOf(int i, MimeBodyPart mimeBodyPart, boolean z) {
        throw null;
    }

    public ResponseHolder createInterface(int i, String str) {
        throw null;
    }

    public ResponseHolder createNative(int i, String str, int i2, int i3, ChunkBuffer chunkBuffer) {
        throw null;
    }

    public void resetPackage() {
        throw null;
    }

    public boolean isPrivate(String str) {
        throw null;
    }

    public ResponseHolder createProtected(int i, String str, int i2, int i3, ChunkBuffer chunkBuffer) {
        throw null;
    }

    public PublicEntry getPublic(int i) {
        throw null;
    }

    public MimeBodyPart getReturn(int i) {
        throw null;
    }

    public StubInputStream getStatic(int i, String str) {
        throw null;
    }

    public void resetStrictfp() {
        throw null;
    }

    public SnapshotData findSuper(String str, SnapshotFilter filter) {
        throw null;
    }

    public void setSwitch(long j) {
        throw null;
    }

    public void resetSynchronized() {
        throw null;
    }

    public void resetThis() {
        throw null;
    }

    public PdfLexer[] createThrow(int i, String str) {
        throw null;
    }

    public void setThrows(long[] values) {
        throw null;
    }

    public SnapshotData findTransient(String str, SnapshotFilter filter) {
        throw null;
    }

    public void resetVolatile() {
        throw null;
    }

    /**
     * No PdfLexer array is built from the sources; the exception comes before any element is
     * looked at.
     */
    public PdfLexer[] createWhile(LexerSource[] sources, String str) {
        throw null;
    }
}
