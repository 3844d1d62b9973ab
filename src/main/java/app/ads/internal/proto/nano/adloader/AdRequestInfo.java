/*
 * Holds twenty-one optional numeric fields and converts them to and from the protobuf wire format.
 * Each field is boxed, and null means absent: getSerializedSize and writeTo skip null fields and
 * visit the rest in field-number order, while mergeFrom reads tags until the input ends and fills
 * the matching field. Fields 7 and 11 carry enum values that are checked against EnumValues while
 * parsing, and a value that fails the check is handed to the base class as unknown data. The base
 * class adds its size before the fields are counted, and its content is written after the fields.
 */
package app.ads.internal.proto.nano.adloader;

import app.adloader.CodedInputStream;
import app.adloader.CodedOutputStream;
import app.adloader.ExtendableMessage;
import app.adloader.LockHolder;
import app.adloader.ProtoMessage;
import app.common.wire.util.WireSizes;
import java.io.IOException;
import types.enums.EnumValues;

public final class AdRequestInfo extends ExtendableMessage<AdRequestInfo> {
  /**
   * Volatile so a thread that sees a non-null reference also sees the fully built array, which the
   * unlocked first check in emptyArray depends on.
   */
  public static volatile AdRequestInfo[] _emptyArray;

  // Field number 1.
  public Long field1 = null;

  // Field number 2.
  public Long field2 = null;

  // Field number 3.
  public Long field3 = null;

  // Field number 4.
  public Long field4 = null;

  // Field number 5.
  public Long field5 = null;

  // Field number 6.
  public Long field6 = null;

  // Field number 7, an enum value.
  public Integer field7;

  // Field number 8.
  public Long field8 = null;

  // Field number 9.
  public Long field9 = null;

  // Field number 10.
  public Long field10 = null;

  // Field number 11, an enum value.
  public Integer field11;

  // Field number 12.
  public Long field12 = null;

  // Field number 13.
  public Long field13 = null;

  // Field number 14.
  public Long field14 = null;

  // Field number 15.
  public Long field15 = null;

  // Field number 16.
  public Long field16 = null;

  // Field number 17.
  public Long field17 = null;

  // Field number 18.
  public Long field18 = null;

  // Field number 19.
  public Long field19 = null;

  // Field number 20.
  public Long field20 = null;

  // Field number 21.
  public Long field21 = null;

