import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Adds back the R.styleable entries for android: attributes that aapt 1 could not see
 * (framework-res API 29 lacks e.g. android:lStar, API 31), so library code reading
 * R.styleable.ColorStateListItem_android_lStar finds its field. The attribute id comes from
 * android.R.attr in android-all (the framework Robolectric runs); it is inserted into the
 * styleable array in sorted order and the other indices of that styleable are shifted.
 * Usage: java FixR.java GEN_DIR AAR_EXPLODED_DIR ANDROID_ALL_JAR [APP_PACKAGE [SOURCE_DIR...]]
 * APP_PACKAGE's R is never slimmed; an R.type.name that the SOURCE_DIRs name is kept in every R.
 */
public class FixR {
  public static void main(String[] args) throws Exception {
    Path gen = Path.of(args[0]), ex = Path.of(args[1]);
    Class<?> attrs = new URLClassLoader(new URL[] {Path.of(args[2]).toUri().toURL()}, null).loadClass("android.R$attr");
    // styleable fields the libraries were compiled against: name -> android attr, from each AAR's R.txt
    Set<String> arrays = new HashSet<>(), fields = new TreeSet<>();
    try (Stream<Path> s = Files.list(ex)) {
      for (Path d : s.collect(Collectors.toList())) {
        Path rtxt = d.resolve("R.txt");
        if (!Files.exists(rtxt)) continue;
        for (String l : Files.readAllLines(rtxt)) {
          String[] p = l.split(" ");
          if (p.length < 3 || !p[1].equals("styleable")) continue;
          if (p[0].equals("int[]")) arrays.add(p[2]); else if (p[2].contains("_android_")) fields.add(p[2]);
        }
      }
    }
    Pattern arrP = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
    Pattern fieldP = Pattern.compile("public static final int (\\w+) = (\\d+);");
    List<Path> rs;
    try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    int added = 0;
    for (Path r : rs) {
      String src = Files.readString(r, StandardCharsets.UTF_8);
      Map<String, List<Long>> ids = new HashMap<>();
      int styleable = src.indexOf("public static final class styleable");
      if (styleable < 0) continue;
      Matcher m = arrP.matcher(src);
      while (m.find()) {
        List<Long> l = new ArrayList<>();
        for (String t : m.group(2).split(",")) if (!t.isBlank()) l.add(Long.decode(t.trim()));
        ids.put(m.group(1), l);
      }
      Map<String, Map<String, Integer>> idx = new HashMap<>();  // styleable -> field -> index
      m = fieldP.matcher(src);
      m.region(styleable, src.length());
      while (m.find()) {  // a field S_attr belongs to the longest styleable name S it starts with
        String f = m.group(1);
        String st = null;
        for (int i = f.indexOf('_'); i > 0; i = f.indexOf('_', i + 1)) if (ids.containsKey(f.substring(0, i))) st = f.substring(0, i);
        if (st != null) idx.computeIfAbsent(st, k -> new TreeMap<>()).put(f, Integer.parseInt(m.group(2)));
      }
      Map<String, Map<String, Long>> missing = new TreeMap<>();  // styleable -> new field -> attr id
      for (String f : fields) {
        String st = arrays.stream().filter(a -> f.startsWith(a + "_android_")).max(Comparator.comparingInt(String::length)).orElse(null);
        if (st == null || !ids.containsKey(st) || idx.getOrDefault(st, Map.of()).containsKey(f)) continue;
        String attr = f.substring(st.length() + "_android_".length());
        long id;
        try { id = attrs.getField(attr).getInt(null); } catch (NoSuchFieldException e) { System.err.println("FixR: no android.R.attr." + attr); continue; }
        missing.computeIfAbsent(st, k -> new TreeMap<>()).put(f, id);
      }
      for (var e : missing.entrySet()) {
        String st = e.getKey();
        List<Long> old = ids.get(st);
        Map<String, Integer> fs = idx.getOrDefault(st, Map.of());
        if (fs.size() != old.size()) throw new IllegalStateException(r + ": " + st + " has " + old.size() + " ids but " + fs.size() + " fields");
        List<Long> now = new ArrayList<>(old);
        now.addAll(e.getValue().values());
        Collections.sort(now);
        // rewrite the array, the indices of its fields, and add the new fields after the array
        String arr = now.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
        StringBuilder extra = new StringBuilder();
        for (var nf : e.getValue().entrySet())
          extra.append("\n        /** Added by FixR: android:").append(nf.getKey().substring(st.length() + 9))
               .append(" (0x").append(Long.toHexString(nf.getValue())).append(") in the {@link #").append(st).append("} array. */")
               .append("\n        public static final int ").append(nf.getKey()).append(" = ").append(now.indexOf(nf.getValue())).append(";");
        src = src.replaceFirst("public static final int\\[\\] " + st + " = \\{[^}]*\\};",
            Matcher.quoteReplacement("public static final int[] " + st + " = {\n            " + arr + "\n        };" + extra));
        for (var f : fs.entrySet())
          src = src.replaceFirst("public static final int " + f.getKey() + " = \\d+;",
              "public static final int " + f.getKey() + " = " + now.indexOf(old.get(f.getValue())) + ";");
        added += e.getValue().size();
      }
      if (!missing.isEmpty()) Files.writeString(r, src, StandardCharsets.UTF_8);
    }
    System.out.println("FixR: added " + added + " styleable fields in " + rs.size() + " R.java files");
    String app = args.length > 3 ? args[3] : null;
    List<Path> srcs = new ArrayList<>();
    for (int i = 4; i < args.length; i++) srcs.add(Path.of(args[i]));
    slim(gen, ex, rs, app, srcs);
  }

