/*
 * Holds one encrypted topic's ciphertext bytes, key identifier and encapsulated key. equals and
 * hashCode both work on array contents rather than array identity, so two instances built from
 * separate but identical arrays are equal and hash alike.
 */
package app.topics;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

import kotlin.text.Charsets;

public final class EncryptedTopic {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopic(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncryptedTopic)) {
            return false;
        }
        EncryptedTopic other = (EncryptedTopic) obj;
        // keyIdentifier must be non-null on this side because contentEquals is called on it; the
        // byte arrays are compared element by element.
        return Arrays.equals(this.encryptedTopic, other.encryptedTopic) && this.keyIdentifier.contentEquals(other.keyIdentifier) && Arrays.equals(this.encapsulatedKey, other.encapsulatedKey);
    }

    public int hashCode() {
        // Objects.hash receives the arrays' content hashes rather than the arrays, so equal
        // contents give equal hashes, which keeps hashCode consistent with equals.
        return Objects.hash(Arrays.hashCode(this.encryptedTopic), this.keyIdentifier, Arrays.hashCode(this.encapsulatedKey));
    }

    /**
     * Both byte arrays are decoded as text in Charsets.UTF_8, so bytes that are not valid
     * text may print as replacement characters.
     */
    public String toString() {
        Charset charset = Charsets.UTF_8;
        String encryptedTopicText = new String(this.encryptedTopic, charset);
        String str = this.keyIdentifier;
        String encapsulatedKeyText = new String(this.encapsulatedKey, charset);

        return "EncryptedTopic { "
                + "EncryptedTopic=" + encryptedTopicText + ", KeyIdentifier=" + str + ", EncapsulatedKey=" + encapsulatedKeyText + " }";
    }
}
