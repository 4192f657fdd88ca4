package id.co.torretro.metapos.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * ESC/POS command bytes for the built-in and Bluetooth receipt printers.
 */
public class ESCUtil {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte DLE = 0x10;
    private static final byte DC4 = 0x14;

    /** ESC a 1: centre the following lines. */
    public static byte[] alignCenter() {
        return new byte[]{ESC, 0x61, 0x01};
    }

    /** ESC d n: print and feed n lines. */
    public static byte[] nextLine(int lineNum) {
        return new byte[]{ESC, 0x64, (byte) lineNum};
    }

    /** GS V 66 0: feed to the cutter and cut partly. */
    public static byte[] cutPaper() {
        return new byte[]{GS, 0x56, 0x42, 0x00};
    }

    /** ESC p 0 25 250: a 50 ms on / 500 ms off pulse on drawer pin 2. */
    public static byte[] openDrawer() {
        return new byte[]{ESC, 0x70, 0x00, 0x19, (byte) 0xFA};
    }

    /** DLE DC4 1 0 1: a real-time pulse on drawer pin 2, which Bluetooth printers handle at once. */
    public static byte[] openDrawerBP() {
        return new byte[]{DLE, DC4, 0x01, 0x00, 0x01};
    }

    /**
     * GS v 0: the bitmap as a raster image, one bit per dot, a dot where the pixel is dark
     * (luminance under 128) and not transparent. Rows are padded to whole bytes.
     */
    public static byte[] printBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerRow * height];
        data[0] = GS;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (bytesPerRow & 0xFF);
        data[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        int k = 8;
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < bytesPerRow; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < width && isDark(bitmap.getPixel(x, y))) {
                        b |= 0x80 >> bit;
                    }
                }
                data[k++] = (byte) b;
            }
        }
        return data;
    }

    private static boolean isDark(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }
}
