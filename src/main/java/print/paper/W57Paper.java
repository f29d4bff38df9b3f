package print.paper;

/**
 * Singleton width-only paper 57 wide with 48 printable, built through the PaperSize constructor
 * that takes no heights.
 */
public final class W57Paper extends PaperSize {
    public static final W57Paper INSTANCE = new W57Paper("57", 57, 48);

    public W57Paper(String name, float width, float printableWidth) {
        super(name, width, printableWidth);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches any W57Paper by type, whatever its width values.
        return o instanceof W57Paper;
    }

    @Override
    public final int hashCode() {
        return -1142874933;
    }

    @Override
    public final String toString() {
        return "W_57";
    }
}
