package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Asks the platform's TopicsManager for topics, converting the request and the response. The
 * default conversions leave out shouldRecordObservation and the encrypted topics.
 */
public class BaseTopicsAdapter {
    /** The SDK that the topics are asked for. */
    public static final String ADS_SDK_NAME = "com.google.android.gms.ads";

    public final TopicsManager topicsManager;

    public BaseTopicsAdapter(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    public GetTopicsRequest toRequest(GetTopicsRequest2 request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(ADS_SDK_NAME).build();
    }

    public GetTopicsResponse2 toResponse(GetTopicsResponse response) {
        return new GetTopicsResponse2(TopicsResponses.topics(response));
    }

    /**
     * A suspending call: returns the converted response once the continuation is resumed with the
     * platform's answer, and COROUTINE_SUSPENDED while it waits. An error reaches the continuation's
     * caller as a failure.
     */
    public static Object getTopics(BaseTopicsAdapter adapter, GetTopicsRequest2 request, Continuation continuation) {
        TopicsContinuation state;
        if (continuation instanceof TopicsContinuation && (((TopicsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (TopicsContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new TopicsContinuation(adapter, continuation);
        }
        if (state.label == 0) {
            state.parentAdapter = adapter;
            state.label = 1;
            final TopicsContinuation resumed = state;
            adapter.topicsManager.getTopics(adapter.toRequest(request), Runnable::run,
                    new OutcomeReceiver<GetTopicsResponse, Exception>() {
                        @Override
                        public void onResult(GetTopicsResponse response) {
                            resumed.resumeWith(response);
                        }

                        @Override
                        public void onError(Exception error) {
                            resumed.resumeWith(ResultKt.createFailure(error));
                        }
                    });
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(state.result);
        return state.parentAdapter.toResponse((GetTopicsResponse) state.result);
    }
}
