package util;

/**
 * Argument checks.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {}

    /** Returns the argument, or throws a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T argument, String message) {
        if (argument == null) {
            throw new NullPointerException(message);
        }
        return argument;
    }
}
