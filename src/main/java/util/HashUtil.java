package util;

/**
 * Hash code helpers.
 */
public final class HashUtil {
    private HashUtil() {}

    /** Combines an int and an object's hash code (0 for null) with multiplier 31. */
    public static int hash(int value, Object object) {
        return 31 * value + (object == null ? 0 : object.hashCode());
    }
}
