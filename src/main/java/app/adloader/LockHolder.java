package app.adloader;

import java.util.ArrayList;

/** Shared state of the messages: the lock for lazy initialisation and the copy of unknown fields. */
public final class LockHolder {
    public static final Object LOCK = new Object();

    private LockHolder() {
    }

    /** Gives {@code to} its own copy of the unknown fields of {@code from}. */
    public static void copy(ExtendableMessage from, ExtendableMessage to) {
        FieldSet source = from.unknownFields;
        if (source == null) {
            return;
        }
        FieldSet copy = new FieldSet();
        copy.size = source.size;
        // The arrays are copied and each slot is new, so adding fields to one message leaves the
        // other unchanged. The RawField objects, value and bytes are still shared.
        copy.tags = source.tags.clone();
        copy.values = new FieldSlot[source.values.length];
        for (int i = 0; i < source.size; i++) {
            FieldSlot slot = new FieldSlot();
            slot.fields = source.values[i].fields == null ? null : new ArrayList<>(source.values[i].fields);
            slot.value = source.values[i].value;
            slot.bytes = source.values[i].bytes;
            copy.values[i] = slot;
        }
        to.unknownFields = copy;
    }
}
