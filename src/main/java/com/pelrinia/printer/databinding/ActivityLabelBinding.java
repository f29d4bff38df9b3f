/*
 * Holds typed references to the views of the activity_label layout, plus the adapters, listeners
 * and state object that the layout's binding expressions read. Callers get an instance from the
 * static inflate or bind methods, which pass R.layout.activity_label to the data binding library.
 * The library builds the concrete subclass, and that subclass calls the constructor here with each
 * view already looked up. Views are fixed at construction as final fields. The bindable variables
 * start null and change only through the abstract setters, whose bodies live in that subclass; the
 * getters read back whatever the last setter stored.
 */
package com.pelrinia.printer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.pelrinia.printer.R;
import com.pelrinia.printer.diy.adapter.TypefaceAdapter;
import com.pelrinia.printer.diy.view.FontSeekBar;
import com.pelrinia.printer.label.adapter.AligningOperateAdapter;
import com.pelrinia.printer.label.adapter.BorderContentAdapter;
import com.pelrinia.printer.label.adapter.DateOperateAdapter;
import com.pelrinia.printer.label.adapter.LabelFiltersAdapter;
import com.pelrinia.printer.label.adapter.LabelOperateAdapter;
import com.pelrinia.printer.label.adapter.LineAdapter;
import com.pelrinia.printer.label.adapter.ShapeAdapter;
import com.pelrinia.printer.label.adapter.StickerContentAdapter;
import com.pelrinia.printer.label.ui.PageClickLogger;
import com.pelrinia.printer.label.ui.LabelSeekBarListener;
import com.pelrinia.printer.label.ui.ShapeRadioListener;
import com.pelrinia.printer.label.ui.FillCheckListener;
import com.pelrinia.printer.label.ui.LabelLoadMoreListener;
import com.pelrinia.printer.label.ui.LabelRefreshListener;
import com.pelrinia.printer.label.ui.LabelStickerTabListener;
import com.pelrinia.printer.label.ui.LabelSelectionListener;
import com.pelrinia.printer.label.ui.LabelDateSwitchListener;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.ui.LoadMoreListener;
import com.pelrinia.printer.label.ui.RefreshListener;
import com.pelrinia.printer.label.ui.TabStyleListener;
import com.pelrinia.printer.label.ui.LabelMenuActions;
import com.pelrinia.printer.label.ui.LabelCheckedChangeListener;
import com.pelrinia.printer.label.ui.DateSeekBarListener;
import com.pelrinia.printer.label.ui.LabelLoadMoreListener2;
import com.pelrinia.printer.label.ui.LabelRefreshListener2;
import com.pelrinia.printer.label.ui.LabelOperateListener;
import com.pelrinia.printer.label.ui.LabelActionClickListener;
import com.pelrinia.printer.label.view.LabelViewGroup;

/**
 * Abstract, so instances can only come from a concrete subclass; callers should type against this
 * class and treat the public view fields as read-only handles, since each is final and set exactly
 * once in the constructor.
 */
