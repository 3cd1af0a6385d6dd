/*
 * Carries one flag, whether the topics call should record an observation; equality and hashing
 * depend only on that flag.
 */
package app.topics;

public final class GetTopicsRequest2 {

    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean defShouldRecordObservation) {
        this.shouldRecordObservation = defShouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetTopicsRequest2) || this.shouldRecordObservation != ((GetTopicsRequest2) obj).shouldRecordObservation) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, added to a fixed
        // constant.
        return 1169068184 + (this.shouldRecordObservation ? 1231 : 1237);
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
