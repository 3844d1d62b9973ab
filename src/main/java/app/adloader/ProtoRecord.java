/*
 * Holds one record of eight nested messages and eight optional integer fields, numbered 5 to 20,
 * and moves it to and from a tagged wire format. A null field is absent: getSerializedSize skips
 * it, writeTo emits nothing for it, and mergeFrom sets only the fields whose tags it meets.
 * getSerializedSize and writeTo walk the fields in the same ascending order, and each folds in the
 * superclass's part, so the reported size covers the same fields that are written. mergeFrom reads
 * tags until it meets tag 0 or the superclass declines a tag.
 */
package app.adloader;

import app.common.wire.util.WireSizes;

import java.io.IOException;

public final class ProtoRecord extends ExtendableMessage<ProtoRecord> {
    /**
     * Shared zero-length array, created once on first use; volatile so that threads which skip the
     * lock still see the reference set inside it.
     */
    public static volatile ProtoRecord[] _emptyArray;
    /**
     * Each field stays null until it is set or read, and null means the field is left off the wire
     * entirely.
     */
    public FirstSubMessage first = null;
    public SecondSubMessage second = null;
    public ThirdSubMessage third = null;
    public FourthSubMessage fourth = null;
    public FifthSubMessage fifth = null;
    public SixthSubMessage sixth = null;
    public SeventhSubMessage seventh = null;
    /**
     * Integer fields carry their field number in their name and are written as int32; field20 is
     * the only int64.
     */
    public Integer field12 = null;
    public Integer field13 = null;
    public EighthSubMessage eighth = null;
    public Integer field15 = null;
    public Integer field16 = null;
    public Integer field17 = null;
    public Integer field18 = null;
    public Integer field19 = null;
    public Long field20 = null;

