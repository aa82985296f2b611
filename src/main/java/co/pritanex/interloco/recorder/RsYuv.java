/*
 * Wraps RenderScript's YUV to RGB intrinsic with input and output allocations built once for a
 * fixed width and height. Each execute copies a frame in, runs the conversion over the whole
 * output and copies the RGBA pixels into the given bitmap, which must have those dimensions.
 */
package co.pritanex.interloco.recorder;

import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicYuvToRGB;
import android.support.v8.renderscript.Type;

// Converts YUV frames to RGBA bitmaps with RenderScript. Rotation and strides
// are not taken into account.
public class RsYuv {
    private ScriptIntrinsicYuvToRGB mYuv;
    private Allocation mAllocationOut;
    private Allocation mAllocationIn;

    public RsYuv(RenderScript rs, int width, int height) {
        mYuv = ScriptIntrinsicYuvToRGB.create(rs, Element.RGBA_8888(rs));

        Type.Builder tb = new Type.Builder(rs, Element.RGBA_8888(rs));
        tb.setX(width);
        tb.setY(height);

        mAllocationOut = Allocation.createTyped(rs, tb.create());

        // Room for a full-size luma plane plus two quarter-size chroma planes, the NV21 layout:
        // 640x480 gives 307200 + 240*320*2 = 460800 bytes.
        mAllocationIn = Allocation.createSized(rs, Element.U8(rs),
                                               height*width + (height/2 * (width/2))*2 );

        mYuv.setInput(mAllocationIn);
    }

    public void execute(byte[] data, Bitmap output) {
        mAllocationIn.copyFrom(data);
        mYuv.forEach(mAllocationOut);
        mAllocationOut.copyTo(output);
    }
}
