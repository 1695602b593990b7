/*
 * Prepares Android dependencies and resources for a Maven build through two commands, which main
 * picks by argument count. explode flattens every dependency archive into one class tree, merges
 * their service files, lays out each AAR's resources in a folder of its own and then rewrites
 * those resources in place for aapt1. aapt packages the app's resources and those folders, then
 * derives R classes from aapt's symbol table. Each command first checks whether its outputs are
 * current and, if they are not, deletes them before rebuilding. Expected errors travel as Fail,
 * and count() gathers tallies in the shared COUNTS map, which sanitizeForAapt1 logs when it
 * finishes.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build-time helper of the Maven Android build (JDK 17 only, run with the source launcher):
 *
 * <pre>
 * java tools/AndroidBuild.java explode DEPS_DIR CLASSES_OUT AAR_OUT
 * java tools/AndroidBuild.java aapt MANIFEST APP_RES AAR_OUT GEN_OUT AP_OUT PACKAGE [EXTRA_R_PACKAGES]
 * </pre>
 *
 * explode: unzips every jar (and each AAR's classes.jar + libs/*.jar) of DEPS_DIR into CLASSES_OUT,
 * extracts each AAR's res/, assets/, AndroidManifest.xml and R.txt into AAR_OUT/NAME/ and rewrites the
 * res so that Debian's aapt v1 (API 29 framework) accepts it. Skipped when a stamp says nothing changed.
 * aapt: runs aapt over the app's res + every AAR_OUT/NAME/res (GEN_OUT is wiped and regenerated; the command
 * line goes to GEN_OUT/../aapt-command.txt, aapt's R.txt to GEN_OUT/../aapt-symbols/) and writes an R.java per
 * library package (the library's R.txt symbols at the app's final ids) plus copies of the app R into each of the
 * comma-separated EXTRA_R_PACKAGES. Skipped when AP_OUT is newer than every input.
 */
public class AndroidBuild {
    /**
     * AAPT is found on PATH by name. FRAMEWORK is handed to aapt with -I and dumped once for its
     * public names.
     */
    static final String AAPT = "aapt", FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * SELF is hashed into the explode stamp and its mtime counts in the aapt check, so editing
     * this script reruns both steps. Its path comes from the jdk.launcher.sourcefile property when
     * that is set, else from the relative default.
     */
    static final Path SELF = Path.of(System.getProperty("jdk.launcher.sourcefile", "tools/AndroidBuild.java"));
    /**
     * The stamp sits in AAR_OUT and holds the fingerprint of the last completed explode. aapt also
     * compares its mtime, so every real explode run makes aapt redo its work.
     */
    static final String STAMP = ".explode-stamp";

