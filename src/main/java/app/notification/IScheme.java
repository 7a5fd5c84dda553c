package app.notification;

/**
 * Writes a message to a protocol and reads it back, in one encoding.
 */
public interface IScheme<T> {
    /**
     * Fills the given struct from the protocol instead of making a new one.
     */
    void read(TProtocol protocol, T struct);

    void write(TProtocol protocol, T struct);
}
