/*
 * Identifies one topic by its code together with the taxonomy and model versions; all three fields
 * take part in equality.
 */
package app.topics;

public final class Topic {
    public final long modelVersion;
    public final long taxonomyVersion;
    public final int topicCode;

    /**
     * The argument order (code, taxonomy, model) differs from the field order, so callers must
     * pass taxonomy before model.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic other = (Topic) obj;
        return this.taxonomyVersion == other.taxonomyVersion && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode;
    }

    public int hashCode() {
        long taxonomy = this.taxonomyVersion;
        long model = this.modelVersion;
        // Each long is folded to an int by XORing its halves, as Long.hashCode does, then combined
        // as (taxonomy * 31 + model) * 31 + topicCode.
        return this.topicCode + (((int) (taxonomy ^ (taxonomy >>> 32))) * 31 + ((int) (model ^ (model >>> 32)))) * 31;
    }

    public String toString() {
        StringBuilder topicText = new StringBuilder("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode=");
        String topicDetails = topicText.append(this.topicCode).append(" }").toString();
        return "Topic { " + topicDetails;
    }
}
