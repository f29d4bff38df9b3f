package print.paper;

/**
 * Singleton Letter sheet, 215.9 by 279.4 with a 205.9 by 255.4 printable area, the only sheet here
 * with fractional sizes.
 */
public final class LetterPaper extends PaperSize {
    public static final LetterPaper INSTANCE = new LetterPaper("Letter", 215.9f, 279.4f, 205.9f, 255.4f);

    public LetterPaper(String name, float width, float height, float printableWidth, float printableHeight) {
        super(name, width, height, printableWidth, printableHeight);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof LetterPaper;
    }

    @Override
    public final int hashCode() {
        return 870838567;
    }

    @Override
    public final String toString() {
        // Returns "LETTER", not the stored name "Letter".
        return "LETTER";
    }
}
