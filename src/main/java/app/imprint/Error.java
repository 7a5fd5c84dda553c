/*
 * Holds an error record, made of a 64-bit timestamp, a required context string and an optional
 * Origin, and encodes it to and decodes it from a TProtocol stream. read and write choose a
 * field-tagged standard scheme or a positional tuple scheme by the protocol's scheme class.
 * Because ts is a primitive long, its presence is kept as bit 0 of issetBitfield, while context
 * and source count as present when non-null. The standard reader rejects data lacking ts, validate
 * rejects a missing context, and writeBody calls validate before writing anything.
 */
package app.imprint;

import org.apache.thrift.EncodingUtils;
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
import org.apache.thrift.protocol.TProtocolException;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class Error implements TBase<Error, Error.Field>, Serializable, Cloneable {
    /**
     * Defaults to 0; assigning the field directly leaves its set bit off, while setTs turns it on.
     */
    public long ts;

    /**
     * Must be non-null by the time validate runs, or it throws.
     */
    public String context;

    /**
     * @see Origin
     */
    public Origin source;

    private Field[] optionals = {Field.SOURCE};

    private static final TStruct STRUCT_DESC = new TStruct("Error");

    private static final TField TS_FIELD_DESC = new TField("ts", TType.I64, (short) 1);
    private static final TField CONTEXT_FIELD_DESC = new TField("context", TType.STRING, (short) 2);
    private static final TField SOURCE_FIELD_DESC = new TField("source", TType.I32, (short) 3);

    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, new ErrorStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new ErrorTupleSchemeFactory());
    }

    public static final Map<Field, FieldMetaData> metaDataMap;
    /**
     * Only bit 0 is used, for ts.
     */
    private byte issetBitfield = 0;

    public Error setTs(long ts) {
        this.ts = ts;
        setTsIsSet(true);
        return this;
    }

    /**
     * Returns true if field ts is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTs() {
        // Reads bit 0; a ts of 0 that was never set and one set through setTs differ only here.
        return EncodingUtils.testBit(issetBitfield, 0);
    }

    public void setTsIsSet(boolean value) {
        issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
    }

    /**
     * No set bit is touched, since presence of context follows from the value being non-null.
     */
    public Error setContext(String context) {
        this.context = context;
        return this;
    }

    /**
     * As with the other object fields, true is a no-op and false clears the value.
     */
    public void setContextIsSet(boolean value) {
        if (!value) {
            context = null;
        }
    }

    /**
     * @see Origin
     */
    public Error setSource(Origin source) {
        this.source = source;
        return this;
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSource() {
        return source != null;
    }

    /**
     * True does nothing; presence returns only by assigning a non-null source.
     */
    public void setSourceIsSet(boolean value) {
        if (!value) {
            source = null;
        }
    }

    @Override
    public void read(TProtocol iprot) {
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Error(");
        // ts and context always print, source only when set; ts 5 with context "x" and no source
        // gives "Error(ts:5, context:x)".
        sb.append("ts:");
        sb.append(this.ts);
        sb.append(", ");
        sb.append("context:");
        if (this.context == null) {
            sb.append("null");
        } else {
            sb.append(this.context);
        }
        if (isSetSource()) {
            sb.append(", ");
            sb.append("source:");
            if (this.source == null) {
                sb.append("null");
            } else {
                sb.append(this.source);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only context is checked here; ts cannot be judged by value, because 0 is a legitimate
     * timestamp, so its check lives in readBody using the set bit.
     */
    public void validate() {
        // check for required fields
        if (context == null) {
            throw sneakyThrow(new TProtocolException("Required field 'context' was not present! Struct: " + toString()));
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the given Throwable is
        // thrown as it is; the RuntimeException return type lets call sites write throw
        // sneakyThrow(...) to end the branch.
        throw (T) thrown;
    }

    /**
     * Ids 1 to 3 must match the three field descriptors and the case labels in readBody.
     */
    public enum Field implements TFieldIdEnum {
        TS((short) 1, "ts"),
        CONTEXT((short) 2, "context"),
        SOURCE((short) 3, "source");

        // fields by their name
        private static final Map<String, Field> BY_NAME = new HashMap<>();

        static {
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

    static class ErrorStandardScheme extends StandardScheme {
        private ErrorStandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) {
            writeBody(prot, (Error) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) {
            readBody(prot, (Error) struct);
        }

        public void readBody(TProtocol iprot, Error struct) {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Each case reads its value only when the wire type matches; a mismatch is
                // skipped, leaving the field as it was.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I64) {
                            // ts is read as a 64-bit value and its set bit is turned on
                            // so the required-field check after the loop passes.
                            struct.ts = iprot.readI64();
                            struct.setTsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) {
                            // setContextIsSet(true) does nothing; the non-null string read here is
                            // what marks context present.
                            struct.context = iprot.readString();
                            struct.setContextIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == TType.I32) {
                            // findByValue returns null for anything but 1 or 2, so a wire value of
                            // 7 leaves source null, the record treats it as absent, and a later
                            // write omits field 3.
                            struct.source = Origin.findByValue(iprot.readI32());
                            struct.setSourceIsSet(true);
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
            // The check comes after the loop because the fields may arrive in any order.
            if (!struct.isSetTs()) {
                // Raised through sneakyThrow so readBody need not declare TProtocolException.
                throw sneakyThrow(new TProtocolException("Required field 'ts' was not found in serialized data! Struct: " + struct.toString()));
            }
            // Runs second, so missing ts is reported before missing context.
            struct.validate();
        }

        public void writeBody(TProtocol oprot, Error struct) {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // ts is written as field 1 on every call, as 0 if it was never set.
            oprot.writeFieldBegin(TS_FIELD_DESC);
            oprot.writeI64(struct.ts);
            oprot.writeFieldEnd();
            if (struct.context != null) {
                oprot.writeFieldBegin(CONTEXT_FIELD_DESC);
                oprot.writeString(struct.context);
                oprot.writeFieldEnd();
            }
            // Encoded by getValue, so LEGIT goes out as 1 and ALIEN as 2.
            if (struct.source != null) {
                if (struct.isSetSource()) {
                    oprot.writeFieldBegin(SOURCE_FIELD_DESC);
                    oprot.writeI32(struct.source.getValue());
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static class ErrorStandardSchemeFactory implements SchemeFactory {
        private ErrorStandardSchemeFactory() {
        }

        @Override
        public ErrorStandardScheme getScheme() {
            return new ErrorStandardScheme();
        }
    }

    static class ErrorTupleScheme extends TupleScheme<Error> {
        private ErrorTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, Error struct) {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // ts and context go out positionally with no presence bits, and the reader expects
            // them first and in this order.
            oprot.writeI64(struct.ts);
            oprot.writeString(struct.context);
            BitSet optionals = new BitSet();
            if (struct.isSetSource()) {
                optionals.set(0);
            }
            // One bit, bit 0, tells the reader whether the source value follows.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source.getValue());
            }
        }

        @Override
        public void read(TProtocol prot, Error struct) {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Mirrors write step by step; the ts bit is set unconditionally because the tuple form
            // always carries ts.
            struct.ts = iprot.readI64();
            struct.setTsIsSet(true);
            struct.context = iprot.readString();
            struct.setContextIsSet(true);
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // The same lookup as in readBody, so an unknown number again yields a null, absent
                // source.
                struct.source = Origin.findByValue(iprot.readI32());
                struct.setSourceIsSet(true);
            }
        }
    }

    static class ErrorTupleSchemeFactory implements SchemeFactory {
        private ErrorTupleSchemeFactory() {
        }

        @Override
        public ErrorTupleScheme getScheme() {
            return new ErrorTupleScheme();
        }
    }

    static {
        Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
        // source is described as an enum, although it is sent on the wire as an I32.
        tmpMap.put(Field.TS, new FieldMetaData("ts", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.I64)));
        // ts and context are REQUIRED and source OPTIONAL, in line with the checks in readBody and
        // validate.
        tmpMap.put(Field.CONTEXT, new FieldMetaData("context", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(Field.SOURCE, new FieldMetaData("source", TFieldRequirementType.OPTIONAL,
                new EnumMetaData(TType.ENUM, Origin.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this struct's field metadata globally under Error.class, after the map has
        // been made unmodifiable.
        FieldMetaData.addStructMetaDataMap(Error.class, metaDataMap);
    }


}
