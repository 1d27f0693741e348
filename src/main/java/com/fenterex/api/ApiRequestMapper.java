/*
 * Routes a link string to a handler. It cuts the fragment and query off the link, parses the query
 * into lists of values by name, then asks each added handler in turn to match the remaining path;
 * the first match gets the link. Before handleRequest runs, setRequest hands the handler the full
 * original link and the fromKik flag, so both can be read while handling. The default handler gets
 * an empty placeholder map and the same query parameters.
 */
package com.fenterex.api;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a link to the first added handler whose pattern matches it, or else to the default
 * handler.
 */
public class ApiRequestMapper {

    private final ApiRequestHandler defaultHandler;
    /**
     * Tried in insertion order. The first match wins, so an earlier broad pattern hides later
     * ones.
     */
    private final List<ApiRequestHandler> handlers = new ArrayList<>();

    public ApiRequestMapper(ApiRequestHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public void addHandler(ApiRequestHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /**
     * @param fromKik the link was opened inside the app
     * @return the handler that took the link (the default handler when none matched), or null for
     * a null link with no default handler
     */
    public ApiRequestHandler handleApiRequest(String url, boolean fromKik) {
        // A null link returns null even when a default handler is set.
        if (url == null) {
            return null;
        }
        String path = url;
        String query = null;
        // The fragment is cut first, so a '?' inside it is not taken as the query start; e.g.
        // "a/b?x=1#c?d" gives path "a/b" and query "x=1".
        final int fragment = path.indexOf('#');
        if (fragment >= 0) {
            path = path.substring(0, fragment);
        }
        final int queryStart = path.indexOf('?');
        if (queryStart >= 0) {
            query = path.substring(queryStart + 1);
            path = path.substring(0, queryStart);
        }
        final Map<String, List<String>> queryParameters = parseQuery(query);
        for (ApiRequestHandler handler : handlers) {
            final Map<String, String> urlParameters = handler.match(path);
            if (urlParameters != null) {
                handler.setRequest(url, fromKik);
                handler.handleRequest(urlParameters, queryParameters);
                return handler;
            }
        }
        if (defaultHandler != null) {
            defaultHandler.setRequest(url, fromKik);
            defaultHandler.handleRequest(Collections.<String, String>emptyMap(), queryParameters);
        }
        // Null also when nothing matched and no default handler was given.
        return defaultHandler;
    }

    /**
     * Keeps names in first-seen order and gathers repeated names into one list. For example,
     * "a=1&&b&a=2" gives a=[1, 2] and b=[""], and the empty piece between "&&" is skipped.
     */
    static Map<String, List<String>> parseQuery(String query) {
        final Map<String, List<String>> parameters = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return parameters;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            final int eq = pair.indexOf('=');
            final String name = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            final String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            List<String> values = parameters.get(name);
            if (values == null) {
                values = new ArrayList<>();
                parameters.put(name, values);
            }
            values.add(value);
        }
        return parameters;
    }

    /**
     * Falls back to the raw text when a percent-escape is malformed, so one bad parameter does not
     * stop parsing; '+' decodes to a space.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
