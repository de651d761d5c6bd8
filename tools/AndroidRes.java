// Resource step of the Maven build, run as a single-file Java program (JDK 11+):
//   java tools/AndroidRes.java --manifest ... --app-res ... --aars DIR --classes DIR
//        [--test-aars DIR --test-classes DIR] --work ... --gen ... --apk ...
//        --framework /usr/share/android-framework-res/framework-res.apk --android-all <jar> [--aapt aapt] [--assets DIR]
//
// What it does:
//  0. Unpacks every .aar under --aars (copied there by maven-dependency-plugin:copy-dependencies;
//     its unpack goals have no unarchiver for the .aar extension) into --work/aars/..., and extracts
//     the classes of each AAR's classes.jar and libs/*.jar into --classes (target/classes, which
//     kotlinc, javac and surefire all have on their class path). Same for --test-aars into
//     --test-classes (e.g. androidx.test:monitor, which Robolectric needs).
//  1. Makes "framework-extra.apk": a tiny resource package named "android" (id 0x01) holding the
//     public framework resources that exist in the android-all jar's android.R (API 35) but not in
//     Debian's framework-res.apk (API 29), e.g. attr/lStar and color/system_*, with their real ids.
//     aapt reads both with two -I options, so library resources that use them link.
//     (aapt cannot read android-all's own resources.arsc: it is too new for this aapt.)
//  2. Copies every resource folder (app + each unpacked AAR) that needs it into --work, rewriting
//     what only aapt2 understands and Debian's aapt (v1) does not:
//       <macro> definitions and @macro/ references; <id name=../>; format= on android: attrs and
//       duplicate attrs inside <declare-styleable>; <aapt:attr> inline XML (moved to own files);
//     and writes values/ids.xml with every @+id/ name so forward @id/ references resolve.
//  3. Runs aapt once: R.java for the app package and each library package that has resources
//     (--extra-packages), and the resource APK for Robolectric.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Shares two statics across all steps: aapt, the tool path that main sets from --aapt before the
 * first run call, and T0, the start time that t() turns into elapsed seconds for log prefixes.
 */
public class AndroidRes {
  static String aapt = "aapt";
  static final long T0 = System.nanoTime();
  /**
   * Gives one decimal in a five-wide field, so 12.34 s after start prints as "[android-res  12.3s]
   * ".
   */
  static String t() { return String.format("[android-res %5.1fs] ", (System.nanoTime() - T0) / 1e9); }
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are read in pairs, so "--work out" maps "work" to "out". A trailing unpaired
    // argument is dropped, and a repeated flag keeps its last value.
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    // Only these nine options are required. test-aars, test-classes, aapt, assets, own-packages
    // and skip-packages are optional.
    for (String k : List.of("manifest", "app-res", "aars", "classes", "work", "gen", "apk", "framework", "android-all"))
      if (!o.containsKey(k)) throw new IllegalArgumentException("missing --" + k);
    aapt = o.getOrDefault("aapt", "aapt");
    Path work = Paths.get(o.get("work"));
    // The work folder is wiped first so that unpacked AARs, rewritten res copies and ids.xml from
    // an earlier run cannot mix into this one.
    deleteTree(work);
    Files.createDirectories(work);
    System.out.println(t() + "cleaned " + work);

    Path unpacked = work.resolve("aars");
    // The main AARs must be unpacked before the library scan below, which walks work/aars for
    // their manifests. Test AARs go to a separate folder, which is never passed to aapt.
    int nAars = unpackAars(Paths.get(o.get("aars")), unpacked, Paths.get(o.get("classes")));
    if (o.containsKey("test-aars") && Files.isDirectory(Paths.get(o.get("test-aars"))))
      unpackAars(Paths.get(o.get("test-aars")), work.resolve("test-aars"), Paths.get(o.get("test-classes")));

    Path fw = Paths.get(o.get("framework"));
    // The framework APK is checked up front because buildFrameworkExtra and the final aapt run
    // both pass it with -I.
    if (!Files.isRegularFile(fw))
      throw new FileNotFoundException(fw + " (apt-get install aapt android-framework-res)");
    Path fwExtra = buildFrameworkExtra(fw, Paths.get(o.get("android-all")), work.resolve("framework-extra"));

