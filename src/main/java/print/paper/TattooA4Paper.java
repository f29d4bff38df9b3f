package print.paper;

/**
 * Same sheet and name as A4Paper but with a wider printable width, 208 instead of 200.
 */
public final class TattooA4Paper extends PaperSize {
    public static final TattooA4Paper INSTANCE = new TattooA4Paper("A4", 210, 297, 208, 273);

    public TattooA4Paper(String name, float width, float height, float printableWidth, float printableHeight) {
        super(name, width, height, printableWidth, printableHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Being its own type, a TattooA4Paper never equals an A4Paper even though both carry the
        // name "A4".
        return o instanceof TattooA4Paper;
    }

    @Override
    public final int hashCode() {
        return 1602480292;
    }

    @Override
    public final String toString() {
        return "TATTOO_A4";
    }
}
