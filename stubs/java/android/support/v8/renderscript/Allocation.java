// Stand-in for the support library's android.support.v8.renderscript.Allocation (never published to Maven): only the members the app calls.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

/**
 * A block of cells held in a Java byte array (RGBA_8888 cells as R, G, B, A bytes).
 */
public class Allocation {

    final Type type;
    final byte[] data;

    private Allocation(Type type) {
        this.type = type;
        this.data = new byte[type.x * type.y * type.element.bytesPerCell];
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public static Allocation createSized(RenderScript rs, Element element, int count) {
        return new Allocation(new Type(element, count, 1));
    }

    public void copyFrom(byte[] source) {
        System.arraycopy(source, 0, data, 0, data.length);
    }

    /**
     * Copies RGBA_8888 cells into a bitmap of the same width and height.
     */
    public void copyTo(Bitmap bitmap) {
        int width = type.x;
        int height = type.y;
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            int o = i * 4;
            colors[i] = ((data[o + 3] & 0xff) << 24) | ((data[o] & 0xff) << 16)
                    | ((data[o + 1] & 0xff) << 8) | (data[o + 2] & 0xff);
        }
        bitmap.setPixels(colors, 0, width, 0, 0, width, height);
    }
}
