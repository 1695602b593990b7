/*
 * Joins trimmed segments into one path string, inserting a slash where neither neighbour has one
 * and dropping one where both do; join("a/", "/b", "c") gives "a/b/c".
 */
package app.util.paths;

public abstract class UrlPaths {
    public static String join(String... segments) {
        StringBuilder sb = new StringBuilder();
        boolean previousEndsWithSlash = false;
        for (String segment : segments) {
            String trim = segment.trim();
            // Until something has been written, each segment is appended as is, so blank leading
            // segments add nothing.
            if (sb.length() == 0) {
                sb.append(trim);
            } else if (trim.length() == 0) {
                // empty segments leave the slash state of the previous segment untouched
                continue;
            } else if (previousEndsWithSlash) {
                if (trim.startsWith("/")) {
                    if (trim.length() > 1) {
                        sb.append(trim.substring(1));
                    }
                } else {
                    sb.append(trim);
                }
            } else if (trim.startsWith("/")) {
                sb.append(trim);
            } else {
                sb.append("/");
                sb.append(trim);
            }
            previousEndsWithSlash = trim.endsWith("/");
        }
        return sb.toString();
    }
}
