/*
 * Singleton A4 sheet, 210 by 297 with a 200 by 273 printable area, with all values stored by
 * PaperSize.
 */
package print.paper;

public final class A4Paper extends PaperSize {
    public static final A4Paper INSTANCE = new A4Paper("A4", 210, 297, 200, 273);

    public A4Paper(String name, float width, float height, float printableWidth, float printableHeight) {
        super(name, width, height, printableWidth, printableHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any A4Paper equals any other whatever its fields, so equality goes by type alone.
        return o instanceof A4Paper;
    }

    @Override
    public final int hashCode() {
        return 106072468;
    }

    @Override
    public final String toString() {
        return "A4";
    }
}
