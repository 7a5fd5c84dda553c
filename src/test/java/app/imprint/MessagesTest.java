package app.imprint;

import app.notification.TProtocol;
import app.notification.TTupleProtocol;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MessagesTest {
    /**
     * Both schemes wrap this one buffer, so whatever one test writes is read back from the same
     * bytes in write order.
     */
    private final TMemoryBuffer buffer = new TMemoryBuffer(64);
    private final TProtocol standard = new TProtocol(new TBinaryProtocol(buffer));
    private final TTupleProtocol tuple = new TTupleProtocol(new org.apache.thrift.protocol.TTupleProtocol(buffer));

    public MessagesTest() throws Exception {
    }

    @Test
    public void everyMessageReadsBackThroughBothSchemes() {
        // Every write is followed at once by its read, which empties the buffer before the next
        // message; the tuple scheme writes no field ids and relies on reading the fields in the
        // order they were written.
        for (TProtocol protocol : new TProtocol[]{standard, tuple}) {
            new ActivateMsg(1700000000123L).write(protocol);
            ActivateMsg activate = new ActivateMsg();
            activate.read(protocol);
            assertEquals(1700000000123L, activate.ts);
            assertTrue(activate.isSetTs());

            // toString lists the set fields in field-id order.
            new Error().setTs(42).setContext("refresh").setSource(Origin.ALIEN).write(protocol);
            Error error = new Error();
            error.read(protocol);
            assertEquals("Error(ts:42, context:refresh, source:ALIEN)", error.toString());

            // Source is optional here: an unset source stays unset after the round trip, and the
            // write does not fail.
            new Error().setTs(7).setContext("no source").write(protocol);
            Error plain = new Error();
            plain.read(protocol);
            assertFalse(plain.isSetSource());
            assertEquals("no source", plain.context);

            new ControlPolicy().setLatent(new LatentState()).write(protocol);
            ControlPolicy policy = new ControlPolicy();
            policy.read(protocol);
            assertTrue(policy.isSetLatent());

            // With latent unset, the struct still writes and reads back, so latent is optional.
            new ControlPolicy().write(protocol);
            ControlPolicy empty = new ControlPolicy();
            empty.read(protocol);
            assertFalse(empty.isSetLatent());
        }
    }

    @Test
    public void standardReadSkipsUnknownFieldsAndDropsUnknownOrigins() throws Exception {
        // The struct is written by hand to feed an unknown field id and an enum value that no
        // Origin has.
        TBinaryProtocol raw = new TBinaryProtocol(buffer);
        raw.writeStructBegin(new TStruct("Error"));
        // The unknown field comes first, so skipping it has to leave the reader exactly at field
        // 1.
        raw.writeFieldBegin(new TField("extra", TType.STRING, (short) 9));
        raw.writeString("ignored");
        raw.writeFieldEnd();
        raw.writeFieldBegin(new TField("ts", TType.I64, (short) 1));
        raw.writeI64(5);
        raw.writeFieldEnd();
        raw.writeFieldBegin(new TField("context", TType.STRING, (short) 2));
        raw.writeString("c");
        raw.writeFieldEnd();
        raw.writeFieldBegin(new TField("source", TType.I32, (short) 3));
        // 99 matches no Origin; the read leaves source null and goes on.
        raw.writeI32(99);
        raw.writeFieldEnd();
        raw.writeFieldStop();
        raw.writeStructEnd();

        Error error = new Error();
        error.read(standard);
        assertEquals(5, error.ts);
        assertEquals("c", error.context);
        assertNull(error.source);
    }

    @Test
    public void missingRequiredFieldsFail() throws Exception {
        try {
            // The write checks required fields before writing anything, so it fails on the missing
            // context.
            new Error().setTs(1).write(standard);
            fail("context is required");
        } catch (Exception e) {
            assertTrue(e instanceof TProtocolException);
            assertTrue(e.getMessage().startsWith("Required field 'context' was not present!"));
        }

        TBinaryProtocol raw = new TBinaryProtocol(buffer);
        for (String name : new String[]{"ActivateMsg", "Error"}) {
            raw.writeStructBegin(new TStruct(name));
            // field 1 with the wrong type is skipped, so ts stays missing
            raw.writeFieldBegin(new TField("ts", TType.STRING, (short) 1));
            raw.writeString("not a number");
            raw.writeFieldEnd();
            raw.writeFieldStop();
            raw.writeStructEnd();
        }
        // These reads use the two structs written above in the same order, so this array must keep
        // the order of the names.
        for (TBase message : new TBase[]{new ActivateMsg(), new Error()}) {
            try {
                message.read(standard);
                fail("ts is required");
            } catch (Exception e) {
                assertTrue(e instanceof TProtocolException);
                assertTrue(e.getMessage().startsWith("Required field 'ts' was not found in serialized data!"));
            }
        }
    }
}
