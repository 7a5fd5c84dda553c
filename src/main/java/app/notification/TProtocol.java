package app.notification;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;

/**
 * A libthrift protocol whose calls declare no checked exception: a TException from the protocol is
 * rethrown unchanged, so callers see the protocol's own exceptions.
 */
public class TProtocol {
    protected final org.apache.thrift.protocol.TProtocol protocol;

    public TProtocol(org.apache.thrift.protocol.TProtocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns the standard scheme unless a subclass names another. LatentState chooses its
     * encoding by this value.
     */
    public Class<? extends IScheme> getScheme() {
        return StandardScheme.class;
    }

    public void writeStructBegin(TStruct struct) {
        run(() -> protocol.writeStructBegin(struct));
    }

    public void writeStructEnd() {
        run(protocol::writeStructEnd);
    }

    public void writeFieldBegin(TField field) {
        run(() -> protocol.writeFieldBegin(field));
    }

    public void writeFieldEnd() {
        run(protocol::writeFieldEnd);
    }

    public void writeFieldStop() {
        run(protocol::writeFieldStop);
    }

    public void writeI32(int value) {
        run(() -> protocol.writeI32(value));
    }

    public void writeI64(long value) {
        run(() -> protocol.writeI64(value));
    }

    public void writeString(String value) {
        run(() -> protocol.writeString(value));
    }

    /**
     * The struct header carries nothing the readers use, so it is dropped.
     */
    public void readStructBegin() {
        get(protocol::readStructBegin);
    }

    public void readStructEnd() {
        run(protocol::readStructEnd);
    }

    public TField readFieldBegin() {
        return get(protocol::readFieldBegin);
    }

    public void readFieldEnd() {
        run(protocol::readFieldEnd);
    }

    public int readI32() {
        return get(protocol::readI32);
    }

    public long readI64() {
        return get(protocol::readI64);
    }

    public String readString() {
        return get(protocol::readString);
    }

    interface Call {
        void run() throws TException;
    }

    interface Read<V> {
        V get() throws TException;
    }

    /**
     * Lets a checked TException leave unchanged and unwrapped without being declared.
     */
    static void run(Call call) {
        try {
            call.run();
        } catch (TException e) {
            throw TProtocol.<RuntimeException>sneakyThrow(e);
        }
    }

    static <V> V get(Read<V> read) {
        try {
            return read.get();
        } catch (TException e) {
            throw TProtocol.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * At the call sites T is inferred as RuntimeException, so the compiler sees an unchecked throw
     * while the original exception is rethrown as it is. The return type only lets callers write
     * "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
