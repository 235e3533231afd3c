/*
 * Throws IllegalStateException or IllegalArgumentException when a condition fails. The message is
 * built from a template only on failure.
 */
package com.heytap.wearable.oms.common.preconditions;

import android.os.Looper;

import java.util.Locale;

public final class Preconditions {

    /**
     * Throws with no message, so a failure shows only the stack trace.
     */
    public static void checkTrue(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression,
                                  @SuppressWarnings("SameParameterValue") String errorMessageTemplate,
                                  Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(formatMessage(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static void checkArgument(boolean expression,
                                     String errorMessageTemplate,
                                     Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Returns the template untouched when there are no arguments, so a template holding a literal
     * % goes through String.format only when args are passed.
     */
    private static String formatMessage(String template,
                                        Object... args) {
        String message;
        if (args == null || args.length == 0) {
            message = template;
        } else {
            message = String.format(Locale.US, template, args);
        }
        return message;
    }

    /**
     * Compares the main looper with this thread's looper. A worker thread with no looper gets null
     * from myLooper and so passes.
     */
    public static void checkNotMainThread(@SuppressWarnings("SameParameterValue") String errorMessageTemplate,
                                          @SuppressWarnings("SameParameterValue") Object... args) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            String message = formatMessage(errorMessageTemplate, args);
            throw new IllegalStateException(message);
        }
    }

}
