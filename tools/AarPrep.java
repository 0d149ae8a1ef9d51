/*
 * Build step that unpacks the class jars of AARs and generates the app's resource files and R
 * classes. main first hashes its inputs and returns early when the stored stamp matches and the
 * earlier outputs still exist. Otherwise it unpacks the jars, compiles each AAR's res/ and then
 * the app's, and links them all into one APK and one merged symbol file. It then gives each
 * library package an R.java whose ids come from that merged file. Record files of the names
 * written let the next run delete stale classes first.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by the pom (exec-maven-plugin, single-file launch) in generate-sources.
 *
 * Maven cannot unpack AARs, so this puts their classes.jar (and libs/*.jar) onto the class paths
 * (target/classes for main AARs, target/test-classes for test-only ones), links the app's
 * resources with every AAR's res/ through Debian's aapt2, and writes R.java for com.lannetor and
 * a trimmed R.java for each library package, with ids from the merged symbol table. The linked
 * resource APK (target/resources.ap_) is what Robolectric loads.
 *
 * Arguments are key=value: main, test (class path files from dependency:build-classpath),
 * target (the build directory), framework (framework-res.apk) and tool (aapt2).
 * Nothing is redone while the stamp of its inputs is unchanged.
 */
public class AarPrep {
    static Path target;
    /**
     * The manifest, res/ and this tool's own source are all resolved from the launch directory, so
     * the step must run from the project root.
     */
    static final Path BASE = Paths.get("").toAbsolutePath();

    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so a value may itself contain '='. An argument
        // with no '=' makes substring throw.
        for (String s : argv) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        target = Paths.get(a.get("target"));
        List<Path> main = classpath(Paths.get(a.get("main")));
        List<Path> test = classpath(Paths.get(a.get("test")));
        // An entry on both class paths is kept only in main, so it is unpacked once, into
        // target/classes. classpath returns a mutable list, which removeAll needs.
        test.removeAll(main);
        Path work = target.resolve("aar");
        Files.createDirectories(work);

