/*
 * Checks XMLValidator both through main and as an object whose validate result, error count and
 * error lines are read back. The run helper swaps System.out and System.err for in-memory buffers
 * around main, passing the file and examples/xml/ as arguments. It restores both streams in
 * finally, so a throwing main cannot leave later output captured.
 */
package obritix.javautils.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class XMLValidatorTest {

    private static String[] run(String file) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ByteArrayOutputStream e = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(o, true));
            System.setErr(new PrintStream(e, true));
            XMLValidator.main(new String[] { file, "examples/xml/" });
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] { o.toString(), e.toString() };
    }

    @Test
    void programPrintsOkOrEachErrorAndTheCount() throws Exception {
        // A valid file prints XML ok on standard output only.
        assertEquals("XML ok", run("examples/xml/valid.xml")[0].trim());
        String[] invalid = run("examples/xml/invalid.xml");
        assertEquals("", invalid[0]);
        // An invalid file prints nothing on standard output; on standard error the last line gives
        // the error count, and the third line names tag plane and wings.
        String[] lines = invalid[1].trim().split("\\R");
        assertEquals("4 erros", lines[lines.length - 1]);
        assertTrue(lines[2].startsWith("[ERRO] tag plane:"), lines[2]);
        assertTrue(lines[2].contains("wings"), lines[2]);
    }

    @Test
    void malformedTextIsAFatalErrorAndAMissingGrammarAnError() throws Exception {
        // A mismatched end tag stops the parse with one fatal error attributed to tag b.
        XMLValidator broken = new XMLValidator(new StringReader("<a><b></a>"), null, false);
        assertFalse(broken.validate());
        assertEquals(1, broken.getErrorCount());
        assertTrue(broken.getErrors().get(0).startsWith("[ERRO FATAL] tag b:"));

        XMLValidator noDtd = new XMLValidator(new StringReader("<a/>"), null, true);
        assertFalse(noDtd.validate());
        assertTrue(noDtd.getErrors().get(0).startsWith("[ERRO] linha 1:"), noDtd.getErrors().get(0));

        XMLValidator missingDtd = new XMLValidator("examples/xml/valid.xml", "nowhere/", true);
        assertFalse(missingDtd.validate());
        assertEquals(1, missingDtd.getErrorCount());
        // The file constructor resolves the DTD against the given directory, so its single error
        // names nowhere/planes.dtd.
        assertTrue(missingDtd.getErrors().get(0).contains("nowhere/planes.dtd"), missingDtd.getErrors().get(0));
    }
}