  /**
   * aapt 1 writes every resource into the R class of each --extra-packages package (some 7,000
   * fields each here, 2.5 MB of source). Keep in a library's R only the fields its R.txt names:
   * the ones its code was compiled against, plus every R.type.name the app's sources name (whatever
   * R they mean). The app's own R keeps everything, and so does the R of a package whose AAR has no R.txt.
   */
  static void slim(Path gen, Path ex, List<Path> rs, String app, List<Path> srcs) throws Exception {
    Set<String> used = new HashSet<>();  // "type name" of each R.type.name in the app's sources
    Pattern ref = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
    for (Path sd : srcs) {
      if (!Files.isDirectory(sd)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(sd)) {
        files = s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
      }
      for (Path f : files) {
        Matcher m = ref.matcher(new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1));
        while (m.find()) used.add(m.group(1) + " " + m.group(2));
      }
    }
    Set<String> whole = new HashSet<>();  // packages not to slim
    if (app != null) whole.add(app);
    Map<String, Set<String>> keep = new HashMap<>();  // package -> "type name"
    try (Stream<Path> s = Files.list(ex)) {
      for (Path d : s.collect(Collectors.toList())) {
        Path man = d.resolve("AndroidManifest.xml");
        if (!Files.exists(man)) continue;
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
        if (!pm.find()) continue;
        Set<String> k = keep.computeIfAbsent(pm.group(1), x -> new HashSet<>(used));
        Path rtxt = d.resolve("R.txt");
        if (!Files.exists(rtxt)) whole.add(pm.group(1));
        else
          for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ");
            if (p.length >= 3) k.add(p[1] + " " + p[2]);
          }
      }
    }
    Pattern cls = Pattern.compile("public static final class (\\w+) \\{");
    Pattern decl = Pattern.compile("public static final int(\\[\\])? (\\w+) ?= ?([^;]*);");
    long before = 0, after = 0;
    for (Path r : rs) {
      String pkg = gen.relativize(r.getParent()).toString().replace('/', '.');
      Set<String> k = keep.get(pkg);
      if (k == null || whole.contains(pkg)) continue;  // the app's own R (or no R.txt to go by)
      String src = Files.readString(r, StandardCharsets.UTF_8);
      StringBuilder out = new StringBuilder("/* aapt 1 R, slimmed by FixR to this library's R.txt */\npackage ")
          .append(pkg).append(";\n\npublic final class R {\n");
      Matcher c = cls.matcher(src);
      List<int[]> spans = new ArrayList<>();
      List<String> names = new ArrayList<>();
      while (c.find()) { spans.add(new int[] {c.start(), c.end()}); names.add(c.group(1)); }
      for (int i = 0; i < spans.size(); i++) {
        int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
        Matcher m = decl.matcher(src).region(spans.get(i)[1], end);
        StringBuilder body = new StringBuilder();
        while (m.find())
          if (k.contains(names.get(i) + " " + m.group(2)))
            body.append("        public static final int").append(m.group(1) == null ? "" : "[]").append(' ')
                .append(m.group(2)).append(" = ").append(m.group(3).trim()).append(";\n");
        if (body.length() > 0) out.append("    public static final class ").append(names.get(i)).append(" {\n").append(body).append("    }\n");
      }
      out.append("}\n");
      before += src.length(); after += out.length();
      Files.writeString(r, out.toString(), StandardCharsets.UTF_8);
    }
    System.out.println("FixR: library R sources slimmed from " + before / 1024 + " KiB to " + after / 1024 + " KiB");
  }
}
