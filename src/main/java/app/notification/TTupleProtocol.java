package app.notification;

import java.util.BitSet;

/**
 * libthrift's tuple protocol, with the calls of {@link TProtocol}.
 */
public class TTupleProtocol extends TProtocol {
    public TTupleProtocol(org.apache.thrift.protocol.TTupleProtocol protocol) {
        super(protocol);
    }

    @Override
    public Class<? extends IScheme> getScheme() {
        return TupleScheme.class;
    }

    /**
     * Writes vectorWidth bits, rounded up to whole bytes. The reader must use the same width.
     */
    public void writeBitSet(BitSet bits, int vectorWidth) {
        // The constructor accepts only a tuple protocol, so this cast always holds.
        run(() -> ((org.apache.thrift.protocol.TTupleProtocol) protocol).writeBitSet(bits, vectorWidth));
    }

    public BitSet readBitSet(int vectorWidth) {
        return get(() -> ((org.apache.thrift.protocol.TTupleProtocol) protocol).readBitSet(vectorWidth));
    }
}
