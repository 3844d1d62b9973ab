/*
 * Plain JUnit tests of the message classes built on MergeableMessage. Serialized output must match
 * getSerializedSize, and merging known plus unknown bytes must reproduce the input exactly.
 * Malformed input must raise InvalidProtocolBufferException, and FutureCallbackTask must wait on a
 * pending future before it merges. bytes and concat build the inputs, while roundTrip merges,
 * rewrites and checks the size in one step.
 */
package app.adloader;

import static org.junit.Assert.*;

import app.ads.internal.proto.nano.adloader.AdRequestInfo;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class ProtoMessagesTest {
    /**
     * Narrows each int to a byte, so values above 127, such as 0xF0, become negative bytes with
     * the same bit pattern.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Merges into the given message, so callers can inspect its fields after the round trip.
     */
    static byte[] roundTrip(MergeableMessage message, byte[] data) throws Exception {
        MergeableMessage.mergeFrom(message, data);
        byte[] written = MergeableMessage.toByteArray(message);
        assertEquals(written.length, message.getSerializedSize());
        return written;
    }

    @Test
    public void protoRecordRoundTripKeepsUnknownFields() throws Exception {
        ProtoRecord record = new ProtoRecord();
        record.first = MergeableMessage.mergeFrom(new FirstSubMessage(), bytes(8, 5));
        record.eighth = new EighthSubMessage();
        record.field12 = -1;
        record.field16 = 300;
        record.field20 = 1L << 40;
        byte[] known = MergeableMessage.toByteArray(record);
        assertEquals(known.length, record.getSerializedSize());
        // A negative int32 is written as a ten-byte varint, and field 12's tag takes one byte,
        // which gives 11.
        assertEquals(11, CodedOutputStream.computeInt32Size(12, -1));
        // field 30 varint twice, field 31 fixed32, field 32 length-delimited
        byte[] unknown = bytes(0xF0, 1, 7, 0xF0, 1, 8, 0xFD, 1, 1, 2, 3, 4, 0x82, 2, 2, 'h', 'i');
        ProtoRecord back = new ProtoRecord();
        byte[] data = concat(known, unknown);
        // Unknown fields are kept in arrival order and written back after the known ones, so the
        // output equals the input byte for byte.
        assertArrayEquals(data, roundTrip(back, data));
        assertEquals(-1, (int) back.field12);
        assertEquals(300, (int) back.field16);
        assertEquals(1L << 40, (long) back.field20);
        // second was never set, so it stays null after the merge.
        assertNull(back.second);
        assertArrayEquals(bytes(8, 5), MergeableMessage.toByteArray(back.first));
        // An empty sub-message still comes back as present, with size 0.
        assertEquals(0, back.eighth.getSerializedSize());
        // Each of these inputs is malformed and must throw rather than produce a partial record.
        for (byte[] bad : new byte[][] {bytes(96), bytes(42, 5, 8), bytes(0x80), bytes(7)}) {
            try {
                MergeableMessage.mergeFrom(new ProtoRecord(), bad);
                fail();
            } catch (InvalidProtocolBufferException expected) {
            }
        }
    }

    @Test
    public void adRequestInfoKeepsInvalidEnumAsUnknown() throws Exception {
        AdRequestInfo info = new AdRequestInfo();
        info.field1 = 1L;
        info.field7 = 2;
        info.field11 = 0;
        info.field21 = -5L;
        AdRequestInfo back = new AdRequestInfo();
        roundTrip(back, MergeableMessage.toByteArray(info));
        assertEquals(Long.valueOf(1), back.field1);
        assertEquals(Integer.valueOf(2), back.field7);
        assertEquals(Integer.valueOf(0), back.field11);
        assertEquals(Long.valueOf(-5), back.field21);
        assertNull(back.field2);
        AdRequestInfo invalid = new AdRequestInfo();
        // An out-of-range enum value is not stored in its field but kept among the unknown bytes,
        // so the rewritten output still equals the input.
        assertArrayEquals(bytes(56, 1, 56, 9, 88, 3), roundTrip(invalid, bytes(56, 1, 56, 9, 88, 3)));
        assertEquals(Integer.valueOf(1), invalid.field7);
        assertNull(invalid.field11);
    }

    @Test
    public void futureCallbackTaskWaitsThenMerges() throws Exception {
        TaskState state = new TaskState();
        SettableFuture<Object> pending = new SettableFuture<>();
        state.future = pending;
        state.callback = MergeableMessage.mergeFrom(new Callback(), bytes(8, 1));
        Callback target = MergeableMessage.mergeFrom(new Callback(), bytes(16, 2));
        FutureTask<Object> task = new FutureTask<>(new FutureCallbackTask(state, target));
        // Runs on its own thread because the task blocks until the future completes.
        new Thread(task).start();
        try {
            // The task must still be waiting, and target must be untouched, while the future is
            // pending.
            task.get(50, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        assertArrayEquals(bytes(16, 2), MergeableMessage.toByteArray(target));
        pending.set("ready");
        assertNull(task.get());
        // Once the future completes, the callback's field is merged into target alongside target's
        // own field.
        assertArrayEquals(bytes(8, 1, 16, 2), MergeableMessage.toByteArray(target));
    }
}
