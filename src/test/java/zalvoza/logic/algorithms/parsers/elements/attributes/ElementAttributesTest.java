/*
 * Tests parser attributes in two steps: each attribute's value converter turns text into a typed
 * value, then validate checks the value stored under the attribute's name in a ParsedElement. The
 * checks cover fixed bounds, bounds read from another attribute of the same element, and presence.
 * Every validate either returns true or throws ParseException, and the tests assert the exact
 * Portuguese messages.
 */
package zalvoza.logic.algorithms.parsers.elements.attributes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parsers.elements.ParsedElement;

class ElementAttributesTest {

    /**
     * Reads the arguments as alternating name and value, so "count", 11 becomes one entry; an odd
     * count of arguments throws ArrayIndexOutOfBoundsException, and a non-String name throws
     * ClassCastException.
     */
    private static ParsedElement element(Object... nameValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            values.put((String) nameValues[i], nameValues[i + 1]);
        }
        return new ParsedElement(values);
    }

    @Test
    void textIsConvertedAndCheckedAgainstTheElement() throws Exception {
        // With bounds 1 and 10, "10" passes and 11 fails, so the maximum is inclusive; weight
        // likewise accepts 0.5 and rejects 0.4, so its minimum is inclusive too.
        IntegerAttribute count = new IntegerAttribute("count", 1, 10);
        DoubleAttribute weight = new DoubleAttribute("weight", 0.5, 2.0);
        StringAttribute name = new StringAttribute("name");
        BooleanAttribute flag = new BooleanAttribute("flag", false);
        // The value " 0.5 " converts to 0.5 despite the spaces, and "Sim" converts to true, so the
        // element holds typed values, not text.
        ParsedElement good = element("count", count.getValueConverter().valueOf("10"),
                "weight", weight.getValueConverter().valueOf(" 0.5 "), "name", name.getValueConverter().valueOf("a"),
                "flag", flag.getValueConverter().valueOf("Sim"));
        assertEquals(10, good.getAttributeValue("count"));
        assertEquals(0.5, good.getAttributeValue("weight"));
        assertEquals(true, good.getAttributeValue("flag"));
        // Because && stops early, a failing validate here would throw before the later checks run.
        assertTrue(count.validate(good) && weight.validate(good) && name.validate(good) && flag.validate(good));

        ParseException high = assertThrows(ParseException.class, () -> count.validate(element("count", 11)));
        assertEquals("O valor do atributo count está acima do valor máximo permitido.\n"
                + "Valor encontrado: (11).\nValor máximo: 10.\n", high.getMessage());
        ParseException low = assertThrows(ParseException.class, () -> weight.validate(element("weight", 0.4)));
        assertTrue(low.getMessage().startsWith("O valor do atributo weight está abaixo"), low.getMessage());
    }

    @Test
    void booleanWordsInBothLanguagesAndRejects() throws Exception {
        StringToValueConverter<Boolean> converter = new BooleanAttribute("b").getValueConverter();
        // The words match regardless of case, in Portuguese and English and as single letters.
        for (String word : new String[] { "verdadeiro", "TRUE", "v", "T", "sim", "yes", "s", "Y" }) {
            assertEquals(true, converter.valueOf(word), word);
        }
        for (String word : new String[] { "falso", "False", "f", "nao", "não", "NO", "n" }) {
            assertEquals(false, converter.valueOf(word), word);
        }
        // Unknown words and null both throw for booleans, while the integer converter returns null
        // for null.
        ParseException e = assertThrows(ParseException.class, () -> converter.valueOf("talvez"));
        assertEquals("O valor talvez do atributo b não é do tipo booleano.", e.getMessage());
        assertThrows(ParseException.class, () -> converter.valueOf(null));
    }

    @Test
    void numbersAreRefusedOrBoundedByAnotherAttribute() throws Exception {
        IntegerAttribute integer = new IntegerAttribute("i");
        assertNull(integer.getValueConverter().valueOf(null));
        // "1.0" is refused as an integer, and the NumberFormatException is kept as the cause.
        ParseException notInteger = assertThrows(ParseException.class, () -> integer.getValueConverter().valueOf("1.0"));
        assertEquals("O valor do atributo i deveria ser um número inteiro.\nValor encontrado: (1.0).",
                notInteger.getMessage());
        assertTrue(notInteger.getCause() instanceof NumberFormatException);
        assertThrows(ParseException.class, () -> new DoubleAttribute("d").getValueConverter().valueOf("x"));

        IntegerAttribute max = new IntegerAttribute("max");
        // The bound comes from the "max" value in the same element: 5 against 5 passes, 6 fails,
        // and with no "max" entry 600 passes because no bound applies.
        IntegerAttribute value = new IntegerAttribute("value", null, null);
        value.setMaximumValueAttribute(max);
        assertTrue(value.validate(element("value", 5, "max", 5)));
        assertThrows(ParseException.class, () -> value.validate(element("value", 6, "max", 5)));
        assertTrue(value.validate(element("value", 600)));

        DoubleAttribute min = new DoubleAttribute("min");
        DoubleAttribute real = new DoubleAttribute("real");
        // A minimum can also come from another attribute: 1.0 is below the element's "min" of 1.5,
        // so validation fails.
        real.setMinimumValueAttribute(min);
        assertThrows(ParseException.class, () -> real.validate(element("real", 1.0, "min", 1.5)));
    }

    @Test
    void aMissingRequiredAttributeIsRefusedUnlessADefaultStandsForIt() throws Exception {
        IntegerAttribute fallback = new IntegerAttribute("fallback");
        // Built with null bounds, this attribute refuses an element that lacks it.
        IntegerAttribute required = new IntegerAttribute("required", null, null);
        ParseException missing = assertThrows(ParseException.class, () -> required.validate(element()));
        assertEquals("O atributo obrigatório required não foi encontrado.", missing.getMessage());
        // The default attribute only helps when the element holds it: with neither value present
        // validation still throws, and with "fallback" present it passes.
        required.setDefaultValueAttribute(fallback);
        assertThrows(ParseException.class, () -> required.validate(element()));
        assertTrue(required.validate(element("fallback", 1)));
        assertTrue(required.validate(element("required", 2)));
        // This eight-argument form with false and 3, and StringAttribute with a second argument,
        // both accept an element that lacks the attribute.
        assertTrue(new IntegerAttribute("fixed", false, 3, null, null, null, null, null).validate(element()));
        assertTrue(new StringAttribute("s", "d").validate(element()));
    }
}
