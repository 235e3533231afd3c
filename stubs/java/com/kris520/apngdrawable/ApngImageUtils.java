// Stand-in for the kris520 APNG library (not served): uri schemes.
package com.kris520.apngdrawable;

public class ApngImageUtils {
    public enum Scheme {
        FILE("file"), ASSETS("assets");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        public String wrap(String path) {
            return prefix + path;
        }

        /** The path without this scheme's prefix. */
        public String crop(String uri) {
            return uri.startsWith(prefix) ? uri.substring(prefix.length()) : uri;
        }
    }
}
