package app.imprint;

/**
 * The wire type of a field's value (10 for a 64-bit integer, 11 for a string, ...).
 */
public class FieldValueMetaData {
    public final byte type;

    public FieldValueMetaData(byte type) {
        this.type = type;
    }
}
