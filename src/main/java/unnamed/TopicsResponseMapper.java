package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Converts a platform GetTopicsResponse into a TopicsResult. Each Topic becomes a ClassifiedTopic
 * built from its taxonomy version, model version and topic id, in response order.
 * toTopicsWithEncrypted also maps each EncryptedTopic into an EncryptedTopic2.
 */
public final class TopicsResponseMapper {
    public static final TopicsResponseMapper INSTANCE = new TopicsResponseMapper();

    public final TopicsResult toTopics(GetTopicsResponse response) {
        // getClass() fails with NullPointerException on a null response before any mapping.
        response.getClass();
        List<ClassifiedTopic> classifiedTopics = new ArrayList<>();
        List<Topic> topics = response.getTopics();
        Iterator<Topic> iterator = topics.iterator();

        while (iterator.hasNext()) {
            Topic topic = iterator.next();
            classifiedTopics.add(new ClassifiedTopic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }

        return new TopicsResult(classifiedTopics);
    }

    public final TopicsResult toTopicsWithEncrypted(GetTopicsResponse response) {
        response.getClass();
        List<ClassifiedTopic> classifiedTopics = new ArrayList<>();

        for (Topic topic : response.getTopics()) {
            classifiedTopics.add(new ClassifiedTopic(topic.getTaxonomyVersion(), topic.getModelVersion(), topic.getTopicId()));
        }

        List<EncryptedTopic2> encryptedTopic2s = new ArrayList<>();

        for (EncryptedTopic encryptedTopic : response.getEncryptedTopics()) {
            // A missing ciphertext, key identifier or encapsulated key throws NullPointerException
            // instead of carrying a null into EncryptedTopic2.
            encryptedTopic2s.add(new EncryptedTopic2(Objects.requireNonNull(encryptedTopic.getEncryptedTopic()), Objects.requireNonNull(encryptedTopic.getKeyIdentifier()), Objects.requireNonNull(encryptedTopic.getEncapsulatedKey())));
        }

        return new TopicsResult(classifiedTopics, encryptedTopic2s);
    }
}
