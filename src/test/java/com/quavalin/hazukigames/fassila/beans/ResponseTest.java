/*
 * Checks how Response judges answers through isCorrect and its two string matchers, checkResponse
 * and checkFuzzyResponse, which take a semicolon-separated list of accepted answers.
 */
package com.quavalin.hazukigames.fassila.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseTest {

    /**
     * Builds a Response with the chosen suggestion, the typed text and the correct answer; these
     * checks need no constructor argument.
     */
    private Response response(String suggestion, String typed, String correct) {
        Response response = new Response(null);
        response.setSuggestion(suggestion);
        response.setResponse(typed);
        response.setCorrectResponse(correct);
        return response;
    }

    @Test
    public void isCorrectTakesTheExactSuggestionOrACloseResponse() {
        assertTrue(response("Cheb Amine", null, "Cheb Amine").isCorrect());
        assertFalse(response("Nour Band", null, "Cheb Amine").isCorrect());
        assertFalse(response(null, null, "Cheb Amine").isCorrect());
        // A wrong suggestion is still accepted when the typed text is close to the correct answer:
        // cheb amin differs from Cheb Amine only in case and one missing letter.
        assertTrue(response("Nour Band", "cheb amin", "Cheb Amine").isCorrect());
    }

    @Test
    public void checkResponseMatchesAnyElementIgnoringCase() {
        Response response = new Response(null);
        assertTrue(response.checkResponse("AMINE", "Cheb Amine;amine"));
        // Elements must match whole: Amin is rejected even though Amine contains it.
        assertFalse(response.checkResponse("Amin", "Cheb Amine;amine"));
        // The empty elements produced by splitting ";" do not match empty input.
        assertFalse(response.checkResponse("", ";"));
        assertFalse(response.checkResponse("x", null));
        assertFalse(response.checkResponse(null, "x"));
    }

    @Test
    public void checkFuzzyResponseAllowsTwoEdits() {
        Response response = new Response(null);
        // kitab and ktaab differ in two positions, within the two allowed edits, while xyzab below
        // differs from kitab in three and is rejected.
        assertTrue(response.checkFuzzyResponse("kitab", "ktaab"));
        assertTrue(response.checkFuzzyResponse("KITAB", "other;kitab"));
        assertFalse(response.checkFuzzyResponse("kitab", "xyzab"));
        assertFalse(response.checkFuzzyResponse(null, "kitab"));
        assertFalse(response.checkFuzzyResponse("kitab", ";"));
    }
}
