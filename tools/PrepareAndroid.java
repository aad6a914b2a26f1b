/*
 * Work splits into two gated phases and one ungated step. main parses key=value arguments, unpacks
 * each AAR into the work directory and copies its jar contents into the main or test class
 * directory, skipping AARs whose stamp file is current. It then runs aapt only when R.java and the
 * APK are older than some input. Last, it writes the Robolectric properties file, which happens on
 * every run. The private helpers do the file work: zip extraction, tag rewriting, timestamp scans
 * and recursive deletion.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin (java source launcher, JDK 11+), in generate-sources:
 * <ol>
 *   <li>unzips every AAR that Maven resolved (in Maven's order) into target/aar/NAME/</li>
 *   <li>rewrites {@code <id name="x"/>} (aapt2-only syntax) to {@code <item type="id" name="x"/>} in the copies</li>
 *   <li>extracts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *       target/test-classes) so that javac and surefire see them</li>
 *   <li>runs aapt v1: app res first, then every library res dir as overlay, generating R.java for the app
 *       package plus --extra-packages for every library that has resources, and the resource APK</li>
 *   <li>writes com/android/tools/test_config.properties for Robolectric's binary resource mode</li>
 * </ol>
 * Arguments are key=value pairs; see the pom.
 */
public class PrepareAndroid {

