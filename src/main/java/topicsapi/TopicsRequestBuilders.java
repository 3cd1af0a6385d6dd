package topicsapi;

import android.adservices.topics.GetTopicsRequest;

/**
 * Builders of the platform's topics requests, made on behalf of the ads SDK.
 */
public final class TopicsRequestBuilders {
    /** The SDK that the topics are asked for. */
    public static final String ADS_SDK_NAME = "com.google.android.gms.ads";

    private TopicsRequestBuilders() {}

    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder prepareBuilder(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName(ADS_SDK_NAME);
    }
}
