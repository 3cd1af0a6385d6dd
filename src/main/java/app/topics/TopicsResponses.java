/*
 * Copies the platform's Topics API response into the app's own types. topics builds the plain
 * topic list, and withEncryptedTopics calls topics and then adds the encrypted topics, so both
 * conversions give the same topic order.
 */
package app.topics;

import android.adservices.topics.GetTopicsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the platform's topics responses into GetTopicsResponse2.
 */
public final class TopicsResponses {
    private TopicsResponses() {}

    /** The response's topics, in its order. */
    public static List<Topic> topics(GetTopicsResponse response) {
        List<Topic> topics = new ArrayList<Topic>();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            // Fields go in as id, taxonomy version, model version. A platform topic with taxonomy
            // 2, model 5 and id 10 becomes Topic(10, 2, 5).
            topics.add(new Topic(topic.getTopicId(), topic.getTaxonomyVersion(), topic.getModelVersion()));
        }
        return topics;
    }

    /** The response's topics and encrypted topics. */
    public static GetTopicsResponse2 withEncryptedTopics(GetTopicsResponse response) {
        List<EncryptedTopic> encryptedTopics = new ArrayList<EncryptedTopic>();
        for (android.adservices.topics.EncryptedTopic topic : response.getEncryptedTopics()) {
            encryptedTopics.add(new EncryptedTopic(topic.getEncryptedTopic(), topic.getKeyIdentifier(), topic.getEncapsulatedKey()));
        }
        return new GetTopicsResponse2(topics(response), encryptedTopics);
    }
}