        Path manifest = BASE.resolve("src/main/AndroidManifest.xml");
        Path appRes = BASE.resolve("src/main/res");
        String stamp = stamp(main, test, manifest, appRes);
        Path stampFile = work.resolve("stamp");
        // Only the main record is checked for surviving classes. All three conditions must hold to
        // skip the work.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("resources.ap_"))
                && extracted(work.resolve("extracted-main.txt"), target.resolve("classes"))) {
            System.out.println("AarPrep: inputs unchanged, nothing to do");
            return;
        }
        // Dropping the stamp before any work means a run that fails midway leaves no stamp, so the
        // next run redoes everything. The stamp is only written again once every step has
        // succeeded.
        Files.deleteIfExists(stampFile);

        extractAll(main, target.resolve("classes"), work.resolve("extracted-main.txt"));
        extractAll(test, target.resolve("test-classes"), work.resolve("extracted-test.txt"));

        // Resources: compile each library's res/, then link them with the app's, app last.
        Path resWork = work.resolve("res");
        deleteTree(resWork);
        Files.createDirectories(resWork);
        String aapt2 = a.getOrDefault("tool", "aapt2");
        List<String> overlays = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        int n = 0;
        for (Path aar : main) {
            // The index keeps AARs with the same file name apart: two core.aar files become 0-core
            // and 1-core. It counts every main entry, including those without res/.
            String name = (n++) + "-" + aar.getFileName().toString().replace(".aar", "");
            Path dir = resWork.resolve(name);
            String pkg = null;
            List<String> rtxt = new ArrayList<>();
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String en = e.getName();
                    if (en.equals("AndroidManifest.xml")) {
                        // The package is the first package="..." attribute found in the manifest,
                        // read as plain UTF-8 text.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (en.equals("R.txt")) {
                        rtxt = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
                    } else if (en.startsWith("res/")) {
                        Path out = dir.resolve(en);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                        hasRes = true;
                    }
                }
            }
            if (hasRes) {
                Path zip = resWork.resolve(name + ".zip");
                // run throws if aapt2 exits non-zero, which stops the whole step.
                run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", zip.toString());
                // Overlays follow class path order, and the app's own zip is added after them.
                // aapt2 link gives the last conflicting -R resource precedence, so the app
                // overrides libraries.
                overlays.add(zip.toString());
            }
            // The app's own package is skipped here because link already writes its R.java. Two
            // AARs with one package share a single key set.
            if (pkg != null && !pkg.equals("com.lannetor") && !rtxt.isEmpty()) {
                Set<String> keys = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                for (String line : rtxt) {
                    String[] p = line.trim().split(" ");
                    // A line such as "int string title <value>" gives the key "string title". The
                    // LinkedHashSet drops duplicates and keeps first-seen order.
                    if (p.length >= 3) keys.add(p[1] + " " + p[2]);
                }
            }
        }
        if (Files.isDirectory(appRes)) {
            Path zip = resWork.resolve("app.zip");
            run(aapt2, "compile", "--dir", appRes.toString(), "-o", zip.toString());
            overlays.add(zip.toString());
        }
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symbols = work.resolve("R.txt");
        // --auto-add-overlay lets the overlays add new resources, not only override ones that
        // already exist. --java writes the app's R.java into rDir, and the merged R.txt is written
        // to symbols.
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", a.get("framework"),
                "--manifest", manifest.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--java", rDir.toString(), "-o", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        for (String o : overlays) { link.add("-R"); link.add(o); }
        run(link.toArray(new String[0]));

        // Library R classes, trimmed to each library's own symbols, with the merged values.
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            // The limit of 4 keeps a styleable array's "{ a, b }" whole in p[3]. The table maps
            // "styleable Foo" to "int[] { a, b }".
            String[] p = line.split(" ", 4);
            if (p.length == 4) table.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        int skipped = 0;
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            // The TreeMap sorts the nested classes by type name. Within one type, fields keep the
            // library's R.txt order.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String key : lib.getValue()) {
                String v = table.get(key);
                // A symbol in the library's R.txt but missing from the merged table is counted and
                // left out of its R class.
                if (v == null) { skipped++; continue; }
                String[] tv = v.split(" ", 2);
                String[] k = key.split(" ");
                // An int[] value is already in braces, so it forms a Java array initializer:
                // "int[] { a, b }" becomes "public static final int[] Foo = { a, b };".
                String decl = tv[0].equals("int[]")
                        ? "public static final int[] " + k[1] + " = " + tv[1] + ";"
                        : "public static final int " + k[1] + " = " + tv[1] + ";";
                byType.computeIfAbsent(k[0], t -> new ArrayList<>()).add(decl);
            }
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String d : t.getValue()) sb.append("        ").append(d).append('\n');
                sb.append("    }\n");
            }
            sb.append("}\n");
            // The package name becomes the folder path, so com.example.lib is written to
            // com/example/lib/R.java.
            Path out = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
        System.out.println("AarPrep: " + main.size() + " AARs, " + libSymbols.size() + " library R classes, "
                + skipped + " library symbols absent from the merged table");
        Files.writeString(stampFile, stamp);
    }

    /** True when the classes the last run unpacked are still there (mvn clean removes them). */
    static boolean extracted(Path record, Path dest) throws IOException {
        if (!Files.exists(record)) return false;
        List<String> files = Files.readAllLines(record);
        // Only the first recorded name is checked. A record that lists no files counts as still
        // extracted.
        return files.isEmpty() || Files.exists(dest.resolve(files.get(0)));
    }

    static List<Path> classpath(Path file) throws IOException {
        // A missing or blank file gives an empty list, so no AARs are processed for that scope.
        if (!Files.exists(file)) return new ArrayList<>();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR into dest, first removing what the last run put there. */
    static void extractAll(List<Path> aars, Path dest, Path record) throws IOException {
        if (Files.exists(record)) {
            // Deleting each name the last run wrote removes classes of AARs since dropped from the
            // class path. Directories are left in place.
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(dest.resolve(f));
        }
        Files.createDirectories(dest);
        List<String> written = new ArrayList<>();
        for (Path aar : aars) {
            String prefix = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String en = e.getName();
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        // The nested jar is read fully into memory, since ZipInputStream needs a
                        // stream and not a zip entry.
                        try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(z.getInputStream(e).readAllBytes()))) {
                            ZipEntry je;
                            while ((je = jar.getNextEntry()) != null) {
                                String name = je.getName();
                                // Directory entries, module-info classes, multi-release copies,
                                // signature files and the jar manifest are skipped. Every other
                                // entry is copied.
                                if (je.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions")
                                        || name.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
                                if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module"))
                                    name = "META-INF/" + prefix + "__" + name.substring("META-INF/".length());
                                Path out = dest.resolve(name);
                                Files.createDirectories(out.getParent());
                                // This copies only the current entry. With REPLACE_EXISTING, a
                                // class of the same name from a later AAR overwrites an earlier
                                // one.
                                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                                written.add(name);
                            }
                        }
                    }
                }
            }
        }
        // The record lists every name written, duplicates included, for the next run's cleanup and
        // for extracted.
        Files.write(record, written);
    }

    static String stamp(List<Path> main, List<Path> test, Path manifest, Path res) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Hashing the tool's own source means any edit to it forces a rerun.
        md.update(Files.readAllBytes(BASE.resolve("tools/AarPrep.java")));
        // AARs enter the hash as path strings. The M and T prefixes keep an entry's scope apart,
        // so moving a jar between main and test changes the stamp.
        for (Path p : main) md.update(("M" + p).getBytes(StandardCharsets.UTF_8));
        for (Path p : test) md.update(("T" + p).getBytes(StandardCharsets.UTF_8));
        if (Files.exists(manifest)) md.update(Files.readAllBytes(manifest));
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                // Files are hashed in sorted order, each name before its bytes, so the stamp does
                // not depend on walk order and a rename changes it.
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(res.relativize(p).toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(p));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two lowercase hex digits, giving a 64-character string for SHA-256.
        for (byte b : md.digest()) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // stall on a full, unread pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // The output is printed only on failure. The command shown in the exception is cut to
            // 300 characters.
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorting in reverse puts each child before its parent, so every directory is already
            // empty when it is deleted. A missing directory is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
