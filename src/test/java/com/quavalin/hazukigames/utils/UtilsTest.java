/*
 * Tests Utils against one nested fixture: path lookups through maps and lists, conversion of
 * org.json objects into plain maps and lists, number checks, random ranges and string splitting.
 * The field data is built by map() when the test instance is created, and JUnit makes a new
 * instance for each test, so no test depends on another or on their order. Paths use a dot for
 * each map key and [n] for a list index, as in "list[1].c".
 */
package com.quavalin.hazukigames.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class UtilsTest {

    /**
     * Reads the arguments as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, a key that is not a String throws
     * ClassCastException, and a repeated key keeps its later value.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * "a.b.c" reaches "deep" through two maps, "list[1].c" reaches "second", and "text" is a plain
     * string for showing what a path does when it goes past a value that is not a map.
     */
    private final Map<String, Object> data = map(
            "a", map("b", map("c", "deep")),
            "list", Arrays.asList(map("c", "first"), map("c", "second")),
            "one", Arrays.asList(map("name", "only")),
            "text", "plain");

    @Test
    public void traverseFollowsMapsAndListIndexes() throws Exception {
        assertEquals("deep", Utils.traverse(data, "a.b.c"));
        assertEquals("second", Utils.traverse(data, "list[1].c"));
        assertEquals(map("c", "first"), Utils.traverse(data, "list[0]"));
        assertEquals("plain", Utils.traverse(data, "text"));
        assertEquals(map("c", "deep"), Utils.getMap(data, "a.b"));
        assertEquals(2, Utils.getList(data, "list").size());
    }

    @Test
    public void traverseGivesNullForMissingPartsAndThrowsForWrongOnes() throws Exception {
        // A missing key gives null, and so does indexing a string ("text[0]"); a dot after a
        // string throws with a message containing "must be a Map", and an index past a list's end
        // throws IndexOutOfBoundsException.
        assertNull(Utils.traverse(data, "missing.b.c"));
        assertNull(Utils.traverse(data, "text[0]"));
        try {
            Utils.traverse(data, "text.b");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("must be a Map"));
        }
        try {
            Utils.traverse(data, "list[5].c");
            fail();
        } catch (IndexOutOfBoundsException e) {
            // an index past the list's end
        }
    }

    @Test
    public void traverse1LevelReadsInsideAOneElementList() throws Exception {
        // traverse1Level steps through a list holding one element, so "one.name" gives "only";
        // with two elements the same kind of path gives null.
        assertEquals("only", Utils.traverse1Level(map("one", new ArrayList<Object>(Arrays.asList(map("name", "only")))), "one.name"));
        assertNull(Utils.traverse1Level(map("two", new ArrayList<Object>(Arrays.asList(map("name", "x"), map("name", "y")))), "two.name"));
    }

    @Test
    public void jsonBecomesMapsAndLists() throws Exception {
        JSONObject json = new JSONObject("{\"level_data\":[{\"id\":\"1\",\"tags\":[\"a\",[\"b\"]]}],\"meta\":{\"n\":2},\"none\":null}");
        Map<String, Object> map = Utils.jsonToMap(json);

        assertEquals("1", Utils.traverse(map, "level_data[0].id"));
        assertEquals(Arrays.asList("a", Arrays.asList("b")), Utils.traverse(map, "level_data[0].tags"));
        // The number stays an Integer 2, JSON null stays JSONObject.NULL rather than Java null,
        // and an array inside an array becomes a list inside a list.
        assertEquals(2, Utils.traverse(map, "meta.n"));
        assertEquals(JSONObject.NULL, map.get("none"));
        List<Object> list = Utils.toList(new JSONArray("[{\"k\":\"v\"}]"));
        assertEquals(map("k", "v"), list.get(0));
    }

    @Test
    public void isNmberAcceptsPlainAndExponentNumbersOnly() {
        // Accepted: surrounding spaces, a trailing dot, 13 digits and an upper-case E exponent;
        // rejected below: null, a minus sign, a leading dot, a lower-case e, letters and the empty
        // string.
        for (String number : new String[] {"12", " 12.5 ", "12.", "1234567890123", "1.5E10"}) {
            assertTrue(number, Utils.isNumber(number));
        }
        for (String number : new String[] {null, "-1", ".5", "1.5e10", "abc", ""}) {
            assertFalse(number, Utils.isNumber(number));
        }
    }

    @Test
    public void randNumStaysInItsHalfOpenRange() {
        Set<Integer> seen = new HashSet<Integer>();
        // Three hundred draws from RandNum(1, 4) must give exactly {1, 2, 3}: the upper bound 4
        // never comes back, and each lower value has to turn up at least once.
        for (int i = 0; i < 300; i++) {
            seen.add(Utils.RandNum(1, 4));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), seen);
    }

    @Test
    public void stringHelpersSplitAsTheyShould() {
        // With no closing ">" the call fails with StringIndexOutOfBoundsException instead of
        // returning null or the rest of the string.
        assertEquals("v", Utils.stringBetween("k=<v>;", "<", ">"));
        try {
            Utils.stringBetween("k=<v;", "<", ">");
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // no closing delimiter
        }
        // "a:b:c" splits at the colons into "a" for the key and "b" for the value; with no colon
        // both give the whole string, and a null input to getOnlyValue gives null.
        assertEquals("a", Utils.getOnlyKey("a:b:c"));
        assertEquals("b", Utils.getOnlyValue("a:b:c"));
        assertEquals("plain", Utils.getOnlyKey("plain"));
        assertEquals("plain", Utils.getOnlyValue("plain"));
        assertNull(Utils.getOnlyValue(null));
    }
}