    Path manifest = Paths.get(o.get("manifest"));
    // This is the package whose R.java aapt writes in full. A library with the same package is
    // left out of extraPkgs below, so that R is never rewritten as a subclass of itself.
    String appPkg = manifestPackage(manifest);

    // library folders: every unpacked AAR (a folder with AndroidManifest.xml)
    List<Path> libs;
    try (Stream<Path> s = Files.walk(unpacked)) {
      // Manifests under a res folder are dropped so that only AAR roots count as libraries.
      // Sorting keeps the folder order, and so the res0, res1 numbering, the same from run to run.
      libs = s.filter(p -> p.getFileName().toString().equals("AndroidManifest.xml"))
          .map(Path::getParent).filter(p -> !p.toString().contains(File.separator + "res" + File.separator))
          .sorted().collect(Collectors.toList());
    }
    List<Path> resDirs = new ArrayList<>();
    resDirs.add(Paths.get(o.get("app-res")));
    SortedSet<String> extraPkgs = new TreeSet<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      // A library with a missing or empty res folder adds no -S folder, but it can still get an R
      // class through the R.txt check below.
      if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) resDirs.add(res);
      Path rtxt = lib.resolve("R.txt");
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      // A library package gets an R only if it has a non-empty R.txt and differs from the app
      // package. The TreeSet holds each package once when several AARs share it, and it keeps the
      // colon list sorted.
      if (pkg != null && !pkg.equals(appPkg) && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) extraPkgs.add(pkg);
    }
    // the app's own code names R under other packages too; the sources hold some library R classes
    for (String pkg : o.getOrDefault("own-packages", "").split(":")) if (!pkg.isEmpty()) extraPkgs.add(pkg);
    // Removal runs after every addition, so skip-packages overrides both R.txt and own-packages.
    for (String pkg : o.getOrDefault("skip-packages", "").split(":")) extraPkgs.remove(pkg);

    // pass 1: macros and @+id names from all folders
    Map<String, String> macros = new HashMap<>();
    SortedSet<String> ids = new TreeSet<>();
    // Macros are gathered from every folder before any file is rewritten, because a file in one
    // library can use a macro defined in another.
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path r : resDirs) for (Path f : xmlFiles(r)) {
      String s = read(f);
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // putIfAbsent keeps the first definition found. resDirs starts with the app folder, so the
        // app's macro wins over a library's macro of the same name.
        Matcher m = macroDef.matcher(s);
        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
      }
      // @+id names are taken from every XML file of every folder, in any resource type. The sorted
      // set writes each name once into ids.xml.
      Matcher m = plusId.matcher(s);
      while (m.find()) ids.add(m.group(1));
    }

    // pass 2: copy folders that need rewriting
    List<Path> finalDirs = new ArrayList<>();
    int n = 0;
    for (Path r : resDirs) {
      // Every folder takes its index, even when it is not copied, so resN always matches position
      // N in resDirs. An unchanged folder is passed to aapt from its original place.
      Path out = work.resolve("res" + (n++));
      finalDirs.add(rewriteIfNeeded(r, out, macros) ? out : r);
    }
    Path idsDir = work.resolve("ids");
    // The ids folder is its own -S folder, added after all the others. It holds only type="id"
    // items, which declare each name, so an @id/ reference that comes before its @+id/ still
    // resolves.
    Files.createDirectories(idsDir.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    write(idsDir.resolve("values/ids.xml"), sb.append("</resources>\n").toString());
    finalDirs.add(idsDir);

    Path gen = Paths.get(o.get("gen"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(o.get("apk"));
    // toAbsolutePath is needed because a bare file name such as "res.apk" has a null parent.
    Files.createDirectories(apk.toAbsolutePath().getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString()));
    for (Path d : finalDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    cmd.addAll(List.of("-I", fw.toString(), "-I", fwExtra.toString(), "-J", gen.toString()));
    if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
    // the app's assets (src/main/assets) go into the resource APK, where Robolectric's AssetManager finds them
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    cmd.addAll(List.of("-F", apk.toString()));
    // The command is stored as one line, with its arguments joined by single spaces and not
    // quoted.
    write(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println(t() + "resources prepared, running aapt package");
    run(cmd, work.resolve("aapt.log"));
    // This must run after aapt, because it rewrites the R.java files that aapt has just written
    // under gen.
    slimLibraryRClasses(gen, appPkg, extraPkgs);
    // The count subtracts one because the first resDirs entry is the app's own folder.
    System.out.println(t() + "" + (resDirs.size() - 1) + " library res folders, R for " + appPkg
        + " + " + extraPkgs.size() + " library packages, apk " + apk);
  }

  // ---------------------------------------------------------------- R classes
  // aapt --extra-packages writes the full R (every resource, same ids) once per library package:
  // 25 copies of a 2.6 MB R.java for this dependency set, which kotlinc and javac then spend ~20 s on.
  // Instead, make the app R's inner classes non-final and let each library R's inner classes extend
  // them: androidx.appcompat.R.attr.colorPrimary resolves (javac, kotlinc, and the JVM at run time)
  // to the inherited static field com.zalleren....R.attr.colorPrimary, with the same value.
  static void slimLibraryRClasses(Path gen, String appPkg, Collection<String> libPkgs) throws IOException {
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = read(appR);
    // The match needs exactly four spaces of indent, so it hits only R's direct inner classes,
    // such as attr or styleable. Their names are kept in aapt's order.
    Matcher m = Pattern.compile("(?m)^    public static final class (\\w+) \\{").matcher(r);
    List<String> inner = new ArrayList<>();
    while (m.find()) inner.add(m.group(1));
    // Dropping final from these classes is what lets the library classes extend them. The field
    // values are left untouched.
    write(appR, r.replaceAll("(?m)^    public static final class (\\w+) \\{", "    public static class $1 {"));
    for (String pkg : libPkgs) {
      // Each library R overwrites the full copy that aapt wrote at the same path. It gets one
      // subclass for every inner class of the app R, whatever the library itself uses.
      StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidRes.java: the ids are the app's (one aapt run);\n"
          + " * fields are inherited from " + appPkg + ".R. */\n\npackage " + pkg + ";\n\npublic final class R {\n"
          + "    private R() {}\n");
      for (String c : inner)
        sb.append("    public static final class ").append(c).append(" extends ").append(appPkg).append(".R.")
            .append(c).append(" {\n        private ").append(c).append("() {}\n    }\n");
      write(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
    }
  }

  // ---------------------------------------------------------------- AARs
  static int unpackAars(Path aarDir, Path outDir, Path classesDir) throws IOException {
    List<Path> aars;
    try (Stream<Path> s = Files.walk(aarDir)) {
      // The walk is recursive and sorted. When two jars hold the same class path, the later AAR in
      // sorted order overwrites the earlier copy in classesDir.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    Files.createDirectories(classesDir);
    int classes = 0;
    for (Path aar : aars) {
      // The relative path is kept without ".aar", so aarDir/x/lib.aar unpacks into outDir/x/lib.
      Path dest = outDir.resolve(aarDir.relativize(aar).toString().replaceFirst("\\.aar$", ""));
      Files.createDirectories(dest);
      try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(aar.toFile())) {
        for (java.util.zip.ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          // Entries whose names contain ".." are skipped, so nothing is written outside dest or
          // classesDir.
          if (e.isDirectory() || n.contains("..")) continue;
          // Only the manifest, R.txt and res/ are written to disk. All other AAR entries are
          // ignored, apart from the jars handled in the next branch.
          boolean keep = n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/");
          boolean jar = n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"));
          if (keep) {
            Path t = dest.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          } else if (jar) {
            // The inner jar is read as a stream straight from the AAR, without first being
            // extracted.
            try (java.util.zip.ZipInputStream jin = new java.util.zip.ZipInputStream(z.getInputStream(e))) {
              for (java.util.zip.ZipEntry je; (je = jin.getNextEntry()) != null; ) {
                String jn = je.getName();
                // All jars write into one shared folder, where module-info.class and MANIFEST.MF
                // from different jars would overwrite each other. Multi-release entries under
                // META-INF/versions are skipped, so only base classes are copied.
                if (je.isDirectory() || jn.contains("..") || jn.equals("module-info.class")
                    || jn.startsWith("META-INF/versions/") || jn.equals("META-INF/MANIFEST.MF")) continue;
                Path t = classesDir.resolve(jn);
                Files.createDirectories(t.getParent());
                // Copying from the ZipInputStream stops at the end of the current entry, so each
                // entry becomes its own file.
                Files.copy(jin, t, StandardCopyOption.REPLACE_EXISTING);
                // The count covers every copied file, resources included, not just .class files.
                classes++;
              }
            }
          }
        }
      }
    }
    System.out.println(t() + "" + aars.size() + " AARs from " + aarDir + ": " + classes + " files into " + classesDir);
    // Returns the number of AARs found, which is zero for an empty folder.
    return aars.size();
  }

  // ---------------------------------------------------------------- framework-extra.apk
  static Path buildFrameworkExtra(Path fw, Path androidAll, Path dir) throws Exception {
    Set<String> have = new HashSet<>();
    // Matches dump lines such as "spec resource 0x... android:type/name:" and captures the type
    // and the name.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+?):");
    Path dump = dir.resolve("framework-res.dump");
    Files.createDirectories(dir);
    run(List.of(aapt, "dump", "resources", fw.toString()), dump);
    try (BufferedReader br = Files.newBufferedReader(dump, StandardCharsets.ISO_8859_1)) {
      for (String l; (l = br.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        // Dots become underscores, as in android.R field names, so "style/Theme.Material" is
        // stored as "style/Theme_Material" and can be compared with the fields below.
        if (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
      }
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder def = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int added = 0;
    // The platform class loader is the parent, so android.R comes from the android-all jar rather
    // than the class path. Classes are loaded without running their initializers.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
      for (String type : List.of("attr", "color", "dimen", "string", "bool", "integer", "drawable", "id")) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        // the usual type byte of this type (android.R also holds staged/flagged ids of other type bytes)
        Map<Integer, Integer> typeBytes = new HashMap<>();
        // The type byte is bits 16 to 23 of the id. For 0x01010003, shifting right by 16 gives
        // 0x0101, and masking with 0xff gives 0x01. The byte shared by the most fields is taken as
        // the type's own.
        for (Field f : c.getFields())
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()))
            typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        for (Field f : c.getFields()) {
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          if (((f.getInt(null) >> 16) & 0xff) != typeByte) continue;
          String name = f.getName();
          // Only resources missing from framework-res.apk are added, so the two -I packages never
          // declare the same name.
          if (have.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          // public.xml pins each added name to the id it has in android-all, so references resolve
          // to the same number at run time.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          switch (type) {
            // The definitions are placeholders. Attrs accept any format, colors and drawables are
            // transparent, dimens are 0dp, strings hold their own name, bools are false and
            // integers are 0.
            case "attr": def.append("  <attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n"); break;
            case "color": def.append("  <color name=\"" + name + "\">#00000000</color>\n"); break;
            case "dimen": def.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "string": def.append("  <string name=\"" + name + "\">" + name + "</string>\n"); break;
            case "bool": def.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
            case "integer": def.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "drawable": def.append("  <drawable name=\"" + name + "\">#00000000</drawable>\n"); break;
            case "id": def.append("  <item type=\"id\" name=\"" + name + "\"/>\n"); break;
          }
          added++;
        }
      }
    }
    Path res = dir.resolve("res/values");
    Files.createDirectories(res);
    write(res.resolve("public.xml"), pub.append("</resources>\n").toString());
    write(res.resolve("defs.xml"), def.append("</resources>\n").toString());
    write(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    Path apk = dir.resolve("framework-extra.apk");
    // -x builds a non-application package, which is what the fixed 0x01 ids in public.xml need.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), dir.resolve("aapt.log"));
    System.out.println(t() + "framework-extra.apk: " + added + " resources newer than framework-res.apk");
    return apk;
  }

  // ---------------------------------------------------------------- rewriting
  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * Only self-closing attr elements match, so an <attr> with enum or flag children passes through
   * fixStyleable unchanged.
   */
  static final Pattern SELF_ATTR = Pattern.compile("<attr\\b([^>]*?)/>");
  static final Pattern OVERLAYABLE = Pattern.compile("\\s*<overlayable\\b.*?</overlayable>", Pattern.DOTALL);

  /**
   * Returns true only if some file changed or inline content was extracted. In that case the whole
   * folder is copied to out, and the changed files then overwrite their copies. Otherwise out is
   * never created and the caller uses src.
   */
  static boolean rewriteIfNeeded(Path src, Path out, Map<String, String> macros) throws Exception {
    Map<Path, String> changed = new LinkedHashMap<>();
    Map<Path, String> extraFiles = new LinkedHashMap<>();
    for (Path f : xmlFiles(src)) {
      String s = read(f), t = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        t = MACRO_DEF.matcher(t).replaceAll("");
        t = OVERLAYABLE.matcher(t).replaceAll("");
        // For example, <id name="x"/> becomes <item type="id" name="x"/>. Requiring whitespace
        // after "<id" keeps longer tag names from matching.
        t = t.replaceAll("<id(\\s)", "<item type=\"id\"$1").replaceAll("</id>", "</item>");
        // aapt2 accepts a fraction in <dimen>; aapt v1 only as an <item> with format="fraction"
        t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        t = replaceAll(STYLEABLE, t, m -> fixStyleable(m.group()));
      }
      // Macro references are expanded in every file, values or not. In values files this happens
      // after the definitions themselves have been removed.
      t = expandMacros(t, macros, 0);
      // A file containing aapt:attr is parsed and serialized again, so its text is replaced as a
      // whole even if only one element moved.
      if (!values && t.contains("aapt:attr")) t = extractInline(f, t, extraFiles);
      if (!t.equals(s)) changed.put(src.relativize(f), t);
    }
    if (changed.isEmpty() && extraFiles.isEmpty()) return false;
    copyTree(src, out);
    for (Map.Entry<Path, String> e : changed.entrySet()) write(out.resolve(e.getKey().toString()), e.getValue());
    // Extracted files are keyed by a path in the source file's folder, so relativizing places each
    // one in the matching subfolder of out.
    for (Map.Entry<Path, String> e : extraFiles.entrySet()) write(out.resolve(src.relativize(e.getKey()).toString()), e.getValue());
    return true;
  }

  static String fixStyleable(String block) {
    Set<String> seen = new HashSet<>();
    return replaceAll(SELF_ATTR, block, m -> {
      String attrs = m.group(1);
      Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(attrs);
      // An attr with no name attribute is left unchanged.
      if (!nm.find()) return m.group();
      String name = nm.group(1);
      // For example, a second <attr name="colorAccent"/> in the same block is dropped. seen is
      // created per block, so the same name in different styleables is kept.
      if (!seen.add(name)) return "";                    // duplicate attr in one styleable
      // <attr name="android:textSize" format="dimension"/> becomes <attr
      // name="android:textSize"/>, and any other attribute on it is dropped too.
      if (name.startsWith("android:")) return "<attr name=\"" + name + "\"/>"; // no format= on framework attrs
      return m.group();
    });
  }

  static String expandMacros(String s, Map<String, String> macros, int depth) {
    // Recursion handles a macro whose value names other macros. Depths 0 to 10 give at most eleven
    // rounds, so a cycle stops there with "@macro/" text still present.
    if (depth > 10 || !s.contains("@macro/")) return s;
    String t = replaceAll(MACRO_REF, s, m -> {
      String v = macros.get(m.group(1));
      // An undefined macro stops the whole build and names the macro.
      if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
      return v;
    });
    return expandMacros(t, macros, depth + 1);
  }

  // <aapt:attr name="android:drawable"><vector .../></aapt:attr> -> own file + android:drawable="@drawable/..."
  static String extractInline(Path f, String text, Map<Path, String> extra) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    String dirName = f.getParent().getFileName().toString();
    // The type is the folder name before the first dash, so drawable-v24 gives "drawable" and the
    // reference becomes @drawable/....
    String type = dirName.split("-")[0];
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    // A one-element array acts as a counter that the recursive calls share, so every inline
    // element in one file gets a distinct number.
    int[] counter = {0};
    extractFrom(doc, doc.getDocumentElement(), f.getParent(), type, base, counter, extra);
    return serialize(doc);
  }

  static void extractFrom(Document doc, Element el, Path dir, String type, String base, int[] counter,
                          Map<Path, String> extra) throws Exception {
    List<Element> inl = new ArrayList<>();
    // Inline children are collected and removed after the loop, because removing a node while
    // walking its siblings would break getNextSibling. Other child elements are handled by
    // recursion first.
    for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element) {
        Element ce = (Element) c;
        if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) inl.add(ce);
        else extractFrom(doc, ce, dir, type, base, counter, extra);
      }
    for (Element ia : inl) {
      String attrName = ia.getAttribute("name");
      Element child = null;
      for (Node c = ia.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element) { child = (Element) c; break; }
      // An aapt:attr with no element child is simply removed, and no attribute is set.
      el.removeChild(ia);
      if (child == null) continue;
      // For example, the third inline element in ic_x.xml is named aapt_inline_ic_x__2.
      String name = "aapt_inline_" + base + "__" + (counter[0]++);
      Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = (Element) nd.importNode(child, true);
      nd.appendChild(root);
      // Namespace declarations in scope at the parent are copied onto the new root, so prefixes
      // such as android: still resolve in the extracted file.
      copyNamespaces(el, root);
      // Recursing into the extracted root handles aapt:attr nested inside inline content, using
      // the same counter.
      extractFrom(nd, root, dir, type, base, counter, extra);
      extra.put(dir.resolve(name + ".xml"), serialize(nd));
      String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
      String ns = prefix == null ? null : el.lookupNamespaceURI(prefix);
      // Falls back to the android namespace when the prefix is "android" but no declaration is in
      // scope.
      if (ns == null && "android".equals(prefix)) ns = ANDROID_NS;
      // For example, name="android:drawable" sets android:drawable="@drawable/aapt_inline_ic_x__0"
      // on the parent element.
      el.setAttributeNS(ns, attrName, "@" + type + "/" + name);
    }
  }

  static void copyNamespaces(Element from, Element to) {
    // The walk goes from the element up through its ancestors. Nearer declarations are set first,
    // and hasAttribute keeps them over an ancestor's declaration of the same prefix. The aapt
    // namespace is not copied.
    for (Node p = from; p instanceof Element; p = p.getParentNode()) {
      NamedNodeMap at = p.getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Attr a = (Attr) at.item(i);
        if ("xmlns".equals(a.getPrefix()) && !to.hasAttribute(a.getName()) && !AAPT_NS.equals(a.getValue()))
          to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
      }
    }
  }

  static String serialize(Document d) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  // ---------------------------------------------------------------- helpers
  static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static String manifestPackage(Path manifest) throws IOException {
    // The first package=" anywhere in the text wins, whatever element it is on. If there is none,
    // the result is null.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    return m.find() ? m.group(1) : null;
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // Sorting gives a fixed file order, which decides which macro definition is found first.
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.toAbsolutePath().getParent());
    Files.write(p, s.getBytes(StandardCharsets.UTF_8));
  }

  static void copyTree(Path src, Path dst) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // Walk order lists each folder before its contents, so parent folders exist before files
        // are copied into them.
        Path t = dst.resolve(src.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children ahead of their folders, so every folder is already empty when
      // it is deleted.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  static void run(List<String> cmd, Path log) throws Exception {
    // stdout and stderr are merged into the log file, which is overwritten on each run.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = pr.waitFor();
    if (rc != 0) {
      // print aapt's errors (not its many "ResourceType W" lines about the two framework packages)
      try (Stream<String> lines = Files.lines(log, StandardCharsets.ISO_8859_1)) {
        // On failure, prints at most 60 lines, leaving out the frequent warnings about the two
        // framework packages.
        lines.filter(l -> !l.contains("ResourceType W") && !l.startsWith("warning: Package not found"))
            .limit(60).forEach(System.err::println);
      }
      throw new RuntimeException(cmd.get(0) + " " + cmd.get(1) + " failed (exit " + rc + "), full log: " + log);
    }
  }
}
