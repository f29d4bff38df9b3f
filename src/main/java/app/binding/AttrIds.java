/*
 * Constant table of attribute id arrays for custom views, plus index constants naming positions
 * inside two of them; the class is abstract and holds only static members.
 */
package app.binding;

public abstract class AttrIds{

    /**
     * Every numeric array here is in strictly ascending order, which Android's styled-attribute
     * lookup expects of arrays passed to obtainStyledAttributes, so a new id belongs at its sorted
     * position, not at the end.
     */
    public static final int[] sliderStyleable = {2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688};

    public static final int[] fontStyleable = {2130969001, 2130969002, 2130969003, 2130969004, 2130969005};

    public static final int[] shapeStyleable = {2130968999, 2130969000, 2130969006, 2130969007, 2130969008, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218};

    public static final int[] pieceStyleable = {2130969238};

    public static final int[] chartStyleable = {2130969819, 2130969921, 2130970503};

    public static final int[] cardStyleable = {2130969462, 2130969463, 2130969464};

    public static final int[] tabStyleable = {2130969548, 2130969550};

    /**
     * Shares its first two ids with chartStyleable; only the third entry differs.
     */
    public static final int[] chipStyleable = {2130969819, 2130969921, 2130970953};

    public static final int[] buttonStyleable = {2130969557, 2130969726, 2130970081, 2130970191, 2130970194, 2130970196, 2130970197,
            2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970207, 2130970208,
            2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970217,
            2130970219, 2130970220, 2130970221, 2130970492, 2130970837, 2130970947};

    /**
     * Two entries, addressed by the ToolbarView_ index constants below.
     */
    public static final int[] toolbarStyleable = {2130970430, 2130970431};

    /** RulerView's attributes, in id order: android:color, then the ruler_* attributes by name (aapt2 numbers them so). */
    public static final int[] rulerStyleable = {android.R.attr.color, com.pelrinia.printer.R.attr.ruler_horizontal,
            com.pelrinia.printer.R.attr.ruler_long_space, com.pelrinia.printer.R.attr.ruler_short_space,
            com.pelrinia.printer.R.attr.ruler_text_space, com.pelrinia.printer.R.attr.ruler_unit_length};

    /**
     * Each constant is the position of the matching entry in rulerStyleable, so
     * RulerView_unit_length = 5 reads the sixth value; reordering the array requires renumbering
     * these.
     */
    public static final int RulerView_android_color = 0, RulerView_horizontal = 1, RulerView_long_space = 2,
            RulerView_short_space = 3, RulerView_text_space = 4, RulerView_unit_length = 5;

    /** Indexes into toolbarStyleable: selected_tab_text_size, then tab_text_size. */
    public static final int ToolbarView_selected_text_size = 0, ToolbarView_tab_text_size = 1;
}
