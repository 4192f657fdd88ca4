/*
 * Accumulates printer command bytes in one growable list. The add overloads append ints cut down
 * to bytes, byte arrays, or a string's bytes in the platform default charset, and each returns the
 * list so calls can be chained. getByteArray then copies everything into one array in insertion
 * order.
 */
package id.co.torretro.metapos.printer;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class CommandDataList extends ArrayList<Byte> {

    //add byte data
    CommandDataList add(int... commands) {
        for (int command : commands) {
            // Keeps only the low 8 bits, so 0x1B stays 27 and 256 becomes 0.
            add((byte) command);
        }
        return this;
    }

    CommandDataList add(byte[] bytes) {
        for (byte item : bytes) {
            add(item);
        }
        return this;
    }

    //add text data
    CommandDataList add(String str) {
        byte[] strBytes = str.getBytes();
        for (byte strByte :
                strBytes) {
            add(strByte);
        }
        return this;

    }

    byte[] getByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(size());
        for (byte b :
                this) {
            byteBuffer.put(b);
        }
        return byteBuffer.array();
    }
}
