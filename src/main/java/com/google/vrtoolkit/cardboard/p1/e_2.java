/*
 * Holds a protobuf-nano message with three optional floats, tracked by presence bits in a, and a
 * repeated float array e. q parses wire data, setting bits as scalars arrive, and w writes only
 * the flagged scalars plus e in packed form when it is non-empty. h computes the matching byte
 * size in the same order. Setters and clearers keep values and bits in step, and f() copies the
 * message with its own array.
 */
package com.google.vrtoolkit.cardboard.p1;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class e_2 extends MessageNano implements Cloneable {
    /**
     * Shared zero-length array that i() builds lazily; it is volatile so the double-checked lock
     * publishes it fully.
     */
    private static volatile e_2[] f;
    /**
     * Presence bits are 1 for b (field 1), 2 for c (field 2) and 4 for d (field 3); the array e
     * has no bit.
     */
    private int a;
    private float b;
    private float c;
    private float d;
    public float[] e;

    public e_2() {
        a();
    }

    public static e_2[] i() {
        if (f == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (f == null) {
                    f = new e_2[0];
                }
            }
        }
        return f;
    }

    public static e_2 r(CodedInputByteBufferNano input) throws IOException {
        return new e_2().q(input);
    }

    /**
     * Parses a whole byte array; MessageNano.mergeFrom calls back into mergeFrom, which leads to
     * q.
     */
    public static e_2 s(byte[] data) throws InvalidProtocolBufferNanoException {
        return (e_2) MessageNano.mergeFrom(new e_2(), data);
    }

    /**
     * Resets all floats to 0 and e to the shared empty array, clears every bit, and marks the
     * cached size as not yet computed.
     */
    public e_2 a() {
        a = 0;
        b = 0.0f;
        c = 0.0f;
        d = 0.0f;
        e = WireFormatNano.EMPTY_FLOAT_ARRAY;
        cachedSize = -1;
        return this;
    }

    /**
     * Each clearer zeroes one float and removes its bit with the complement mask: b() clears d (-5
     * is ~4), c() clears b and d() clears c.
     */
    public e_2 b() {
        d = 0.0f;
        a &= -5;
        return this;
    }

    public e_2 c() {
        b = 0.0f;
        a &= -2;
        return this;
    }

    @Override
    public MessageNano clone() {
        return f();
    }

    public e_2 d() {
        c = 0.0f;
        a &= -3;
        return this;
    }

    public MessageNano e() {
        return f();
    }

    /**
     * Makes a shallow copy, then clones e when it is non-empty so the copy does not share its
     * elements. A failure here cannot occur because the class implements Cloneable.
     */
    public e_2 f() {
        try {
            e_2 cp = (e_2) super.clone();
            if (e != null && e.length > 0) {
                cp.e = (float[]) e.clone();
            }
            return cp;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected int h() {
        int size = super.computeSerializedSize();
        if ((a & 1) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(1, b);
        }
        if ((a & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, c);
        }
        if ((a & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, d);
        }
        // A null or empty array adds nothing. Otherwise packed data costs its bytes plus one tag
        // byte plus the varint length, so 2 floats give 8 + 1 + 1 = 10.
        if (e == null || e.length <= 0) {
            return size;
        }
        int dataSize = e.length * 4;
        return size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
    }

    public float j() {
        return d;
    }

    public float k() {
        return b;
    }

    public float l() {
        return c;
    }

    /**
     * Presence checks are m for d, n for b and o for c.
     */
    public boolean m() {
        return (a & 4) != 0;
    }

    public boolean n() {
        return (a & 1) != 0;
    }

    public boolean o() {
        return (a & 2) != 0;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return q(input);
    }

    /**
     * Reads tags until 0, comparing each in turn against 13, 21 and 29 (fields 1 to 3 as fixed32),
     * then 34 (field 4 packed) and 37 (field 4 unpacked), before falling back to skipping unknown
     * fields.
     */
    public e_2 q(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 13) {
                    if (tag != 21) {
                        if (tag != 29) {
                            if (tag != 34) {
                                if (tag != 37) {
                                    // parseUnknownField returns false on an end-group tag, which
                                    // ends this message.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // unpacked encoding
                                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 37);
                                    int i = e == null ? 0 : e.length;
                                    float[] newArray = new float[(i + arrayLength)];
                                    if (i != 0) {
                                        System.arraycopy(e, 0, newArray, 0, i);
                                    }
                                    while (i < newArray.length - 1) {
                                        newArray[i] = input.readFloat();
                                        input.readTag();
                                        i++;
                                    }
                                    newArray[i] = input.readFloat();
                                    e = newArray;
                                }
                            } else {
                                // packed encoding
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int arrayLength2 = length / 4;
                                int i2 = e == null ? 0 : e.length;
                                float[] newArray2 = new float[(i2 + arrayLength2)];
                                if (i2 != 0) {
                                    System.arraycopy(e, 0, newArray2, 0, i2);
                                }
                                while (i2 < newArray2.length) {
                                    newArray2[i2] = input.readFloat();
                                    i2++;
                                }
                                e = newArray2;
                                input.popLimit(limit);
                            }
                        } else {
                            d = input.readFloat();
                            a |= 4;
                        }
                    } else {
                        c = input.readFloat();
                        a |= 2;
                    }
                } else {
                    b = input.readFloat();
                    a |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Each setter stores its float, sets the matching bit (t sets d, u sets b, v sets c) and
     * returns this for chaining.
     */
    public e_2 t(float value) {
        d = value;
        a |= 4;
        return this;
    }

    public e_2 u(float value) {
        b = value;
        a |= 1;
        return this;
    }

    public e_2 v(float value) {
        c = value;
        a |= 2;
        return this;
    }

    /**
     * Writes the flagged scalars in field order, then e, then the superclass output.
     */
    public void w(CodedOutputByteBufferNano output) throws IOException {
        if ((a & 1) != 0) {
            output.writeFloat(1, b);
        }
        if ((a & 2) != 0) {
            output.writeFloat(2, c);
        }
        if ((a & 4) != 0) {
            output.writeFloat(3, d);
        }
        if (e != null && e.length > 0) {
            // Raw tag 34 is field 4 length-delimited; the array is always written packed, followed
            // by its byte length and the floats without tags.
            output.writeRawVarint32(34);
            output.writeRawVarint32(e.length * 4);
            for (int i = 0; i < e.length; i++) {
                output.writeFloatNoTag(e[i]);
            }
        }
        super.writeTo(output);
    }
}
