/*
 * Orders files by passing each file's sortKey through a NumericStringComparator.
 */
package unnamed

import java.io.File

/**
 * 各ファイルから取り出した名前を文字列 Comparator で比較する。
 */
class FileNameComparator : FileComparator() {
    /**
     * Created once for each comparator instance; being a var, it can be replaced after
     * construction.
     */
    private var comparator: Comparator<String> = createComparator()

    override fun compareFiles(aFile: File, bFile: File): Int {
        val aName = aFile.sortKey()
        val bName = bFile.sortKey()
        return comparator.compare(aName, bName)
    }

    companion object {
        /** ファイル名の比較に使う Comparator を生成する。 */
        fun createComparator(): Comparator<String> = NumericStringComparator()
    }
}
