// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread. */
public final class Jw implements Executor {
    public static final Jw INSTANCE = new Jw();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
