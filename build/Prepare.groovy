// Prepares the build before the compilers run:
// 1. target/build-src: every source of src/main/java that build/out-of-build.txt does not name.
// 2. the AAR dependencies: their classes.jar goes on the class path in place of the .aar.
// 3. R: Debian's aapt compiles src/main/res with the AARs' resources into target/resources.ap_
//    and writes core.writer.R and the libraries' R classes to target/generated-sources/r.
//    The stand-ins of stubs/ are linked to target/generated-sources/stubs.
// 4. com/android/tools/test_config.properties, which points Robolectric at those resources.
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

Path base = project.basedir.toPath()
Path target = base.resolve('target')
String framework = project.properties['aapt.framework']

// 1. The sources in the build.
Set<String> out = [] as Set
base.resolve('build/out-of-build.txt').toFile().eachLine { String line ->
    String path = line.split('\t')[0].trim()
    if (path && !path.startsWith('#')) out << path
}
Path javaRoot = base.resolve('src/main/java')
Path buildSrc = target.resolve('build-src')
if (Files.exists(buildSrc)) buildSrc.toFile().deleteDir()
int linked = 0
Files.walk(javaRoot).withCloseable { files ->
    files.filter { Files.isRegularFile(it) && (it.toString().endsWith('.java') || it.toString().endsWith('.kt')) }
         .forEach { Path f ->
             if (base.relativize(f).toString() in out) return
             Path to = buildSrc.resolve(javaRoot.relativize(f).toString())
             Files.createDirectories(to.parent)
             try { Files.createLink(to, f) } catch (Exception ignored) { Files.copy(f, to) }
             linked++
         }
}
log.info("sources in the build: ${linked}, out of it: ${out.size()}")

// 2. The AARs' classes, and their resources for aapt.
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
List<Path> resDirs = []
List<String> packages = []
project.artifacts.findAll { it.file?.name?.endsWith('.aar') }.each { a ->
    Path d = target.resolve("aar/${a.groupId}-${a.artifactId}-${a.version}")
    if (!Files.exists(d.resolve('.done'))) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                if (!(e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/'))) return
                Path to = d.resolve(e.name)
                Files.createDirectories(to.parent)
                zip.getInputStream(e).withCloseable { Files.copy(it, to, StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        if (Files.isDirectory(d.resolve('res'))) ResourceRewriter.rewrite(d.resolve('res'))
        Files.createDirectories(d)
        Files.write(d.resolve('.done'), new byte[0])
    }
    Path jar = d.resolve('classes.jar')
    if (!Files.exists(jar)) {
        Files.createDirectories(d)
        new java.util.zip.ZipOutputStream(Files.newOutputStream(jar)).close()
    }
    a.file = jar.toFile()
    a.artifactHandler = jarHandler
    Path res = d.resolve('res')
    if (Files.isDirectory(res) && res.toFile().list().length > 0) {
        resDirs << res
        packages << (d.resolve('AndroidManifest.xml').toFile().text =~ /package="([^"]+)"/)[0][1]
    }
}

// 3. R through aapt.
Path gen = target.resolve('generated-sources/r')
if (Files.exists(gen)) gen.toFile().deleteDir()
Files.createDirectories(gen)
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '-M', base.resolve('src/main/AndroidManifest.xml').toString(),
        '-S', base.resolve('src/main/res').toString()]
resDirs.each { cmd += ['-S', it.toString()] }
if (Files.isDirectory(base.resolve('src/main/assets'))) cmd += ['-A', base.resolve('src/main/assets').toString()]
cmd += ['-I', framework, '-J', gen.toString(), '-F', target.resolve('resources.ap_').toString()]
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String aaptLog = proc.inputStream.text
if (proc.waitFor() != 0) {
    log.error(aaptLog)
    throw new IllegalStateException('aapt failed')
}
// android:lStar (API 31) is unknown to this aapt, but the libraries' classes read its index:
// each R gets it back at the end of ColorStateListItem, under its framework id.
Files.walk(gen).withCloseable { files ->
    files.filter { it.fileName.toString() == 'R.java' }.forEach { Path r ->
        String text = r.toFile().text
        def m = text =~ /(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/
        if (!m.find()) return
        int size = m.group(2).split(',').size()
        r.toFile().text = text.substring(0, m.start()) + m.group(1) + m.group(2) + ', 0x01010647' + m.group(3) +
                "\n        public static final int ColorStateListItem_android_lStar = $size;" + text.substring(m.end())
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(buildSrc.toString())
project.addCompileSourceRoot(gen.toString())
// The stand-ins, linked beside the generated sources, where a whole-tree compile of the
// generated sources sees them too.
Path stubs = target.resolve('generated-sources/stubs')
if (Files.exists(stubs)) stubs.toFile().deleteDir()
if (Files.isDirectory(base.resolve('stubs'))) {
    Files.walk(base.resolve('stubs')).withCloseable { files ->
        files.filter { Files.isRegularFile(it) }.forEach { Path f ->
            Path to = stubs.resolve(base.resolve('stubs').relativize(f).toString())
            Files.createDirectories(to.parent)
            try { Files.createLink(to, f) } catch (Exception ignored) { Files.copy(f, to) }
        }
    }
    project.addCompileSourceRoot(stubs.toString())
}

// 4. Robolectric's view of the app's resources.
Path config = target.resolve('test-classes/com/android/tools/test_config.properties')
Files.createDirectories(config.parent)
config.toFile().text = """android_merged_manifest=${base.resolve('src/main/AndroidManifest.xml')}
android_merged_resources=${base.resolve('src/main/res')}
android_merged_assets=${base.resolve('src/main/assets')}
android_resource_apk=${target.resolve('resources.ap_')}
android_custom_package=core.writer
"""

/** Rewrites forms in the libraries' resources that Android 10's aapt does not read. */
class ResourceRewriter {
    static void rewrite(Path res) {
        // Android 10's framework holds nothing that qualifiers past v29 ask for.
        res.toFile().eachDir { if ((it.name =~ /-v(\d+)$/).find() && (it.name =~ /-v(\d+)$/)[0][1].toInteger() > 29) it.deleteDir() }
        List<File> xmls = []
        res.toFile().eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
        Map<String, String> macros = [:]
        xmls.each { f ->
            String t = f.getText('UTF-8')
            String n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
                    .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                    .replaceAll(/\s*android:lStar="[^"]*"/, '')
                    .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            if (f.parentFile.name.startsWith('layout')) n = n.replaceAll(/="@id\//, '="@+id/')
            n = n.replaceAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>\s*/) { all, name, value ->
                macros[name] = value.trim(); ''
            }
            n = n.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
                Set<String> seen = [] as Set
                block.replaceAll(/\s*<attr name="([^"]+)"\s*\/>/) { all, name -> seen.add(name) ? all : '' }
            }
            if (n != t) f.setText(n, 'UTF-8')
        }
        if (!macros) return
        xmls.each { f ->
            String t = f.getText('UTF-8')
            String n = t
            for (int i = 0; i < 5 && n.contains('macro/'); i++) {
                n = n.replaceAll(/[?@]macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
            }
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}
