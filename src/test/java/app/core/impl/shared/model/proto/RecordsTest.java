/*
 * Round-trips hand-written protobuf messages and a Parcelable record. IntFieldsMessage is
 * serialized and merged back with all ten integer fields and a nested message. Values that fields
 * one and two reject are read as null but kept as unknown data, so the serialized size is
 * unchanged. ParcelRecord is rebuilt through its CREATOR, and a hand-built parcel shows that the
 * reader skips an unknown field while still consuming its bytes.
 */
package app.core.impl.shared.model.proto;

import static org.junit.Assert.*;

import android.os.Parcel;

import app.adloader.MergeableMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Test
    public void intFieldsMessageReadsBackWhatItWrote() throws Exception {
        IntFieldsMessage message = new IntFieldsMessage();
        message.firstValue = 1;
        message.secondValue = 2;
        // A negative value in field three must survive the round trip, unlike -1 in field two in
        // the next test.
        message.thirdValue = -1;
        message.fourthValue = 4;
        message.fifthValue = 5;
        message.sixthValue = 6;
        message.seventhValue = 7;
        message.eighthValue = 8;
        message.ninthValue = 9;
        // 300 does not fit in a single varint byte, so multi-byte encoding is covered.
        message.tenthValue = 300;
        // The nested message is merged from two raw bytes and later checked to serialize back to
        // exactly those bytes.
        message.nested = MergeableMessage.mergeFrom(new NestedMessage(), new byte[] {8, 5});
        IntFieldsMessage back = MergeableMessage.mergeFrom(new IntFieldsMessage(), MergeableMessage.toByteArray(message));
        assertArrayEquals(new Integer[] {1, 2, -1, 4, 5, 6, 7, 8, 9, 300}, new Integer[] {back.firstValue, back.secondValue,
                back.thirdValue, back.fourthValue, back.fifthValue, back.sixthValue, back.seventhValue, back.eighthValue,
                back.ninthValue, back.tenthValue});
        assertArrayEquals(new byte[] {8, 5}, MergeableMessage.toByteArray(back.nested));
    }

    @Test
    public void invalidValuesInFieldsOneAndTwoAreKeptAsUnknown() throws Exception {
        IntFieldsMessage message = new IntFieldsMessage();
        // 7 in field one and -1 in field two are not accepted by those fields, so after merging
        // they read as null. Field three keeps its 7.
        message.firstValue = 7;
        message.secondValue = -1;
        message.thirdValue = 7;
        byte[] bytes = MergeableMessage.toByteArray(message);
        IntFieldsMessage back = MergeableMessage.mergeFrom(new IntFieldsMessage(), bytes);
        assertNull(back.firstValue);
        assertNull(back.secondValue);
        assertEquals(Integer.valueOf(7), back.thirdValue);
        // Equal sizes show that the rejected values were kept as unknown fields rather than
        // dropped.
        assertEquals(bytes.length, back.getSerializedSize());
    }

    @Test
    public void creatorRebuildsTheRecordAndSkipsUnknownFields() {
        // A child record with only its last flag set checks that the nested record array survives
        // the round trip.
        ParcelRecord child = new ParcelRecord(null, 0, 0, false, 0, 0, null, false, false, true);
        ParcelRecord record = new ParcelRecord("text", 1, 2, true, 3, 4, new ParcelRecord[] {child}, true, false, true);
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelRecord back = ParcelRecord.CREATOR.createFromParcel(parcel);
        assertEquals("text 1 2 true 3 4 true false true", back.text + " " + back.firstInt + " " + back.secondInt + " "
                + back.firstFlag + " " + back.thirdInt + " " + back.fourthInt + " " + back.secondFlag + " "
                + back.thirdFlag + " " + back.fourthFlag);
        assertTrue(back.children[0].fourthFlag);
        parcel = Parcel.obtain();
        // The second word is 16, the byte count of the four int words that follow. Each field is
        // then a word with 4 in the upper 16 bits and a field id in the lower bits, followed by
        // one 4-byte value. Field 12 is not known to the reader; field 3 carries 5 into firstInt.
        parcel.writeInt(0xFFFF0001);
        parcel.writeInt(16);
        parcel.writeInt(4 << 16 | 12);
        parcel.writeInt(99);
        parcel.writeInt(4 << 16 | 3);
        parcel.writeInt(5);
        parcel.setDataPosition(0);
        assertEquals(5, ParcelRecord.CREATOR.createFromParcel(parcel).firstInt);
        // The reader must stop exactly at the end of the data, which shows that the unknown
        // field's value was skipped rather than left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
