package unnamed;

import java.io.File;

public final class FileCopyHandler implements UseCase<FileCopyRequest, VoidResult> {

  @Override
  public Object invoke2(FileCopyRequest request, Continuation2<? super VoidResult> continuation) {
    // Each pair is processed separately, without suspending; continuation is never used.
    for (Pair3<File, File> file : request.getFilePairs()) {
      FileOperations.instance.newZipFiles(new File[]{file.getFirst()}).into(new File[]{file.getSecondValue()});
    }
    return VoidResult.INSTANCE;
  }
}
