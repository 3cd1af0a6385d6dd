package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A singleton signature that has no contents. */
public final class EmptySignature implements Key {

    /**
     * Use INSTANCE; equals is not overridden, so equality is identity.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Adds no bytes, so it leaves the digest unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
