/*
 * Binds the label editor screen. The constructor receives the 156 views that mapBindings found:
 * the root, the id views, three unnamed lists and eight tool panels. Setters store their variable
 * and queue a rebind. All pending work lives in one long: bits 0x1 to 0x20000000 belong to the
 * setters (vm is the last), 0x40000000 is a full rebind, and bits 31 to 40 are the ten observed vm
 * states that onFieldChange reports. executeBindings takes and clears that long under the lock,
 * then reruns only the blocks whose bits are set. State values must go through read() so their
 * later changes report back.
 */
package com.pelrinia.printer.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.pelrinia.printer.R;
import com.pelrinia.printer.label.view.LabelViewGroup;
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
import com.pelrinia.printer.label.ui.DateSeekBarListener;
import com.pelrinia.printer.label.ui.FillCheckListener;
import com.pelrinia.printer.label.ui.LabelActionClickListener;
import com.pelrinia.printer.label.ui.LabelActivity;
import com.pelrinia.printer.label.ui.LabelCheckedChangeListener;
import com.pelrinia.printer.label.ui.LabelDateSwitchListener;
import com.pelrinia.printer.label.ui.LabelLoadMoreListener2;
import com.pelrinia.printer.label.ui.LabelLoadMoreListener;
import com.pelrinia.printer.label.ui.LabelMenuActions;
import com.pelrinia.printer.label.ui.LabelOperateListener;
import com.pelrinia.printer.label.ui.LabelRefreshListener2;
import com.pelrinia.printer.label.ui.LabelRefreshListener;
import com.pelrinia.printer.label.ui.LabelSeekBarListener;
import com.pelrinia.printer.label.ui.LabelSelectionListener;
import com.pelrinia.printer.label.ui.LabelStickerTabListener;
import com.pelrinia.printer.label.ui.LoadMoreListener;
import com.pelrinia.printer.label.ui.PageClickLogger;
import com.pelrinia.printer.label.ui.RefreshListener;
import com.pelrinia.printer.label.ui.ShapeRadioListener;
import com.pelrinia.printer.label.ui.TabStyleListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.tabbar.TabControlView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import ui.helper.ViewHelper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.RecyclerViewUtils;
import com.kunminx.architecture.ui.state.State;
import com.pelrinia.printer.util.ViewUtils;
import java.util.List;
import refresh.SmartRefreshBindingAdapter;

/**
 * Maps the 144 views of activity_label by id (slots 1 to 144 in field order) and keeps its 30 variables,
 * each setter marking its own dirty bit and notifying its BR id.
 */
