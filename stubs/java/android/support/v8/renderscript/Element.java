// Stand-in for the support library's android.support.v8.renderscript.Element (never published to Maven): only the members the app calls.
package android.support.v8.renderscript;

/**
 * The kind of one cell of an allocation; here only its size in bytes matters.
 */
public class Element {

    final int bytesPerCell;

    private Element(int bytesPerCell) {
        this.bytesPerCell = bytesPerCell;
    }

    public static Element U8(RenderScript rs) {
        return new Element(1);
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(4);
    }
}
