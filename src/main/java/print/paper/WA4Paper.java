package print.paper;

/**
 * Singleton width-only paper named "A4", 210 wide with 208 printable, using the PaperSize
 * constructor that takes no heights.
 */
public final class WA4Paper extends PaperSize {
    public static final WA4Paper INSTANCE = new WA4Paper("A4", 210, 208);

    public WA4Paper(String name, float width, float printableWidth) {
        super(name, width, printableWidth);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof WA4Paper;
    }

    @Override
    public final int hashCode() {
        return -1142874564;
    }

    @Override
    public final String toString() {
        // Returns "W_A4", unlike its stored name "A4".
        return "W_A4";
    }
}
