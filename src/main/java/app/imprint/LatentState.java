package app.imprint;

import app.notification.IScheme;
import app.notification.SchemeFactory;
import app.notification.StandardScheme;
import app.notification.TProtocol;
import app.notification.TProtocolUtil;
import app.notification.TupleScheme;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * ControlPolicy's latent field: a struct that carries no field of its own yet. The standard read
 * skips any field it meets, so a sender that adds fields does not break this reader.
 */
public class LatentState implements TBase<LatentState, TFieldIdEnum>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("LatentState");

    /**
     * The encoding is chosen by the scheme class the protocol reports. A scheme class not listed
     * here maps to null, and read or write then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<>();

    static {
        SCHEME_FACTORIES.put(StandardScheme.class, LatentStateStandardScheme::new);
        SCHEME_FACTORIES.put(TupleScheme.class, LatentStateTupleScheme::new);
    }

    @Override
    public void read(TProtocol iprot) {
        // The factory builds a new scheme on each call, so no scheme object is shared between
        // reads.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        return "LatentState()";
    }

    public void validate() {
    }

    static class LatentStateStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) {
            iprot.readStructBegin();
            // Skips every field by its wire type, nested values included, until the STOP marker.
            // The struct is left unchanged.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            ((LatentState) struct).validate();
        }

        @Override
        public void write(TProtocol oprot, TBase struct) {
            ((LatentState) struct).validate();
            // Writes an empty struct, so a reader sees only the stop marker.
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    static class LatentStateTupleScheme extends TupleScheme<LatentState> {
        /**
         * A struct with no fields has an empty tuple form, so read and write touch no bytes.
         */
        @Override
        public void read(TProtocol iprot, LatentState struct) {
        }

        @Override
        public void write(TProtocol oprot, LatentState struct) {
        }
    }
}
