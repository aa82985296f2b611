// Stand-in for the support library's android.support.v8.renderscript.Type (never published to Maven): only the members the app calls.
package android.support.v8.renderscript;

/**
 * A two-dimensional shape of cells of one element kind.
 */
public class Type {

    final Element element;
    final int x;
    final int y;

    Type(Element element, int x, int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public static class Builder {
        private final Element element;
        private int x = 1;
        private int y = 1;

        public Builder(RenderScript rs, Element element) {
            this.element = element;
        }

        public Builder setX(int value) {
            x = value;
            return this;
        }

        public Builder setY(int value) {
            y = value;
            return this;
        }

        public Type create() {
            return new Type(element, x, y);
        }
    }
}
