/*
 * Holds ten optional int32 fields (numbers 1 to 10) and an optional nested message (number 11),
 * and converts them to and from the protobuf wire format. mergeFrom reads tags until the input
 * ends and fills the fields. Rejected enum values for fields 1 and 2, and any unrecognised tags,
 * go to the base class's unknown-field store. getSerializedSize and writeTo both walk fields 1 to
 * 11 in the same order and then add the stored unknown fields, so the computed size matches the
 * bytes written. A null field counts as absent and is neither counted nor written.
 */
package app.core.impl.shared.model.proto;

import app.adloader.CodedInputStream;
import app.adloader.CodedOutputStream;
import app.adloader.ExtendableMessage;
import app.adloader.ProtoMessage;
import app.common.wire.util.WireSizes;
import java.io.IOException;
import types.enums.EnumValues;

public final class IntFieldsMessage extends ExtendableMessage<IntFieldsMessage> {

    // Fields 1 and 2 only accept values that pass EnumValues.validate.
    public Integer firstValue = null;

    public Integer secondValue = null;

    public Integer thirdValue = null;

    public Integer fourthValue = null;

    public Integer fifthValue = null;

    public Integer sixthValue = null;

    public Integer seventhValue = null;

    public Integer eighthValue = null;

    public Integer ninthValue = null;

    public Integer tenthValue = null;

    /**
     * Field 11 is a length-delimited submessage; mergeFrom merges into an existing instance here
     * rather than replacing it.
     */
    public NestedMessage nested = null;

    public IntFieldsMessage() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // Starts from the base size so unknown fields kept by storeUnknownField are counted,
        // matching writeTo, which appends them last.
        int computeSerializedSize = super.getSerializedSize();
        // Each present field adds its tag plus its varint-encoded value; WireSizes.addInt32Size
        // returns the running total with that field added, so the value is threaded through each
        // step.
        Integer num = this.firstValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 1, computeSerializedSize);
        }

        num = this.secondValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 2, computeSerializedSize);
        }

        num = this.thirdValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 3, computeSerializedSize);
        }

        num = this.fourthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 4, computeSerializedSize);
        }

        num = this.fifthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 5, computeSerializedSize);
        }

        num = this.sixthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 6, computeSerializedSize);
        }

        num = this.seventhValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 7, computeSerializedSize);
        }

        num = this.eighthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 8, computeSerializedSize);
        }

        num = this.ninthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 9, computeSerializedSize);
        }

        num = this.tenthValue;
        if(num != null) {
            computeSerializedSize = WireSizes.addInt32Size(num, 10, computeSerializedSize);
        }

        NestedMessage message = this.nested;
        if(message != null) {
            // The message size includes the field tag and the length prefix as well as the
            // submessage body.
            computeSerializedSize += CodedOutputStream.computeMessageSize(11, message);
        }

        return computeSerializedSize;
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInputStream input) throws IOException {
        while(true) {
            // readTag gives 0 at end of input; otherwise the tag is (field number << 3) | wire
            // type, so 8 is field 1 as a varint and 90 is field 11 length-delimited (11 << 3 = 88,
            // plus 2).
            int tag = input.readTag();
            switch(tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // The position is saved before reading so the raw varint can be replayed into
                    // the unknown-field store if validation fails.
                    int pos = input.getPosition();
                    try {
                        int value = input.readInt32();
                        EnumValues.validate(value);
                        this.firstValue = value;
                    }
                    catch(IllegalArgumentException e) {
                        // Rewind and keep the rejected value as an unknown field.
                        input.rewindTo(pos, input.lastTag);
                        this.storeUnknownField(input, tag);
                    }

                    break;
                }
                case 16: {
                    int pos = input.getPosition();
                    try {
                        int value = input.readInt32();
                        EnumValues.validate(value);
                        this.secondValue = value;
                    }
                    catch(IllegalArgumentException e) {
                        // Same recovery as for field 1: an out-of-range value leaves secondValue
                        // unchanged and survives as an unknown field.
                        input.rewindTo(pos, input.lastTag);
                        this.storeUnknownField(input, tag);
                    }

                    break;
                }
                case 24: {
                    // Fields 3 to 10 accept any int32 with no validation; if a tag appears twice,
                    // the later value overwrites the earlier one.
                    this.thirdValue = input.readInt32();
                    break;
                }
                case 32: {
                    this.fourthValue = input.readInt32();
                    break;
                }
                case 40: {
                    this.fifthValue = input.readInt32();
                    break;
                }
                case 48: {
                    this.sixthValue = input.readInt32();
                    break;
                }
                case 56: {
                    this.seventhValue = input.readInt32();
                    break;
                }
                case 64: {
                    this.eighthValue = input.readInt32();
                    break;
                }
                case 72: {
                    this.ninthValue = input.readInt32();
                    break;
                }
                case 80: {
                    this.tenthValue = input.readInt32();
                    break;
                }
                case 90: {
                    // Reusing an existing nested instance makes a second occurrence of field 11
                    // merge into the first instead of discarding it.
                    NestedMessage message = this.nested;
                    if(message == null) {
                        message = new NestedMessage();
                    }

                    this.nested = message;
                    input.readMessage(message);
                    break;
                }
                default: {
                    // Unrecognised tags are handed to the base class; when it returns false,
                    // parsing stops and the partly filled message is returned as is.
                    if(!super.storeUnknownField(input, tag)) {
                        return this;
                    }

                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes in the same field order that getSerializedSize counts; intValue unboxes the
        // stored Integer for the stream.
        Integer num = this.firstValue;
        if(num != null) {
            output.writeInt32(1, num.intValue());
        }

        num = this.secondValue;
        if(num != null) {
            output.writeInt32(2, num.intValue());
        }

        num = this.thirdValue;
        if(num != null) {
            output.writeInt32(3, num.intValue());
        }

        num = this.fourthValue;
        if(num != null) {
            output.writeInt32(4, num.intValue());
        }

        num = this.fifthValue;
        if(num != null) {
            output.writeInt32(5, num.intValue());
        }

        num = this.sixthValue;
        if(num != null) {
            output.writeInt32(6, num.intValue());
        }

        num = this.seventhValue;
        if(num != null) {
            output.writeInt32(7, num.intValue());
        }

        num = this.eighthValue;
        if(num != null) {
            output.writeInt32(8, num.intValue());
        }

        num = this.ninthValue;
        if(num != null) {
            output.writeInt32(9, num.intValue());
        }

        num = this.tenthValue;
        if(num != null) {
            output.writeInt32(10, num.intValue());
        }

        NestedMessage message = this.nested;
        if(message != null) {
            output.writeMessage(11, message);
        }

        // Unknown fields are written after all known ones; getSerializedSize counts them via
        // super.
        super.writeTo(output);
    }
}
