/*
 * Tests JSONMap's typed getters, first on text parsed by ApplicationRestResource and then on a map
 * built directly. It shows which stored types each getter converts, and which cases give null and
 * which throw. Every failure, including malformed JSON text, is expected to be a JSONException
 * with status BAD_REQUEST.
 */
package csdk.v2.rest.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

import csdk.v2.rest.helper.exception.JSONException;

class JSONMapTest {

    @Test
    void typedFieldsOfAJsonText() throws Exception {
        JSONMap map = new ApplicationRestResource<>(null).parseJSON("{\"d\": 1.5, \"i\": 3, \"s\": \"7\", "
                + "\"a\": [1, \"2.5\"], \"m\": {\"x\": \"y\"}, \"l\": [\"p\"]}");
        assertEquals(1.5, map.asDouble("d", false));
        // asDouble accepts an integer and a numeric string; asInteger does the same with "7".
        assertEquals(3.0, map.asDouble("i", false));
        assertEquals(7.0, map.asDouble("s", false));
        assertEquals(3, map.asInteger("i", false));
        assertEquals(7, map.asInteger("s", false));
        assertEquals("7", map.asString("s", false));
        // A mixed array of a number and a numeric string converts to 1.0 and 2.5.
        assertArrayEquals(new double[] { 1, 2.5 }, map.asDoubleArray("a", false));
        assertEquals("y", map.asJSONMap("m", false).asString("x", false));
        assertEquals(List.of("p"), map.asList("l", false));
        // With true, a missing key and a non-string value both give null instead of throwing.
        assertNull(map.asString("missing", true));
        assertNull(map.asString("i", true));
    }

    @Test
    void missingMistypedAndMalformedGiveBadRequest() {
        JSONMap map = new JSONMap(java.util.Map.of("i", 3, "l", List.of("x"), "s", "t"));
        JSONException missing = assertThrows(JSONException.class, () -> map.asInteger("none", false));
        // The message names the missing field.
        assertEquals("Required message field none not found", missing.getMessage());
        assertEquals(Response.Status.BAD_REQUEST, missing.getStatus());
        assertThrows(JSONException.class, () -> map.asString("i", false));
        assertThrows(JSONException.class, () -> map.asJSONMap("s", false));
        assertThrows(JSONException.class, () -> map.asDoubleArray("s", false));
        assertThrows(JSONException.class, () -> map.asDoubleArray("l", false));
        assertThrows(JSONException.class, () -> map.asList("i", false));
        // With true, a non-numeric string still throws for asDouble and asInteger, unlike asString
        // above.
        assertThrows(JSONException.class, () -> map.asDouble("s", true));
        assertThrows(JSONException.class, () -> map.asInteger("s", true));
        JSONException malformed = assertThrows(JSONException.class, () -> new JSONMap("{nope"));
        assertEquals(Response.Status.BAD_REQUEST, malformed.getStatus());
    }
}
