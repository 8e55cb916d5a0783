/*
 * Checks that a TStamp64 string has nine characters, each a letter, digit, underscore or hyphen,
 * and that two instances made one after the other differ.
 */
package obritix.javautils.core.timestamp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TStamp64Test {

    @Test
    void nineCharactersOfTheTableDifferentOnEveryCall() {
        String first = new TStamp64().toString();
        String second = new TStamp64().toString();
        assertEquals(9, first.length());
        assertTrue(first.matches("[A-Za-z0-9_-]{9}"), first);
        assertNotEquals(first, second);
    }

}
