package app.imprint;

import app.notification.TProtocol;

import org.apache.thrift.TFieldIdEnum;

/**
 * A message that writes itself to, and reads itself from, a protocol with the scheme the protocol
 * names.
 */
public interface TBase<T extends TBase<T, F>, F extends TFieldIdEnum> {
    /**
     * Fills this object in place. The protocol decides the encoding.
     */
    void read(TProtocol protocol);

    void write(TProtocol protocol);
}
