/*
 * Holds a protobuf-nano message with two strings, four floats, two repeated float arrays, a
 * boolean and two small enumerated ints. Each scalar field is tracked by a presence bit in the int
 * field a. F parses wire data, storing each value and setting its bit, and Q writes back only the
 * fields whose bits are set, plus any non-empty arrays. m computes the byte size that Q will
 * produce, checking the same bits in the same order. Setters set bits and clearers restore
 * defaults, while a() resets everything and l() makes a copy with its own arrays.
 */
package com.google.vrtoolkit.cardboard.p1;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class c_2 extends MessageNano implements Cloneable {
    /**
     * Shared zero-length array that n() builds lazily; it is volatile so the double-checked lock
     * in n() publishes it fully.
     */
    private static volatile c_2[] l;
    /**
     * Presence bits are 1 for b, 2 for c, 4 for d, 8 for e, 16 for g, 32 for h, 64 for j and 128
     * for k. The arrays f and i have no bit and count as present only when non-empty.
     */
    private int a;
    private String b;
    private String c;
    private float d;
    private float e;
    public float[] f;
    private int g;
    private float h;
    public float[] i;
    private boolean j;
    private int k;

    /**
     * Starts from the defaults set by a(), so every field is non-null and no presence bit is set.
     */
    public c_2() {
        a();
    }

    /**
     * Parses a new message from the stream through F, reading until tag 0 or end of input.
     */
    public static c_2 G(CodedInputByteBufferNano input) throws IOException {
        return new c_2().F(input);
    }

    /**
     * Parses a whole byte array; MessageNano.mergeFrom calls back into mergeFrom, which leads to
     * F.
     */
    public static c_2 H(byte[] data) throws InvalidProtocolBufferNanoException {
        return (c_2) MessageNano.mergeFrom(new c_2(), data);
    }

    public static c_2[] n() {
        if (l == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (l == null) {
                    l = new c_2[0];
                }
            }
        }
        return l;
    }

    /**
     * Presence checks are A for d, B for h, C for b and D for g; w, x, y and z cover j, e, c and
     * k.
     */
    public boolean A() {
        return (a & 4) != 0;
    }

    public boolean B() {
        return (a & 32) != 0;
    }

    public boolean C() {
        return (a & 1) != 0;
    }

    public boolean D() {
        return (a & 16) != 0;
    }

    /**
     * Delegates to F, so generic MessageNano parsing and the typed parser share one code path.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return F(input);
    }

    /**
     * Merges into this message: scalars that are read overwrite earlier values, and array values
     * are appended after existing ones. Tags follow the protobuf rule of field number shifted left
     * by 3 plus wire type, so 10 is field 1 length-delimited and 29 is field 3 fixed32.
     */
    public c_2 F(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input and ends the merge.
                case 0:
                    return this;
                case 10:
                    this.b = input.readString();
                    a |= 1;
                    break;
                case 18:
                    this.c = input.readString();
                    a |= 2;
                    break;
                case 29:
                    this.d = input.readFloat();
                    a |= 4;
                    break;
                case 37:
                    this.e = input.readFloat();
                    a |= 8;
                    break;
                // Field 5 arrives packed here. The length is in bytes and each float takes a fixed
                // 4 bytes, so a length of 12 appends 3 values after any existing ones.
                case 42: {
                    // packed encoding
                    int length = input.readRawVarint32();
                    // pushLimit confines the reads to this payload and returns the outer limit,
                    // which popLimit restores afterward.
                    int limit = input.pushLimit(length);
                    int arrayLength = length / 4;
                    int i = this.f == null ? 0 : this.f.length;
                    float[] newArray = new float[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.f, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.readFloat();
                        i++;
                    }
                    this.f = newArray;
                    input.popLimit(limit);
                    continue;
                }
                case 45: {
                    // unpacked encoding
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 45);
                    int i = this.f == null ? 0 : this.f.length;
                    float[] newArray = new float[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.f, 0, newArray, 0, i);
                    }
                    // Each earlier float is followed by its repeated tag, which is read and
                    // discarded. The last float is read after the loop so that the tag following
                    // it is left for the main loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readFloat();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readFloat();
                    this.f = newArray;
                    continue;
                }
                case 53:
                    this.h = input.readFloat();
                    a |= 32;
                    break;
                // Field 7, stored in i, is handled exactly like field 5, in both packed (58) and
                // unpacked (61) form.
                case 58: {
                    // packed encoding
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = length / 4;
                    int i = this.i == null ? 0 : this.i.length;
                    float[] newArray = new float[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.i, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.readFloat();
                        i++;
                    }
                    this.i = newArray;
                    input.popLimit(limit);
                    continue;
                }
                case 61: {
                    // unpacked encoding
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 61);
                    int i = this.i == null ? 0 : this.i.length;
                    float[] newArray = new float[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.i, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readFloat();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readFloat();
                    this.i = newArray;
                    continue;
                }
                case 80:
                    this.j = input.readBool();
                    a |= 64;
                    break;
                // Field 11 keeps only the values 0, 1 or 2. Any other number is read and dropped,
                // leaving g and its bit unchanged.
                case 88: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.g = value;
                            a |= 16;
                            break;
                        default:
                            continue;
                    }
                    break;
                }
                // Field 12 keeps the values 0 through 3 in the same way, dropping any others.
                case 96: {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.k = value;
                            a |= 128;
                            break;
                        default:
                            continue;
                    }
                    break;
                }
                // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
                // which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Each setter stores the value, sets the matching presence bit and returns this for chaining.
     * L and P accept any int, unlike parsing, which drops values outside the listed ones.
     */
    public c_2 I(boolean value) {
        this.j = value;
        a |= 64;
        return this;
    }

    public c_2 J(float value) {
        this.e = value;
        a |= 8;
        return this;
    }

    /**
     * A null value throws NullPointerException through throw null, leaving c and its bit
     * unchanged.
     */
    public c_2 K(String value) {
        if (value == null) {
            throw null;
        }
        this.c = value;
        a |= 2;
        return this;
    }

    public c_2 L(int value) {
        this.k = value;
        a |= 128;
        return this;
    }

    public c_2 M(float value) {
        this.d = value;
        a |= 4;
        return this;
    }

    public c_2 N(float value) {
        this.h = value;
        a |= 32;
        return this;
    }

    public c_2 O(String value) {
        if (value == null) {
            throw null;
        }
        this.b = value;
        a |= 1;
        return this;
    }

    public c_2 P(int value) {
        this.g = value;
        a |= 16;
        return this;
    }

    /**
     * Writes in field-number order, and each scalar only when its bit is set. So a field
     * explicitly set to its default is still written, while an untouched one is not.
     */
    public void Q(CodedOutputByteBufferNano output) throws IOException {
        if ((a & 1) != 0) {
            output.writeString(1, this.b);
        }
        if ((a & 2) != 0) {
            output.writeString(2, this.c);
        }
        if ((a & 4) != 0) {
            output.writeFloat(3, this.d);
        }
        if ((a & 8) != 0) {
            output.writeFloat(4, this.e);
        }
        if (this.f != null && this.f.length > 0) {
            // Arrays are always written packed, whichever encoding they were read in: raw tag 42
            // (field 5, length-delimited), then the byte length, then the floats without tags.
            output.writeRawVarint32(42);
            output.writeRawVarint32(this.f.length * 4);
            for (int i = 0; i < this.f.length; i++) {
                output.writeFloatNoTag(this.f[i]);
            }
        }
        if ((a & 32) != 0) {
            output.writeFloat(6, this.h);
        }
        if (this.i != null && this.i.length > 0) {
            output.writeRawVarint32(58);
            output.writeRawVarint32(this.i.length * 4);
            for (int i = 0; i < this.i.length; i++) {
                output.writeFloatNoTag(this.i[i]);
            }
        }
        if ((a & 64) != 0) {
            output.writeBool(10, this.j);
        }
        if ((a & 16) != 0) {
            output.writeInt32(11, this.g);
        }
        if ((a & 128) != 0) {
            output.writeInt32(12, this.k);
        }
        // The superclass output is written last, after all known fields.
        super.writeTo(output);
    }

    /**
     * Resets every field and clears all bits. k defaults to 1 rather than 0, and a cachedSize of
     * -1 marks the cached serialized size as not yet computed.
     */
    public c_2 a() {
        a = 0;
        this.b = "";
        this.c = "";
        this.d = 0.0f;
        this.e = 0.0f;
        this.f = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.g = 0;
        this.h = 0.0f;
        this.i = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.j = false;
        this.k = 1;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clearer restores one field's default and drops its bit. The negative mask is the bit's
     * complement, so -65 equals ~64.
     */
    public c_2 b() {
        this.j = false;
        a &= -65;
        return this;
    }

    public c_2 c() {
        this.e = 0.0f;
        a &= -9;
        return this;
    }

    @Override
    public MessageNano clone() {
        return l();
    }

    public c_2 d() {
        this.c = "";
        a &= -3;
        return this;
    }

    /**
     * k returns to 1 here, matching its default in a().
     */
    public c_2 e() {
        this.k = 1;
        a &= -129;
        return this;
    }

    public c_2 f() {
        this.d = 0.0f;
        a &= -5;
        return this;
    }

    public c_2 h() {
        this.h = 0.0f;
        a &= -33;
        return this;
    }

    public c_2 i() {
        this.b = "";
        a &= -2;
        return this;
    }

    public c_2 j() {
        this.g = 0;
        a &= -17;
        return this;
    }

    public MessageNano k() {
        return l();
    }

    /**
     * super.clone copies fields shallowly, so non-empty arrays are cloned to keep the copy
     * independent. An empty array stays shared because it has no elements to change.
     */
    public c_2 l() {
        try {
            c_2 cp = (c_2) super.clone();
            if (this.f != null && this.f.length > 0) {
                cp.f = (float[]) this.f.clone();
            }
            if (this.i != null && this.i.length > 0) {
                cp.i = (float[]) this.i.clone();
            }
            return cp;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Mirrors Q field by field. A packed array costs its data plus one tag byte plus the varint
     * length, so three floats give 12 + 1 + 1 = 14.
     */
    protected int m() {
        int size = super.computeSerializedSize();
        if ((a & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.b);
        }
        if ((a & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.c);
        }
        if ((a & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.d);
        }
        if ((a & 8) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, this.e);
        }
        if (this.f != null && this.f.length > 0) {
            int dataSize = this.f.length * 4;
            size += dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
        }
        if ((a & 32) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(6, this.h);
        }
        if (this.i != null && this.i.length > 0) {
            int dataSize2 = this.i.length * 4;
            size += dataSize2 + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize2);
        }
        if ((a & 64) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.j);
        }
        if ((a & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.g);
        }
        if ((a & 128) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(12, this.k);
        }
        return size;
    }

    public boolean o() {
        return this.j;
    }

    public float p() {
        return this.e;
    }

    public String q() {
        return this.c;
    }

    public int r() {
        return this.k;
    }

    public float s() {
        return this.d;
    }

    public float t() {
        return this.h;
    }

    public String u() {
        return this.b;
    }

    public int v() {
        return this.g;
    }

    public boolean w() {
        return (a & 64) != 0;
    }

    public boolean x() {
        return (a & 8) != 0;
    }

    public boolean y() {
        return (a & 2) != 0;
    }

    public boolean z() {
        return (a & 128) != 0;
    }
}
