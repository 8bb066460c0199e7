/*
 * Resolves a Typeface for a FileOwner and downloads it into the owner's font dir when that dir has
 * no font files. exec checks the dir, runs prepare when it is empty, then picks the font named
 * owner.fileName. prepare tries download URLs through downloadFromUrl, which accepts a file only
 * when its MD5 matches owner.checksum. It then copies the first accepted download into a temp dir
 * and extracts its font files into the font dir.
 */
package unnamed

import core.writer.util.file.FileType

import android.graphics.Typeface
import java.io.File
import java.io.IOException
import android.util.Log

/**
 * Fetches a font into its font dir and loads it as a [Typeface].
 */
internal class FetchFontTask : UseCase<FileOwner, Typeface?> {

    suspend fun downloadFromUrl(owner: FileOwner, dir: File, url: String): File? {
        FileUtils.ensureFile(dir, false)
        val cacheKey = FileCacheLoader.CacheKey(url, dir)
        val target: File
        try {
            // Any download failure is reported to the crash handler and turns into null, so
            // prepare can move on to the next URL.
            target = FileCacheLoader().execute(cacheKey)
        } catch (e: Exception) {
            CrashHandler.INSTANCE.reportCrash(e, "<" + owner + "> Failed to download from url " + url)
            return null
        }
        // A missing or zero-length file returns null without a checksum check.
        if (target.isFile && target.length() > 0) {
            // only accept the download when its digest matches the expected checksum
            if (!HexUtils.toHex(FileUtils.computeDigest(target, "MD5"))
                            .equals(owner.checksum, ignoreCase = true)) {
                return null
            }
            return target
        }
        return null
    }

    private suspend fun prepare(owner: FileOwner, fontDir: File) {
        // fetch a file from the remote

        val cacheDir = CacheDirs.INSTANCE.newUniqueFile()
        val urls = Services.INSTANCE.account.getSecondaryArray(owner.id)
        val fontUrl = owner.fontUrl
        var firstDownloaded: File? = null
        var numUrls = 0
        // try download from urls
        if (urls != null) {
            // URLs are tried in order, and the loop stops at the first verified download.
            for (i in 0 until urls.length()) {
                val url = urls.optString(i)
                if (url.isNullOrEmpty()) continue
                numUrls++
                firstDownloaded = downloadFromUrl(owner, cacheDir, url)
                if (firstDownloaded != null) break
            }
        }
        // download from the font url
        if (numUrls <= 0) {
            firstDownloaded = downloadFromUrl(owner, cacheDir, fontUrl)
        }
        if (firstDownloaded?.isFile == true && firstDownloaded.length() > 0) {
            val tempDir = CacheDirs.INSTANCE.newUniqueDir()
            val zipFile = FileWriterFactory.instance.newFileSink(firstDownloaded)
            zipFile.copyInto(tempDir)
            // Only FONT-type files from the unpacked temp dir are considered.
            val files = tempDir.listFiles(FileType.FONT)
            var mainFile: File? = null
            if (files != null) {
                for (font: File in files) {
                    if (font.name == owner.fileName) {
                        mainFile = font
                        break
                    }
                }
            }
            if (mainFile == null) {
                throw IOException("No main font " + owner.fileName + " in unzipped dir " + tempDir + ", font " + owner)
            }
            val fontArchive = FileWriterFactory.instance.openAppendArchive(fontDir)
            // Old contents of fontDir are cleared before the new files are extracted, so fonts
            // from earlier downloads do not remain.
            fontArchive.deleteAll()
            // files cannot be null here, since mainFile was found among them.
            val fromSrc = FileWriterFactory.instance.openSplitArchive(*files!!)
            fromSrc.setMode(DeleteMode.SKIP)
            fromSrc.extractTo(fontDir)
        } else {
            throw IOException("<" + owner + "> No available file downloaded")
        }
    }

    override suspend fun exec(earlyOwner: FileOwner): Typeface? {
        val fileOwner = earlyOwner
        val fontDir = FontManager.fontFile(fileOwner)
        var availables = fontDir.listFiles(FileType.FONT)
        // A missing dir, an unreadable listing and an empty listing all trigger a fresh download.
        if (!fontDir.isDirectory || availables == null || availables.isEmpty()) {
            // nothing usable yet, download the font
            prepare(fileOwner, fontDir)
        }
        // list
        availables = fontDir.listFiles(FileType.FONT)
        var target: File? = null
        if (availables != null) {
            for (arc: File in availables) {
                if (arc.name == fileOwner.fileName) {
                    target = arc
                    break
                }
            }
        }

        if (target != null) {
            return Typeface.createFromFile(target)
        } else {
            // The dir is cleared when the named font is absent, so a later exec finds it empty and
            // downloads again.
            val arc = FileWriterFactory.instance.openAppendArchive(fontDir)
            arc.deleteAll()
            LogBridge.INSTANCE.log(FetchFontTask::class.java.name, Log.WARN, "No main font " + fileOwner.fileName + " available in dir " + fontDir, null)
            return null
        }
    }
}
