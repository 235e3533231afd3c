// Build tool: Maven Central's kotlin-parcelize-compiler is built for kotlin-compiler-embeddable (IntelliJ classes
// under org/jetbrains/kotlin/com/intellij); kotlin-maven-plugin runs the plain kotlin-compiler (com/intellij).
// Copies the jar IN to OUT with those class names moved back. Run with kotlin-compiler on the class path (its ASM).
// With further arguments FROM=TO, those names are moved instead (a FROM ending in "/" is a package prefix, else one
// class with its nested classes): unpack.sh uses it as Android's build uses Jetifier, for a served library still
// built on the support library (android/support/v4/app/Fragment=androidx/fragment/app/Fragment ...).
import java.io.*;
import java.util.zip.*;
import org.jetbrains.org.objectweb.asm.*;
import org.jetbrains.org.objectweb.asm.commons.*;

public class Relocate {
    public static void main(String[] args) throws IOException {
        String from = "org/jetbrains/kotlin/com/intellij/";
        java.util.Map<String, String> moves = new java.util.LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            moves.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                if (moves.isEmpty()) {
                    return name.startsWith(from) ? name.substring("org/jetbrains/kotlin/".length()) : name;
                }
                for (java.util.Map.Entry<String, String> m : moves.entrySet()) {
                    String k = m.getKey();
                    if (k.endsWith("/") ? name.startsWith(k) : name.equals(k) || name.startsWith(k + "$")) {
                        return m.getValue() + name.substring(k.length());
                    }
                }
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
