/*
 * Base for messages that keep fields they do not recognize, grouped by field number in a sorted
 * FieldSet of slots. Parsing reads tags until tag 0 or a field that cannot be skipped, and copies
 * each field's raw bytes into its slot. Sizing and writing then walk the same slots in order.
 * Subclasses with known fields override mergeFrom and pass unrecognized tags to storeUnknownField.
 */
package app.adloader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>>
        extends MergeableMessage {

    public FieldSet unknownFields;

    @Override
    public int getSerializedSize() {
        // Only stored unknown fields count toward the size, summed slot by slot; with none stored
        // it is 0.
        if (unknownFields != null) {
            int size = 0;
            for (int index = 0; index < unknownFields.size; index++) {
                size += unknownFields.values[index].getSerializedSize();
            }
            return size;
        }
        return 0;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.size; index++) {
                unknownFields.values[index].writeTo(output);
            }
        }
    }

    /** Keeps every field as unknown; messages with known fields override this. */
    @Override
    public ProtoMessage mergeFrom(CodedInputStream input) throws IOException {
        int tag;
        do {
            // A tag of 0 marks the end of input, and a false from storeUnknownField also stops the
            // loop.
            tag = input.readTag();
        } while (tag != 0 && storeUnknownField(input, tag));
        return this;
    }

    /**
     * Returns false and stores nothing when skipField refuses the tag; otherwise it records the
     * field and returns true.
     */
    public final boolean storeUnknownField(CodedInputStream input,
            int parsedTag) throws IOException {
        int startPos = input.getPosition();
        if (!input.skipField(parsedTag)) {
            return false;
        }
        // Slots are keyed by field number, so tag 26 (field 3, wire type 2) is stored under 3.
        int lookupTag = parsedTag >>> 3;

        int endPos = input.getPosition();
        byte[] bytes;
        // The copied bytes are the field body after its tag, because the tag was read before
        // startPos; a zero-length body shares the empty array.
        if (endPos == startPos) {
            bytes = EmptyBytes.EMPTY;
        } else {
            bytes = new byte[endPos - startPos];
            System.arraycopy(input.buffer, input.offset + startPos, bytes, 0, endPos - startPos);
        }
        RawField unknown = new RawField(parsedTag, bytes);


        // Find the field holder.
        FieldSlot slot;
        if (unknownFields == null) {
            unknownFields = new FieldSet();
            slot = null;
        } else {
            // A placeholder EMPTY_SLOT counts as absent, so a new slot takes its place.
            int location = unknownFields.findIndex(lookupTag);
            slot = location >= 0 && unknownFields.values[location] != FieldSet.EMPTY_SLOT
                    ? unknownFields.values[location]
                    : null;
        }

        // Add the field if not present.
        if (slot == null) {
            slot = new FieldSlot();


            // findIndex returns the slot's index, or the complement of where it belongs when
            // missing; for example, ~(-3) gives insertion index 2.
            int targetIndex = unknownFields.findIndex(lookupTag);
            if (targetIndex >= 0) {
                unknownFields.values[targetIndex] = slot;
            } else {
                targetIndex = ~targetIndex;

                // An EMPTY_SLOT at the insertion point is reused in place; otherwise entries from
                // that point on shift right by one to keep tags sorted.
                if (targetIndex >= unknownFields.size
                        || unknownFields.values[targetIndex] != FieldSet.EMPTY_SLOT) {
                    // The arrays grow only when full, to the length arraySize gives for one more
                    // entry, and both parallel arrays are copied.
                    if (unknownFields.size >= unknownFields.tags.length) {
                        int n = FieldSet.arraySize(unknownFields.size + 1);

                        int[] tags = new int[n];
                        FieldSlot[] values = new FieldSlot[n];

                        System.arraycopy(unknownFields.tags, 0, tags, 0, unknownFields.tags.length);
                        System.arraycopy(unknownFields.values, 0, values, 0, unknownFields.values.length);

                        unknownFields.tags = tags;
                        unknownFields.values = values;
                    }

                    if (unknownFields.size - targetIndex != 0) {
                        System.arraycopy(unknownFields.tags, targetIndex, unknownFields.tags, targetIndex + 1, unknownFields.size - targetIndex);
                        System.arraycopy(unknownFields.values, targetIndex, unknownFields.values, targetIndex + 1, unknownFields.size - targetIndex);
                    }

                    unknownFields.size++;
                }
                unknownFields.tags[targetIndex] = lookupTag;
                unknownFields.values[targetIndex] = slot;

            }
        }

        // A slot holding a list just collects the raw field, while a slot holding a parsed message
        // is re-parsed from the new bytes instead.
        if (slot.fields != null) {
            slot.fields.add(unknown);
        } else if (!(slot.value instanceof MergeableMessage)) {
            Collections.singletonList(unknown);
            throw new NoSuchMethodError();
        } else {
            // Parse the raw bytes into the stored message.
            byte[] data = unknown.bytes;
            CodedInputStream codedInput = new CodedInputStream(data, 0, data.length);
            // The body must be a length varint followed by exactly that many bytes: 5 bytes
            // starting with 4 pass, since 4 == 5 - 1.
            int length = codedInput.readRawVarint32();
            if (length != data.length - CodedOutputStream.computeRawVarint32Size(length)) {
                throw InvalidProtocolBufferException.invalidProtocolBuffer();
            }
            MergeableMessage localMessage = ((MergeableMessage) slot.value).parseFrom(codedInput);
            // The slot now holds only the parsed message, so its cached bytes and field list are
            // cleared.
            slot.bytes = null;
            slot.value = localMessage;
            slot.fields = null;
        }
        return true;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        ExtendableMessage cloned = (ExtendableMessage) super.cloneMessage();
        LockHolder.copy(this, cloned);
        return cloned;
    }
}
