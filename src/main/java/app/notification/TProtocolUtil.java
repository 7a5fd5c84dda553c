package app.notification;

public final class TProtocolUtil {
    private TProtocolUtil() {
    }

    /**
     * Reads past one value of the given wire type.
     */
    public static void skip(TProtocol protocol, byte type) {
        // Calls libthrift's skip on the wrapped protocol and rethrows any TException unchanged.
        TProtocol.run(() -> org.apache.thrift.protocol.TProtocolUtil.skip(protocol.protocol, type));
    }
}
