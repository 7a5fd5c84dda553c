package app.imprint;

/**
 * The wire type of a field's value (a TType).
 */
public class FieldValueMetaData {
    /**
     * One of the TType constants, for example TType.STRUCT for a nested message.
     */
    public final byte type;

    public FieldValueMetaData(byte type) {
        this.type = type;
    }
}
