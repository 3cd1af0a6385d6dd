package app.signature;

import cache.CacheKey;

import util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements CacheKey {
    public final int version;
    public final CacheKey key;

    public VersionedKey(int version, CacheKey key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Order matters: the wrapped key's bytes come first, then the version.
        key.updateDigest(messageDigest);
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The version is written as four big-endian bytes; version 1 adds 00 00 00 01.
        messageDigest.update(buffer.putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VersionedKey)) { return false; }

        VersionedKey other = (VersionedKey) o;
        // key must be non-null, or equals throws.
        return version == other.version && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(version, key);
    }
}