    /**
     * Matches only a self-closing id tag whose sole attribute is name, e.g. <id name="toolbar"/>,
     * capturing toolbar; id tags with other attributes or a body are left as they are.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Captures the package attribute of the first manifest start tag; [^>]*? keeps the search
     * inside that tag, and the leading \s means a prefixed attribute such as foo:package does not
     * match.
     */
    private static final Pattern PACKAGE_ATTR = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='; a repeated
        // key keeps its last value.
        for (String s : argv) {
            int i = s.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value: " + s);
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        List<Path> mainAars = readPathList(req(a, "mainAars"));
        List<Path> allAars = readPathList(req(a, "allAars"));
        Path work = Paths.get(req(a, "work"));
        Path classes = Paths.get(req(a, "classes"));
        Path testClasses = Paths.get(req(a, "testClasses"));
        Path manifest = Paths.get(req(a, "manifest"));
        Path res = Paths.get(req(a, "res"));
        Path assets = Paths.get(req(a, "assets"));
        Path gen = Paths.get(req(a, "gen"));
        Path apk = Paths.get(req(a, "apk"));
        String aapt = req(a, "aapt");
        String framework = req(a, "framework");

        String appPackage = manifestPackage(manifest);
        // An AAR counts as main only if its path appears in mainAars written the same way as in
        // allAars, since Path equality compares the paths as given.
        Set<Path> mainSet = new LinkedHashSet<>(mainAars);

        List<Path> libResDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();
        Set<String> usedNames = new LinkedHashSet<>();
        boolean anyAarChanged = false;
        // AARs are visited in Maven's order, which fixes both the suffixes given to duplicate
        // names and the order of library res dirs handed to aapt.
        for (Path aar : allAars) {
            boolean isMain = mainSet.contains(aar);
            // Two AARs with the same file name, say core.aar from different groups, get
            // directories core and core_, so each keeps its own unpacked copy and stamp; which one
            // gets the suffix depends on list order.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            while (!usedNames.add(name)) name = name + "_";
            Path dir = work.resolve(name);
            Path classesOut = isMain ? classes : testClasses;
            // the stamp lives beside the extracted classes, so deleting target/classes re-extracts them
            Path stamp = classesOut.resolve(".aar-extracted").resolve(name);
            // Re-extracts when the stamp is missing, older than the AAR file, or the unpacked
            // directory is gone; since the stamp is written only after every jar is copied, an
            // interrupted extraction is redone on the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0
                    || !Files.isDirectory(dir)) {
                // Any re-extraction also forces aapt to run below, because the rewritten res
                // copies are among its inputs.
                anyAarChanged = true;
                // Clearing the directory first drops files left from a previous unpacking that the
                // current AAR no longer contains.
                deleteRecursively(dir);
                unzip(aar, dir);
                rewriteIdTags(dir.resolve("res"));
                Files.createDirectories(classesOut);
                List<Path> jars = new ArrayList<>();
                // classes.jar goes first and libs jars follow sorted; with REPLACE_EXISTING a
                // later jar's entry overwrites an earlier one at the same path.
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                }
                for (Path jar : jars) extractClasses(jar, classesOut);
                Files.createDirectories(stamp.getParent());
                Files.write(stamp, new byte[0]);
            }
            Path libRes = dir.resolve("res");
            // Only main AARs with at least one res file feed aapt; test-only AARs contribute
            // classes but no resources. A library whose package equals the app's is not added
            // because aapt already writes R for the app package.
            if (isMain && hasFiles(libRes)) {
                libResDirs.add(libRes);
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (!pkg.equals(appPackage)) extraPackages.add(pkg);
            }
        }

        // aapt, unless R.java and the APK are newer than every input
        Path rJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Inputs are every file and folder under res and assets, the manifest, and each main AAR;
        // with anyAarChanged, both outputs must be at least this new for aapt to be skipped.
        long newestInput = Math.max(newest(res), Math.max(newest(assets), Files.getLastModifiedTime(manifest).toMillis()));
        for (Path aar : mainAars) newestInput = Math.max(newestInput, Files.getLastModifiedTime(aar).toMillis());
        boolean upToDate = !anyAarChanged && Files.exists(apk) && Files.exists(rJava)
                && Files.getLastModifiedTime(apk).toMillis() >= newestInput
                && Files.getLastModifiedTime(rJava).toMillis() >= newestInput;
        if (upToDate) {
            System.out.println("[PrepareAndroid] resources up to date: " + apk);
        } else {
            // Wiping gen removes R.java files of packages no longer in extraPackages, which would
            // otherwise stay behind and be compiled.
            deleteRecursively(gen);
            Files.createDirectories(gen);
            Files.createDirectories(apk.getParent());
            List<String> cmd = new ArrayList<>();
            cmd.add(aapt);
            cmd.add("package");
            // -f overwrites existing outputs, -m writes R.java under package directories (giving
            // the rJava path checked above), and --auto-add-overlay lets library dirs add
            // resources the app does not define.
            cmd.add("-f");
            cmd.add("-m");
            cmd.add("--auto-add-overlay");
            cmd.add("-M"); cmd.add(manifest.toString());
            cmd.add("-I"); cmd.add(framework);
            // aapt v1 gives earlier -S dirs precedence, so app resources override library ones and
            // libraries earlier in Maven's order override later ones; empty res or assets trees
            // are left out.
            if (hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
            for (Path d : libResDirs) { cmd.add("-S"); cmd.add(d.toString()); }
            if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            cmd.add("-J"); cmd.add(gen.toString());
            // The list is joined with ':', e.g. two libraries give a.b:c.d, and aapt writes an
            // R.java for each package.
            if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
            cmd.add("-F"); cmd.add(apk.toString());
            System.out.println("[PrepareAndroid] " + libResDirs.size() + " library res dirs, "
                    + extraPackages.size() + " extra R packages");
            // inheritIO sends aapt's output to the build log; a nonzero exit stops the build with
            // the full command line in the message.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            int rc = p.waitFor();
            if (rc != 0) {
                throw new IllegalStateException("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
            }
            System.out.println("[PrepareAndroid] wrote " + apk + " and R.java under " + gen);
        }

        // Robolectric reads this from the test class path (keys checked in robolectric-4.18.1.jar's
        // DefaultManifestFactory: android_merged_manifest, android_resource_apk, android_custom_package)
        Properties props = new Properties();
        // Absolute paths let Robolectric find the files whatever the test JVM's working directory
        // is.
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        // Placed under testClasses so it is on the test class path; it is rewritten even when aapt
        // was skipped.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        try (OutputStream out = Files.newOutputStream(cfg)) {
            props.store(out, "generated by tools/PrepareAndroid.java");
        }
    }

    private static String req(Map<String, String> a, String k) {
        // An absent key fails with its name in the message; an empty value is accepted.
        String v = a.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    /** Reads a file written by maven-dependency-plugin:build-classpath (may be empty). */
    private static List<Path> readPathList(String file) throws IOException {
        // A missing file, or one holding only whitespace, gives an empty list; entries are split
        // on the platform path separator (':' on Unix, ';' on Windows) and blank ones are skipped.
        Path f = Paths.get(file);
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return out;
        for (String e : s.split(Pattern.quote(File.pathSeparator))) {
            if (!e.trim().isEmpty()) out.add(Paths.get(e.trim()));
        }
        return out;
    }

    private static String manifestPackage(Path manifest) throws IOException {
        String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
        Matcher m = PACKAGE_ATTR.matcher(xml);
        if (!m.find()) throw new IllegalStateException("no package attribute in " + manifest);
        return m.group(1);
    }

    private static void unzip(Path zip, Path dest) throws IOException {
        Files.createDirectories(dest);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Each entry is resolved and normalized under dest; a name such as ../x that would
                // land outside it stops extraction with an IOException.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created per file because a zip need not contain directory
                    // entries.
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Copies the .class files (and other resources, minus signatures/manifest) of a jar into dir. */
    private static void extractClasses(Path jar, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips directories, the jar manifest, any module-info.class (also under
                // META-INF/versions) and signature files directly in META-INF; all other entries,
                // resources included, are copied.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + n + " in " + jar);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 knows only {@code <item type="id" .../>}; AARs built by aapt2 may use {@code <id .../>}. */
    private static void rewriteIdTags(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files whose immediate folder name starts with values, such as values or
            // values-v21, are scanned.
            files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // A file is written back only when a tag was replaced, so untouched files keep their
            // times.
            if (!y.equals(x)) Files.write(f, y.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean hasFiles(Path dir) throws IOException {
        // Counts only regular files, so a tree of empty folders is treated as absent and not
        // passed to aapt.
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            // Directories, dir itself included, count along with files; a missing dir gives 0, so
            // it never makes inputs look newer.
            return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    private static void deleteRecursively(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts each child before its parent, so every directory is already
            // empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
