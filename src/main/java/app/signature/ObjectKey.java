package app.signature;

import cache.CacheKey;

import util.ArgumentChecks;

import java.security.MessageDigest;

/**
 * Use an arbitrary object as a key component.
 */
public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        // A null is rejected here so that later digest, equals and hashCode calls can read the
        // object.
        ArgumentChecks.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends on toString, while equals uses the object's equals. Unequal objects
        // need distinct, stable toString output.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