public abstract class ActivityLabelBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout borderOperateProportionalScalingLayout;

  @NonNull
  public final SwitchButton borderProportionalScalingSwitchButton;

  @NonNull
  public final Button btnScanCode;

  /**
   * cbBold and cbBold2, like the other fields that differ only by a 2 suffix, are separate widgets
   * held in separate fields; changing one has no effect on the other through this class.
   */
  @NonNull
  public final CheckBox cbBold;

  @NonNull
  public final CheckBox cbBold2;

  @NonNull
  public final CheckBox cbItalic;

  @NonNull
  public final CheckBox cbItalic2;

  @NonNull
  public final CheckBox cbSwitchFill;

  @NonNull
  public final CheckBox cbUnderline;

  @NonNull
  public final CheckBox cbUnderline2;

  @NonNull
  public final ConstraintLayout clAligning;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clDateFormat;

  @NonNull
  public final ConstraintLayout clDateOperate;

  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ConstraintLayout clFont2;

  @NonNull
  public final ConstraintLayout clFontGroup;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clLabelTop;

  @NonNull
  public final ConstraintLayout clLineWidth;

  @NonNull
  public final ConstraintLayout clOperateColumn;

  @NonNull
  public final ConstraintLayout clPrefix;

  @NonNull
  public final ConstraintLayout clSavePrint;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTimeFormat;

  /**
   * A ConstraintLayout Group applies visibility and elevation to every view it references, so
   * changing the visibility of one of these three groups affects all of its referenced views, not
   * just one.
   */
  @NonNull
  public final Group groupExcelContent;

  @NonNull
  public final Group groupExcelFirst;

  @NonNull
  public final Group groupTutorial;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivArrow5;

  @NonNull
  public final ImageView ivArrow6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBorderClose;

  @NonNull
  public final ImageView ivBorderOperateClose;

  @NonNull
  public final ImageView ivBorderWidthAdd;

  @NonNull
  public final ImageView ivBorderWidthMinus;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCodeClose;

  @NonNull
  public final ImageView ivDateClose;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivExcelArrow1;

  @NonNull
  public final ImageView ivExcelArrow2;

  @NonNull
  public final ImageView ivExcelArrow3;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLineAdd;

  @NonNull
  public final ImageView ivLineClose;

  @NonNull
  public final ImageView ivLineMinus;

  @NonNull
  public final ImageView ivLineWidthMinus;

  @NonNull
  public final ImageView ivListWidthAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPictureClose;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRectangleClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRoundDown;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStickerClose;

  @NonNull
  public final ImageView ivStickerOperateClose;

  @NonNull
  public final ImageView ivTextClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ImageView ivTutorialBg;

  @NonNull
  public final ImageView ivWordAdd;

  @NonNull
  public final ImageView ivWordMinus;

  @NonNull
  public final LabelViewGroup labelView;

  @NonNull
  public final LinearLayout linBanner;

  @NonNull
  public final LinearLayout linDate;

  @NonNull
  public final LinearLayout linExcelContent;

  @NonNull
  public final LinearLayout linFontSize;

  @NonNull
  public final LinearLayout linPrint;

  @NonNull
  public final LinearLayout linSave;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final ConstraintLayout proportionalScalingLayout;

  /**
   * One of three separate SwitchButton fields with proportional scaling in the name, alongside the
   * border and sticker ones; each is its own view, so reading the checked state of one says
   * nothing about the others.
   */
  @NonNull
  public final SwitchButton proportionalScalingSwitchButton;

  @NonNull
  public final RadioButton rbBarcodeBottomText;

  @NonNull
  public final RadioButton rbBarcodeNoneText;

  @NonNull
  public final RadioButton rbBarcodeTopText;

  @NonNull
  public final RadioButton rbShapeBorderDash;

  @NonNull
  public final RadioButton rbShapeBorderSolid;

  /**
   * Two separate SmartRefreshLayout containers; nothing in this class attaches handlers to them,
   * so any refresh or load-more behaviour comes from code outside it.
   */
  @NonNull
  public final SmartRefreshLayout refreshFont;

  @NonNull
  public final SmartRefreshLayout refreshSticker;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked, so checking one clears the
   * earlier choice within that same group.
   */
  @NonNull
  public final RadioGroup rgBarcodeStyle;

  @NonNull
  public final RadioGroup rgShapeBorder;

  @NonNull
  public final RadioGroup rgTextalign;

  @NonNull
  public final RadioGroup rgTextalign2;

  /**
   * A RecyclerView draws no items until an adapter and layout manager are attached; this class
   * only holds the views, and the adapter objects stored in the bindable fields below are not
   * attached to them here.
   */
  @NonNull
  public final RecyclerView rvBorder;

  @NonNull
  public final RecyclerView rvDateOperate;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvOperate;

  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final RecyclerView rvStickerAdapter;

  /**
   * sbDate and sbTime are independent SwitchButton widgets; their checked states are read and set
   * separately.
   */
  @NonNull
  public final SwitchButton sbDate;

  @NonNull
  public final SwitchButton sbTime;

  @NonNull
  public final FontSeekBar seekbar;

  @NonNull
  public final FontSeekBar seekbar2;

  @NonNull
  public final FontSeekBar seekbarContrast;

  @NonNull
  public final SwitchButton stickerInverseSwitchButton;

  @NonNull
  public final ConstraintLayout stickerOperateInverseLayout;

  @NonNull
  public final ConstraintLayout stickerOperateProportionalScalingLayout;

  @NonNull
  public final SwitchButton stickerProportionalScalingSwitchButton;

  @NonNull
  public final TabControlView tcvSelect;

  @NonNull
  public final TabLayout tlBorder;

  @NonNull
  public final TabLayout tlSticker;

  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvBorderOperateTitle;

  @NonNull
  public final TextView tvBorderTitle;

  @NonNull
  public final TextView tvBorderWidth;

  @NonNull
  public final TextView tvBorderWidthTitle;

  @NonNull
  public final TextView tvClickHint;

  @NonNull
  public final TextView tvClickKnow;

  @NonNull
  public final TextView tvCodeContent;

  @NonNull
  public final TextView tvContentSourceExcel;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvDirectionInfo;

  @NonNull
  public final TextView tvExcelFile;

  @NonNull
  public final TextView tvExcelFirst;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvImportExcel;

  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvLineFontSize;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvLineWidth;

  @NonNull
  public final TextView tvLineWidthTitle;

  @NonNull
  public final TextView tvPaperInfo;

  @NonNull
  public final TextView tvPictureTitle;

  @NonNull
  public final TextView tvRectangleTitle;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStickerOperateTitle;

  @NonNull
  public final TextView tvStickerTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWord2;

  @NonNull
  public final TextView tvWordFontSize;

  /**
   * typefaceRecyclerView is also a RecyclerView, but its name lacks the rv prefix the others use,
   * so a search by that prefix will miss it.
   */
  @NonNull
  public final RecyclerView typefaceRecyclerView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClose;

  @Bindable
  protected StickerContentAdapter mAdapter;

  @Bindable
  protected ShapeAdapter mAdapter10;

  @Bindable
  protected LineAdapter mAdapter11;

  @Bindable
  protected LabelOperateAdapter mAdapter2;

  @Bindable
  protected AligningOperateAdapter mAdapter3;

  /**
   * mAdapter4 and mAdapter6 share the TypefaceAdapter type but are independent slots: setAdapter4
   * leaves getAdapter6 unchanged, and the same instance may be stored in both.
   */
  @Bindable
  protected TypefaceAdapter mAdapter4;

  @Bindable
  protected DateOperateAdapter mAdapter5;

  @Bindable
  protected TypefaceAdapter mAdapter6;

  @Bindable
  protected BorderContentAdapter mAdapter8;

  @Bindable
  protected LabelFiltersAdapter mAdapter9;

  /**
   * Listener variables below are stored like the adapters, and the getters return them as given,
   * with no wrapping, so identity comparisons against the objects that were passed in still hold.
   */
  @Bindable
  protected TabStyleListener mBorderTabSelectedListener;

  @Bindable
  protected LabelMenuActions mClick;

  @Bindable
  protected LabelCheckedChangeListener mDateCheckedChangeListener;

  @Bindable
  protected DateSeekBarListener mDateSeekBarListener;

  @Bindable
  protected LabelOperateListener mLabelOperateListener;

  /**
   * Load-more and refresh slots come in three families with different types (LoadMoreListener,
   * LabelLoadMoreListener and LabelLoadMoreListener2, and the matching refresh types), so each
   * setter accepts only its own type and the slots cannot be mixed up at compile time.
   */
  @Bindable
  protected LoadMoreListener mLoadMoreBorder;

  @Bindable
  protected LabelLoadMoreListener2 mLoadMoreFont;

  @Bindable
  protected LabelLoadMoreListener mLoadMoreSticker;

  @Bindable
  protected LabelActionClickListener mMultipleStatusViewListener;

  @Bindable
  protected PageClickLogger mPageClickListener;

  @Bindable
  protected RefreshListener mRefreshBorder;

  @Bindable
  protected LabelRefreshListener2 mRefreshFontListener;

  @Bindable
  protected LabelRefreshListener mRefreshStickerListener;

  /**
   * mSeekBarListener and mDateSeekBarListener have different types, LabelSeekBarListener and
   * DateSeekBarListener, so they are separate slots, each with its own setter.
   */
  @Bindable
  protected LabelSeekBarListener mSeekBarListener;

  @Bindable
  protected ShapeRadioListener mShapeBorderStyleChangeListener;

  @Bindable
  protected FillCheckListener mShapeFillChangeListener;

  @Bindable
  protected LabelStickerTabListener mTabSelectedListener;

  @Bindable
  protected LabelSelectionListener mTabSelectionChangedListener;

  @Bindable
  protected LabelDateSwitchListener mTimeCheckedChangeListener;

  /**
   * mVm is typed as the nested LabelStates class of LabelActivity, so this binding compiles only
   * together with that activity class.
   */
  @Bindable
  protected LabelActivity.LabelStates mVm;

  /**
   * Takes the binding component, the root view and a count of observable local fields for the
   * superclass, then one argument per view field in the same order as the fields are declared
   * above.
   */
  public ActivityLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, ConstraintLayout borderOperateProportionalScalingLayout,
      SwitchButton borderProportionalScalingSwitchButton, Button btnScanCode, CheckBox cbBold,
      CheckBox cbBold2, CheckBox cbItalic, CheckBox cbItalic2, CheckBox cbSwitchFill,
      CheckBox cbUnderline, CheckBox cbUnderline2, ConstraintLayout clAligning, ConstraintLayout clDate,
      ConstraintLayout clDateFormat, ConstraintLayout clDateOperate, ConstraintLayout clFont,
      ConstraintLayout clFont2, ConstraintLayout clFontGroup, ConstraintLayout clLabel,
      ConstraintLayout clLabelTop, ConstraintLayout clLineWidth, ConstraintLayout clOperateColumn,
      ConstraintLayout clPrefix, ConstraintLayout clSavePrint, ConstraintLayout clTime,
      ConstraintLayout clTimeFormat, Group groupExcelContent, Group groupExcelFirst, Group groupTutorial,
      IndicatorView indicatorView, ImageView ivAdd, ImageView ivArrow, ImageView ivArrow2,
      ImageView ivArrow3, ImageView ivArrow4, ImageView ivArrow5, ImageView ivArrow6, ImageView ivBack,
      ImageView ivBorderClose, ImageView ivBorderOperateClose, ImageView ivBorderWidthAdd,
      ImageView ivBorderWidthMinus, ImageView ivBottom, ImageView ivCodeClose, ImageView ivDateClose,
      ImageView ivDirection, ImageView ivExcelArrow1, ImageView ivExcelArrow2, ImageView ivExcelArrow3,
      ImageView ivLeft, ImageView ivLineAdd, ImageView ivLineClose, ImageView ivLineMinus,
      ImageView ivLineWidthMinus, ImageView ivListWidthAdd, ImageView ivMinus, ImageView ivPictureClose,
      ImageView ivQuestion, ImageView ivRectangleClose, ImageView ivRight, ImageView ivRoundDown,
      ImageView ivSetting, ImageView ivStickerClose, ImageView ivStickerOperateClose, ImageView ivTextClose,
      ImageView ivTop, ImageView ivTutorial, ImageView ivTutorialBg, ImageView ivWordAdd,
      ImageView ivWordMinus, LabelViewGroup labelView, LinearLayout linBanner, LinearLayout linDate,
      LinearLayout linExcelContent, LinearLayout linFontSize, LinearLayout linPrint, LinearLayout linSave,
      LinearLayout linTime, LinearLayout lineView, ConstraintLayout proportionalScalingLayout,
      SwitchButton proportionalScalingSwitchButton, RadioButton rbBarcodeBottomText,
      RadioButton rbBarcodeNoneText, RadioButton rbBarcodeTopText, RadioButton rbShapeBorderDash,
      RadioButton rbShapeBorderSolid, SmartRefreshLayout refreshFont, SmartRefreshLayout refreshSticker,
      RadioGroup rgBarcodeStyle, RadioGroup rgShapeBorder, RadioGroup rgTextalign, RadioGroup rgTextalign2,
      RecyclerView rvBorder, RecyclerView rvDateOperate, RecyclerView rvFilters, RecyclerView rvOperate,
      RecyclerView rvShape, RecyclerView rvStickerAdapter, SwitchButton sbDate, SwitchButton sbTime,
      FontSeekBar seekbar, FontSeekBar seekbar2, FontSeekBar seekbarContrast,
      SwitchButton stickerInverseSwitchButton, ConstraintLayout stickerOperateInverseLayout,
      ConstraintLayout stickerOperateProportionalScalingLayout,
      SwitchButton stickerProportionalScalingSwitchButton, TabControlView tcvSelect, TabLayout tlBorder,
      TabLayout tlSticker, TextView tvBarcodeTitle, TextView tvBorderOperateTitle, TextView tvBorderTitle,
      TextView tvBorderWidth, TextView tvBorderWidthTitle, TextView tvClickHint, TextView tvClickKnow,
      TextView tvCodeContent, TextView tvContentSourceExcel, TextView tvContrast, TextView tvDirectionInfo,
      TextView tvExcelFile, TextView tvExcelFirst, TextView tvFilter, TextView tvFontSize,
      TextView tvImportExcel, TextView tvInputContent, TextView tvLabelTitle, TextView tvLineFontSize,
      TextView tvLineTitle, TextView tvLineWidth, TextView tvLineWidthTitle, TextView tvPaperInfo,
      TextView tvPictureTitle, TextView tvRectangleTitle, TextView tvSetting, TextView tvStickerOperateTitle,
      TextView tvStickerTitle, TextView tvWord, TextView tvWord2, TextView tvWordFontSize,
      RecyclerView typefaceRecyclerView, View viewBg, View viewClose) {
    // super must run first; ViewDataBinding keeps the root view and sizes its tracking of observed
    // local fields from _localFieldCount before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Dozens of parameters share a type, such as ImageView and TextView, so the compiler cannot
    // catch two swapped arguments at the call site; a swap would compile and leave a field
    // pointing at the wrong widget.
    this.bannerView = bannerView;
    this.borderOperateProportionalScalingLayout = borderOperateProportionalScalingLayout;
    this.borderProportionalScalingSwitchButton = borderProportionalScalingSwitchButton;
    this.btnScanCode = btnScanCode;
    this.cbBold = cbBold;
    this.cbBold2 = cbBold2;
    this.cbItalic = cbItalic;
    this.cbItalic2 = cbItalic2;
    this.cbSwitchFill = cbSwitchFill;
    this.cbUnderline = cbUnderline;
    this.cbUnderline2 = cbUnderline2;
    this.clAligning = clAligning;
    this.clDate = clDate;
    this.clDateFormat = clDateFormat;
    this.clDateOperate = clDateOperate;
    this.clFont = clFont;
    this.clFont2 = clFont2;
    this.clFontGroup = clFontGroup;
    this.clLabel = clLabel;
    this.clLabelTop = clLabelTop;
    this.clLineWidth = clLineWidth;
    this.clOperateColumn = clOperateColumn;
    this.clPrefix = clPrefix;
    this.clSavePrint = clSavePrint;
    this.clTime = clTime;
    this.clTimeFormat = clTimeFormat;
    this.groupExcelContent = groupExcelContent;
    this.groupExcelFirst = groupExcelFirst;
    this.groupTutorial = groupTutorial;
    this.indicatorView = indicatorView;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivArrow6 = ivArrow6;
    this.ivBack = ivBack;
    this.ivBorderClose = ivBorderClose;
    this.ivBorderOperateClose = ivBorderOperateClose;
    this.ivBorderWidthAdd = ivBorderWidthAdd;
    this.ivBorderWidthMinus = ivBorderWidthMinus;
    this.ivBottom = ivBottom;
    this.ivCodeClose = ivCodeClose;
    this.ivDateClose = ivDateClose;
    this.ivDirection = ivDirection;
    this.ivExcelArrow1 = ivExcelArrow1;
    this.ivExcelArrow2 = ivExcelArrow2;
    this.ivExcelArrow3 = ivExcelArrow3;
    this.ivLeft = ivLeft;
    this.ivLineAdd = ivLineAdd;
    this.ivLineClose = ivLineClose;
    this.ivLineMinus = ivLineMinus;
    this.ivLineWidthMinus = ivLineWidthMinus;
    this.ivListWidthAdd = ivListWidthAdd;
    this.ivMinus = ivMinus;
    this.ivPictureClose = ivPictureClose;
    this.ivQuestion = ivQuestion;
    this.ivRectangleClose = ivRectangleClose;
    this.ivRight = ivRight;
    this.ivRoundDown = ivRoundDown;
    this.ivSetting = ivSetting;
    this.ivStickerClose = ivStickerClose;
    this.ivStickerOperateClose = ivStickerOperateClose;
    this.ivTextClose = ivTextClose;
    this.ivTop = ivTop;
    this.ivTutorial = ivTutorial;
    this.ivTutorialBg = ivTutorialBg;
    this.ivWordAdd = ivWordAdd;
    this.ivWordMinus = ivWordMinus;
    // labelView is a LabelViewGroup from this app rather than a platform widget; the binding only
    // keeps the reference and calls nothing on it.
    this.labelView = labelView;
    this.linBanner = linBanner;
    this.linDate = linDate;
    this.linExcelContent = linExcelContent;
    this.linFontSize = linFontSize;
    this.linPrint = linPrint;
    this.linSave = linSave;
    this.linTime = linTime;
    this.lineView = lineView;
    this.proportionalScalingLayout = proportionalScalingLayout;
    this.proportionalScalingSwitchButton = proportionalScalingSwitchButton;
    this.rbBarcodeBottomText = rbBarcodeBottomText;
    this.rbBarcodeNoneText = rbBarcodeNoneText;
    this.rbBarcodeTopText = rbBarcodeTopText;
    this.rbShapeBorderDash = rbShapeBorderDash;
    this.rbShapeBorderSolid = rbShapeBorderSolid;
    this.refreshFont = refreshFont;
    this.refreshSticker = refreshSticker;
    this.rgBarcodeStyle = rgBarcodeStyle;
    this.rgShapeBorder = rgShapeBorder;
    this.rgTextalign = rgTextalign;
    this.rgTextalign2 = rgTextalign2;
    this.rvBorder = rvBorder;
    this.rvDateOperate = rvDateOperate;
    this.rvFilters = rvFilters;
    this.rvOperate = rvOperate;
    this.rvShape = rvShape;
    this.rvStickerAdapter = rvStickerAdapter;
    this.sbDate = sbDate;
    this.sbTime = sbTime;
    this.seekbar = seekbar;
    this.seekbar2 = seekbar2;
    this.seekbarContrast = seekbarContrast;
    this.stickerInverseSwitchButton = stickerInverseSwitchButton;
    this.stickerOperateInverseLayout = stickerOperateInverseLayout;
    this.stickerOperateProportionalScalingLayout = stickerOperateProportionalScalingLayout;
    this.stickerProportionalScalingSwitchButton = stickerProportionalScalingSwitchButton;
    this.tcvSelect = tcvSelect;
    this.tlBorder = tlBorder;
    this.tlSticker = tlSticker;
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvBorderOperateTitle = tvBorderOperateTitle;
    this.tvBorderTitle = tvBorderTitle;
    this.tvBorderWidth = tvBorderWidth;
    this.tvBorderWidthTitle = tvBorderWidthTitle;
    this.tvClickHint = tvClickHint;
    this.tvClickKnow = tvClickKnow;
    this.tvCodeContent = tvCodeContent;
    this.tvContentSourceExcel = tvContentSourceExcel;
    this.tvContrast = tvContrast;
    this.tvDirectionInfo = tvDirectionInfo;
    this.tvExcelFile = tvExcelFile;
    this.tvExcelFirst = tvExcelFirst;
    this.tvFilter = tvFilter;
    this.tvFontSize = tvFontSize;
    this.tvImportExcel = tvImportExcel;
    this.tvInputContent = tvInputContent;
    this.tvLabelTitle = tvLabelTitle;
    this.tvLineFontSize = tvLineFontSize;
    this.tvLineTitle = tvLineTitle;
    this.tvLineWidth = tvLineWidth;
    this.tvLineWidthTitle = tvLineWidthTitle;
    this.tvPaperInfo = tvPaperInfo;
    this.tvPictureTitle = tvPictureTitle;
    this.tvRectangleTitle = tvRectangleTitle;
    this.tvSetting = tvSetting;
    this.tvStickerOperateTitle = tvStickerOperateTitle;
    this.tvStickerTitle = tvStickerTitle;
    this.tvWord = tvWord;
    this.tvWord2 = tvWord2;
    this.tvWordFontSize = tvWordFontSize;
    this.typefaceRecyclerView = typefaceRecyclerView;
    this.viewBg = viewBg;
    // Nothing in the constructor reads these fields back, so the order of the assignments has no
    // effect; only which argument lands in which field matters.
    this.viewClose = viewClose;
  }

  public abstract void setAdapter(@Nullable StickerContentAdapter adapter);

  @Nullable
  public StickerContentAdapter getAdapter() {
    // Returns the field as last written; before any setAdapter call this is null, because no code
    // in this class assigns it.
    return mAdapter;
  }

  public abstract void setAdapter10(@Nullable ShapeAdapter adapter10);

  @Nullable
  public ShapeAdapter getAdapter10() {
    // Same pattern as getAdapter: a plain read with no copy and no lazy creation, so callers must
    // handle a null result.
    return mAdapter10;
  }

  public abstract void setAdapter11(@Nullable LineAdapter adapter11);

  @Nullable
  public LineAdapter getAdapter11() {
    return mAdapter11;
  }

  public abstract void setAdapter2(@Nullable LabelOperateAdapter adapter2);

  @Nullable
  public LabelOperateAdapter getAdapter2() {
    return mAdapter2;
  }

  public abstract void setAdapter3(@Nullable AligningOperateAdapter adapter3);

  @Nullable
  public AligningOperateAdapter getAdapter3() {
    return mAdapter3;
  }

  public abstract void setAdapter4(@Nullable TypefaceAdapter adapter4);

  @Nullable
  public TypefaceAdapter getAdapter4() {
    return mAdapter4;
  }

  public abstract void setAdapter5(@Nullable DateOperateAdapter adapter5);

  @Nullable
  public DateOperateAdapter getAdapter5() {
    return mAdapter5;
  }

  public abstract void setAdapter6(@Nullable TypefaceAdapter adapter6);

  @Nullable
  public TypefaceAdapter getAdapter6() {
    return mAdapter6;
  }

  public abstract void setAdapter8(@Nullable BorderContentAdapter adapter8);

  @Nullable
  public BorderContentAdapter getAdapter8() {
    return mAdapter8;
  }

  public abstract void setAdapter9(@Nullable LabelFiltersAdapter adapter9);

  @Nullable
  public LabelFiltersAdapter getAdapter9() {
    return mAdapter9;
  }

  public abstract void setBorderTabSelectedListener(@Nullable TabStyleListener borderTabSelectedListener);

  @Nullable
  public TabStyleListener getBorderTabSelectedListener() {
    return mBorderTabSelectedListener;
  }

  public abstract void setClick(@Nullable LabelMenuActions click);

  @Nullable
  public LabelMenuActions getClick() {
    return mClick;
  }

  public abstract void setDateCheckedChangeListener(@Nullable LabelCheckedChangeListener dateCheckedChangeListener);

  @Nullable
  public LabelCheckedChangeListener getDateCheckedChangeListener() {
    return mDateCheckedChangeListener;
  }

  public abstract void setDateSeekBarListener(@Nullable DateSeekBarListener dateSeekBarListener);

  @Nullable
  public DateSeekBarListener getDateSeekBarListener() {
    return mDateSeekBarListener;
  }

  public abstract void setLabelOperateListener(@Nullable LabelOperateListener labelOperateListener);

  @Nullable
  public LabelOperateListener getLabelOperateListener() {
    return mLabelOperateListener;
  }

  public abstract void setLoadMoreBorder(@Nullable LoadMoreListener loadMoreBorder);

  @Nullable
  public LoadMoreListener getLoadMoreBorder() {
    return mLoadMoreBorder;
  }

  public abstract void setLoadMoreFont(@Nullable LabelLoadMoreListener2 loadMoreFont);

  @Nullable
  public LabelLoadMoreListener2 getLoadMoreFont() {
    return mLoadMoreFont;
  }

  public abstract void setLoadMoreSticker(@Nullable LabelLoadMoreListener loadMoreSticker);

  @Nullable
  public LabelLoadMoreListener getLoadMoreSticker() {
    return mLoadMoreSticker;
  }

  /**
   * The setter and field names say multipleStatusView while the type is LabelActionClickListener;
   * search by both names when tracing where this slot is used.
   */
  public abstract void setMultipleStatusViewListener(
      @Nullable LabelActionClickListener multipleStatusViewListener);

  @Nullable
  public LabelActionClickListener getMultipleStatusViewListener() {
    return mMultipleStatusViewListener;
  }

  /**
   * The field is named as a listener but typed PageClickLogger; go by the type when looking for
   * the implementation that gets stored.
   */
  public abstract void setPageClickListener(@Nullable PageClickLogger pageClickListener);

  @Nullable
  public PageClickLogger getPageClickListener() {
    return mPageClickListener;
  }

  public abstract void setRefreshBorder(@Nullable RefreshListener refreshBorder);

  @Nullable
  public RefreshListener getRefreshBorder() {
    return mRefreshBorder;
  }

  public abstract void setRefreshFontListener(@Nullable LabelRefreshListener2 refreshFontListener);

  @Nullable
  public LabelRefreshListener2 getRefreshFontListener() {
    return mRefreshFontListener;
  }

  public abstract void setRefreshStickerListener(@Nullable LabelRefreshListener refreshStickerListener);

  @Nullable
  public LabelRefreshListener getRefreshStickerListener() {
    return mRefreshStickerListener;
  }

  public abstract void setSeekBarListener(@Nullable LabelSeekBarListener seekBarListener);

  @Nullable
  public LabelSeekBarListener getSeekBarListener() {
    return mSeekBarListener;
  }

  public abstract void setShapeBorderStyleChangeListener(
      @Nullable ShapeRadioListener shapeBorderStyleChangeListener);

  @Nullable
  public ShapeRadioListener getShapeBorderStyleChangeListener() {
    return mShapeBorderStyleChangeListener;
  }

  public abstract void setShapeFillChangeListener(@Nullable FillCheckListener shapeFillChangeListener);

  @Nullable
  public FillCheckListener getShapeFillChangeListener() {
    return mShapeFillChangeListener;
  }

  /**
   * setTabSelectedListener and setTabSelectionChangedListener take different types,
   * LabelStickerTabListener and LabelSelectionListener, so they are two separate slots, and a
   * listener set through one does not show up through the other's getter.
   */
  public abstract void setTabSelectedListener(@Nullable LabelStickerTabListener tabSelectedListener);

  @Nullable
  public LabelStickerTabListener getTabSelectedListener() {
    return mTabSelectedListener;
  }

  public abstract void setTabSelectionChangedListener(
      @Nullable LabelSelectionListener tabSelectionChangedListener);

  @Nullable
  public LabelSelectionListener getTabSelectionChangedListener() {
    return mTabSelectionChangedListener;
  }

  /**
   * The time slot is typed LabelDateSwitchListener while the date slot uses
   * LabelCheckedChangeListener, so the two setters are not interchangeable even though their names
   * match in form.
   */
  public abstract void setTimeCheckedChangeListener(
      @Nullable LabelDateSwitchListener timeCheckedChangeListener);

  @Nullable
  public LabelDateSwitchListener getTimeCheckedChangeListener() {
    return mTimeCheckedChangeListener;
  }

  /**
   * Stores the state object the layout reads; like every setter here it is abstract and accepts
   * null.
   */
  public abstract void setVm(@Nullable LabelActivity.LabelStates vm);

  @Nullable
  public LabelActivity.LabelStates getVm() {
    // Null until setVm has been called with a non-null value.
    return mVm;
  }

  /**
   * Convenience form that supplies the library's default binding component and forwards to the
   * four-argument inflate; as with LayoutInflater, the inflated root is attached only when
   * attachToRoot is true and root is non-null.
   */
  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload, so the
   * caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated three-argument inflate reaches this overload with
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @Deprecated
  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.activity_label, so this class never inflates any other
    // layout; inflateInternal inflates it and returns the binding mapped to that id.
    return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated root is not attached and has no parent to resolve
    // its XML layout parameters against, which is how LayoutInflater treats a missing parent.
    return ViewDataBinding.<ActivityLabelBinding>inflateInternal(inflater, R.layout.activity_label, null, false, component);
  }

  @Deprecated
  public static ActivityLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the fixed layout id and casts the result;
    // the cast relies on the library returning a binding of this class for activity_label.
    return (ActivityLabelBinding)bind(component, view, R.layout.activity_label);
  }
}
