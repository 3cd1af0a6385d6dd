/*
 * Holds the plain and encrypted topic lists from a topics query and compares them as unordered
 * collections, so the same topics in any order make equal responses.
 */
package app.topics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class GetTopicsResponse2 {
    public final List topics;
    /**
     * Typed Object, but it is assigned only from a List parameter; equals and hashCode cast it to
     * List and Collection.
     */
    public final Object encryptedTopics;

    /**
     * Defaults encryptedTopics to EmptyList.INSTANCE so equals never casts null.
     */
    public GetTopicsResponse2(List topics) {
        this(topics, EmptyList.INSTANCE);
    }

    public GetTopicsResponse2(List topics, List encryptedTopics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Sizes are checked before the set comparison, so [a, a, b] and [a, b] differ even though
        // their sets are equal.
        if (!(obj instanceof GetTopicsResponse2) || this.topics.size() != ((GetTopicsResponse2) obj).topics.size() || ((List) this.encryptedTopics).size() != ((List) ((GetTopicsResponse2) obj).encryptedTopics).size() || !new HashSet(this.topics).equals(new HashSet(((GetTopicsResponse2) obj).topics)) || !new HashSet((Collection) this.encryptedTopics).equals(new HashSet((Collection) ((GetTopicsResponse2) obj).encryptedTopics))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the sets, so lists with the same elements in any order give the same hash,
        // matching equals.
        return Objects.hash(new HashSet(this.topics), new HashSet((Collection) this.encryptedTopics));
    }

    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
