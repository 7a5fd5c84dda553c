/*
 * Holds a single required 64-bit value, ts, and moves it to and from a protocol in one of two
 * encodings: a tagged one that writes a field header and a stop marker, and a compact tuple one
 * that writes only the value. The read and write methods pick the encoding from the protocol's
 * scheme and hand the work to the matching nested scheme class. Whether ts has been assigned is
 * kept as bit 0 of a byte, and the tagged reader checks that bit to reject input that lacks ts. A
 * static block registers field metadata that marks ts as REQUIRED.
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
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ActivateMsg implements TBase<ActivateMsg, ActivateMsg.Field>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ActivateMsg");
  private static final TField TS_FIELD_DESC = new TField("ts", TType.I64, (short) 1);

  /**
   * Keyed by scheme class. The read and write methods look up the factory for protocol.getScheme()
   * and delegate to it, so the same object encodes differently depending on the protocol passed
   * in.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();

  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new ActivateMsgStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new ActivateMsgTupleSchemeFactory());
  }

  /**
   * A long has no absent value, so bit 0 of this byte is what records that ts was assigned,
   * whether by a constructor, by setTsIsSet or by a read.
   */
  private byte issetBitfield = 0;

  public long ts;

  public boolean isSetTs() {
    return EncodingUtils.testBit(issetBitfield, 0);
  }

  public void setTsIsSet(boolean value) {
    issetBitfield = EncodingUtils.setBit(issetBitfield, 0, value);
  }

  public ActivateMsg() {
  }

  /**
   * Marking ts as set here lets an object built this way pass the required-field check once it has
   * been written and read back through the tagged scheme.
   */
  public ActivateMsg(long ts) {
    this();
    this.ts = ts;
    this.setTsIsSet(true);
  }

  @Override
  public void read(TProtocol protocol) {
    SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  @Override
  public void write(TProtocol protocol) {
    SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ActivateMsg(");
    sb.append("ts:");
    // While ts is unset it still holds the default 0, so an unset message prints as
    // ActivateMsg(ts:0).
    sb.append(this.ts);
    sb.append(")");
    return sb.toString();
  }

  public void validate() {
  }

  public enum Field implements TFieldIdEnum {
    TS((short) 1, "ts");

    /**
     * Filled once from every constant, keyed by field name; for example "ts" maps to TS.
     */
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

  static class ActivateMsgStandardSchemeFactory implements SchemeFactory {
    private ActivateMsgStandardSchemeFactory() {
    }

    @Override
    public ActivateMsgStandardScheme getScheme() {
      return new ActivateMsgStandardScheme();
    }
  }

  static class ActivateMsgStandardScheme extends StandardScheme {
    private ActivateMsgStandardScheme() {
    }

    @Override
    public void write(TProtocol protocol, TBase struct) {
      write(protocol, (ActivateMsg) struct);
    }

    @Override
    public void read(TProtocol protocol, TBase struct) {
      read(protocol, (ActivateMsg) struct);
    }

    public void read(TProtocol iprot, ActivateMsg struct) {
      try {
        TField schemeField;
        iprot.readStructBegin();
        // Reads field headers until STOP. If field 1 arrives with the wrong type, or any other id
        // appears, that field is skipped rather than failing, so input carrying extra fields still
        // parses.
        while (true) {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == TType.STOP) {
            break;
          }
          switch (schemeField.id) {
            case 1:
              if (schemeField.type == TType.I64) {
                struct.ts = iprot.readI64();
                struct.setTsIsSet(true);
              } else {
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
              break;
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // A message without field 1 of type I64 is rejected here, so "ts" is required on the wire
        // even though the default constructor leaves it unset.
        if (!struct.isSetTs())
          throw new TProtocolException("Required field 'ts' was not found in serialized data! Struct: " + struct.toString());
        struct.validate();
      } catch (Throwable e) {
        throw sneakyThrow(e);
      }
    }

    public void write(TProtocol oprot, ActivateMsg struct) {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(TS_FIELD_DESC);
      oprot.writeI64(struct.ts);
      oprot.writeFieldEnd();
      // The stop marker ends the struct; the reader loop breaks on STOP.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, leave a method that declares none.
   * The call never returns normally; the RuntimeException return type only lets callers write
   * throw in front of it.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  static class ActivateMsgTupleSchemeFactory implements SchemeFactory {
    private ActivateMsgTupleSchemeFactory() {
    }

    @Override
    public ActivateMsgTupleScheme getScheme() {
      return new ActivateMsgTupleScheme();
    }
  }

  /**
   * The value goes out with no field id and no presence bits. This holds together only because ts
   * is the sole field and is required, so both sides assume exactly one i64.
   */
  static class ActivateMsgTupleScheme extends TupleScheme<ActivateMsg> {
    private ActivateMsgTupleScheme() {
    }

    @Override
    public void write(TProtocol protocol, ActivateMsg struct) {
      TTupleProtocol oprot = (TTupleProtocol) protocol;
      oprot.writeI64(struct.ts);
    }

    @Override
    public void read(TProtocol protocol, ActivateMsg struct) {
      TTupleProtocol iprot = (TTupleProtocol) protocol;
      // Nothing on the wire says whether ts is present, so a successful read always marks it set.
      struct.ts = iprot.readI64();
      struct.setTsIsSet(true);
    }
  }

  public static final Map<Field, FieldMetaData> metaDataMap;

  static {
    // An EnumMap keyed by Field is filled, frozen as unmodifiable, and then registered under
    // ActivateMsg.class.
    final Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
    tmpMap.put(Field.TS, new FieldMetaData("ts",
            TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ActivateMsg.class, metaDataMap);
  }
}
