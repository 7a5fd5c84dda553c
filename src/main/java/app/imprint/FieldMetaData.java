package app.imprint;

import org.apache.thrift.TFieldIdEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes one field of a message: its name, whether it is required or optional (TFieldRequirementType), and its
 * value type. Each message registers the map of its fields when its class loads.
 */
public class FieldMetaData {
    /**
     * Keyed by message class. Registering a class a second time keeps only its last map.
     */
    private static final Map<Class<?>, Map<? extends TFieldIdEnum, FieldMetaData>> STRUCT_MAP = new HashMap<>();

    public final String fieldName;
    public final byte requirementType;
    public final FieldValueMetaData valueMetaData;

    public FieldMetaData(String fieldName, byte requirementType, FieldValueMetaData valueMetaData) {
        this.fieldName = fieldName;
        this.requirementType = requirementType;
        this.valueMetaData = valueMetaData;
    }

    /**
     * Synchronized because the shared HashMap has no locking of its own and classes may load on
     * different threads.
     */
    public static synchronized void addStructMetaDataMap(Class<?> structClass, Map<? extends TFieldIdEnum, FieldMetaData> map) {
        STRUCT_MAP.put(structClass, map);
    }
}
