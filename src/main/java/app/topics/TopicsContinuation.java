/*
 * Coroutine continuation for BaseTopicsAdapter.getTopics: when resumed, it stores the incoming
 * result, sets the top bit of label, and calls getTopics again with a null argument and itself as
 * the continuation.
 */
package app.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsContinuation extends ContinuationImpl {
    public BaseTopicsAdapter parentAdapter;
    public Object result;

    public int label;
    public final BaseTopicsAdapter adapter;

    public TopicsContinuation(BaseTopicsAdapter adapter, Continuation completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BaseTopicsAdapter.getTopics(this.adapter, null, this);
    }
}
