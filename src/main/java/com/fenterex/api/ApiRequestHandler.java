package com.fenterex.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the links that match its pattern: a regular expression in which "{name}" stands for one
 * path segment whose value is handed to handleRequest under that name. The pattern must match the
 * link up to its query, case-insensitively; the query's parameters are handed over as well.
 */
public abstract class ApiRequestHandler {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([A-Za-z0-9_]+)\\}");

    private final String pattern;
    private final Pattern compiled;
    private final List<String> parameterNames = new ArrayList<>();
    private String url;
    private boolean fromKik;

    public ApiRequestHandler(String pattern) {
        this.pattern = pattern;
        final StringBuilder regex = new StringBuilder();
        final Matcher placeholders = PLACEHOLDER.matcher(pattern);
        int last = 0;
        while (placeholders.find()) {
            regex.append(pattern, last, placeholders.start()).append("([^/?#]+)");
            parameterNames.add(placeholders.group(1));
            last = placeholders.end();
        }
        regex.append(pattern.substring(last)).append("/?");
        this.compiled = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * The values of the pattern's placeholders in the link's path (without its query), or null if
     * the link does not match.
     */
    Map<String, String> match(String path) {
        final Matcher matcher = compiled.matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        final Map<String, String> values = new java.util.HashMap<>();
        for (int i = 0; i < parameterNames.size(); i++) {
            values.put(parameterNames.get(i), matcher.group(i + 1));
        }
        return values;
    }

    void setRequest(String url, boolean fromKik) {
        this.url = url;
        this.fromKik = fromKik;
    }

    /** The link being handled. */
    public String getUrl() {
        return url;
    }

    /** Whether the link was opened from inside the app (a message) rather than from outside. */
    public boolean fromKik() {
        return fromKik;
    }

    /**
     * @param urlParameters the values of the pattern's placeholders
     * @param queryParameters the link's query parameters, each with all of its values
     */
    public abstract void handleRequest(Map<String, String> urlParameters, Map<String, List<String>> queryParameters);
}
