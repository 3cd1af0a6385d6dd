package gamedata;

import android.content.Context;

import data.CountryData;

import java.util.HashMap;

/**
 * The states of an asset data file with their capitals, by key, read as CountryData reads them.
 */
public final class CapitalsRepository {
    public final HashMap<String, CapitalEntry> entries;

    public CapitalsRepository(int initialCapacity) {
        entries = new HashMap<String, CapitalEntry>(initialCapacity);
    }

    public final void load(Context context, String fileName) {
        for (String[] row : CountryData.readRows(context, fileName)) {
            entries.put(row[0], new CapitalEntry(row[1], row[2]));
        }
    }
}
