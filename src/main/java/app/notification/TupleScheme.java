package app.notification;

import app.imprint.TBase;

/**
 * The dense encoding: required fields in order, then a bit set of the optional ones present.
 */
public abstract class TupleScheme<T extends TBase> implements IScheme<T> {
}
