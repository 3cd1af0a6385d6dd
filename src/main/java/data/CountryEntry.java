package data;

/**
 * A state of the data file, by its name.
 */
public final class CountryEntry {
    public final String name;

    public CountryEntry(String name) {
        this.name = name;
    }
}
