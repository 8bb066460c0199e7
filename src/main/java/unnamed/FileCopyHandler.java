/*
 * Use case that passes the first file of each pair in the request through
 * FileOperations.instance.newZipFiles into the second file, then returns Unit.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileCopyHandler implements UseCase<FileCopyRequest, Unit> {

  @Override
  public Object exec(FileCopyRequest request, Continuation<? super Unit> continuation) {
    for (Pair3<File, File> file : request.getFilePairs()) {
      FileOperations.instance.newZipFiles(new File[]{file.getFirst()}).into(new File[]{file.getSecondValue()});
    }
    // Unit is returned directly without suspending, so all pairs are processed before exec returns
    // and the continuation is never used.
    return Unit.INSTANCE;
  }
}
