/*
 * Holds two ints and serializes each as one byte via Externalizable, which needs the public no-arg
 * constructor.
 */
package app.pair;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BytePair implements Externalizable {
    public int first;
    public int second;

    public BytePair() {
    }

    public BytePair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // writeByte keeps only the low 8 bits and readByte sign-extends them, so 200 comes back as
        // -56 and 300 as 44.
        this.first = objectInput.readByte();
        this.second = objectInput.readByte();
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeByte(this.first);
        objectOutput.writeByte(this.second);
    }
}
