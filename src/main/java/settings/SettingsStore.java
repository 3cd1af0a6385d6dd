package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's settings, kept in its shared preferences, with the activity that reads the keys.
 */
public final class SettingsStore {
    public final SharedPreferences preferences;
    public final AppCompatActivity activity;

    public SettingsStore(AppCompatActivity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
