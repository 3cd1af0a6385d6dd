/*
 * Converts between the app's topics request and response types and the platform AdServices topics
 * API, choosing the conversion by an apiVersion fixed at construction. For versions 0, 1, 2 and 4,
 * toRequest builds the platform GetTopicsRequest here from the ads SDK name and the observation
 * flag, and every other version falls back to BaseTopicsAdapter. toResponse handles only versions
 * 0 and 2, through TopicsResponses.withEncryptedTopics, and defers every other version to the base
 * class.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsApiAdapter extends BaseTopicsAdapter {
    public final int apiVersion;

    public TopicsApiAdapter(TopicsManager topicsManager, int apiVersion) {
        super(topicsManager);
        this.apiVersion = apiVersion;
    }

    @Override
    public GetTopicsRequest toRequest(GetTopicsRequest2 request) {
        // Versions 0, 1, 2 and 4 run identical builder code; 3 and any unlisted value reach the
        // super call below.
        switch (this.apiVersion) {
            case 0: {
                // Throws a NullPointerException naming request if the argument is null, before the
                // builder is used.
                Intrinsics.checkNotNullParameter(request, "request");
                GetTopicsRequest apiRequest =
                        new GetTopicsRequest.Builder().setAdsSdkName(ADS_SDK_NAME)
                                .setShouldRecordObservation(request.shouldRecordObservation)
                                .build();
                // Throws if build() returned null; the string is only the message text for that
                // failure.
                Intrinsics.checkNotNullExpressionValue(apiRequest, "Builder()\n            .s…ion)\n            .build()");
                return apiRequest;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(request, "request");
                GetTopicsRequest apiRequest =
                        new GetTopicsRequest.Builder().setAdsSdkName(ADS_SDK_NAME)
                                .setShouldRecordObservation(request.shouldRecordObservation)
                                .build();
                Intrinsics.checkNotNullExpressionValue(apiRequest, "Builder()\n            .s…ion)\n            .build()");
                return apiRequest;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(request, "request");
                GetTopicsRequest apiRequest =
                        new GetTopicsRequest.Builder().setAdsSdkName(ADS_SDK_NAME)
                                .setShouldRecordObservation(request.shouldRecordObservation)
                                .build();
                Intrinsics.checkNotNullExpressionValue(apiRequest, "Builder()\n            .s…ion)\n            .build()");
                return apiRequest;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(request, "request");
                GetTopicsRequest apiRequest =
                        new GetTopicsRequest.Builder().setAdsSdkName(ADS_SDK_NAME)
                                .setShouldRecordObservation(request.shouldRecordObservation)
                                .build();
                Intrinsics.checkNotNullExpressionValue(apiRequest, "Builder()\n            .s…ion)\n            .build()");
                return apiRequest;
            }
        }
        // Any apiVersion without a case here uses the base class conversion.
        return super.toRequest(request);
    }

    @Override
    public GetTopicsResponse2 toResponse(GetTopicsResponse response) {
        // Only 0 and 2 use the encrypted-topics conversion; 1, 4 and others use the base
        // conversion, even though toRequest builds requests here for 1 and 4.
        switch (this.apiVersion) {
            case 0: {
                Intrinsics.checkNotNullParameter(response, "response");
                return TopicsResponses.withEncryptedTopics(response);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(response, "response");
                return TopicsResponses.withEncryptedTopics(response);
            }
        }
        return super.toResponse(response);
    }
}