public class ActivityLabelBindingImpl extends ActivityLabelBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves only views of this
     * layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array, and mapBindings places the view
        // with that id at that slot. For example, R.id.banner_view goes to slot 1 and reaches the
        // super constructor as the BannerViewPager. The slots must match the cast order in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.border_operate_proportional_scaling_layout, 2);
        sViewsWithIds.put(R.id.border_proportional_scaling_switch_button, 3);
        sViewsWithIds.put(R.id.btn_scan_code, 4);
        sViewsWithIds.put(R.id.cb_bold, 5);
        sViewsWithIds.put(R.id.cb_bold2, 6);
        sViewsWithIds.put(R.id.cb_italic, 7);
        sViewsWithIds.put(R.id.cb_italic2, 8);
        sViewsWithIds.put(R.id.cb_switch_fill, 9);
        sViewsWithIds.put(R.id.cb_underline, 10);
        sViewsWithIds.put(R.id.cb_underline2, 11);
        sViewsWithIds.put(R.id.cl_aligning, 12);
        sViewsWithIds.put(R.id.cl_date, 13);
        sViewsWithIds.put(R.id.cl_date_format, 14);
        sViewsWithIds.put(R.id.cl_date_operate, 15);
        sViewsWithIds.put(R.id.cl_font, 16);
        sViewsWithIds.put(R.id.cl_font2, 17);
        sViewsWithIds.put(R.id.cl_font_group, 18);
        sViewsWithIds.put(R.id.cl_label, 19);
        sViewsWithIds.put(R.id.cl_label_top, 20);
        sViewsWithIds.put(R.id.cl_line_width, 21);
        sViewsWithIds.put(R.id.cl_operate_column, 22);
        sViewsWithIds.put(R.id.cl_prefix, 23);
        sViewsWithIds.put(R.id.cl_save_print, 24);
        sViewsWithIds.put(R.id.cl_time, 25);
        sViewsWithIds.put(R.id.cl_time_format, 26);
        sViewsWithIds.put(R.id.group_excel_content, 27);
        sViewsWithIds.put(R.id.group_excel_first, 28);
        sViewsWithIds.put(R.id.group_tutorial, 29);
        sViewsWithIds.put(R.id.indicator_view, 30);
        sViewsWithIds.put(R.id.iv_add, 31);
        sViewsWithIds.put(R.id.iv_arrow, 32);
        sViewsWithIds.put(R.id.iv_arrow2, 33);
        sViewsWithIds.put(R.id.iv_arrow3, 34);
        sViewsWithIds.put(R.id.iv_arrow4, 35);
        sViewsWithIds.put(R.id.iv_arrow5, 36);
        sViewsWithIds.put(R.id.iv_arrow6, 37);
        sViewsWithIds.put(R.id.iv_back, 38);
        sViewsWithIds.put(R.id.iv_border_close, 39);
        sViewsWithIds.put(R.id.iv_border_operate_close, 40);
        sViewsWithIds.put(R.id.iv_border_width_add, 41);
        sViewsWithIds.put(R.id.iv_border_width_minus, 42);
        sViewsWithIds.put(R.id.iv_bottom, 43);
        sViewsWithIds.put(R.id.iv_code_close, 44);
        sViewsWithIds.put(R.id.iv_date_close, 45);
        sViewsWithIds.put(R.id.iv_direction, 46);
        sViewsWithIds.put(R.id.iv_excel_arrow1, 47);
        sViewsWithIds.put(R.id.iv_excel_arrow2, 48);
        sViewsWithIds.put(R.id.iv_excel_arrow3, 49);
        sViewsWithIds.put(R.id.iv_left, 50);
        sViewsWithIds.put(R.id.iv_line_add, 51);
        sViewsWithIds.put(R.id.iv_line_close, 52);
        sViewsWithIds.put(R.id.iv_line_minus, 53);
        sViewsWithIds.put(R.id.iv_line_width_minus, 54);
        sViewsWithIds.put(R.id.iv_list_width_add, 55);
        sViewsWithIds.put(R.id.iv_minus, 56);
        sViewsWithIds.put(R.id.iv_picture_close, 57);
        sViewsWithIds.put(R.id.iv_question, 58);
        sViewsWithIds.put(R.id.iv_rectangle_close, 59);
        sViewsWithIds.put(R.id.iv_right, 60);
        sViewsWithIds.put(R.id.iv_round_down, 61);
        sViewsWithIds.put(R.id.iv_setting, 62);
        sViewsWithIds.put(R.id.iv_sticker_close, 63);
        sViewsWithIds.put(R.id.iv_sticker_operate_close, 64);
        sViewsWithIds.put(R.id.iv_text_close, 65);
        sViewsWithIds.put(R.id.iv_top, 66);
        sViewsWithIds.put(R.id.iv_tutorial, 67);
        sViewsWithIds.put(R.id.iv_tutorial_bg, 68);
        sViewsWithIds.put(R.id.iv_word_add, 69);
        sViewsWithIds.put(R.id.iv_word_minus, 70);
        sViewsWithIds.put(R.id.label_view, 71);
        sViewsWithIds.put(R.id.lin_banner, 72);
        sViewsWithIds.put(R.id.lin_date, 73);
        sViewsWithIds.put(R.id.lin_excel_content, 74);
        sViewsWithIds.put(R.id.lin_font_size, 75);
        sViewsWithIds.put(R.id.lin_print, 76);
        sViewsWithIds.put(R.id.lin_save, 77);
        sViewsWithIds.put(R.id.lin_time, 78);
        sViewsWithIds.put(R.id.lineView, 79);
        sViewsWithIds.put(R.id.proportional_scaling_layout, 80);
        sViewsWithIds.put(R.id.proportional_scaling_switch_button, 81);
        sViewsWithIds.put(R.id.rb_barcode_bottom_text, 82);
        sViewsWithIds.put(R.id.rb_barcode_none_text, 83);
        sViewsWithIds.put(R.id.rb_barcode_top_text, 84);
        sViewsWithIds.put(R.id.rb_shape_border_dash, 85);
        sViewsWithIds.put(R.id.rb_shape_border_solid, 86);
        sViewsWithIds.put(R.id.refresh_font, 87);
        sViewsWithIds.put(R.id.refresh_sticker, 88);
        sViewsWithIds.put(R.id.rg_barcode_style, 89);
        sViewsWithIds.put(R.id.rg_shape_border, 90);
        sViewsWithIds.put(R.id.rg_textalign, 91);
        sViewsWithIds.put(R.id.rg_textalign2, 92);
        sViewsWithIds.put(R.id.rv_border, 93);
        sViewsWithIds.put(R.id.rv_date_operate, 94);
        sViewsWithIds.put(R.id.rv_filters, 95);
        sViewsWithIds.put(R.id.rv_operate, 96);
        sViewsWithIds.put(R.id.rv_shape, 97);
        sViewsWithIds.put(R.id.rv_sticker_adapter, 98);
        sViewsWithIds.put(R.id.sb_date, 99);
        sViewsWithIds.put(R.id.sb_time, 100);
        sViewsWithIds.put(R.id.seekbar, 101);
        sViewsWithIds.put(R.id.seekbar2, 102);
        sViewsWithIds.put(R.id.seekbar_contrast, 103);
        sViewsWithIds.put(R.id.sticker_inverse_switch_button, 104);
        sViewsWithIds.put(R.id.sticker_operate_inverse_layout, 105);
        sViewsWithIds.put(R.id.sticker_operate_proportional_scaling_layout, 106);
        sViewsWithIds.put(R.id.sticker_proportional_scaling_switch_button, 107);
        sViewsWithIds.put(R.id.tcv_select, 108);
        sViewsWithIds.put(R.id.tl_border, 109);
        sViewsWithIds.put(R.id.tl_sticker, 110);
        sViewsWithIds.put(R.id.tv_barcode_title, 111);
        sViewsWithIds.put(R.id.tv_border_operate_title, 112);
        sViewsWithIds.put(R.id.tv_border_title, 113);
        sViewsWithIds.put(R.id.tv_border_width, 114);
        sViewsWithIds.put(R.id.tv_border_width_title, 115);
        sViewsWithIds.put(R.id.tv_click_hint, 116);
        sViewsWithIds.put(R.id.tv_click_know, 117);
        sViewsWithIds.put(R.id.tv_code_content, 118);
        sViewsWithIds.put(R.id.tv_content_source_excel, 119);
        sViewsWithIds.put(R.id.tv_contrast, 120);
        sViewsWithIds.put(R.id.tv_direction_info, 121);
        sViewsWithIds.put(R.id.tv_excel_file, 122);
        sViewsWithIds.put(R.id.tv_excel_first, 123);
        sViewsWithIds.put(R.id.tv_filter, 124);
        sViewsWithIds.put(R.id.tv_font_size, 125);
        sViewsWithIds.put(R.id.tv_import_excel, 126);
        sViewsWithIds.put(R.id.tv_input_content, 127);
        sViewsWithIds.put(R.id.tv_label_title, 128);
        sViewsWithIds.put(R.id.tv_line_font_size, 129);
        sViewsWithIds.put(R.id.tv_line_title, 130);
        sViewsWithIds.put(R.id.tv_line_width, 131);
        sViewsWithIds.put(R.id.tv_line_width_title, 132);
        sViewsWithIds.put(R.id.tv_paper_info, 133);
        sViewsWithIds.put(R.id.tv_picture_title, 134);
        sViewsWithIds.put(R.id.tv_rectangle_title, 135);
        sViewsWithIds.put(R.id.tv_setting, 136);
        sViewsWithIds.put(R.id.tv_sticker_operate_title, 137);
        sViewsWithIds.put(R.id.tv_sticker_title, 138);
        sViewsWithIds.put(R.id.tv_word, 139);
        sViewsWithIds.put(R.id.tv_word2, 140);
        sViewsWithIds.put(R.id.tv_word_font_size, 141);
        sViewsWithIds.put(R.id.typeface_recycler_view, 142);
        sViewsWithIds.put(R.id.view_bg, 143);
        // 144 is the last slot reached by id. Slots 145 to 155 hold views found by their binding
        // tags instead.
        sViewsWithIds.put(R.id.view_close, 144);
    }
    /**
     * Slot 0, the root of the inflated layout.
     */
    @NonNull
    private final View mboundView0;
    /**
     * Slots 145 to 147 are lists without ids. executeBindings feeds them adapter3, adapter6 and
     * adapter11 in that order.
     */
    @NonNull
    private final RecyclerView mboundView145;
    @NonNull
    private final RecyclerView mboundView146;
    @NonNull
    private final RecyclerView mboundView147;
    /** The tool panels (binding_148 to binding_155) by editType: text 1, stickers 2, date 3, codes 4 and 5, frames 6, picture 7, shape 8, line 9. */
    private final View[] mPanels;

    /**
     * 156 is the size of the bindings array: slot 0 for the root, 1 to 144 from sViewsWithIds, and
     * 145 to 155 for tagged views without ids.
     */
    public ActivityLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 156, sIncludes, sViewsWithIds));
    }

    private ActivityLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields the base class tracks, matching ids 0 to 9
        // used by read() and onFieldChange. Each bindings[n] below must have the type of the view
        // at that slot, or the cast throws ClassCastException when the layout is bound.
        super(bindingComponent, root, 10
            , (BannerViewPager) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (SwitchButton) bindings[3]
            , (Button) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[26]
            , (Group) bindings[27]
            , (Group) bindings[28]
            , (Group) bindings[29]
            , (IndicatorView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[38]
            , (ImageView) bindings[39]
            , (ImageView) bindings[40]
            , (ImageView) bindings[41]
            , (ImageView) bindings[42]
            , (ImageView) bindings[43]
            , (ImageView) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[46]
            , (ImageView) bindings[47]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (ImageView) bindings[50]
            , (ImageView) bindings[51]
            , (ImageView) bindings[52]
            , (ImageView) bindings[53]
            , (ImageView) bindings[54]
            , (ImageView) bindings[55]
            , (ImageView) bindings[56]
            , (ImageView) bindings[57]
            , (ImageView) bindings[58]
            , (ImageView) bindings[59]
            , (ImageView) bindings[60]
            , (ImageView) bindings[61]
            , (ImageView) bindings[62]
            , (ImageView) bindings[63]
            , (ImageView) bindings[64]
            , (ImageView) bindings[65]
            , (ImageView) bindings[66]
            , (ImageView) bindings[67]
            , (ImageView) bindings[68]
            , (ImageView) bindings[69]
            , (ImageView) bindings[70]
            , (LabelViewGroup) bindings[71]
            , (LinearLayout) bindings[72]
            , (LinearLayout) bindings[73]
            , (LinearLayout) bindings[74]
            , (LinearLayout) bindings[75]
            , (LinearLayout) bindings[76]
            , (LinearLayout) bindings[77]
            , (LinearLayout) bindings[78]
            , (LinearLayout) bindings[79]
            , (ConstraintLayout) bindings[80]
            , (SwitchButton) bindings[81]
            , (RadioButton) bindings[82]
            , (RadioButton) bindings[83]
            , (RadioButton) bindings[84]
            , (RadioButton) bindings[85]
            , (RadioButton) bindings[86]
            , (SmartRefreshLayout) bindings[87]
            , (SmartRefreshLayout) bindings[88]
            , (RadioGroup) bindings[89]
            , (RadioGroup) bindings[90]
            , (RadioGroup) bindings[91]
            , (RadioGroup) bindings[92]
            , (RecyclerView) bindings[93]
            , (RecyclerView) bindings[94]
            , (RecyclerView) bindings[95]
            , (RecyclerView) bindings[96]
            , (RecyclerView) bindings[97]
            , (RecyclerView) bindings[98]
            , (SwitchButton) bindings[99]
            , (SwitchButton) bindings[100]
            , (FontSeekBar) bindings[101]
            , (FontSeekBar) bindings[102]
            , (FontSeekBar) bindings[103]
            , (SwitchButton) bindings[104]
            , (ConstraintLayout) bindings[105]
            , (ConstraintLayout) bindings[106]
            , (SwitchButton) bindings[107]
            , (TabControlView) bindings[108]
            , (TabLayout) bindings[109]
            , (TabLayout) bindings[110]
            , (TextView) bindings[111]
            , (TextView) bindings[112]
            , (TextView) bindings[113]
            , (TextView) bindings[114]
            , (TextView) bindings[115]
            , (TextView) bindings[116]
            , (TextView) bindings[117]
            , (TextView) bindings[118]
            , (TextView) bindings[119]
            , (TextView) bindings[120]
            , (TextView) bindings[121]
            , (TextView) bindings[122]
            , (TextView) bindings[123]
            , (TextView) bindings[124]
            , (TextView) bindings[125]
            , (TextView) bindings[126]
            , (TextView) bindings[127]
            , (TextView) bindings[128]
            , (TextView) bindings[129]
            , (TextView) bindings[130]
            , (TextView) bindings[131]
            , (TextView) bindings[132]
            , (TextView) bindings[133]
            , (TextView) bindings[134]
            , (TextView) bindings[135]
            , (TextView) bindings[136]
            , (TextView) bindings[137]
            , (TextView) bindings[138]
            , (TextView) bindings[139]
            , (TextView) bindings[140]
            , (TextView) bindings[141]
            , (RecyclerView) bindings[142]
            , (View) bindings[143]
            , (View) bindings[144]);
        // The root is kept here because the super constructor takes only the id views.
        this.mboundView0 = (View) bindings[0];
        // The tag is cleared once the view is mapped. The same is done for slots 145 to 155 below.
        this.mboundView0.setTag(null);
        this.mboundView145 = (RecyclerView) bindings[145];
        this.mboundView145.setTag(null);
        this.mboundView146 = (RecyclerView) bindings[146];
        this.mboundView146.setTag(null);
        this.mboundView147 = (RecyclerView) bindings[147];
        this.mboundView147.setTag(null);
        // Index 0 stays null for editType 0 (no tool). Indexes 4 and 5 both hold bindings[151], so
        // both code kinds share one panel. That makes ten entries for eight views, with slot 155
        // at index 9.
        this.mPanels = new View[] {null, (View) bindings[148], (View) bindings[149], (View) bindings[150], (View) bindings[151],
            (View) bindings[151], (View) bindings[152], (View) bindings[153], (View) bindings[154], (View) bindings[155]};
        // Slots 148 to 155 are cleared once each, even though bindings[151] appears twice in
        // mPanels.
        for (int i = 148; i < 156; i++) ((View) bindings[i]).setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single full-rebind bit and
        // schedules the first executeBindings. In that first pass every block runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR. Any bits set earlier are dropped, and nothing is lost,
            // because 0x40000000 alone makes every block in executeBindings run.
            mDirtyFlags = 0x40000000L;
        }
        // Schedules executeBindings instead of binding now, so several invalidations coalesce into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value held before the
            // constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on BR ids. Ids with no setter here (0, 13, 14, 17 to 20, 24, 27, 29, 32, 34,
        // 39, 41, 42, 44, 46) return false; for example, 14 (data) is not stored. A value of the
        // wrong type throws ClassCastException at the cast, while null passes through to the
        // setter.
        switch (variableId) {
            case 1:
                setAdapter((StickerContentAdapter) variable);
                return true;
            case 2:
                setAdapter10((ShapeAdapter) variable);
                return true;
            case 3:
                setAdapter11((LineAdapter) variable);
                return true;
            case 4:
                setAdapter2((LabelOperateAdapter) variable);
                return true;
            case 5:
                setAdapter3((AligningOperateAdapter) variable);
                return true;
            case 6:
                // adapter4 and adapter6 share the TypefaceAdapter type but go to different lists:
                // typefaceRecyclerView and mboundView146.
                setAdapter4((TypefaceAdapter) variable);
                return true;
            case 7:
                setAdapter5((DateOperateAdapter) variable);
                return true;
            case 8:
                setAdapter6((TypefaceAdapter) variable);
                return true;
            case 9:
                setAdapter8((BorderContentAdapter) variable);
                return true;
            case 10:
                setAdapter9((LabelFiltersAdapter) variable);
                return true;
            case 11:
                setBorderTabSelectedListener((TabStyleListener) variable);
                return true;
            case 12:
                setClick((LabelMenuActions) variable);
                return true;
            case 15:
                setDateCheckedChangeListener((LabelCheckedChangeListener) variable);
                return true;
            case 16:
                setDateSeekBarListener((DateSeekBarListener) variable);
                return true;
            case 21:
                setLabelOperateListener((LabelOperateListener) variable);
                return true;
            case 22:
                setLoadMoreBorder((LoadMoreListener) variable);
                return true;
            case 23:
                setLoadMoreFont((LabelLoadMoreListener2) variable);
                return true;
            case 25:
                setLoadMoreSticker((LabelLoadMoreListener) variable);
                return true;
            case 26:
                setMultipleStatusViewListener((LabelActionClickListener) variable);
                return true;
            case 28:
                setPageClickListener((PageClickLogger) variable);
                return true;
            case 30:
                setRefreshBorder((RefreshListener) variable);
                return true;
            case 31:
                setRefreshFontListener((LabelRefreshListener2) variable);
                return true;
            case 33:
                setRefreshStickerListener((LabelRefreshListener) variable);
                return true;
            case 35:
                setSeekBarListener((LabelSeekBarListener) variable);
                return true;
            case 36:
                setShapeBorderStyleChangeListener((ShapeRadioListener) variable);
                return true;
            case 37:
                setShapeFillChangeListener((FillCheckListener) variable);
                return true;
            case 38:
                setTabSelectedListener((LabelStickerTabListener) variable);
                return true;
            case 40:
                setTabSelectionChangedListener((LabelSelectionListener) variable);
                return true;
            case 43:
                setTimeCheckedChangeListener((LabelDateSwitchListener) variable);
                return true;
            case 45:
                setVm((LabelActivity.LabelStates) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setAdapter(@Nullable StickerContentAdapter adapter) {
        // Every setter follows this order: store the field, OR its own bit under the lock, notify
        // its BR id, then request a rebind. Here that is bit 0x1 and id 1. The field is written
        // before the lock is taken, and executeBindings reads the fields only after taking the
        // flags.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAdapter10(@Nullable ShapeAdapter adapter10) {
        // Bits follow setter order, not BR ids. adapter10 has id 2 and bit 0x2, while adapter2 has
        // id 4 and bit 0x8.
        this.mAdapter10 = adapter10;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAdapter11(@Nullable LineAdapter adapter11) {
        this.mAdapter11 = adapter11;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAdapter2(@Nullable LabelOperateAdapter adapter2) {
        this.mAdapter2 = adapter2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAdapter3(@Nullable AligningOperateAdapter adapter3) {
        this.mAdapter3 = adapter3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAdapter4(@Nullable TypefaceAdapter adapter4) {
        this.mAdapter4 = adapter4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAdapter5(@Nullable DateOperateAdapter adapter5) {
        this.mAdapter5 = adapter5;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setAdapter6(@Nullable TypefaceAdapter adapter6) {
        this.mAdapter6 = adapter6;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter8(@Nullable BorderContentAdapter adapter8) {
        this.mAdapter8 = adapter8;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setAdapter9(@Nullable LabelFiltersAdapter adapter9) {
        this.mAdapter9 = adapter9;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBorderTabSelectedListener(@Nullable TabStyleListener borderTabSelectedListener) {
        this.mBorderTabSelectedListener = borderTabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable LabelMenuActions click) {
        // Bit 0x800 reruns the whole click-listener block in executeBindings, which rewires every
        // button at once.
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDateCheckedChangeListener(@Nullable LabelCheckedChangeListener dateCheckedChangeListener) {
        this.mDateCheckedChangeListener = dateCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setDateSeekBarListener(@Nullable DateSeekBarListener dateSeekBarListener) {
        this.mDateSeekBarListener = dateSeekBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLabelOperateListener(@Nullable LabelOperateListener labelOperateListener) {
        // Bit 0x4000 is one of the bits in the banner block's mask, 0x600c4000.
        this.mLabelOperateListener = labelOperateListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreBorder(@Nullable LoadMoreListener loadMoreBorder) {
        this.mLoadMoreBorder = loadMoreBorder;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreFont(@Nullable LabelLoadMoreListener2 loadMoreFont) {
        // The refresh and load-more listeners are passed on even when null, unlike the adapters.
        // Setting null therefore reaches SmartRefreshBindingAdapter on the next pass.
        this.mLoadMoreFont = loadMoreFont;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreSticker(@Nullable LabelLoadMoreListener loadMoreSticker) {
        this.mLoadMoreSticker = loadMoreSticker;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setMultipleStatusViewListener(@Nullable LabelActionClickListener multipleStatusViewListener) {
        // Bit 0x40000 is part of the banner block's mask, 0x600c4000, so setting this reruns the
        // banner setup.
        this.mMultipleStatusViewListener = multipleStatusViewListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setPageClickListener(@Nullable PageClickLogger pageClickListener) {
        // Bit 0x80000 also reruns the banner setup, which needs this listener,
        // labelOperateListener and vm all non-null.
        this.mPageClickListener = pageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setRefreshBorder(@Nullable RefreshListener refreshBorder) {
        this.mRefreshBorder = refreshBorder;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setRefreshFontListener(@Nullable LabelRefreshListener2 refreshFontListener) {
        this.mRefreshFontListener = refreshFontListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setRefreshStickerListener(@Nullable LabelRefreshListener refreshStickerListener) {
        this.mRefreshStickerListener = refreshStickerListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSeekBarListener(@Nullable LabelSeekBarListener seekBarListener) {
        this.mSeekBarListener = seekBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setShapeBorderStyleChangeListener(@Nullable ShapeRadioListener shapeBorderStyleChangeListener) {
        this.mShapeBorderStyleChangeListener = shapeBorderStyleChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setShapeFillChangeListener(@Nullable FillCheckListener shapeFillChangeListener) {
        this.mShapeFillChangeListener = shapeFillChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setTabSelectedListener(@Nullable LabelStickerTabListener tabSelectedListener) {
        // Bit 0x4000000 also reruns the sticker tab block. The tabs are rebuilt with the new
        // listener even if the categories did not change.
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setTabSelectionChangedListener(@Nullable LabelSelectionListener tabSelectionChangedListener) {
        this.mTabSelectionChangedListener = tabSelectionChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTimeCheckedChangeListener(@Nullable LabelDateSwitchListener timeCheckedChangeListener) {
        this.mTimeCheckedChangeListener = timeCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable LabelActivity.LabelStates vm) {
        // Bit 0x20000000 makes every block run. The state reads then register the new vm's states
        // in place of the old ones.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /** Local fields 0 to 9 are vm's states below; a change sets dirty bit 1L << (31 + id). */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 9 with fieldId 0 count; anything else returns false and leaves the flags
        // alone. For example, editType is id 9, so its change sets 1L << 40 and the next pass
        // redraws the panels. The 1L keeps the shift in 64 bits: an int 1 << 40 would shift by 40
        // mod 32 = 8 and give 0x100, which is adapter8's bit.
        if (localFieldId < 0 || localFieldId > 9 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << (31 + localFieldId);
        }
        // Returning true makes the base class request a rebind.
        return true;
    }

    /** Registers vm's state under localFieldId and reads it; null when vm or the state is null. */
    private <T> T read(int localFieldId, @Nullable State<T> state) {
        // Registering on each read points this id at the state object passed now. After a new vm,
        // changes from the old vm's state no longer arrive, and a null state leaves nothing
        // registered.
        updateRegistration(localFieldId, state);
        // A null vm or null state yields null. The callers' safeUnbox turns that into zero.
        return state != null ? state.get() : null;
    }

    /** Whether this pass binds what depends on these bits, a full rebind or a new vm. */
    private static boolean dirty(long dirtyFlags, long bits) {
        // Example: after only setClick the flags are 0x800, so dirty(flags, 0x800L) is true and
        // dirty(flags, 0x1L) is false. After setVm or invalidateAll, every call returns true.
        return (dirtyFlags & (0x40000000L | 0x20000000L | bits)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use. A setter running
            // during this pass then sets a fresh bit that schedules another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm feeds the state reads in this pass. When it is null, each read receives a null state
        // and the views show zero or null text.
        LabelActivity.LabelStates vm = mVm;
        // The whole block is skipped while click is null, so clearing click leaves the previous
        // listeners attached.
        if (dirty(dirtyFlags, 0x800L) && mClick != null) {
            // The lambdas capture this local. Each button keeps calling the click object from this
            // pass until a later pass replaces the listeners.
            LabelMenuActions click = mClick;
            linPrint.setOnClickListener(v -> click.openPrintPreview());
            linSave.setOnClickListener(v -> click.saveFile());
            ivBack.setOnClickListener(v -> click.backClick());
            // getActivity() is called when the view is clicked, not when it is bound.
            tvInputContent.setOnClickListener(v -> click.getActivity().showInputTextPopup());
            tvPaperInfo.setOnClickListener(v -> click.showLabelSpec());
            btnScanCode.setOnClickListener(v -> click.getActivity().openCodeScanner());
            // the text element's style (cb*, rgTextalign) and the date element's (cb*2, rgTextalign2)
            cbBold.setOnClickListener(v -> click.toggleBold());
            // Both style rows call the same toggles. Which element a toggle changes is decided
            // inside LabelMenuActions.
            cbBold2.setOnClickListener(v -> click.toggleBold());
            cbItalic.setOnClickListener(v -> click.toggleItalic());
            cbItalic2.setOnClickListener(v -> click.toggleItalic());
            cbUnderline.setOnClickListener(v -> click.toggleUnderline());
            cbUnderline2.setOnClickListener(v -> click.toggleUnderline());
            // Passes the checked button's position among the group's children; for example, the
            // third child gives 2. When the check is cleared the id is -1, findViewById returns
            // null, and indexOfChild gives -1.
            rgTextalign.setOnCheckedChangeListener((group, id) -> click.setTextGravity(group.indexOfChild(group.findViewById(id))));
            rgTextalign2.setOnCheckedChangeListener((group, id) -> click.setDateGravity(group.indexOfChild(group.findViewById(id))));
            // character spacing (word) and line spacing steps, border and line widths
            ivWordAdd.setOnClickListener(v -> click.increaseCharSpacing());
            ivWordMinus.setOnClickListener(v -> click.decreaseCharSpacing());
            ivLineAdd.setOnClickListener(v -> click.increaseLineSpacing());
            ivLineMinus.setOnClickListener(v -> click.decreaseLineSpacing());
            // The boolean sets the direction: the add icon passes true and the minus icon passes
            // false. The line width pair below works the same way.
            ivBorderWidthAdd.setOnClickListener(v -> click.adjustBorderWidth(true));
            ivBorderWidthMinus.setOnClickListener(v -> click.adjustBorderWidth(false));
            ivListWidthAdd.setOnClickListener(v -> click.adjustLineWidth(true));
            ivLineWidthMinus.setOnClickListener(v -> click.adjustLineWidth(false));
            // The date rows open pickers, and the prefix row opens an input.
            clDate.setOnClickListener(v -> click.showDatePicker());
            clDateFormat.setOnClickListener(v -> click.showDateFormatPicker());
            clPrefix.setOnClickListener(v -> click.showPrefixInput());
            // each property panel's close ends the selection
            for (View close : new View[] {ivTextClose, ivDateClose, ivCodeClose, ivBorderClose, ivBorderOperateClose, ivLineClose,
                    ivPictureClose, ivRectangleClose, ivStickerClose, ivStickerOperateClose}) {
                close.setOnClickListener(v -> click.deleteSelectedView());
            }
        }
        // Mask 0x600c4000 covers full rebind, vm, pageClickListener (0x80000),
        // multipleStatusViewListener (0x40000) and labelOperateListener (0x4000). operateItems is
        // read with get() and is not registered, so a change to it alone does not rerun this
        // block.
        if ((dirtyFlags & 0x600c4000L) != 0 && mPageClickListener != null && mLabelOperateListener != null && mVm != null) {
            ViewHelper.setupBannerAdapter(bannerView, mPageClickListener, mLabelOperateListener);
            ViewHelper.setBannerItems(bannerView, mVm.getOperateItems().get());
        }
        // Each list is set up only when its adapter is non-null. A null adapter leaves the
        // previous setup in place. The trailing numbers are passed on to ViewUtils as they stand.
        if (dirty(dirtyFlags, 0x1L) && mAdapter != null) ViewUtils.INSTANCE.setupRecyclerView(rvStickerAdapter, rvStickerAdapter.getContext(), mAdapter, 5);
        if (dirty(dirtyFlags, 0x8L) && mAdapter2 != null) RecyclerViewUtils.setupHorizontalList(rvOperate, mAdapter2);
        // The three lists without ids take adapter3, adapter6 and adapter11.
        if (dirty(dirtyFlags, 0x10L) && mAdapter3 != null) RecyclerViewUtils.setupHorizontalList(mboundView145, mAdapter3);
        if (dirty(dirtyFlags, 0x20L) && mAdapter4 != null) RecyclerViewUtils.setupLinearList(typefaceRecyclerView, mAdapter4, 0);
        if (dirty(dirtyFlags, 0x40L) && mAdapter5 != null) RecyclerViewUtils.setupHorizontalList(rvDateOperate, mAdapter5);
        if (dirty(dirtyFlags, 0x80L) && mAdapter6 != null) RecyclerViewUtils.setupLinearList(mboundView146, mAdapter6, 0);
        if (dirty(dirtyFlags, 0x100L) && mAdapter8 != null) ViewUtils.INSTANCE.setupRecyclerView(rvBorder, rvBorder.getContext(), mAdapter8, 4);
        if (dirty(dirtyFlags, 0x200L) && mAdapter9 != null) RecyclerViewUtils.setupHorizontalList(rvFilters, mAdapter9);
        if (dirty(dirtyFlags, 0x2L) && mAdapter10 != null) RecyclerViewUtils.setupHorizontalList(rvShape, mAdapter10);
        if (dirty(dirtyFlags, 0x4L) && mAdapter11 != null) RecyclerViewUtils.setupHorizontalList(mboundView147, mAdapter11);
        // This adds to the tab layout's listeners rather than replacing them, so a listener set
        // earlier stays attached after a new one is set.
        if (dirty(dirtyFlags, 0x400L) && mBorderTabSelectedListener != null) tlBorder.addOnTabSelectedListener(mBorderTabSelectedListener);
        if (dirty(dirtyFlags, 0x1000L) && mDateCheckedChangeListener != null) ViewHelper.setSwitchListener(sbDate, mDateCheckedChangeListener);
        // The date and time switches have separate bits, 0x1000 and 0x10000000, so each rebinds on
        // its own.
        if (dirty(dirtyFlags, 0x10000000L) && mTimeCheckedChangeListener != null) ViewHelper.setSwitchListener(sbTime, mTimeCheckedChangeListener);
        // seekbar2 carries the date listener, and seekbar carries the font one; the vm values
        // below follow the same split.
        if (dirty(dirtyFlags, 0x2000L) && mDateSeekBarListener != null) seekbar2.setOnSeekBarChangeListener(mDateSeekBarListener);
        if (dirty(dirtyFlags, 0x800000L) && mSeekBarListener != null) seekbar.setOnSeekBarChangeListener(mSeekBarListener);
        // No null check here. A null listener is handed to SmartRefreshBindingAdapter as is.
        if (dirty(dirtyFlags, 0x10000L)) SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshFont, mLoadMoreFont);
        if (dirty(dirtyFlags, 0x200000L)) SmartRefreshBindingAdapter.setOnRefreshListener(refreshFont, mRefreshFontListener);
        if (dirty(dirtyFlags, 0x20000L)) SmartRefreshBindingAdapter.setOnLoadMoreListener(refreshSticker, mLoadMoreSticker);
        if (dirty(dirtyFlags, 0x400000L)) SmartRefreshBindingAdapter.setOnRefreshListener(refreshSticker, mRefreshStickerListener);
        // A null listener goes straight to setOnCheckedChangeListener, which removes the previous
        // one.
        if (dirty(dirtyFlags, 0x1000000L)) rgShapeBorder.setOnCheckedChangeListener(mShapeBorderStyleChangeListener);
        if (dirty(dirtyFlags, 0x2000000L)) cbSwitchFill.setOnCheckedChangeListener(mShapeFillChangeListener);
        // vm's states: the paper size, the label's name, the font sizes, the spacings and widths, the sticker categories
        if (dirty(dirtyFlags, 1L << 31)) TextViewBindingAdapter.setText(tvPaperInfo, read(0, vm != null ? vm.getSizeText() : null));
        if (dirty(dirtyFlags, 1L << 32)) TextViewBindingAdapter.setText(tvLabelTitle, read(1, vm != null ? vm.getLabelName() : null));
        // A null vm or state unboxes to 0, so the seek bar is set to 0.
        if (dirty(dirtyFlags, 1L << 33)) ViewHelper.setFontSeekBarValue(seekbar, ViewDataBinding.safeUnbox(read(2, vm != null ? vm.getFontSize() : null)));
        if (dirty(dirtyFlags, 1L << 34)) ViewHelper.setFontSeekBarValue(seekbar2, ViewDataBinding.safeUnbox(read(3, vm != null ? vm.getDateSeekProgress() : null)));
        // The four numeric states (ids 4 to 7) are shown as text through String.valueOf. A null
        // unboxes to zero.
        if (dirty(dirtyFlags, 1L << 35)) TextViewBindingAdapter.setText(tvWordFontSize, String.valueOf(ViewDataBinding.safeUnbox(read(4, vm != null ? vm.getCharSpacing() : null))));
        if (dirty(dirtyFlags, 1L << 36)) TextViewBindingAdapter.setText(tvLineFontSize, String.valueOf(ViewDataBinding.safeUnbox(read(5, vm != null ? vm.getLineSpacing() : null))));
        if (dirty(dirtyFlags, 1L << 37)) TextViewBindingAdapter.setText(tvBorderWidth, String.valueOf(ViewDataBinding.safeUnbox(read(6, vm != null ? vm.getBorderWidth() : null))));
        if (dirty(dirtyFlags, 1L << 38)) TextViewBindingAdapter.setText(tvLineWidth, String.valueOf(ViewDataBinding.safeUnbox(read(7, vm != null ? vm.getLineWidth() : null))));
        // Runs when the categories change (bit 39) or a new tab listener is set (0x4000000). Null
        // categories leave the existing tabs.
        if (dirty(dirtyFlags, (1L << 39) | 0x4000000L)) {
            List<?> categories = read(8, vm != null ? vm.getStickerCategories() : null);
            if (categories != null) ViewHelper.setupStickerTabs(tlSticker, categories, mTabSelectedListener);
        }
        // the panel of the tool in use (vm.editType, 0: none)
        if (dirty(dirtyFlags, 1L << 40)) {
            int editType = ViewDataBinding.safeUnbox(read(9, vm != null ? vm.getEditType() : null));
            // editType 0, a negative value, or 10 and above selects no panel, so all panels hide.
            // For example, editType 7 shows mPanels[7], which is bindings[153], and hides the
            // other seven views.
            View shown = editType > 0 && editType < mPanels.length ? mPanels[editType] : null;
            // Views are compared, not indexes. So for editType 4 or 5 the shared bindings[151] is
            // VISIBLE at both entries, rather than being shown and then hidden.
            for (int i = 1; i < mPanels.length; i++) mPanels[i].setVisibility(mPanels[i] == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts as all ones. As a field initializer it runs after the super constructor returns and
     * before the constructor body, whose invalidateAll then replaces it with 0x40000000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
