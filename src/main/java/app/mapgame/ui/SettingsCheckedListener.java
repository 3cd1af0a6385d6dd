package app.mapgame.ui;

import android.widget.CompoundButton;

import com.fendalin.mapgameus.MainMenuActivity;
import com.fendalin.mapgameus.R;

import settings.SettingsStore;

/**
 * Listens for check change event in settings screen, stores check state to shared preferences.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MainMenuActivity activity;

    public SettingsCheckedListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the checked state under the key from R.string.pref_background_music. apply() updates
        // memory at once and writes to disk in the background.
        if(isChecked) {
            SettingsStore store = activity.settingsStore;
            store.preferences.edit().putBoolean(store.activity.getString(R.string.pref_background_music), true).apply();
        } else {
            SettingsStore store = activity.settingsStore;
            store.preferences.edit().putBoolean(store.activity.getString(R.string.pref_background_music), false).apply();
        }
    }
}
