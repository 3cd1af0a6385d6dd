// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package A1;

import com.google.android.gms.internal.ads.J7;

import java.util.concurrent.ConcurrentHashMap;

/** Holds the flag store c of the one instance d. */
public final class s_2 {
    public static final s_2 d = new s_2();
    public final Flags c = new Flags();

    /** A flag store: a flag answers its default unless a value is set for it. */
    public static final class Flags extends ConcurrentHashMap<J7, Object> {
        public Object a(J7 flag) {
            return getOrDefault(flag, flag.b);
        }
    }
}