    /**
     * Double-checked locking: the outer null test avoids the lock after the first call, and the
     * inner test stops two threads that both saw null from each building an array.
     */
    public static ProtoRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (LockHolder.LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ProtoRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * A fresh record holds no stored unknown fields, and cachedSize starts at -1, a value no real
     * size can take.
     */
    public ProtoRecord() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // Starts from the superclass's share, so whatever the final super.writeTo call emits is
        // counted too.
        int size = super.getSerializedSize();
        FirstSubMessage firstSubMessage = this.first;
        if (firstSubMessage != null) {
            // Nested messages use field numbers 5 to 11 and 14, the same numbers writeTo passes
            // for them.
            size += CodedOutputStream.computeMessageSize(5, firstSubMessage);
        }
        SecondSubMessage secondSubMessage = this.second;
        if (secondSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(6, secondSubMessage);
        }
        ThirdSubMessage thirdSubMessage = this.third;
        if (thirdSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(7, thirdSubMessage);
        }
        FourthSubMessage fourthSubMessage = this.fourth;
        if (fourthSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(8, fourthSubMessage);
        }
        FifthSubMessage fifthSubMessage = this.fifth;
        if (fifthSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(9, fifthSubMessage);
        }
        SixthSubMessage sixthSubMessage = this.sixth;
        if (sixthSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(10, sixthSubMessage);
        }
        SeventhSubMessage seventhSubMessage = this.seventh;
        if (seventhSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(11, seventhSubMessage);
        }
        Integer value = this.field12;
        if (value != null) {
            // addInt32Size returns the running total with field 12's encoded length included, so
            // its result replaces size instead of being added to it.
            size = WireSizes.addInt32Size(value, 12, size);
        }
        value = this.field13;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 13, size);
        }
        EighthSubMessage eighthSubMessage = this.eighth;
        if (eighthSubMessage != null) {
            size += CodedOutputStream.computeMessageSize(14, eighthSubMessage);
        }
        value = this.field15;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 15, size);
        }
        value = this.field16;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 16, size);
        }
        value = this.field17;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 17, size);
        }
        value = this.field18;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 18, size);
        }
        value = this.field19;
        if (value != null) {
            size = WireSizes.addInt32Size(value, 19, size);
        }
        // Field 20 is the last field, so its size is added straight into the returned value.
        Long l = this.field20;
        if (l != null) {
            return size + CodedOutputStream.computeInt64Size(20, l.longValue());
        }
        return size;
    }

    // Tags are (fieldNumber << 3) | wireType; 0 marks the end of input.
    @Override
    public final ProtoMessage mergeFrom(CodedInputStream input) throws IOException {
        // Each tag fixes which field comes next; for example, 42 is field 5 with wire type 2
        // (length-delimited), and 96 is field 12 with wire type 0 (varint).
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 42:
                    // An existing nested message is reused, so a second occurrence of field 5 is
                    // read into the same object rather than a new one.
                    if (this.first == null) {
                        this.first = new FirstSubMessage();
                    }
                    input.readMessage(this.first);
                    break;
                case 50:
                    if (this.second == null) {
                        this.second = new SecondSubMessage();
                    }
                    input.readMessage(this.second);
                    break;
                case 58:
                    if (this.third == null) {
                        this.third = new ThirdSubMessage();
                    }
                    input.readMessage(this.third);
                    break;
                case 66:
                    if (this.fourth == null) {
                        this.fourth = new FourthSubMessage();
                    }
                    input.readMessage(this.fourth);
                    break;
                case 74:
                    if (this.fifth == null) {
                        this.fifth = new FifthSubMessage();
                    }
                    input.readMessage(this.fifth);
                    break;
                case 82:
                    if (this.sixth == null) {
                        this.sixth = new SixthSubMessage();
                    }
                    input.readMessage(this.sixth);
                    break;
                case 90:
                    if (this.seventh == null) {
                        this.seventh = new SeventhSubMessage();
                    }
                    input.readMessage(this.seventh);
                    break;
                case 96:
                    // Scalar fields are simply overwritten, so when a tag repeats, the last value
                    // read wins.
                    this.field12 = Integer.valueOf(input.readInt32());
                    break;
                case 104:
                    this.field13 = Integer.valueOf(input.readInt32());
                    break;
                case 114:
                    if (this.eighth == null) {
                        this.eighth = new EighthSubMessage();
                    }
                    input.readMessage(this.eighth);
                    break;
                case 120:
                    this.field15 = Integer.valueOf(input.readInt32());
                    break;
                // Field numbers 16 to 20 give tags 128 to 160; each step of 8 in the tag is one
                // field number.
                case 128:
                    this.field16 = Integer.valueOf(input.readInt32());
                    break;
                case 136:
                    this.field17 = Integer.valueOf(input.readInt32());
                    break;
                case 144:
                    this.field18 = Integer.valueOf(input.readInt32());
                    break;
                case 152:
                    this.field19 = Integer.valueOf(input.readInt32());
                    break;
                // Tag 160 is 20 << 3 with wire type 0, and field 20 is read as a 64-bit value.
                case 160:
                    this.field20 = Long.valueOf(input.readInt64());
                    break;
                default:
                    // Any other tag goes to the superclass, including a known field number with an
                    // unexpected wire type, such as field 12 as 98. When the superclass returns
                    // false, parsing stops and the record is returned as read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, the same order in which getSerializedSize
        // sums them.
        FirstSubMessage firstSubMessage = this.first;
        if (firstSubMessage != null) {
            output.writeMessage(5, firstSubMessage);
        }
        SecondSubMessage secondSubMessage = this.second;
        if (secondSubMessage != null) {
            output.writeMessage(6, secondSubMessage);
        }
        ThirdSubMessage thirdSubMessage = this.third;
        if (thirdSubMessage != null) {
            output.writeMessage(7, thirdSubMessage);
        }
        FourthSubMessage fourthSubMessage = this.fourth;
        if (fourthSubMessage != null) {
            output.writeMessage(8, fourthSubMessage);
        }
        FifthSubMessage fifthSubMessage = this.fifth;
        if (fifthSubMessage != null) {
            output.writeMessage(9, fifthSubMessage);
        }
        SixthSubMessage sixthSubMessage = this.sixth;
        if (sixthSubMessage != null) {
            output.writeMessage(10, sixthSubMessage);
        }
        SeventhSubMessage seventhSubMessage = this.seventh;
        if (seventhSubMessage != null) {
            output.writeMessage(11, seventhSubMessage);
        }
        // One Integer local is reused for every int32 field, and each is null-checked before
        // unboxing, so absent fields never throw.
        Integer value = this.field12;
        if (value != null) {
            output.writeInt32(12, value.intValue());
        }
        value = this.field13;
        if (value != null) {
            output.writeInt32(13, value.intValue());
        }
        EighthSubMessage eighthSubMessage = this.eighth;
        if (eighthSubMessage != null) {
            output.writeMessage(14, eighthSubMessage);
        }
        value = this.field15;
        if (value != null) {
            output.writeInt32(15, value.intValue());
        }
        value = this.field16;
        if (value != null) {
            output.writeInt32(16, value.intValue());
        }
        value = this.field17;
        if (value != null) {
            output.writeInt32(17, value.intValue());
        }
        value = this.field18;
        if (value != null) {
            output.writeInt32(18, value.intValue());
        }
        value = this.field19;
        if (value != null) {
            output.writeInt32(19, value.intValue());
        }
        Long l = this.field20;
        if (l != null) {
            output.writeInt64(20, l.longValue());
        }
        // The superclass's fields go last, after every numbered field of this class, matching the
        // share counted at the start of getSerializedSize.
        super.writeTo(output);
    }
}
