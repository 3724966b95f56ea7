// Points the old support-library names in prebuilt classes (material-dialogs 0.9, materialprogressbar)
// at their androidx classes, as Android's jetifier does: only CONSTANT_Utf8 entries of each class's
// constant pool are rewritten, so nothing else in the class file moves.
// Usage: java .ci/Jetify.java DIR...
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * MAP holds pairs of old prefix and new prefix, in internal slash form, so they match class names
 * and descriptors but not dotted names. Each Utf8 entry goes through every pair in order with
 * String.replace, so a package pair covers every class under it. For example
 * "Landroid/support/annotation/NonNull;" becomes "Landroidx/annotation/NonNull;".
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v4/view/animation/PathInterpolatorCompat", "androidx/core/view/animation/PathInterpolatorCompat"},
        {"android/support/v7/widget/AppCompatEditText", "androidx/appcompat/widget/AppCompatEditText"},
        {"android/support/v7/widget/TintTypedArray", "androidx/appcompat/widget/TintTypedArray"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not directories are skipped without error.
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> files;
            // The paths are collected and the walk stream is closed before any file is written
            // back.
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : files) {
                byte[] out = rewrite(Files.readAllBytes(p));
                // A null result means no entry changed, so that file is not written at all.
                if (out != null) Files.write(p, out);
            }
        }
    }

    /**
     * Copies the class header, then walks the constant pool entry by entry and rewrites only Utf8
     * entries. Returns the new bytes, or null when no entry changed.
     */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(bos);
        // The magic number, then the minor and major version, copied as two ints.
        w.writeInt(r.readInt());
        w.writeInt(r.readInt());
        // The pool count is one more than the number of slots used, and slots are numbered from 1,
        // so the loop starts at 1.
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    byte[] b = new byte[r.readUnsignedShort()];
                    r.readFully(b);
                    // ISO_8859_1 maps each byte to one char and back, so the modified-UTF-8 bytes
                    // survive the round trip unchanged and the ASCII patterns match byte for byte.
                    String s = new String(b, StandardCharsets.ISO_8859_1), t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    byte[] nb = t.getBytes(StandardCharsets.ISO_8859_1);
                    // The length is recomputed because a replacement changes it. For example
                    // "android/support/annotation/" has 27 bytes and "androidx/annotation/" has
                    // 20, so the entry shrinks by 7.
                    w.writeShort(nb.length);
                    w.write(nb);
                    continue;
                // Long and Double entries take 8 bytes and use two pool slots, hence the extra
                // i++.
                case 5: case 6: size = 8; i++; break;
                // Tags 3, 4, 9, 10, 11, 12, 17 and 18 each carry 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                // A method handle is a 1-byte kind plus a 2-byte index.
                case 15: size = 3; break;
                // Tags 7, 8, 16, 19 and 20 carry a single 2-byte index.
                default: size = 2;
            }
            byte[] b = new byte[size];
            r.readFully(b);
            w.write(b);
        }
        if (!changed) return null;
        // Everything after the pool refers to entries by index, not by offset, so it is copied
        // byte for byte even though Utf8 lengths have shifted.
        r.transferTo(w);
        return bos.toByteArray();
    }
}
