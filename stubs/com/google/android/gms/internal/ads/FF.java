// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;

/** Hears loudness updates and keeps the parameters the platform proposes (the interface's default). */
public class FF implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
