package app.notification;

import app.imprint.TBase;

/**
 * The field-by-field encoding: each field with its header, then a stop marker.
 */
public abstract class StandardScheme implements IScheme<TBase> {
}
