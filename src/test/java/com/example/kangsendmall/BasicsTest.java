/*
 * Runs the app's Test.main with System.out captured and compares the printed lines.
 */
package com.example.kangsendmall;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BasicsTest {
    @Test
    public void mainPrintsTheFourComparisons() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Output is captured as UTF-8 because the expected lines contain Chinese text. The finally
        // block below restores the stream even if main throws.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            // Named in full because the imported org.junit.Test annotation shadows the class Test
            // of this package.
            com.example.kangsendmall.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("例一：true\n例二：false\n亦或运 算：true\n条件运算：成立\n",
                new String(bytes.toByteArray(), StandardCharsets.UTF_8).replace("\r", ""));
    }
}
