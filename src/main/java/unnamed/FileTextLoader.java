/*
 * Loads a whole text file as a string and adds up a count over its text with a pluggable scanner,
 * as a coroutine-style use case. exec checks the file and picks the charset and the scanner, using
 * a default for either one when it is null. It then reads the file twice: once line by line
 * through LineCounter to total the count, and once as a single string for the content. Params and
 * Result are value holders whose equals, hashCode and toString compare and print each field.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileTextLoader
  implements UseCase<FileTextLoader.Params, FileTextLoader.Result> {
  public static final Companion Companion = new Companion(null);
  
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    public Companion() {}
  }
  
  @Override
  public Object exec(Params params, Continuation<? super Result> continuation)
  {
    try
    {
      // isFile is false for directories and for paths that do not exist, so both end in
      // FileNotFoundException, which sneakyThrow then rethrows without a declaration.
      if (!params.getFile().isFile()) {
        throw new FileNotFoundException("无法读取非文本文件");
      }
      // An empty file skips the charset lookup and both reads, and returns an empty string with a
      // count of 0.
      if (params.getFile().length() == 0L) {
        return new Result("", 0L);
      }
      Charset charset = params.getCharset();
      if (charset == null) {
        // A null charset falls back to the reader configuration's default charset.
        charset = ReaderConfig.getExtra().getHandle().getDefaultCharset();
      }
      CharSequenceScanner counter = params.getCounter();
      if (counter == null)
      {
        // With no scanner given, a matcher built on the accept-all filter does the counting.
        CharFilter acceptAll = PunctuationRules.INSTANCE.getAcceptAll();
        counter = new PredicateCharMatcher(acceptAll);
      }
      // LineCounter adds into this mutable holder, and its element field becomes the result's
      // count.
      LongValue2 total = new LongValue2();
      FileReaders fileReaders = FileReaders.instance;
      // Each line adds its own count plus the count for one LF, so a last line that lacks a line
      // feed still gets one. For example, if every character counts, the 5-character text "ab\ncd"
      // totals 2+1+2+1 = 6.
      fileReaders.newAssetFile(params.getFile()).withCharset(charset).forEachLine(new LineCounter(total, counter));
      String content = fileReaders.newAssetFile(params.getFile()).withCharset(charset).readText();
      // Files of 1048576 bytes or more request a garbage collection after both reads have
      // finished.
      if (params.getFile().length() >= 1048576L) {
        System.gc();
      }
      return new Result(content, total.element);
    }
    catch (Throwable throwable)
    {
      // Any failure, checked IOExceptions included, leaves exec unchanged even though exec
      // declares none.
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  /**
   * Inputs to exec: charset and counter may be null, but file must not be, because hashCode
   * dereferences it.
   */
  public static final class Params
  {
    public final CharSequenceScanner counter;
    public final Charset charset;
    public final File file;
    
    public Params(File file, Charset charset, CharSequenceScanner counter)
    {
      this.file = file;
      this.charset = charset;
      this.counter = counter;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Params)) {
        return false;
      }
      Params params = (Params)other;
      if (!Intrinsics.areEqual(this.file, params.file)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.charset, params.charset)) {
        return false;
      }
      return Intrinsics.areEqual(this.counter, params.counter);
    }
    
    public final File getFile()
    {
      return this.file;
    }
    
    public final Charset getCharset()
    {
      return this.charset;
    }
    
    public final CharSequenceScanner getCounter()
    {
      return this.counter;
    }
    
    @Override
    public int hashCode()
    {
      // Combines the fields with a multiplier of 31, and a null charset or counter adds 0.
      int result = this.file.hashCode() * 31;
      Object value = this.charset;
      int counterHash = 0;
      if (value != null) {
        result += value.hashCode();
      }
      result *= 31;
      value = this.counter;
      if (value != null) {
        counterHash = value.hashCode();
      }
      return result + counterHash;
    }
    
    @Override
    public String toString()
    {
      File txtFile = this.file;
      Charset currentCharset = this.charset;
      Object currentCounter = this.counter;
      StringBuilder builder = new StringBuilder();
      builder.append("Params(txtFile=");
      builder.append(txtFile);
      builder.append(", charset=");
      builder.append(currentCharset);
      builder.append(", counter=");
      builder.append(currentCounter);
      builder.append(")");
      return builder.toString();
    }
  }
  
  /**
   * Output of exec: the decoded text and the summed count.
   */
  public static final class Result
  {
    public final String content;
    public final long count;
    
    public Result(String content, long count)
    {
      this.content = content;
      this.count = count;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Result)) {
        return false;
      }
      Result result = (Result)other;
      if (!Intrinsics.areEqual(this.content, result.content)) {
        return false;
      }
      return this.count == result.count;
    }
    
    public final String getContent()
    {
      return this.content;
    }
    
    public final long getCount()
    {
      return this.count;
    }
    
    @Override
    public int hashCode()
    {
      // content must not be null here, and count is folded in through Long.hashCode.
      return this.content.hashCode() * 31 + Long.hashCode(this.count);
    }
    
    @Override
    public String toString()
    {
      String text = this.content;
      long total = this.count;
      StringBuilder builder = new StringBuilder();
      builder.append("Result(content=");
      builder.append(text);
      builder.append(", count=");
      builder.append(total);
      builder.append(")");
      return builder.toString();
    }
  }
}