  /**
   * Returns one shared zero-length array, created on the first call and reused by every later
   * call.
   */
  public static AdRequestInfo[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (LockHolder.LOCK) {
        // Checked again under the lock because another thread may have created the array while
        // this one waited, and a second array would break the sharing.
        if (_emptyArray == null) {
          _emptyArray = new AdRequestInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public AdRequestInfo() {
    // Starts at -1, a value no real byte count can take, so no size is treated as known before it
    // is computed.
    cachedSize = -1;
  }

  @Override
  public final int getSerializedSize() {
    // Starts from the base class total so that data it holds is counted along with the known
    // fields.
    int size = super.getSerializedSize();
    if (field1 != null) {
      // Each non-null field adds its encoded size to the running total; a null field adds nothing,
      // so an all-null message has only the base class size.
      size = WireSizes.addInt64Size(field1, 1, size);
    }
    if (field2 != null) {
      size = WireSizes.addInt64Size(field2, 2, size);
    }
    if (field3 != null) {
      size = WireSizes.addInt64Size(field3, 3, size);
    }
    if (field4 != null) {
      size = WireSizes.addInt64Size(field4, 4, size);
    }
    if (field5 != null) {
      size = WireSizes.addInt64Size(field5, 5, size);
    }
    if (field6 != null) {
      size = WireSizes.addInt64Size(field6, 6, size);
    }
    if (field7 != null) {
      // The enum fields are stored as Integer and sized as int32, matching writeInt32 in writeTo.
      size = WireSizes.addInt32Size(field7, 7, size);
    }
    if (field8 != null) {
      size = WireSizes.addInt64Size(field8, 8, size);
    }
    if (field9 != null) {
      size = WireSizes.addInt64Size(field9, 9, size);
    }
    if (field10 != null) {
      size = WireSizes.addInt64Size(field10, 10, size);
    }
    if (field11 != null) {
      size = WireSizes.addInt32Size(field11, 11, size);
    }
    if (field12 != null) {
      size = WireSizes.addInt64Size(field12, 12, size);
    }
    if (field13 != null) {
      size = WireSizes.addInt64Size(field13, 13, size);
    }
    if (field14 != null) {
      size = WireSizes.addInt64Size(field14, 14, size);
    }
    if (field15 != null) {
      size = WireSizes.addInt64Size(field15, 15, size);
    }
    if (field16 != null) {
      size = WireSizes.addInt64Size(field16, 16, size);
    }
    if (field17 != null) {
      size = WireSizes.addInt64Size(field17, 17, size);
    }
    if (field18 != null) {
      size = WireSizes.addInt64Size(field18, 18, size);
    }
    if (field19 != null) {
      size = WireSizes.addInt64Size(field19, 19, size);
    }
    if (field20 != null) {
      size = WireSizes.addInt64Size(field20, 20, size);
    }
    if (field21 != null) {
      size = WireSizes.addInt64Size(field21, 21, size);
    }
    return size;
  }

  @Override
  public final ProtoMessage mergeFrom(CodedInputStream input) throws IOException {
    while (true) {
      // A tag is the field number shifted left by three bits, with wire type 0 (varint) in the low
      // bits; for example field 1 gives 8 and field 21 gives 21 × 8 = 168.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // A tag of 0 ends the loop and returns the message with the fields read so far.
          return this;
        case 8:
          // A repeated tag overwrites the earlier value, so the last occurrence in the input wins.
          field1 = input.readInt64();
          continue;
        case 16:
          field2 = input.readInt64();
          continue;
        case 24:
          field3 = input.readInt64();
          continue;
        case 32:
          field4 = input.readInt64();
          continue;
        case 40:
          field5 = input.readInt64();
          continue;
        case 48:
          field6 = input.readInt64();
          continue;
        case 56: {
          // The position before the value is saved so the stream can be moved back if validation
          // fails.
          int position = input.getPosition();
          try {
            int value = input.readEnum();
            // Throws IllegalArgumentException for values outside EnumValues; field7 keeps its
            // previous value in that case.
            EnumValues.validate(value);
            field7 = value;
            continue;
          } catch (IllegalArgumentException e) {
            // Invalid enum value: rewind and keep it as an unknown field
            input.rewindTo(position, input.lastTag);
            // After the rewind the same value is read again, this time as unknown data, so it is
            // kept and written back out by the base class rather than dropped.
            storeUnknownField(input, tag);
            continue;
          }
        }
        case 64:
          field8 = input.readInt64();
          continue;
        case 72:
          field9 = input.readInt64();
          continue;
        case 80:
          field10 = input.readInt64();
          continue;
        case 88: {
          int position = input.getPosition();
          try {
            int value = input.readEnum();
            // Same handling as field 7: a rejected value leaves field11 unchanged and is stored as
            // unknown data.
            EnumValues.validate(value);
            field11 = value;
            continue;
          } catch (IllegalArgumentException e) {
            // Invalid enum value: rewind and keep it as an unknown field
            input.rewindTo(position, input.lastTag);
            storeUnknownField(input, tag);
            continue;
          }
        }
        case 96:
          field12 = input.readInt64();
          continue;
        case 104:
          field13 = input.readInt64();
          continue;
        case 112:
          field14 = input.readInt64();
          continue;
        case 120:
          field15 = input.readInt64();
          continue;
        case 128:
          field16 = input.readInt64();
          continue;
        case 136:
          field17 = input.readInt64();
          continue;
        case 144:
          field18 = input.readInt64();
          continue;
        case 152:
          field19 = input.readInt64();
          continue;
        case 160:
          field20 = input.readInt64();
          continue;
        case 168:
          field21 = input.readInt64();
          continue;
        default: {
          // Any tag not matched above goes to the base class; a false result stops parsing and
          // returns the message as it stands.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order, and null fields are skipped, so the
    // bytes match the total from getSerializedSize.
    if (field1 != null) {
      output.writeInt64(1, field1);
    }
    if (field2 != null) {
      output.writeInt64(2, field2);
    }
    if (field3 != null) {
      output.writeInt64(3, field3);
    }
    if (field4 != null) {
      output.writeInt64(4, field4);
    }
    if (field5 != null) {
      output.writeInt64(5, field5);
    }
    if (field6 != null) {
      output.writeInt64(6, field6);
    }
    if (field7 != null) {
      output.writeInt32(7, field7);
    }
    if (field8 != null) {
      output.writeInt64(8, field8);
    }
    if (field9 != null) {
      output.writeInt64(9, field9);
    }
    if (field10 != null) {
      output.writeInt64(10, field10);
    }
    if (field11 != null) {
      output.writeInt32(11, field11);
    }
    if (field12 != null) {
      output.writeInt64(12, field12);
    }
    if (field13 != null) {
      output.writeInt64(13, field13);
    }
    if (field14 != null) {
      output.writeInt64(14, field14);
    }
    if (field15 != null) {
      output.writeInt64(15, field15);
    }
    if (field16 != null) {
      output.writeInt64(16, field16);
    }
    if (field17 != null) {
      output.writeInt64(17, field17);
    }
    if (field18 != null) {
      output.writeInt64(18, field18);
    }
    if (field19 != null) {
      output.writeInt64(19, field19);
    }
    if (field20 != null) {
      output.writeInt64(20, field20);
    }
    if (field21 != null) {
      output.writeInt64(21, field21);
    }
    // The base class content is written last, after all known fields.
    super.writeTo(output);
  }
}
