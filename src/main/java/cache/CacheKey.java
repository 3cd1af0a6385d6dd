package cache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A cache key component that adds its identifying bytes to a digest.
 */
public interface CacheKey {
    /** The charset in which text is turned into digest bytes. */
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest messageDigest);
}