    /**
     * Only Fail is turned into a one-line message and exit status 1; any other exception leaves
     * main with its stack trace.
     */
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    public static void main(String[] a) throws Exception {
        long t0 = System.nanoTime();
        try {
            // Four arguments select explode; seven or eight select aapt, where the eighth is the
            // optional package list, given as "" when absent. Anything else prints usage and exits
            // with 2.
            if (a.length == 4 && a[0].equals("explode")) explode(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            else if ((a.length == 7 || a.length == 8) && a[0].equals("aapt"))
                aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), a[6], a.length == 8 ? a[7] : "");
            else {
                System.err.println("usage: java AndroidBuild.java explode DEPS_DIR CLASSES_OUT AAR_OUT\n"
                    + "       java AndroidBuild.java aapt MANIFEST APP_RES AAR_OUT GEN_OUT AP_OUT PACKAGE [EXTRA_R_PACKAGES,...]");
                System.exit(2);
            }
        } catch (Fail f) {
            // a[0] always exists here, since Fail is thrown only from inside a command whose
            // arguments already matched.
            System.err.println("AndroidBuild " + a[0] + ": ERROR: " + f.getMessage());
            System.exit(1);
        }
        // Reached only on success, because both exit calls above end the JVM.
        log(a[0] + " done in " + (System.nanoTime() - t0) / 1_000_000 + " ms");
    }

    static void log(String s) { System.out.println("[AndroidBuild] " + s); }

    // ------------------------------------------------------------------------------------------ explode

    static void explode(Path deps, Path classes, Path aarOut) throws Exception {
        if (!Files.isDirectory(deps)) throw new Fail("no such directory: " + deps);
        List<Path> files;
        try (Stream<Path> s = Files.list(deps)) {
            // Sorting fixes both the fingerprint and the copy order: with REPLACE_EXISTING, an
            // entry name found in two archives keeps the copy from the file that sorts later.
            files = s.filter(p -> p.toString().endsWith(".jar") || p.toString().endsWith(".aar")).sorted().toList();
        }
        if (files.isEmpty()) throw new Fail("no .jar/.aar in " + deps);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The fingerprint is each file's name and byte size plus this script's text; contents and
        // timestamps do not enter it.
        for (Path f : files) md.update((f.getFileName() + "\t" + Files.size(f) + "\n").getBytes(StandardCharsets.UTF_8));
        md.update(Files.readAllBytes(SELF));
        String hash = HexFormat.of().formatHex(md.digest());
        Path stamp = aarOut.resolve(STAMP);
        // The cached result is reused only if the class tree exists and the stamp matches; either
        // one missing forces a full rebuild.
        if (Files.isDirectory(classes) && Files.exists(stamp) && Files.readString(stamp).equals(hash)) {
            log("explode: up to date (" + files.size() + " files in " + deps + ")");
            return;
        }
        // Both outputs are wiped, so classes and resources of a dependency that was removed do not
        // linger.
        delete(classes);
        delete(aarOut);
        // Keyed by entry path, such as META-INF/services/X, and sorted. Every jar's lines are
        // collected here so that one jar's provider list cannot overwrite another's.
        Map<String, Set<String>> services = new TreeMap<>();
        // Holds the parent folders already created, shared by all copy() calls of this run.
        Set<Path> dirs = new HashSet<>();
        int aars = 0;
        for (Path f : files) {
            if (f.toString().endsWith(".jar")) {
                try (InputStream in = Files.newInputStream(f)) { unjar(in, classes, services, dirs); }
                continue;
            }
            aars++;
            // The folder is named after the file minus .aar, so foo-1.0.aar unpacks into
            // AAR_OUT/foo-1.0.
            Path dir = aarOut.resolve(f.getFileName().toString().replaceFirst("\\.aar$", ""));
            try (ZipFile z = new ZipFile(f.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and jars lying directly under libs/ go into the class tree; a
                    // jar deeper under libs/ matches neither branch and is skipped, as is every
                    // other entry not listed here.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes, services, dirs); }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        try (InputStream in = z.getInputStream(e)) { copy(in, safe(dir, n), dirs); }
                    }
                }
            }
        }
        // Merged service files are written after all archives, one provider per line. unjar never
        // copies them itself, so nothing is overwritten.
        for (var s : services.entrySet())
            copy(new ByteArrayInputStream((String.join("\n", s.getValue()) + "\n").getBytes(StandardCharsets.UTF_8)),
                safe(classes, s.getKey()), dirs);
        log("explode: " + files.size() + " files (" + aars + " AARs) -> " + classes + ", " + services.size() + " merged service files");
        // Needed when no AAR created the folder, so that the stamp below can still be written.
        Files.createDirectories(aarOut);
        sanitizeForAapt1(aarOut);
        Files.writeString(stamp, hash); // written last: an interrupted run is redone
    }

    /**
     * The ZipInputStream is left unclosed; the caller's try-with-resources closes the stream
     * beneath it.
     */
    static void unjar(InputStream in, Path out, Map<String, Set<String>> services, Set<Path> dirs) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors and multi-release variants are skipped, as is every signature
            // file directly under META-INF, whose digests would not cover the merged tree.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            // Text after # is removed and blank lines are dropped. The LinkedHashSet keeps
            // first-seen order and drops a provider listed by two jars.
            if (n.matches("META-INF/services/[^/]+")) {
                Set<String> lines = services.computeIfAbsent(n, k -> new LinkedHashSet<>());
                for (String l : new String(z.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
                    if (!(l = l.replaceFirst("#.*", "").trim()).isEmpty()) lines.add(l);
            } else copy(z, safe(out, n), dirs);
        }
    }

    static void copy(InputStream in, Path p, Set<Path> dirs) throws IOException {
        // add returns true only the first time a parent folder is seen, so createDirectories runs
        // once per folder.
        if (dirs.add(p.getParent())) Files.createDirectories(p.getParent());
        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Normalizing before the prefix check catches names that climb out of dir: a name such as ../x
     * resolves outside base and throws Fail.
     */
    static Path safe(Path dir, String name) {
        Path base = dir.toAbsolutePath().normalize(), p = base.resolve(name).normalize();
        if (!p.startsWith(base)) throw new Fail("zip entry escapes its directory: " + name);
        return p;
    }

    // ------------------------------------------------------------------------------ res rewrite for aapt1

    static final Set<String> RES_TYPES = Set.of("anim", "animator", "color", "drawable", "font", "interpolator", "layout",
        "menu", "mipmap", "raw", "transition", "values", "xml");
    /**
     * Each dash-separated part after the type must match one alternative as a whole.
     * values-night-v27 passes, as does drawable-b+sr+Latn; a folder with any unmatched part is
     * deleted by sanitizeForAapt1.
     */
    static final Pattern QUALIFIER = Pattern.compile("mcc\\d+|mnc\\d+|[a-z]{2,3}|r[A-Z]{2}|r\\d{3}|b\\+[A-Za-z0-9+]+"
        + "|ldrtl|ldltr|(sw|w|h)\\d+dp|small|normal|large|xlarge|long|notlong|round|notround|widecg|nowidecg|highdr|lowdr"
        + "|port|land|square|car|desk|television|appliance|watch|vrheadset|night|notnight"
        + "|ldpi|mdpi|tvdpi|hdpi|xhdpi|xxhdpi|xxxhdpi|nodpi|anydpi|\\d+dpi|notouch|stylus|finger"
        + "|keysexposed|keyshidden|keyssoft|nokeys|qwerty|12key|navexposed|navhidden|nonav|dpad|trackball|wheel"
        + "|\\d+x\\d+|v\\d+");
    /**
     * MACRO_DEF and ANDROID_STYLE_ITEM also consume the indentation around a match and one line
     * break, so dropping it leaves no blank line. ID_TAG accepts both <id .../> and an empty <id
     * ...></id>.
     */
    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\R?", Pattern.DOTALL),
        MACRO_REF = Pattern.compile("@macro/([\\w.]+)"),
        ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(?:/>|>\\s*</id>)"),
        ATTR_TAG = Pattern.compile("<attr(\\s[^>]*?)(/?)>"),
        ANDROID_NAME = Pattern.compile("\\bname=\"android:(\\w+)\""),
        FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>(\\s*[-+]?[0-9.]+%p?\\s*)</dimen>"),
        ANDROID_STYLE_ITEM = Pattern.compile("[ \\t]*<item\\b[^>]*?\\bname=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)[ \\t]*\\R?", Pattern.DOTALL),
        ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\""),
        ANDROID_REF = Pattern.compile("@android:(\\w+)/(\\w+)"),
        ID_REF = Pattern.compile("\"@id/");
    /**
     * The format given to an android_X attr that declares none: lStar gets float, and any other
     * gets the broad union written at the merge below.
     */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");
    static final String GREY = "#FF808080";

    /** Public resource names of the API 29 framework ("type/name"), read from aapt's dump once. */
    static Set<String> frameworkNames() throws Exception {
        checkAapt();
        Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new Fail("aapt dump resources " + FRAMEWORK + " failed:\n" + out);
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/\\w+): flags=0x(\\w+)").matcher(out);
        while (m.find()) if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) names.add(m.group(1));
        // Below 1000 names the dump is taken as unreadable. An empty set would make every
        // android:X attribute look missing and be dropped.
        if (names.size() < 1000) throw new Fail("could not read the framework's resource names from " + FRAMEWORK);
        return names;
    }

    static void sanitizeForAapt1(Path aarOut) throws Exception {
        Set<String> fw = frameworkNames();
        Map<Path, String> xml = new TreeMap<>();
        // The rewrite runs in three stages: drop folders aapt1 cannot parse, gather and resolve
        // macros across all AARs, then rewrite each XML file.
        List<Path> aarDirs = list(aarOut).stream().filter(Files::isDirectory).toList();
        for (Path aar : aarDirs)
            for (Path d : list(aar.resolve("res"))) {
                // q[0] is the resource type: values-night-v27 splits into values, night and v27.
                String[] q = d.getFileName().toString().split("-");
                if (!RES_TYPES.contains(q[0]) || !Arrays.stream(q).skip(1).allMatch(s -> QUALIFIER.matcher(s).matches())) {
                    log("dropping res dir aapt1 cannot parse: " + aarOut.relativize(d));
                    delete(d);
                    continue;
                }
                // Only .xml files lying directly in a kept folder are read. All of them are held
                // in memory, in path order, for the passes below.
                for (Path f : list(d)) if (f.toString().endsWith(".xml")) xml.put(f, Files.readString(f));
            }
        Map<String, String> macros = new HashMap<>();
        // Macros from every AAR share one map; a name defined twice keeps the value from the file
        // that sorts later.
        xml.forEach((f, s) -> MACRO_DEF.matcher(s).results().forEach(m -> macros.put(m.group(1), m.group(2).trim())));
        // With a = @macro/b and b = 5, the first pass makes a = 5 and the second, changing
        // nothing, ends the loop. A cycle stops after ten passes with its references left in
        // place.
        for (int i = 0, changed = 1; i < 10 && changed > 0; i++) { // macros may refer to macros
            changed = 0;
            for (var e : macros.entrySet()) {
                // A reference to an unknown macro is kept as written.
                String v = replace(MACRO_REF, e.getValue(), m -> macros.getOrDefault(m.group(1), m.group()));
                if (!v.equals(e.getValue())) { e.setValue(v); changed++; }
            }
        }
        Map<Path, Map<String, String>> localAttrs = new TreeMap<>(); // res dir -> android attr missing from API 29 -> format
        for (var e : xml.entrySet()) {
            Path f = e.getKey();
            String s = e.getValue();
            // Expansion runs in every XML file, not only in values folders; only known macros are
            // counted.
            s = replace(MACRO_REF, s, m -> macros.containsKey(m.group(1)) ? count("@macro refs expanded", macros.get(m.group(1))) : m.group());
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = replace(MACRO_DEF, s, m -> count("<macro>s dropped", ""));
                // For example, <id name="x"></id> becomes <item type="id" name="x"/>.
                s = replace(ID_TAG, s, m -> count("<id> -> <item type=id>", "<item type=\"id\"" + m.group(1) + "/>"));
                // For example, <dimen name="d">50%</dimen> becomes an item of type dimen with
                // format fraction.
                s = replace(FRACTION_DIMEN, s, m -> count("<dimen>NN%</dimen> -> fraction item",
                    "<item type=\"dimen\" format=\"fraction\"" + m.group(1) + ">" + m.group(2) + "</item>"));
                // Touches only attrs named android:X. If X is public in API 29, just its format
                // attribute is removed. Otherwise the attr is renamed android_X and its format is
                // recorded for a local declaration in the res folder that holds it.
                s = replace(ATTR_TAG, s, m -> {
                    Matcher n = ANDROID_NAME.matcher(m.group(1));
                    if (!n.find()) return m.group();
                    String rest = m.group(1).replaceAll("\\s+format=\"[^\"]*\"", "");
                    if (fw.contains("attr/" + n.group(1)))
                        return rest.equals(m.group(1)) ? m.group()
                            : count("format dropped on <attr name=android:X>", "<attr" + rest + m.group(2) + ">");
                    Matcher fmt = Pattern.compile("\\bformat=\"([^\"]*)\"").matcher(m.group(1));
                    // Keyed by the res folder, the parent of the values folder. When two files
                    // declare the same X, the longer format string wins: float against
                    // reference|float keeps reference|float, and equal lengths keep the first.
                    localAttrs.computeIfAbsent(f.getParent().getParent(), k -> new TreeMap<>()).merge(n.group(1),
                        fmt.find() ? fmt.group(1) : ATTR_FORMATS.getOrDefault(n.group(1), "reference|string|integer|boolean|color|float|dimension"),
                        (x, y) -> x.length() >= y.length() ? x : y);
                    return count("styleable <attr android:X> (X not in API 29) -> local android_X",
                        "<attr" + rest.replace(n.group(), "name=\"android_" + n.group(1) + "\"") + m.group(2) + ">");
                });
                // Style items for android:X attributes missing from API 29 are removed, together
                // with their line.
                s = replace(ANDROID_STYLE_ITEM, s, m -> fw.contains("attr/" + m.group(1)) ? m.group()
                    : count("style items android:X (X not in API 29) dropped", ""));
            } else {
                // Outside values folders, a plain @id reference is turned into @+id so the id is
                // created where it is used.
                s = replace(ID_REF, s, m -> count("\"@id/ -> \"@+id/ outside values", "\"@+id/"));
                // In layouts and other XML, android:X attributes missing from API 29 are removed
                // together with their value.
                s = replace(ANDROID_XML_ATTR, s, m -> fw.contains("attr/" + m.group(1)) ? m.group()
                    : count("attributes android:X (X not in API 29) dropped", ""));
            }
            // Runs on every file. Only missing framework colors are replaced; other missing
            // @android references stay, and aapt then fails, which the hint in aapt() points out.
            s = replace(ANDROID_REF, s, m -> m.group(1).equals("color") && !fw.contains("color/" + m.group(2))
                ? count("@android:color/X (not in API 29) -> " + GREY, GREY) : m.group()); // other missing ones: aapt fails
            // Only files that changed are written back.
            if (!s.equals(e.getValue())) Files.writeString(f, s);
        }
        // One aapt1-compat-attrs.xml goes into each res/values folder that needs local android_X
        // attrs.
        for (var e : localAttrs.entrySet())
            Files.writeString(e.getKey().resolve("values/aapt1-compat-attrs.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + e.getValue().entrySet().stream().map(a -> "    <attr name=\"android_" + a.getKey() + "\" format=\"" + a.getValue() + "\"/>\n")
                    .collect(Collectors.joining())
                + "</resources>\n");
        // COUNTS is static and only grows, so this shows the tallies of the whole run; an empty
        // map means no rewrite was needed.
        log("aapt1 rewrite of " + xml.size() + " res xml files of " + aarDirs.size() + " AARs: " + (COUNTS.isEmpty() ? "nothing needed" : COUNTS));
    }

    static final Map<String, Integer> COUNTS = new TreeMap<>();

    /**
     * Returns its replacement unchanged, so a tally can be taken inline inside the replace
     * lambdas.
     */
    static String count(String what, String replacement) {
        COUNTS.merge(what, 1, Integer::sum);
        return replacement;
    }

    static String replace(Pattern p, String s, java.util.function.Function<MatchResult, String> f) {
        // quoteReplacement makes $ and \ in the new text literal; without it, a macro value
        // containing $1 would be read as a group reference.
        return p.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    // ---------------------------------------------------------------------------------------------- aapt

    static void aapt(Path manifest, Path appRes, Path aarOut, Path gen, Path ap, String pkg, String extraPkgs) throws Exception {
        checkAapt();
        // Assets are looked for beside APP_RES, in a sibling folder named assets.
        Path assets = appRes.resolve("../assets").normalize();
        Path symbols = gen.resolveSibling("aapt-symbols"), cmdLog = gen.resolveSibling("aapt-command.txt");
        // -m with -J makes aapt write R.java for the manifest's package under GEN_OUT, and
        // --output-text-symbols writes the R.txt that the library R classes are built from below.
        // The app's own -S comes first, ahead of every AAR's.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
            "-I", FRAMEWORK, "-J", gen.toString(), "-F", ap.toString(), "--output-text-symbols", symbols.toString(), "-S", appRes.toString()));
        List<Path> aars = list(aarOut).stream().filter(Files::isDirectory).toList();
        for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) Collections.addAll(cmd, "-S", aar.resolve("res").toString());
        if (Files.isDirectory(assets)) Collections.addAll(cmd, "-A", assets.toString());
        // logText is also the change key: a different AAR set, path or EXTRA_R_PACKAGES value
        // changes it and forces a rerun.
        String logText = String.join(" ", cmd) + "\n# extra R packages: " + extraPkgs + "\n";

        // The newest input time. The stamp's mtime stands for all AAR resources; newest() walks
        // whole trees, and a missing input counts as 0.
        long newest = Stream.of(mtime(manifest), mtime(SELF), mtime(aarOut.resolve(STAMP)), newest(appRes), newest(assets)).max(Long::compare).get();
        // Reuse needs GEN_OUT to exist, AP_OUT to be newer than every input and the same command
        // line as last time. A missing AP_OUT has mtime 0 and so always reruns.
        if (Files.isDirectory(gen) && newest < mtime(ap) && Files.exists(cmdLog) && Files.readString(cmdLog).equals(logText)) {
            log("aapt: up to date (" + ap + ")");
            return;
        }
        // The old symbols folder is removed so that a stale R.txt is never read after a failed
        // run.
        delete(gen);
        delete(symbols);
        Files.deleteIfExists(ap);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        if (ap.getParent() != null) Files.createDirectories(ap.getParent());
        // Written before aapt runs. If aapt fails, AP_OUT stays absent, so the next run still
        // redoes the work despite the matching command line.
        Files.writeString(cmdLog, logText);
        long t0 = System.nanoTime();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            String hint = out.contains("'@android:") || out.contains("in package 'android'")
                ? "\nA resource refers to a framework resource missing from the API 29 " + FRAMEWORK
                  + " (only @android:color/* and android:X attributes are replaced by the explode step)." : "";
            throw new Fail("aapt failed (command in " + cmdLog + ")" + hint);
        }
        if (!out.isBlank()) System.out.print(out);
        // The -S count minus one, for the app's own res folder.
        log("aapt: app res + " + (cmd.stream().filter("-S"::equals).count() - 1) + " AAR res dirs, " + (System.nanoTime() - t0) / 1_000_000 + " ms -> " + ap);

        // library R classes: each AAR's R.txt symbols at the app's final values (as AGP does)
        Map<String, String[]> app = new HashMap<>();
        // Keyed by "type name", such as "drawable foo"; each value is the full row {kind, type,
        // name, value}, so a[3] below is the app's final id.
        for (String[] r : readRTxt(symbols.resolve("R.txt"))) app.put(r[1] + " " + r[2], r);
        Map<String, Map<String, Map<String, String[]>>> libs = new TreeMap<>(); // package -> type -> name -> [kind, value]
        Set<String> missing = new TreeSet<>();
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt"), mf = aar.resolve("AndroidManifest.xml");
            // An AAR with no R.txt, an empty one or no manifest gets no R class.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(mf)) continue;
            Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
            if (!m.find()) throw new Fail("no package attribute in " + mf);
            // A library declaring the app's own package is skipped, since aapt already wrote that
            // package's R.
            if (m.group(1).equals(pkg)) continue;
            var types = libs.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String[] r : readRTxt(rTxt)) {
                String[] a = app.get(r[1] + " " + r[2]);
                if (a == null) missing.add(r[1] + "/" + r[2]);
                // Each library symbol takes the app's value: a library row int attr foo 0x7f010003
                // beside an app row int attr foo 0x7f040123 is written as 0x7f040123. A symbol the
                // app lacks becomes 0, or { } for an int[].
                types.computeIfAbsent(r[1], k -> new LinkedHashMap<>())
                    .put(r[2], new String[] {r[0], a != null ? a[3] : r[0].equals("int[]") ? "{ }" : "0"});
            }
        }
        for (var lib : libs.entrySet()) {
            // Types come out in sorted order; within a type, names keep the order of the last
            // R.txt that listed them.
            StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidBuild.java: this library's R.txt symbols at the app's final ids. */\n"
                + "package " + lib.getKey() + ";\n\npublic final class R {\n    private R() {}\n");
            for (var t : lib.getValue().entrySet()) {
                sb.append("\n    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                t.getValue().forEach((name, v) ->
                    sb.append("        public static final ").append(v[0]).append(' ').append(name).append(" = ").append(v[1]).append(";\n"));
                sb.append("    }\n");
            }
            writeR(gen, lib.getKey(), sb.append("}\n").toString());
        }
        // full copies of the app's R for the other package names the app's code imports R from
        String appR = Files.readString(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        List<String> extras = Arrays.stream(extraPkgs.split(",")).map(String::trim).filter(x -> !x.isEmpty() && !x.equals(pkg)).toList();
        // Only the first package line is changed. With EXTRA_R_PACKAGES "a.b, c.d", copies go to
        // GEN_OUT/a/b/R.java and GEN_OUT/c/d/R.java; blank entries and the app's own package are
        // skipped.
        for (String x : extras) writeR(gen, x, appR.replaceFirst("(?m)^package\\s+[\\w.]+;", "package " + x + ";"));
        log("R classes -> " + gen + ": app " + pkg + " (" + app.size() + " symbols), " + libs.size() + " library packages ("
            + missing.size() + " symbols missing from the app table, written as 0" + (missing.isEmpty() ? "" : ", e.g. " + missing.stream().limit(6).toList())
            + "), full app R copies in " + extras);
    }

    /** R.txt lines: {@code int drawable foo 0x7f010000} / {@code int[] styleable Bar { 0x7f010001, 0x7f010002 }}. */
    static List<String[]> readRTxt(Path p) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(p)) {
            // The split stops at four fields, so a styleable's brace list stays whole: "int[]
            // styleable Bar { 0x7f010001, 0x7f010002 }" gives int[], styleable, Bar and "{
            // 0x7f010001, 0x7f010002 }".
            String[] r = line.trim().split("\\s+", 4);
            // Blank lines are skipped; any other line with fewer than four fields stops the build.
            if (r.length == 4) rows.add(r);
            else if (!line.isBlank()) throw new Fail("bad R.txt line in " + p + ": " + line);
        }
        return rows;
    }

    static void writeR(Path gen, String pkg, String java) throws IOException {
        // A package name becomes nested folders: com.x.y turns into GEN_OUT/com/x/y.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), java);
    }

    // -------------------------------------------------------------------------------------------- helpers

    static void checkAapt() {
        // Both the framework file and an executable named aapt in some PATH entry are required
        // before anything runs.
        if (!Files.isRegularFile(Path.of(FRAMEWORK))
            || Stream.of(System.getenv("PATH").split(":")).noneMatch(d -> Files.isExecutable(Path.of(d, AAPT))))
            throw new Fail("needs Debian's aapt and " + FRAMEWORK + ": apt-get install aapt android-framework-res");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder yields an empty list; sorting keeps the processing order the same from
        // run to run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().toList(); }
    }

    /**
     * A missing file counts as 0, so it never counts as the newest input and a missing output
     * always looks older than its inputs.
     */
    static long mtime(Path p) throws IOException { return Files.exists(p) ? Files.getLastModifiedTime(p).toMillis() : 0; }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        // The walk includes the folder itself, so a deletion inside it, which updates the folder's
        // mtime, also counts.
        try (Stream<Path> s = Files.walk(dir)) { return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0); }
    }

    /**
     * A missing path is a no-op. Reverse path order deletes children before their parents, as
     * Files.delete requires for folders.
     */
    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
