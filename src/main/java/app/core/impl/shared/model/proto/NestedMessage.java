package app.core.impl.shared.model.proto;

import app.adloader.ExtendableMessage;

/**
 * The message at field 11 of IntFieldsMessage; it declares no fields, so all it holds is kept
 * as unknown fields and written back unchanged.
 */
public final class NestedMessage extends ExtendableMessage<NestedMessage> {
    public NestedMessage() {
        // -1 marks the size as not yet computed, so it is measured the first time it is needed.
        this.cachedSize = -1;
    }
}
