package app.imprint;

/**
 * A field whose value is one of an enum's constants.
 */
public class EnumMetaData extends FieldValueMetaData {
    /**
     * The enum class this field's value is a constant of.
     */
    public final Class<? extends Enum<?>> enumClass;

    /**
     * type is the field's wire type and is kept by FieldValueMetaData.
     */
    public EnumMetaData(byte type, Class<? extends Enum<?>> enumClass) {
        super(type);
        this.enumClass = enumClass;
    }
}
