/*
 * Turns the AARs and app resources of an Android project into what a Gradle-free build needs:
 * library classes on the compile and test class paths, an R.java tree, a compiled resource apk and
 * a Robolectric config file. main fills the shared opt map from key=value arguments, and later
 * steps read their paths and tool locations from it. AARs are unpacked into a work folder, main
 * ones are ordered consumer-first, and their res/ trees are rewritten for aapt1 before one aapt
 * package run sees them all. work and rJava are deleted at the start, so each run rebuilds from
 * empty outputs.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step of the Maven build (run by exec-maven-plugin with `java PrepareAndroidResources.java k=v ...`).
 *
 *  1. For every AAR copied by maven-dependency-plugin into mainAars/testAars (repository layout, POM beside it):
 *     classes.jar and libs/*.jar are extracted into target/classes (main) or target/test-classes (test-only AARs),
 *     so kotlinc, javac and surefire see them (Maven puts no AAR on a class path).
 *  2. AAR res/ folders are rewritten for Debian's aapt (aapt1): aapt2-only syntax is converted.
 *  3. Framework attrs newer than the API 29 framework-res.apk that AARs use (e.g. android:lStar) get a stub
 *     "android" package (framework-extra.apk) with their real public ids, read from android-all's android.R$attr.
 *  4. aapt package: R.java for the app package and the resource apk (resources.arsc + compiled XML + assets);
 *     every AAR package whose classes use their R class gets a stub R whose nested classes extend the app's.
 *  5. testClasses/com/android/tools/test_config.properties points Robolectric at the manifest and resource apk.
 *  6. sources/ minus the paths listed in the excluded file (build-excluded.txt) are copied to included/, the
 *     source root that kotlinc and javac compile.
 */
public class PrepareAndroidResources {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final int FRAMEWORK_RES_API = 29; // Debian's android-framework-res 10.0.0

    /**
     * Filled once at the start of main and only read afterwards; a missing key gives null, and
     * Paths.get(null) then throws a NullPointerException.
     */
    static Map<String, String> opt = new HashMap<>();

    /**
     * ga is the "group:artifact" key built by findAars (no version), dir is the unpack folder, pkg
     * is the manifest package or null, and deps holds "group:artifact" strings read from the POM.
     */
    record Aar(String ga, Path file, Path dir, String pkg, Set<String> deps) {}

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; an argument with no '='
        // makes substring(0, -1) throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(opt.get("work"));
        Path classes = Paths.get(opt.get("classes"));
        Path testClasses = Paths.get(opt.get("testClasses"));
        Path rJava = Paths.get(opt.get("rJava"));
        // Deleting rJava too means R files of a package that is no longer used do not stay behind.
        deleteTree(work); deleteTree(rJava);
        // Runs only when "sources" is given; it then also needs the project, included and excluded
        // keys.
        if (opt.containsKey("sources")) copyIncludedSources();
        Files.createDirectories(work); Files.createDirectories(classes); Files.createDirectories(testClasses);

        Map<String, Path> mainFiles = findAars(Paths.get(opt.get("mainAars")));
        Map<String, Path> testFiles = findAars(Paths.get(opt.get("testAars")));
        // An artifact found in both folders is handled as a main AAR only.
        testFiles.keySet().removeAll(mainFiles.keySet());

        // -- 1. unpack AARs, extract classes
        Map<String, Aar> main = new LinkedHashMap<>();
        // mainFiles is a TreeMap, so AARs are unpacked and stored in key order, which keeps runs
        // repeatable.
        for (var e : mainFiles.entrySet()) main.put(e.getKey(), unpack(e.getKey(), e.getValue(), work.resolve("aar"), classes));
        for (var e : testFiles.entrySet()) {
            Aar a = unpack(e.getKey(), e.getValue(), work.resolve("aar-test"), testClasses);
            // A test-only AAR's res/ is unpacked but never added to resDirs, so aapt does not see
            // it.
            if (Files.isDirectory(a.dir.resolve("res")) && listFiles(a.dir.resolve("res")).size() > 0)
                System.out.println("[aar] note: test-only AAR " + a.ga + " has res/ - not merged");
        }

        // -- 2. order: a library before the libraries it depends on (its resources win, as in Gradle)
        List<Aar> ordered = topoOrder(main);

