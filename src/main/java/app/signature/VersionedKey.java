/*
 * Combines a Glide key with an integer version, so changing the version changes both equality and
 * the disk cache key of otherwise equal keys.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Key {
    public final int version;
    public final Key key;

    public VersionedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The digest gets the wrapped key's bytes first, then the version as four big-endian
        // bytes; for example, version 1 appends 00 00 00 01.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        messageDigest.update(buffer.putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VersionedKey)) { return false; }

        VersionedKey other = (VersionedKey) o;
        return version == other.version && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, version);
    }
}
