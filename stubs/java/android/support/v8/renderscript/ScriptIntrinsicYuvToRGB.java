// Stand-in for the support library's android.support.v8.renderscript.ScriptIntrinsicYuvToRGB (never published to Maven): only the members the app calls. Converts in plain Java.
package android.support.v8.renderscript;

/**
 * Converts an NV21 (YUV 4:2:0, interleaved V/U plane) frame to RGBA_8888, the frame size being
 * that of the output allocation.
 */
public class ScriptIntrinsicYuvToRGB {

    private Allocation input;

    private ScriptIntrinsicYuvToRGB() {
    }

    public static ScriptIntrinsicYuvToRGB create(RenderScript rs, Element element) {
        return new ScriptIntrinsicYuvToRGB();
    }

    public void setInput(Allocation in) {
        input = in;
    }

    public void forEach(Allocation out) {
        int width = out.type.x;
        int height = out.type.y;
        byte[] yuv = input.data;
        byte[] rgba = out.data;
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = (yuv[j * width + i] & 0xff) - 16;
                int uvIndex = uvRow + (i & ~1);
                int v = (yuv[uvIndex] & 0xff) - 128;
                int u = (yuv[uvIndex + 1] & 0xff) - 128;
                if (y < 0) {
                    y = 0;
                }
                int y1192 = 1192 * y;
                int r = clamp((y1192 + 1634 * v) >> 10);
                int g = clamp((y1192 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1192 + 2066 * u) >> 10);
                int o = (j * width + i) * 4;
                rgba[o] = (byte) r;
                rgba[o + 1] = (byte) g;
                rgba[o + 2] = (byte) b;
                rgba[o + 3] = (byte) 0xff;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
