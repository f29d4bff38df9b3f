package print.paper;

/**
 * Singleton B5 sheet, 176 by 245; its printable area is 171 by 245, so the printable height equals
 * the full height.
 */
public final class B5Paper extends PaperSize {
    public static final B5Paper INSTANCE = new B5Paper("B5", 176, 245, 171, 245);

    public B5Paper(String name, float width, float height, float printableWidth, float printableHeight) {
        super(name, width, height, printableWidth, printableHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality goes by type only, so two B5Paper objects built with different sizes still
        // compare equal.
        return o instanceof B5Paper;
    }

    @Override
    public final int hashCode() {
        return 106072500;
    }

    @Override
    public final String toString() {
        return "B5";
    }
}
