/*
 * Tests the disk cache key signatures, the result binder's trip through a parcel, and the Topics
 * adapter under Robolectric. Expected digests are built independently with sha256 and compared
 * byte for byte with what each key feeds into a digest. The adapter tests check both conversions
 * for each API version, and they drive the suspending getTopics through both of its branches.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binder.BinderHolder;
import app.signature.EmptySignature;
import app.signature.ObjectKey;
import app.signature.VersionedKey;
import app.topics.BaseTopicsAdapter;
import app.topics.EncryptedTopic;
import app.topics.GetTopicsRequest2;
import app.topics.GetTopicsResponse2;
import app.topics.Topic;
import app.topics.TopicsApiAdapter;
import app.topics.TopicsContinuation;

/** The library code in the tree: cache-key signatures, the result binder, the Topics API adapter. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {
    /**
     * Feeds the key into a fresh SHA-256 digest through updateDiskCacheKey, so that a test sees
     * exactly the bytes the key contributes and nothing else.
     */
    static byte[] digest(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /**
     * Concatenates the parts in order before hashing. With no parts it hashes no input, which is
     * what a signature that adds no bytes must match.
     */
    static byte[] sha256(byte[]... parts) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) digest.update(part);
        return digest.digest();
    }

    @Test
    public void keysDigestTheirContentAndCompareByIt() throws Exception {
        // The key must contribute exactly the UTF-8 bytes of its string, and equality must follow
        // the wrapped value.
        assertArrayEquals(sha256("state:ny".getBytes(StandardCharsets.UTF_8)), digest(new ObjectKey("state:ny")));
        assertEquals(new ObjectKey("state:ny"), new ObjectKey("state:ny"));
        assertNotEquals(new ObjectKey("state:ny"), new ObjectKey("state:nj"));

        VersionedKey versioned = new VersionedKey(1, new ObjectKey("state:ny"));
        // The version follows the inner key's bytes as four big-endian bytes, so version 1 adds 0,
        // 0, 0, 1.
        assertArrayEquals(sha256("state:ny".getBytes(StandardCharsets.UTF_8), new byte[] {0, 0, 0, 1}), digest(versioned));
        assertEquals(versioned, new VersionedKey(1, new ObjectKey("state:ny")));
        // Equal keys must also hash equally, or a hash map would fail to find a key built a second
        // time.
        assertEquals(versioned.hashCode(), new VersionedKey(1, new ObjectKey("state:ny")).hashCode());
        assertArrayEquals(sha256(), digest(EmptySignature.INSTANCE));
    }

    @Test
    public void nullObjectIsRejectedAndVersionsThatDifferMakeKeysDiffer() throws Exception {
        // A null is rejected when the key is built, with this exact message, not later when the
        // key is used.
        NullPointerException rejected = assertThrows(NullPointerException.class, () -> new ObjectKey(null));
        assertEquals("Argument must not be null", rejected.getMessage());
        VersionedKey one = new VersionedKey(1, new ObjectKey("state:ny"));
        VersionedKey two = new VersionedKey(2, new ObjectKey("state:ny"));
        assertNotEquals(one, two);
        // Versions 1 and 2 around the same inner key must differ both in equality and in digest,
        // so a cache that looks up by the digest sees two separate keys.
        assertFalse(java.util.Arrays.equals(digest(one), digest(two)));
    }

    @Test
    public void resultSentToTheParcelledBinderReachesTheHolderThatWroteIt() throws Exception {
        Bundle[] received = new Bundle[1];
        int[] code = new int[1];
        // The anonymous holder stores what handleResult receives in one-element arrays, since an
        // inner class can only capture effectively final locals.
        BinderHolder holder = new BinderHolder() {
            @Override
            public void handleResult(int resultCode, Bundle bundle) {
                code[0] = resultCode;
                received[0] = bundle;
            }
        };
        Parcel parcel = Parcel.obtain();
        // Writing puts the holder's binder into the parcel. The parcel is then rewound so that
        // CREATOR reads from its start.
        holder.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BinderHolder readBack = BinderHolder.CREATOR.createFromParcel(parcel);
        // A second write must not swap out the holder's binder: the read-back holder still has to
        // reach the binder that the first write put in the parcel.
        holder.writeToParcel(Parcel.obtain(), 0);
        assertSame(holder.binder.asBinder(), readBack.binder.asBinder());

        Bundle result = new Bundle();
        result.putString("state", "ny");
        // The data is laid out the way ResultBinderStub reads it, the int result code first and
        // then the bundle, and it is rewound before the transaction.
        Parcel data = Parcel.obtain();
        data.writeInt(7);
        data.writeBundle(result);
        data.setDataPosition(0);
        // FIRST_CALL_TRANSACTION is the SEND_RESULT code. Because the binder is local, transact
        // runs onTransact at once, so the recorded values can be checked straight after it.
        assertTrue(readBack.binder.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY));
        assertEquals(7, code[0]);
        assertEquals("ny", received[0].getString("state"));
    }

    /**
     * Two topics share taxonomy 2 and model 5 and have ids 10 and 11. There is one encrypted topic
     * beside them.
     */
    static GetTopicsResponse platformResponse() {
        return new GetTopicsResponse.Builder(
                List.of(new android.adservices.topics.Topic(2, 5, 10), new android.adservices.topics.Topic(2, 5, 11)),
                List.of(new android.adservices.topics.EncryptedTopic(new byte[] {1, 2}, "key-1", new byte[] {3})))
                .build();
    }

    @Test
    public void adapterConvertsRequestsAndResponsesByApiVersion() {
        // Version 0 must carry the request's false observation flag through, and it must set the
        // ads SDK name.
        GetTopicsRequest request = new TopicsApiAdapter(null, 0).toRequest(new GetTopicsRequest2(false));
        assertFalse(request.shouldRecordObservation());
        assertEquals("com.google.android.gms.ads", request.getAdsSdkName());

        // Version 2 keeps the encrypted topics as well as the plain ones, and each topic comes out
        // as id, taxonomy, model.
        GetTopicsResponse2 response = new TopicsApiAdapter(null, 2).toResponse(platformResponse());
        assertEquals(List.of(new Topic(10, 2, 5), new Topic(11, 2, 5)), response.topics);
        assertEquals(List.of(new EncryptedTopic(new byte[] {1, 2}, "key-1", new byte[] {3})), response.encryptedTopics);
    }

    @Test
    public void otherVersionsFallBackAndResponseEqualityIgnoresOrder() {
        // Other versions fall back to the base conversions: the base request leaves the flag at
        // the builder's default, true, and the base response has no encrypted topics.
        assertTrue(new TopicsApiAdapter(null, 3).toRequest(new GetTopicsRequest2(false)).shouldRecordObservation());
        GetTopicsResponse2 response = new TopicsApiAdapter(null, 1).toResponse(platformResponse());
        assertEquals(List.of(), response.encryptedTopics);
        // Response equality ignores topic order but not topic count.
        assertEquals(new GetTopicsResponse2(List.of(new Topic(11, 2, 5), new Topic(10, 2, 5))), response);
        assertNotEquals(new GetTopicsResponse2(List.of(new Topic(11, 2, 5))), response);
    }

    /**
     * A minimal continuation that keeps whatever it is resumed with, so a test can read the
     * outcome of the suspended call.
     */
    static final class Completion implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void getTopicsResumesItsContinuationWithTheConvertedAnswer() {
        // No topics service runs here, so the platform call throws at once. getTopics never
        // reaches the suspended return, and the completion is never resumed.
        BaseTopicsAdapter adapter = new TopicsApiAdapter(new TopicsManager(RuntimeEnvironment.getApplication()), 0);
        Completion completion = new Completion();
        // No topics service runs here: the platform's error reaches the caller, nothing is resumed.
        IllegalStateException unavailable = assertThrows(IllegalStateException.class,
                () -> BaseTopicsAdapter.getTopics(adapter, new GetTopicsRequest2(true), completion));
        assertEquals("Service is not available.", unavailable.getMessage());
        assertEquals(null, completion.result);

        // The platform's answer arrives: the suspended call goes on and hands the converted response on.
        TopicsContinuation suspended = new TopicsContinuation(adapter, completion);
        // A parentAdapter plus label 1 is the state that getTopics leaves behind after starting a
        // request. Resuming it runs the second branch, which converts the response and passes it
        // to the completion.
        suspended.parentAdapter = adapter;
        suspended.label = 1;
        suspended.resumeWith(platformResponse());
        assertEquals(adapter.toResponse(platformResponse()), completion.result);
    }
}