        // -- 3. sanitize res
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from every AAR before any file is rewritten, because a file may use
        // a macro defined in another AAR; putIfAbsent lets the first AAR in consumer-first order
        // win a duplicate name.
        for (Aar a : ordered) collectMacros(a.dir.resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = Paths.get(opt.get("res"));
        // The app's res is the first -S folder; aapt gives the leftmost -S folder precedence, so
        // app resources win, then consumers over their dependencies.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Aar a : ordered) {
            Path src = a.dir.resolve("res");
            if (!Files.isDirectory(src) || listFiles(src).isEmpty()) continue;
            // For example "androidx.core:core" is written to work/res/androidx.core_core.
            Path dst = work.resolve("res").resolve(a.ga.replace(':', '_'));
            sanitizeRes(src, dst, macros);
            resDirs.add(dst);
        }

        // -- 4. stub for framework attrs newer than framework-res.apk
        List<String> includes = new ArrayList<>();
        includes.add(opt.get("frameworkRes"));
        // null when every android attr used is already in framework-res, and then only that apk is
        // passed with -I.
        Path extra = frameworkExtra(resDirs, work);
        if (extra != null) includes.add(extra.toString());

        // -- 5. aapt package
        String appPkg = manifestPackage(Files.readString(Paths.get(opt.get("manifest"))));
        LinkedHashSet<String> extraPkgs = new LinkedHashSet<>();
        // The null check comes first, so usesOwnR is never called for an AAR without a manifest
        // package.
        for (Aar a : ordered) if (a.pkg != null && !a.pkg.equals(appPkg) && usesOwnR(a)) extraPkgs.add(a.pkg);
        // optional: more packages that must see the merged resources as <pkg>.R (e.g. a merged-in module)
        for (String x : opt.getOrDefault("rPackages", "").split("[,:]")) if (!x.isBlank() && !x.equals(appPkg)) extraPkgs.add(x.trim());
        Path apk = work.resolve("resources.ap_");
        // -f overwrites outputs, -m writes R.java into package folders under -J, and
        // --auto-add-overlay accepts resources that appear only in a later -S folder.
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", opt.get("manifest")));
        for (String i : includes) { cmd.add("-I"); cmd.add(i); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = Paths.get(opt.get("assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // libraryR=aapt: aapt writes the full R.java once per package (--extra-packages), ~2.5 MB each;
        // libraryR=stubs (default): only the app's R.java is full, library R classes extend it (much faster builds)
        boolean aaptR = "aapt".equals(opt.getOrDefault("libraryR", "stubs"));
        // aapt takes the extra packages as one colon-separated list.
        if (aaptR && !extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
        cmd.addAll(List.of("-J", rJava.toString(), "-F", apk.toString()));
        Files.createDirectories(rJava);
        run(cmd);
        // Must run after aapt, because the stubs are derived from the app's generated R.java.
        if (!aaptR) writeLibraryRStubs(rJava, appPkg, extraPkgs);

        // -- 6. Robolectric build-system API (read by 4.18.1: android_merged_manifest, android_resource_apk, android_custom_package)
        Properties p = new Properties();
        // Absolute paths keep the file valid whatever directory the tests run from.
        p.setProperty("android_merged_manifest", Paths.get(opt.get("manifest")).toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPkg);
        // Written under the test class output, so the properties file is on the test class path.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by tools/PrepareAndroidResources.java"); }
        System.out.printf("[aar] %d main AARs, %d test-only AARs, R for %s + %d library packages, %d ms%n",
                main.size(), testFiles.size(), appPkg, extraPkgs.size(), System.currentTimeMillis() - t0);
    }

    /** Copies every file under sources/ whose path (relative to the project, as in the excluded file) is not listed. */
    static void copyIncludedSources() throws IOException {
        // project and sources differ on purpose: excluded entries are relative to project, copies
        // to sources. With project /p and sources /p/sources, the file /p/sources/a/B.java is
        // looked up as "sources/a/B.java" and copied to included/a/B.java.
        Path project = Paths.get(opt.get("project")), sources = Paths.get(opt.get("sources")), included = Paths.get(opt.get("included"));
        Set<String> excluded = new HashSet<>();
        Path list = Paths.get(opt.get("excluded"));
        // Blank lines and lines starting with '#' are ignored; other lines are trimmed before
        // matching.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // Cleared first, so a file newly listed as excluded does not survive from an earlier run,
        // and the plain Files.copy below never meets an existing target.
        deleteTree(included);
        int n = 0;
        for (Path f : listFiles(sources)) {
            if (excluded.contains(project.relativize(f).toString())) continue;
            Path t = included.resolve(sources.relativize(f).toString());
            Files.createDirectories(t.getParent());
            Files.copy(f, t);
            n++;
        }
        System.out.printf("[src] %d source files compiled, %d listed in %s%n", n, excluded.size(), list.getFileName());
    }

    // ---------------------------------------------------------------- AAR discovery and unpacking

    static Map<String, Path> findAars(Path root) throws IOException {
        // A TreeMap keeps the AARs sorted by key, which fixes the unpacking order.
        Map<String, Path> m = new TreeMap<>();
        if (!Files.isDirectory(root)) return m;
        try (Stream<Path> s = Files.walk(root)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".aar")).collect(Collectors.toList())) {
                // For "androidx/core/core/1.9.0/core-1.9.0.aar", n is 5: names 0..1 give the group
                // "androidx.core" and name 2 the artifact "core".
                Path rel = root.relativize(f); int n = rel.getNameCount(); // g/r/o/u/p/artifact/version/file.aar
                String group = IntStream.range(0, n - 3).mapToObj(i -> rel.getName(i).toString()).collect(Collectors.joining("."));
                // The version is dropped from the key, so when two versions of one artifact are
                // present, the one walked last replaces the other.
                m.put(group + ":" + rel.getName(n - 3), f);
            }
        }
        return m;
    }

