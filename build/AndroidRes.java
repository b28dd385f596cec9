// Build step run by Maven (exec plugin): unpacks the AAR dependencies, links all resources with
// Debian's aapt v1 and moves attr ids from type 0x01 to 0x04, where the given androidx.cardview.R
// expects them. Usage: java build/AndroidRes.java <basedir>
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path aars = target.resolve("aar"), assets = target.resolve("assets"), gen = target.resolve("generated-sources/aapt");
        List<String> main = classpath("aar-main.txt"), test = classpath("aar-test.txt");
        // An AAR on both lists is unpacked once, into classes, and its resources are linked as a
        // main dependency.
        test.removeAll(main);
        // This list's order is the order of the -S flags: project res first, then each main AAR's
        // res, then the generated ids folder last.
        List<Path> resDirs = new ArrayList<>(List.of(base.resolve("src/main/res")));
        Set<String> packages = new TreeSet<>();
        copyTree(base.resolve("src/main/assets"), assets);
        for (String aar : main) {
            Path dir = unpack(Paths.get(aar), aars, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            copyTree(dir.resolve("assets"), assets);
            Path rtxt = dir.resolve("R.txt");
            // Only AARs with a non-empty R.txt add their manifest package, and androidx.cardview
            // is left out so aapt writes no R class for it; the TreeSet sorts the packages and
            // drops repeats.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !m.group(1).equals("androidx.cardview")) packages.add(m.group(1));
            }
        }
        for (String aar : test) unpack(Paths.get(aar), aars, target.resolve("test-classes"));
        Set<String> ids = new TreeSet<>();
        for (Path res : resDirs) fixUp(res, ids);
        Path idRes = target.resolve("ids-res/values");
        Files.createDirectories(idRes);
        // Each collected name becomes an id item, e.g. title gives <item type="id" name="title"/>;
        // with no names the file holds only an empty resources element.
        Files.writeString(idRes.resolve("ids.xml"), ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
                .collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
        // The parent is added because -S takes a res root, here ids-res holding values/ids.xml.
        resDirs.add(idRes.getParent());
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-A", assets.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        swapApk(target.resolve("resources.ap_"));
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) {
                Matcher m = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(Files.readString(f));
                // Both directions are swapped in one replaceAll pass, so no id is turned back:
                // 0x7f010005 becomes 0x7f040005 and 0x7f040005 becomes 0x7f010005; only lowercase
                // hex matches.
                Files.writeString(f, m.replaceAll(r -> "0x7f0" + (r.group(1).equals("1") ? "4" : "1") + r.group(2)));
            }
        }
    }

    static List<String> classpath(String file) throws IOException {
        Path f = target.resolve(file);
        // The list is mutable because main calls removeAll on the test list; a missing file gives
        // an empty list.
        if (!Files.exists(f)) return new ArrayList<>();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Unzips the AAR and puts the classes of classes.jar and libs/*.jar into classesDir. */
    static Path unpack(Path aar, Path aars, Path classesDir) throws IOException {
        Path dir = aars.resolve(aar.getFileName().toString().replace(".aar", ""));
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
        // The jars of all AARs share one classes folder, so a class found in several jars keeps
        // the copy unzipped last.
        for (Path j : jars) unzip(Files.newInputStream(j), classesDir);
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path f = to.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The aapt v1 fix-ups: id items, android: attrs without format in styleables; collects @id/ names. */
    static void fixUp(Path res, Set<String> ids) throws IOException {
        // Only quoted "@id/name" references are collected, not "@+id/" declarations.
        Pattern ref = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(f);
                Matcher m = ref.matcher(t);
                while (m.find()) ids.add(m.group(1));
                // Names come from every res dir, but only the AAR copies under target are
                // rewritten; src/main/res is left untouched.
                if (!res.startsWith(target)) continue;
                // <id name="x"/> becomes an id item, and format is dropped from android: attrs
                // whether it comes before or after the name: <attr format="color"
                // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                String u = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                if (!u.equals(t)) Files.writeString(f, u);
            }
        }
    }

    // ---- the 0x01 <-> 0x04 type swap on the linked resources ----

    static int swapId(int id) {
        // Only ids with top byte 0x7f change, getting the other type byte: 0x7f010003 gives
        // 0x7f040003 and 0x7f040012 gives 0x7f010012, while 0x7f020001 and 0x01010000 stay as they
        // are.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        return type == 1 ? (id & 0xff00ffff) | 0x40000 : type == 4 ? (id & 0xff00ffff) | 0x10000 : id;
    }

    static void swapValue(ByteBuffer b, int at) {
        // The type byte is 3 bytes into the value and the data 4 bytes in; only the four listed
        // types have their data swapped.
        int type = b.get(at + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapApk(Path apk) throws IOException {
        // All entries are read into memory, keeping their order, before the file is reopened and
        // truncated for writing.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(apk))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) entries.put(e.getName(), z.readAllBytes());
        }
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] data = e.getValue();
                // wrap shares data, so the swaps edit the same bytes that are written below.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getKey().equals("resources.arsc")) swapTable(b);
                else if (e.getKey().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry ze = new ZipEntry(e.getKey());
                // resources.arsc is written STORED, for which ZipOutputStream needs the size and
                // CRC before the data; other entries use the default DEFLATED method.
                if (e.getKey().equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    ze.setMethod(ZipEntry.STORED);
                    ze.setSize(data.length);
                    ze.setCrc(crc.getValue());
                }
                out.putNextEntry(ze);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // The walk starts after the header, whose size is the short at offset 2, and steps over
        // each chunk by its int size at offset 4.
        int pos = b.getShort(2);
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // Every 4-byte word after this chunk's header is swapped as an id.
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swapId(b.getInt(i)));
            } else if (type == 0x0102) {
                // After the header, +8 gives where the attributes start, +10 the size of one and
                // +12 their count; each attribute's value lies 12 bytes into it.
                int ext = pos + header, start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    static void swapTable(ByteBuffer b) {
        int pos = b.getShort(2);
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // The int at pkg+268 is taken as the type-name pool's offset from the package start; the
        // pool's offsets array follows its header.
        int typeStrings = pkg + b.getInt(pkg + 268);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int first = b.getInt(offsets);
        // Offset slots 0 and 3 trade places, matching the 1 and 4 swap of type ids below.
        b.putInt(offsets, b.getInt(offsets + 12));
        b.putInt(offsets + 12, first);
        for (int pos = pkg + header; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type != 0x0201 && type != 0x0202) continue;
            // In 0x0201 and 0x0202 chunks the byte at +8 is the type id; 1 and 4 trade places,
            // others are written back unchanged, and only 0x0201 chunks have their entries walked.
            int id = b.get(pos + 8);
            b.put(pos + 8, (byte) (id == 1 ? 4 : id == 4 ? 1 : id));
            if (type == 0x0201) swapEntries(b, pos);
        }
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        int header = b.getShort(chunk + 2) & 0xffff, count = b.getInt(chunk + 12), start = chunk + b.getInt(chunk + 16);
        boolean sparse = (b.get(chunk + 9) & 0x01) != 0;
        for (int i = 0; i < count; i++) {
            // With bit 0 of the byte at +9 set, each slot's upper 16 bits times 4 give the offset;
            // otherwise the slot is a 32-bit offset and -1 means no entry.
            int off = sparse ? (b.getShort(chunk + header + i * 4 + 2) & 0xffff) * 4 : b.getInt(chunk + header + i * 4);
            if (off == -1) continue;
            int e = start + off, flags = b.getShort(e + 2) & 0xffff, esize = b.getShort(e) & 0xffff;
            // With flag bit 0 clear, one value follows the entry header of esize bytes.
            if ((flags & 0x0001) == 0) { swapValue(b, e + esize); continue; }
            // Otherwise the int at +8 is swapped as an id and +12 gives n items of 12 bytes, each
            // an id then a value; with n = 2 they start at e+esize and e+esize+12.
            b.putInt(e + 8, swapId(b.getInt(e + 8)));
            int n = b.getInt(e + 12);
            for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                b.putInt(m, swapId(b.getInt(m)));
                swapValue(b, m + 4);
            }
        }
    }
}
