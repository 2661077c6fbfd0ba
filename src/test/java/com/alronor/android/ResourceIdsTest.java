/*
 * Checks that the resource ids pinned in public.xml agree both with the compiled R class and with
 * an R.java generated into target/r-check. Every pin entry is read with a regex. Its hex id is
 * compared with the R field of the same type and name, and then with the line for that name inside
 * the matching class of the generated file.
 */
package com.alronor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * R.java is the app's own R class; aapt must give every resource that public.xml pins the value
 * that R.java has.
 */
public class ResourceIdsTest {

    @Test
    public void pinnedIdsMatchTheResourceTable() throws Exception {
        String pins = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")),
                StandardCharsets.UTF_8);
        String aapt = new String(Files.readAllBytes(Paths.get("target/r-check/R.java")),
                StandardCharsets.UTF_8);
        // Only entries whose attributes come in the order type, name, id are matched.
        Matcher pin = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
        int count = 0;
        while (pin.find()) {
            String type = pin.group(1);
            String name = pin.group(2);
            // Parsed as a long and cast down, so an id above the int range, such as 0x80000000,
            // wraps to the negative int the R field holds instead of failing to parse.
            int id = (int) Long.parseLong(pin.group(3), 16);
            assertEquals(type + "/" + name, id, Class.forName("com.alronor.android.R$" + type).getField(name).getInt(null));
            // The generated file is cut to the nested class for this type: from its declaration to
            // the next class declaration, or to the end of the text for the last class.
            int start = aapt.indexOf("public static final class " + type + " {");
            int end = aapt.indexOf("public static final class ", start + 1);
            // The leading space keeps a name from matching inside a longer one, such as icon
            // inside app_icon.
            Matcher generated = Pattern.compile(" " + name + "=0x(\\w+);")
                    .matcher(aapt.substring(start, end < 0 ? aapt.length() : end));
            assertTrue(type + "/" + name + " is not in the resource table", start >= 0 && generated.find());
            assertEquals(type + "/" + name, id, (int) Long.parseLong(generated.group(1), 16));
            count++;
        }
        // Guards against the pattern matching no pins at all, which would otherwise let the test
        // pass without checking anything.
        assertTrue(count > 0);
    }
}
