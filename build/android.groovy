// Android steps of the Maven build (gmavenplus, phase generate-sources):
// unpack every AAR (jetified first when it is built on the support library), put its classes on the class path,
// run Debian's aapt for the app's R and the resources apk, write one R class per library package and
// Robolectric's test_config.properties.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

File base = project.basedir
File target = new File(project.build.directory)
File classes = new File(project.build.outputDirectory)
File aars = new File(target, 'aars')
File jetified = new File(target, 'jetified')
File assets = new File(target, 'merged-assets')
File genR = new File(target, 'generated-sources/r')
File rTxt = new File(target, 'r-txt')
String appPackage = project.properties['app.package']
String framework = project.properties['android.framework']
[classes, aars, jetified, assets, genR, rTxt].each { it.mkdirs() }

def unzip = { File zip, File into, Closure<String> rename ->
    new ZipInputStream(zip.newInputStream()).withCloseable { zin ->
        ZipEntry e
        while ((e = zin.nextEntry) != null) {
            if (e.directory) continue
            String name = rename(e.name)
            if (name == null) continue
            File out = new File(into, name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << zin }
        }
    }
}

def usesSupportLibrary = { File aar ->
    new ZipFile(aar).withCloseable { z ->
        def jar = z.getEntry('classes.jar')
        if (jar == null) return false
        File tmp = File.createTempFile('classes', '.jar')
        tmp.withOutputStream { it << z.getInputStream(jar) }
        try {
            new ZipFile(tmp).withCloseable { cz ->
                cz.entries().toList().any { ce ->
                    if (!ce.name.endsWith('.class')) return false
                    String text = new String(cz.getInputStream(ce).bytes, 'ISO-8859-1')
                    text.contains('android/support/') || text.contains('android/arch/')
                }
            }
        } finally {
            tmp.delete()
        }
    }
}

// Unpacked AARs are kept between builds until this script changes.
String scriptStamp = new File(base, 'build/android.groovy').text.md5()
List<Map> libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    String key = "${a.groupId}_${a.artifactId}"
    File dir = new File(aars, key)
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != scriptStamp) {
        File aar = a.file
        if (!a.groupId.startsWith('androidx.') && usesSupportLibrary(aar)) {
            File out = new File(jetified, "${key}.aar")
            def processor = Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null)
            processor.transform2([new FileMapping(aar, out)] as Set, true, false)
            log.info("jetified ${key}")
            aar = out
        }
        dir.deleteDir()
        unzip(aar, dir) { it }
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { jar ->
            unzip(jar, classes) { String n ->
                if (n == 'META-INF/MANIFEST.MF' || n ==~ /META-INF\/.*\.(SF|RSA|DSA)/ || n.endsWith('module-info.class')) return null
                if (n.startsWith('META-INF/') && n.endsWith('.kotlin_module')) return "META-INF/${a.artifactId}__${n.substring(9)}"
                n
            }
        }
        if (a.groupId == 'com.tencent.mm.opensdk') markJava6(jars.findAll { it.exists() })
        rewriteResources(new File(dir, 'res'))
        stamp.text = scriptStamp
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    String pkg = manifest.exists() ? (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    libs << [key: key, dir: dir, pkg: pkg]
}

// The WeChat SDK's classes say Java 7 but carry no stack maps (Android never checks them); marked Java 6,
// the JVM that hosts the tests verifies them by type inference instead of refusing them.
def markJava6(List<File> jars) {
    File classes = new File(project.build.outputDirectory)
    jars.each { jar ->
        new ZipFile(jar).withCloseable { z ->
            z.entries().findAll { it.name.endsWith('.class') }.each { e ->
                File f = new File(classes, e.name)
                byte[] b = f.bytes
                if (b[7] == 51) { b[7] = 50; f.bytes = b }
            }
        }
    }
}

// aapt1 reads a few forms only aapt2 accepts; the unpacked resources are rewritten once.
def rewriteResources(File res) {
    if (!res.exists()) return
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        String text = f.getText('UTF-8')
        String out = text
        if (f.parentFile.name.startsWith('values')) {
            out = out.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            out = out.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            out = out.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        } else {
            out = out.replace('"@id/', '"@+id/')
        }
        if (out != text) f.setText(out, 'UTF-8')
    }
}

// Assets: the app's own win over the libraries'.
assets.deleteDir()
assets.mkdirs()
def copyTree = { File from ->
    if (!from.exists()) return
    from.eachFileRecurse { File f ->
        if (f.file) {
            File out = new File(assets, from.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            out.bytes = f.bytes
        }
    }
}
libs.each { copyTree(new File(it.dir, 'assets')) }
copyTree(new File(base, 'src/main/assets'))
// The text editor's fonts font_type_01..10.ttf are copies of Debian's DejaVu fonts (fonts-dejavu-core).
def dejavu = ['DejaVuSans', 'DejaVuSans-Bold', 'DejaVuSerif', 'DejaVuSerif-Bold', 'DejaVuSansMono', 'DejaVuSansMono-Bold']
(1..10).each { int i ->
    File font = new File(assets, String.format('font_type_%02d.ttf', i))
    if (!font.exists()) font.bytes = new File("/usr/share/fonts/truetype/dejavu/${dejavu[(i - 1) % dejavu.size()]}.ttf").bytes
}

// aapt: app resources first, then the libraries in resolution order.
genR.deleteDir()
genR.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-I', framework]
File appRes = new File(base, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
libs.each { File r = new File(it.dir, 'res'); if (r.exists()) cmd += ['-S', r.path] }
cmd += ['-A', assets.path, '-J', genR.path, '--output-text-symbols', rTxt.path,
        '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err}")

// One R class per library package: the library's own symbols with the app's values.
Map<String, String> appSymbols = [:]
new File(rTxt, 'R.txt').eachLine { String line ->
    def parts = line.split(' ', 4)
    if (parts.length == 4) appSymbols[parts[1] + " " + parts[2]] = line
}
Map<String, Set<String>> byPackage = [:].withDefault { new LinkedHashSet<String>() }
libs.each { lib ->
    File libR = new File(lib.dir, 'R.txt')
    if (lib.pkg == null || lib.pkg == appPackage || !libR.exists()) return
    libR.eachLine { String line ->
        def parts = line.split(' ', 4)
        String key = parts[1] + " " + parts[2]
        if (parts.length == 4 && appSymbols.containsKey(key)) byPackage[lib.pkg] << key
    }
}
byPackage.each { String pkg, Set<String> symbols ->
    Map<String, List<String>> byType = [:].withDefault { [] }
    symbols.each { String key ->
        def parts = appSymbols[key].split(' ', 4)
        String javaType = parts[0]
        String value = parts[3]
        byType[parts[1]] << "    public static final ${javaType} ${parts[2]} = ${javaType == 'int[]' ? value.replace('{ ', '{ ').trim() : value};"
    }
    File out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        byType.each { type, lines ->
            w << "  public static final class ${type} {\n"
            lines.each { w << "  ${it}\n" }
            w << "  }\n"
        }
        w << "}\n"
    }
}

// Robolectric reads the resources apk, manifest and assets named here.
File config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${new File(target, 'resources.ap_').absolutePath}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_merged_assets=${assets.absolutePath}
android_custom_package=${appPackage}
"""
