package print.paper;

/**
 * Singleton width-only paper named "Letter", rounded to 216 wide with 208 printable, and it passes
 * no heights to PaperSize.
 */
public final class WLetterPaper extends PaperSize {
    public static final WLetterPaper INSTANCE = new WLetterPaper("Letter", 216, 208);

    public WLetterPaper(String name, float width, float printableWidth) {
        super(name, width, printableWidth);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Never equal to LetterPaper, since equality goes by exact type.
        return o instanceof WLetterPaper;
    }

    @Override
    public final int hashCode() {
        return -1588858417;
    }

    @Override
    public final String toString() {
        return "W_LETTER";
    }
}
