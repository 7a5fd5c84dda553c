package app.imprint;

/**
 * A field whose value is another message.
 */
public class StructMetaData extends FieldValueMetaData {
    /**
     * The class of the nested message. Its own fields are registered under this class.
     */
    public final Class<? extends TBase> structClass;

    public StructMetaData(byte type, Class<? extends TBase> structClass) {
        super(type);
        this.structClass = structClass;
    }
}
