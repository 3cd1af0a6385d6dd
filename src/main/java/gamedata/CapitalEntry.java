package gamedata;

/**
 * A state of the data file with its capital.
 */
public final class CapitalEntry {
    public final String countryName;
    public final String capitalName;

    public CapitalEntry(String countryName, String capitalName) {
        this.countryName = countryName;
        this.capitalName = capitalName;
    }
}