    static Aar unpack(String ga, Path aarFile, Path into, Path classesOut) throws IOException {
        Path dir = into.resolve(ga.replace(':', '_'));
        Files.createDirectories(dir);
        String prefix = ga.replace(':', '_');
        try (ZipFile z = new ZipFile(aarFile.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Jars go straight into the class output; only the manifest and res/ are copied to
                // dir, and other entries such as assets/ are not extracted.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { extractJar(in, classesOut, prefix); }
                } else if (n.equals("AndroidManifest.xml") || n.startsWith("res/")) {
                    Path t = dir.resolve(n); Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        String pkg = null;
        Path mf = dir.resolve("AndroidManifest.xml");
        // pkg stays null when there is no manifest or its <manifest> element has no package
        // attribute.
        if (Files.exists(mf)) pkg = manifestPackage(Files.readString(mf));
        Set<String> deps = new LinkedHashSet<>();
        // The POM must sit beside the AAR with the same name, as in a Maven repository layout.
        Path pom = Paths.get(aarFile.toString().replaceAll("\\.aar$", ".pom"));
        if (Files.exists(pom)) {
            // Managed versions are removed first so they are not read as dependencies.
            String s = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
            Matcher m = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(s);
            while (m.find()) {
                String d = m.group(1);
                // Only test scope is skipped; provided, runtime and optional dependencies are
                // still kept for ordering.
                if (d.contains("<scope>test</scope>")) continue;
                // A missing groupId or artifactId gives "" from tag, so such an entry matches no
                // AAR key and is ignored by visit.
                deps.add(tag(d, "groupId") + ":" + tag(d, "artifactId"));
            }
        }
        return new Aar(ga, aarFile, dir, pkg, deps);
    }

    /** Unzips a jar into the class output; META-INF/*.kotlin_module gets a unique name (they would overwrite each other). */
    static void extractJar(InputStream in, Path out, String prefix) throws IOException {
        // Not closed here: the caller's try block owns and closes in.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            // substring(9) drops "META-INF/"; with prefix "androidx.core_core",
            // "META-INF/core_release.kotlin_module" becomes
            // "META-INF/androidx.core_core__core_release.kotlin_module".
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = "META-INF/" + prefix + "__" + n.substring(9).replace('/', '_');
            Path t = out.resolve(n).normalize();
            // An entry whose normalized path leaves out, such as "../x.class", is skipped.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            // Files.copy reads the ZipInputStream only up to the end of the current entry.
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * For A depending on B and B on C, the post-order gives [C, B, A], reversed to [A, B, C];
     * sorted roots make the result the same on every run.
     */
    static List<Aar> topoOrder(Map<String, Aar> all) {
        List<Aar> out = new ArrayList<>(); Set<String> done = new HashSet<>();
        // post-order DFS gives dependencies first; reverse => consumers first
        for (String ga : new TreeSet<>(all.keySet())) visit(ga, all, done, out);
        Collections.reverse(out);
        return out;
    }

    static void visit(String ga, Map<String, Aar> all, Set<String> done, List<Aar> out) {
        // An AAR already visited returns at once, which also ends a dependency cycle at the
        // revisited node.
        if (!done.add(ga)) return;
        Aar a = all.get(ga);
        // Visiting siblings in reverse order puts them in ascending order after the final reverse:
        // A with deps [B, C] visits C then B, out becomes [C, B, A], and reversed it is [A, B, C].
        List<String> deps = new ArrayList<>(a.deps); Collections.sort(deps, Collections.reverseOrder());
        // Dependencies that are not main AARs (plain jars, test-only AARs) are not followed.
        for (String d : deps) if (all.containsKey(d)) visit(d, all, done, out);
        out.add(a);
    }

    static boolean usesOwnR(Aar a) throws IOException {
        // For pkg "androidx.core" the needle is "androidx/core/R$", the internal name prefix of
        // its nested R classes; raw class bytes are searched instead of parsing class files.
        byte[] needle = (a.pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipFile z = new ZipFile(a.file.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                try (ZipInputStream j = new ZipInputStream(z.getInputStream(e))) {
                    for (ZipEntry c; (c = j.getNextEntry()) != null; )
                        if (c.getName().endsWith(".class") && indexOf(j.readAllBytes(), needle) >= 0) return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- res sanitizing for aapt1

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        for (Path f : listFiles(res)) {
            // Only .xml files in any values* folder, qualified ones included, can define macros.
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Matcher m = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
        }
    }

    static void sanitizeRes(Path src, Path dst, Map<String, String> macros) throws Exception {
        for (Path f : listFiles(src)) {
            String folder = f.getParent().getFileName().toString();
            if (apiQualifier(folder) > FRAMEWORK_RES_API) continue; // -v30+ need framework resources aapt can't see
            Path t = dst.resolve(src.relativize(f).toString());
            Files.createDirectories(t.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f);
            if (folder.startsWith("values")) {
                // This and the next line turn both the self-closing and the empty-body <id> forms
                // into <item type="id">.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Macro definitions are dropped, since their uses are inlined below.
                s = s.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>", "");
                s = s.replaceAll("(?s)<overlayable\\b.*?</overlayable>", "");
                // aapt2 accepts a fraction in <dimen>; aapt1 needs format="fraction"
                s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // <attr name="android:x" format=".."/> inside declare-styleable re-defines a framework attr for aapt1
                s = replace(s, Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>"), m -> m.group().replaceAll("\\s+format=\"[^\"]*\"", ""));
            } else if (folder.startsWith("layout")) {
                // For example android:layout_below="@id/title" becomes "@+id/title", which also
                // declares the id when no earlier file did.
                s = s.replace("\"@id/", "\"@+id/"); // aapt1 allows no forward references to ids
            }
            // Runs on every XML file; @macro/name becomes the trimmed macro body, and an unknown
            // name stops the build, naming the file.
            s = replace(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
                return v;
            });
            // inlineAaptAttrs writes t itself, so the plain write is skipped; it receives s with
            // all the edits above already applied.
            if (s.contains(AAPT_NS) && s.contains("aapt:attr")) { inlineAaptAttrs(s, t, folder); continue; }
            Files.writeString(t, s);
        }
    }

    static int apiQualifier(String folder) {
        // The first qualifier of the form v plus digits wins: "drawable-night-v23" gives 23, and a
        // folder without one gives 0, so it is always kept.
        for (String q : folder.split("-")) if (q.matches("v\\d+")) return Integer.parseInt(q.substring(1));
        return 0;
    }

    /** aapt2's inline <aapt:attr name="android:x"><child/></aapt:attr>: move child into its own file, reference it. */
    static void inlineAaptAttrs(String xml, Path target, String folder) throws Exception {
        // Namespace awareness is needed for getNamespaceURI and getLocalName in extract.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance(); f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // "ic_x.xml" in "drawable-v24" gives base "ic_x" and type "drawable", used for the new
        // files' names and their references.
        String base = target.getFileName().toString().replaceAll("\\.xml$", "");
        String type = folder.split("-")[0];
        // A one-element array lets recursive calls share the counter, so new files are named
        // ic_x__aapt_0, ic_x__aapt_1 and so on.
        int[] n = {0};
        extract(doc, doc.getDocumentElement(), target.getParent(), base, type, n);
        write(doc, target);
    }

    static void extract(Document doc, Element el, Path dir, String base, String type, int[] n) throws Exception {
        for (Node c = el.getFirstChild(); c != null; ) {
            // The next sibling is taken before c may be removed, because a detached node has no
            // siblings.
            Node next = c.getNextSibling();
            if (c instanceof Element ce) {
                if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) {
                    Element child = null;
                    // Only the first element child is moved; text and comments inside aapt:attr
                    // are skipped.
                    for (Node k = ce.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element ke) { child = ke; break; }
                    String name = base + "__aapt_" + (n[0]++);
                    Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    nd.setXmlStandalone(true);
                    Element root = (Element) nd.importNode(child, true);
                    nd.appendChild(root);
                    // The new file's root declares the android prefix itself, as it no longer sits
                    // inside the outer document.
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                    // Nested aapt:attr elements are extracted with their own counter, for example
                    // ic_x__aapt_0__aapt_0.
                    extract(nd, root, dir, name, type, new int[]{0});
                    write(nd, dir.resolve(name + ".xml"));
                    String attr = ce.getAttribute("name"); // e.g. android:animation
                    // The reference goes on the parent element: name="android:drawable" gives
                    // android:drawable="@drawable/ic_x__aapt_0" in the android namespace; other
                    // names are set as plain attributes.
                    if (attr.startsWith("android:")) el.setAttributeNS(ANDROID_NS, "android:" + attr.substring(8), "@" + type + "/" + name);
                    else el.setAttribute(attr, "@" + type + "/" + name);
                    el.removeChild(ce);
                } else extract(doc, ce, dir, base, type, n);
            }
            c = next;
        }
    }

    static void write(Document d, Path t) throws Exception {
        // An identity transformer: the DOM is serialized as it stands, in UTF-8.
        var tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        Files.createDirectories(t.getParent());
        try (OutputStream o = Files.newOutputStream(t)) { tr.transform(new DOMSource(d), new StreamResult(o)); }
    }

    // ---------------------------------------------------------------- framework attrs newer than API 29

    static Path frameworkExtra(List<Path> resDirs, Path work) throws Exception {
        Set<String> known = new HashSet<>();
        // aapt prints one "spec resource 0x... android:attr/name" line for each attr in
        // framework-res, and those names form the known set.
        Process p = new ProcessBuilder(opt.get("aapt"), "dump", "resources", opt.get("frameworkRes")).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) known.add(m.group(1)); }
        }
        p.waitFor();
        Set<String> used = new TreeSet<>();
        // These match ?android:attr/x and ?android:x, name="android:x" in styles, android:x=
        // attributes, and @android:attr/x.
        Pattern[] refs = {
            Pattern.compile("\\?\\*?android:(?:attr/)?([A-Za-z0-9_]+)"),
            Pattern.compile("name=\"android:([A-Za-z0-9_]+)\""),
            Pattern.compile("\\sandroid:([A-Za-z0-9_]+)\\s*="),
            Pattern.compile("@\\*?android:attr/([A-Za-z0-9_]+)")};
        for (Path d : resDirs) for (Path f : listFiles(d)) if (f.toString().endsWith(".xml")) {
            String s = Files.readString(f);
            // used can gather names that are not attrs; the removeAll below and the android.R$attr
            // lookup filter them out.
            for (Pattern r : refs) { Matcher m = r.matcher(s); while (m.find()) used.add(m.group(1)); }
        }
        used.removeAll(known);
        if (used.isEmpty()) return null;
        Map<String, Integer> ids = new TreeMap<>();
        // The null parent keeps android.R$attr from coming from the running class path, so only
        // the android-all jar is searched; the class is not initialized.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(opt.get("androidAll")).toUri().toURL()}, null)) {
            Class<?> rAttr = Class.forName("android.R$attr", false, cl);
            for (String a : used) {
                // The static int constant gives the attr's public id; a name the class lacks is
                // reported and left out of the stub.
                try { ids.put(a, rAttr.getField(a).getInt(null)); }
                catch (NoSuchFieldException e) { System.out.println("[aar] warning: android:attr/" + a + " is in neither framework-res.apk nor android.R.attr"); }
            }
        }
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("framework-extra");
        Files.createDirectories(dir.resolve("res/values"));
        // Package "android" makes aapt treat this apk's attrs as android: ones when it is passed
        // with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (var e : ids.entrySet()) {
            // A wide format lets any value type be given for the stubbed attr.
            sb.append("  <attr name=\"").append(e.getKey()).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            // The public entry pins each attr to its real id, written as eight hex digits, so
            // 0x1010001 becomes 0x01010001.
            sb.append("  <public type=\"attr\" name=\"").append(e.getKey()).append(String.format("\" id=\"0x%08x\"/>%n", e.getValue()));
        }
        Files.writeString(dir.resolve("res/values/public.xml"), sb.append("</resources>\n").toString());
        Path apk = work.resolve("framework-extra.apk");
        // -x makes aapt give non-application resource ids, which the android package's ids need.
        run(List.of(opt.get("aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("[aar] framework attrs newer than API " + FRAMEWORK_RES_API + " stubbed: " + ids.keySet());
        return apk;
    }

    /**
     * aapt --extra-packages would write the full R.java (tens of thousands of fields) once per library package.
     * Instead the app's R keeps every id and each library gets R.<type> classes that extend the app's R.<type>:
     * the JVM resolves getstatic androidx/core/R$styleable.X through the superclass, so library code works.
     */
    static void writeLibraryRStubs(Path rJava, String appPkg, Collection<String> libPkgs) throws IOException {
        // For app package com.x.app this is rJava/com/x/app/R.java.
        Path appR = rJava.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        List<String> types = new ArrayList<>();
        // Collects the nested type names, such as attr, id and styleable.
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        // final is removed from the nested classes so the library stubs can extend them; the outer
        // R class is left as aapt wrote it.
        Files.writeString(appR, r.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
        for (String pkg : libPkgs) {
            StringBuilder sb = new StringBuilder("/* generated by tools/PrepareAndroidResources.java: ids live in ")
                    .append(appPkg).append(".R */\npackage ").append(pkg).append(";\n\npublic final class R {\n");
            for (String t : types)
                sb.append("    public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" {}\n");
            Path f = rJava.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    // ---------------------------------------------------------------- utilities

    static void run(List<String> cmd) throws Exception {
        System.out.println("[aar] " + String.join(" ", cmd));
        // Merging stderr into stdout lets one reader drain both streams, so aapt cannot block on a
        // full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> noise = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                // two "android" packages (framework-res + stub) make aapt warn about entry counts; harmless
                if (l.contains("ResourceType W") && (l.contains("entryCount") || l.contains("entry count"))) { noise.add(l); continue; }
                if (!l.isBlank()) System.out.println("[aapt] " + l);
            }
        }
        // Waited for only after all output is read.
        int rc = p.waitFor();
        if (!noise.isEmpty()) System.out.println("[aapt] (" + noise.size() + " entry-count warnings from the framework stub hidden)");
        // A non-zero exit ends the build with an exception.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
    }

    static String manifestPackage(String manifest) {
        // Returns the first package attribute of <manifest>: package="com.x" gives "com.x"; null
        // when there is none.
        Matcher m = Pattern.compile("<manifest\\b[^>]*\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static String tag(String s, String t) {
        // Takes the first occurrence with whitespace trimmed: "<groupId> a.b </groupId>" gives
        // "a.b"; a missing tag gives "".
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(s);
        return m.find() ? m.group(1) : "";
    }

    static String replace(String s, Pattern p, java.util.function.Function<MatchResult, String> f) {
        // quoteReplacement keeps '$' and '\' in the returned text literal instead of being read as
        // group references.
        return p.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    static List<Path> listFiles(Path root) throws IOException {
        if (!Files.isDirectory(root)) return List.of();
        // Sorting fixes the order of files across runs; folders are not listed.
        try (Stream<Path> s = Files.walk(root)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes a folder's children before the folder itself.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static int indexOf(byte[] h, byte[] n) {
        outer:
        for (int i = 0; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }
}
