/*
 * Checks how ApiRequestMapper routes a link to a handler. Handlers are tried in the order they are
 * added, and a pattern's {name} parts capture URL values by name. The matching handler's
 * handleRequest gets those values and the decoded query, grouped by key. A link that matches no
 * pattern goes to the handler given to the constructor. Recorder keeps each handler's last
 * arguments and call count for the checks.
 */
package com.fenterex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** A tapped link goes to the handler whose pattern it matches, with the pattern's values and the query. */
public class ApiRequestMapperTest {

    /**
     * Counts calls and keeps the last arguments, so a test can tell which handler was chosen and
     * with what.
     */
    static class Recorder extends ApiRequestHandler {
        Map<String, String> params;
        Map<String, List<String>> query;
        int calls;

        Recorder(String pattern) {
            super(pattern);
        }

        @Override
        public void handleRequest(Map<String, String> urlParameters, Map<String, List<String>> queryParameters) {
            calls++;
            params = urlParameters;
            query = queryParameters;
        }
    }

    private Recorder group;
    private Recorder user;
    private Recorder fallback;
    private ApiRequestMapper mapper;

    @Before
    public void setUp() {
        // the handlers of a chat's link taps, in the same order
        group = new Recorder("(?:http(?:s)?://)?(?:www.)?kik.me/g/{invite}");
        user = new Recorder("(?:http(?:s)?://)?(?:www.)?kik.me/{username}");
        // The fallback handler is passed to the constructor, not added with addHandler.
        fallback = new Recorder("default");
        mapper = new ApiRequestMapper(fallback);
        mapper.addHandler(group);
        mapper.addHandler(user);
    }

    @Test
    public void groupLinkGoesToTheGroupHandlerWithItsInviteAndQuery() {
        // The second argument is kept on the handler and read back through fromKik.
        ApiRequestHandler taken = mapper.handleApiRequest("https://kik.me/g/abc123?ref=chat&tag=a&tag=b", true);

        assertSame(group, taken);
        assertEquals("abc123", group.params.get("invite"));
        assertEquals(Arrays.asList("chat"), group.query.get("ref"));
        // A key given twice keeps both values, in order.
        assertEquals(Arrays.asList("a", "b"), group.query.get("tag"));
        // The chosen handler keeps the full link, query included.
        assertEquals("https://kik.me/g/abc123?ref=chat&tag=a&tag=b", group.getUrl());
        assertTrue(group.fromKik());
        assertEquals(0, user.calls);
        assertEquals(0, fallback.calls);
    }

    @Test
    public void userLinkMatchesWithoutSchemeAndWithTrailingSlashIgnoringCase() {
        // Uppercase, no scheme and a trailing slash still match the user pattern; false comes back
        // through fromKik.
        mapper.handleApiRequest("WWW.KIK.ME/some.user/", false);

        assertEquals(0, group.calls);
        assertEquals(1, user.calls);
        assertEquals("some.user", user.params.get("username"));
        assertFalse(user.fromKik());
    }

    @Test
    public void aLinkWithMoreSegmentsThanAnyPatternFallsBackToTheDefault() {
        ApiRequestHandler taken = mapper.handleApiRequest("https://kik.me/a/b/c", true);

        assertSame(fallback, taken);
        assertEquals(1, fallback.calls);
        // The fallback gets an empty map of URL values, since no pattern matched.
        assertTrue(fallback.params.isEmpty());
        assertEquals(0, user.calls);
    }

    @Test
    public void encodedQueryValuesAreDecodedAndNullLinksAreIgnored() {
        // %20 is decoded to a space, and a key with no "=" gets an empty string as its value.
        mapper.handleApiRequest("kik.me/someone?text=hello%20there&empty", true);

        assertEquals(Arrays.asList("hello there"), user.query.get("text"));
        assertEquals(Arrays.asList(""), user.query.get("empty"));
        // A null link gives null.
        assertNull(mapper.handleApiRequest(null, true));
    }
}
