package print.paper;

/**
 * Singleton A5 sheet, 148 by 210 with a 143 by 205 printable area, with all values stored by
 * PaperSize.
 */
public final class A5Paper extends PaperSize {
    public static final A5Paper INSTANCE = new A5Paper("A5", 148, 210, 143, 205);

    public A5Paper(String name, float width, float height, float printableWidth, float printableHeight) {
        super(name, width, height, printableWidth, printableHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof A5Paper;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which matches every A5Paper regardless of fields.
        return 106072469;
    }

    @Override
    public final String toString() {
        return "A5";
    }
}
