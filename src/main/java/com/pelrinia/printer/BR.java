/*
 * Gives each data-binding variable name a fixed int id, so that binding classes can dispatch on a
 * number instead of a string. Ids are numbered from 0 in character order of the names, with _all
 * first. These numbers are what setVariable receives and what notifyPropertyChanged sends. For
 * example, ActivityLabelBindingImpl routes 12 to setClick and 45 to setVm.
 */
package com.pelrinia.printer;

/**
 * Ids of the data-binding variables, the same numbers as app.binding.BindingVariables.
 */
public class BR {
  /**
   * By data binding convention, 0 (_all) names no single variable; notifyPropertyChanged with 0
   * means every property changed.
   */
  public static final int _all = 0;
  /**
   * The order compares characters, not numbers, which is why adapter10 (2) and adapter11 (3) come
   * before adapter2 (4).
   */
  public static final int adapter = 1;
  public static final int adapter10 = 2;
  public static final int adapter11 = 3;
  public static final int adapter2 = 4;
  public static final int adapter3 = 5;
  public static final int adapter4 = 6;
  public static final int adapter5 = 7;
  public static final int adapter6 = 8;
  public static final int adapter8 = 9;
  public static final int adapter9 = 10;
  public static final int borderTabSelectedListener = 11;
  public static final int click = 12;
  public static final int clickInclude = 13;
  public static final int data = 14;
  public static final int dateCheckedChangeListener = 15;
  public static final int dateSeekBarListener = 16;
  public static final int editTextWatcher = 17;
  public static final int editorActionListener = 18;
  public static final int fontSeekBarChangeListener = 19;
  public static final int imgUrl = 20;
  public static final int labelOperateListener = 21;
  public static final int loadMoreBorder = 22;
  public static final int loadMoreFont = 23;
  public static final int loadMoreListener = 24;
  public static final int loadMoreSticker = 25;
  public static final int multipleStatusViewListener = 26;
  public static final int pageChangeCallback = 27;
  public static final int pageClickListener = 28;
  public static final int pieceSelectedListener = 29;
  public static final int refreshBorder = 30;
  public static final int refreshFontListener = 31;
  public static final int refreshListener = 32;
  public static final int refreshStickerListener = 33;
  public static final int rulerToolCallback = 34;
  public static final int seekBarListener = 35;
  public static final int shapeBorderStyleChangeListener = 36;
  public static final int shapeFillChangeListener = 37;
  public static final int tabSelectedListener = 38;
  public static final int tabSelectedListener2 = 39;
  public static final int tabSelectionChangedListener = 40;
  public static final int templateTabAdapter = 41;
  public static final int textWatcher = 42;
  public static final int timeCheckedChangeListener = 43;
  public static final int viewPagerCallback = 44;
  /**
   * 45 is the id the label screen's setVariable sends to setVm.
   */
  public static final int vm = 45;
  public static final int vmInclude = 46;
}
