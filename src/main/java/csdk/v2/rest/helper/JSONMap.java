/*
 * Turns JSON object text, parsed by Jackson, or an existing map into a HashMap with typed, checked
 * accessors for its fields. Each accessor reads one key, and its optional flag decides two cases:
 * a missing or null field returns null instead of throwing, and a value of an unrecognized type
 * also returns null instead of throwing. Every failure is a JSONException, so callers get a 400
 * status. Nested objects come back as new JSONMap instances, so accessors can be chained down a
 * document.
 */
package csdk.v2.rest.helper;

import com.fasterxml.jackson.databind.ObjectMapper;

import csdk.v2.rest.helper.exception.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSONMap extends HashMap<String, Object> {

    /**
     * One mapper serves every instance, since parsing here never changes its configuration.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();

    public JSONMap(Map<String, Object> map)
    {
        // Shallow copy: nested maps and lists stay shared with the source map.
        this.putAll(map);
    }

    public JSONMap(String jsondata) throws JSONException
    {
        try {
            // Jackson maps JSON numbers to Integer, Long or Double, arrays to List and objects to
            // Map, which are the types the accessors below test for. Text that is not a JSON
            // object, such as "[1,2]", fails here.
            HashMap map = objectMapper.readValue(jsondata, HashMap.class);
            this.putAll(map);
        } catch (IOException e) {
            throw new JSONException("Error parsing JSON", e);
        }
    }

    private String missingFieldMessage (String field)
    {
        final String fmt = "Required message field %s not found";
        return String.format(fmt, field);
    }

    private String conversionMessage (String field, String type, Object value)
    {
        final String fmt = "Cannot convert field %s to %s (value = %s)";
        return String.format(fmt, field, type, value);
    }

    public Double asDouble (String field, boolean optional) throws JSONException
    {
        // A key present with a JSON null value looks the same as a missing key.
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        Double d = null;

        // Integer 3 gives 3.0 and String "2.5" gives 2.5; a Long, such as a number beyond int
        // range, falls to the last branch.
        if (object instanceof Double)
            d = (Double) object;
        else if (object instanceof Integer)
            d = new Double((Integer) object);
        else if (object instanceof String) {
            try {
                d = Double.parseDouble((String) object);
            }
            catch (NumberFormatException e) {
                // A non-numeric string throws even when the field is optional.
                throw new JSONException(conversionMessage(field, "double", object), e);
            }
        }

        else if (!optional)  { // if it is optional, is OK to leave blanks
            throw new JSONException(conversionMessage(field, "double", object));
        }

        // Null here only when the field is optional and its value had another type, such as a
        // boolean.
        return d;
    }

    public Integer asInteger (String field, boolean optional) throws JSONException
    {
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        Integer i = null;

        // Only Integer and integer strings convert: a Double 2.0 throws, or gives null when
        // optional, while the string "2.0" always throws.
        if (object instanceof Integer)
            i = (Integer) object;
        else if (object instanceof String) {
            try {
                i = Integer.parseInt((String) object);
            }
            catch (NumberFormatException e) {
                throw new JSONException(conversionMessage(field, "integer", object), e);
            }
        }
        else if (!optional) {  // if it is optional, is OK to leave blanks
            throw new JSONException(conversionMessage(field, "integer", object));
        }

        return i;
    }

    public double[] asDoubleArray(String field, boolean optional) throws JSONException {
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        double[] da = null;
        // Primitive arrays never come out of Jackson's HashMap parse; they can only arrive through
        // the Map constructor.
        if (object instanceof double[]) { // weird case, but possible
            da = (double[]) object;
        }
        else if (object instanceof int[]) { // convert
            int[] ia = (int[])object;
            da = new double[ia.length];
            for (int i=0;i<ia.length;i++)
                da[i] = ia[i];
        }
        else if (object instanceof List) {
            List<Object> list = (List<Object>)object;
            da = new double[list.size()];
            for (int i=0;i<list.size();i++) {
                Object value = list.get(i);
                try {
                    // Each element goes through its string form, so [1, "2.5"] gives {1.0, 2.5},
                    // while a null element becomes "null" and throws even for an optional field.
                    da[i] = Double.parseDouble(String.valueOf(value));
                }
                catch (NumberFormatException e) {
                    final String fmt = "Field %s is an array but contains non-numeric value: %s";
                    String msg = String.format(fmt, field, value);
                    throw new JSONException(msg);
                }
            }
        }
        else if (!optional)  { // if it is optional, is OK to leave blanks
            throw new JSONException(conversionMessage(field, "double array", object));
        }

        return da;
    }



    public String asString (String field, boolean optional) throws JSONException
    {
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        // Numbers are not turned into strings: a value 5 throws, or gives null when optional.
        if (object instanceof String)
            return (String)object;
        else  if (!optional) { // if it is optional, is OK to leave blanks
            final String fmt = "Cannot recognize field %s as string (value = %s)";
            String msg = String.format(fmt, field, object.toString());
            throw new JSONException(msg);
        }

        return null;
    }

    public JSONMap asJSONMap(String field, boolean optional)  throws JSONException
    {
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        // Wraps the nested map in a new JSONMap copy on every call, so entries put into the result
        // do not reach this map.
        if (object instanceof Map)
            return new JSONMap((Map)object);
        else  if (!optional) { // if it is optional, is OK to leave blanks
            final String fmt = "Cannot recognize field %s as map (value = %s)";
            String msg = String.format(fmt, field, object.toString());
            throw new JSONException(msg);
        }

        return null;
    }

    public List<?> asList(String field, boolean optional)  throws JSONException
    {
        Object object = get(field);
        if (object == null) {
            if (optional) {
                return null;
            }
            else
                throw new JSONException(missingFieldMessage(field));
        }

        // Returns the stored list itself, so changes to it also change this map's content;
        // elements keep Jackson's types.
        if (object instanceof List)
            return (List)object;
        else  if (!optional) { // if it is optional, is OK to leave blanks
            final String fmt = "Cannot recognize field %s as list (value = %s)";
            String msg = String.format(fmt, field, object.toString());
            throw new JSONException(msg);
        }

        return null;
    }
}
