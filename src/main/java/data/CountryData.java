package data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The states of an asset data file, by key. Each line holds key, name and capital, separated by
 * commas; a key also names the state's drawable as "c" + key.
 */
public final class CountryData {
    public final HashMap<String, CountryEntry> entries;

    public CountryData(int initialCapacity) {
        entries = new HashMap<String, CountryEntry>(initialCapacity);
    }

    public final void load(Context context, String fileName) {
        for (String[] row : readRows(context, fileName)) {
            entries.put(row[0], new CountryEntry(row[1]));
        }
    }

    /** Reads the asset's non-blank lines, each split into its trimmed comma-separated fields. */
    public static List<String[]> readRows(Context context, String fileName) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                String[] fields = line.split(",");
                for (int i = 0; i < fields.length; i++) fields[i] = fields[i].trim();
                rows.add(fields);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + fileName, e);
        }
        return rows;
    }
}
