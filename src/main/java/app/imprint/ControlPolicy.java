/*
 * Holds a policy record with one optional field, a nested LatentState, and converts it to and from
 * a TProtocol stream. read and write look up a factory by the protocol's scheme class, then hand
 * off to either a field-tagged standard scheme or a positional tuple scheme. Presence of the field
 * is judged only by whether latent is non-null, so a cleared field and a never-set field are the
 * same state. The standard path validates the record, and through it the nested LatentState, after
 * reading and before writing.
 */
package app.imprint;

import app.notification.IScheme;
import app.notification.SchemeFactory;
import app.notification.StandardScheme;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import app.notification.TProtocol;
import app.notification.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import app.notification.TTupleProtocol;
import app.notification.TupleScheme;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ControlPolicy implements TBase<ControlPolicy, ControlPolicy.Field>, Serializable, Cloneable {
    /**
     * @see LatentState
     */
    public LatentState latent;

    private Field[] optionals = {Field.LATENT};

    private static final TStruct STRUCT_DESC = new TStruct("ControlPolicy");

    private static final TField LATENT_FIELD_DESC = new TField("latent", TType.STRUCT, (short) 1);

    /**
     * Keyed by scheme class; read and write use the protocol's getScheme() result as the key, so a
     * protocol reporting any other class finds no entry here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ControlPolicyStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ControlPolicyTupleSchemeFactory());
    }

    /**
     * Assigned in the static block at the end of the class, once the Field enum and the schemes
     * exist.
     */
    public static final Map<Field, FieldMetaData> metaDataMap;

    /**
     * @see LatentState
     */
    public ControlPolicy setLatent(LatentState latent) {
        this.latent = latent;
        return this;
    }

    /**
     * Returns true if field latent is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLatent() {
        return latent != null;
    }

    /**
     * Only false has an effect: it drops the value. Passing true changes nothing, because presence
     * follows from latent being non-null, so callers must assign latent first, as both readers do.
     */
    public void setLatentIsSet(boolean value) {
        if (!value) {
            latent = null;
        }
    }

    @Override
    public void read(TProtocol iprot) {
        // The factory makes a new scheme object on each call, and that scheme fills this instance
        // in place.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ControlPolicy(");
        // An unset record prints as "ControlPolicy()", with no field name at all.
        if (isSetLatent()) {
            sb.append("latent:");
            if (this.latent == null) {
                sb.append("null");
            } else {
                sb.append(this.latent);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() {
        // check for sub-struct validity
        if (latent != null) {
            latent.validate();
        }
    }

    /**
     * LATENT carries wire id 1, which must match LATENT_FIELD_DESC and the case 1 branch in
     * readBody.
     */
    public enum Field implements TFieldIdEnum {
        LATENT((short) 1, "latent");

        // fields by their name
        private static final Map<String, Field> BY_NAME = new HashMap<>();

        static {
            // Filled once at enum initialisation, keyed by each constant's field name.
            for (Field field : EnumSet.allOf(Field.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    static class ControlPolicyStandardScheme extends StandardScheme {
        private ControlPolicyStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) {
            writeBody(prot, (ControlPolicy) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) {
            readBody(prot, (ControlPolicy) struct);
        }

        public void readBody(TProtocol iprot, ControlPolicy struct) {
            iprot.readStructBegin();
            // Reads field headers until the STOP marker; an unknown id, or id 1 with a type other
            // than STRUCT, is skipped, so data from a writer with other fields still reads.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh LatentState replaces any earlier value, so reading into a
                            // reused instance never merges with old nested data.
                            struct.latent = new LatentState();
                            struct.latent.read(iprot);
                            struct.setLatentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct is consumed, so a validation failure leaves the
            // stream positioned past this record.
            struct.validate();
        }

        public void writeBody(TProtocol oprot, ControlPolicy struct) {
            // Validation runs before any bytes are written, so a failing nested LatentState leaves
            // the output untouched.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // When latent is null no field is written, and the struct holds only the stop marker.
            if (struct.latent != null && struct.isSetLatent()) {
                oprot.writeFieldBegin(LATENT_FIELD_DESC);
                struct.latent.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static class ControlPolicyStandardSchemeFactory implements SchemeFactory {
        private ControlPolicyStandardSchemeFactory() {
        }

        @Override
        public ControlPolicyStandardScheme getScheme() {
            return new ControlPolicyStandardScheme();
        }
    }

    static class ControlPolicyTupleScheme extends TupleScheme<ControlPolicy> {
        private ControlPolicyTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, ControlPolicy struct) {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form has no field tags: one bit per optional field says what follows. With
            // latent set, bit 0 is 1, the one-bit set goes out, then the nested struct; unset,
            // only the bit set is written.
            BitSet optionals = new BitSet();
            if (struct.isSetLatent()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetLatent()) {
                struct.latent.write(oprot);
            }
        }

        @Override
        public void read(TProtocol prot, ControlPolicy struct) {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 1 must match the writer's, and the nested read must follow in the same
            // order as in write.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.latent = new LatentState();
                struct.latent.read(iprot);
                struct.setLatentIsSet(true);
            }
        }
    }

    static class ControlPolicyTupleSchemeFactory implements SchemeFactory {
        private ControlPolicyTupleSchemeFactory() {
        }

        @Override
        public ControlPolicyTupleScheme getScheme() {
            return new ControlPolicyTupleScheme();
        }
    }

    static {
        // Records latent as OPTIONAL with LatentState as its struct type, then registers this map
        // globally under ControlPolicy.class.
        Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
        tmpMap.put(Field.LATENT, new FieldMetaData("latent", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, LatentState.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ControlPolicy.class, metaDataMap);
    }


}
