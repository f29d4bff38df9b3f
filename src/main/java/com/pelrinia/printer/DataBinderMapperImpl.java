/*
 * Maps a layout id and its inflated root view to the binding class for that layout, for 111
 * layouts. When the class loads, a static table gives each layout id a dense index from 1 to 111.
 * The single-view getDataBinder looks up that index and reads the root view's tag. It then picks a
 * switch group with (index - 1) / 50 and builds the binding named by the case, throwing when the
 * tag is missing or does not equal the expected string. getLayoutId and convertBrIdToString hand
 * their lookups to the LayoutIds and BindingVariables tables, and collectDependencies returns four
 * further mappers built on each call.
 */
package com.pelrinia.printer;

import app.room.dao.StringUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrinia.printer.databinding.ActivityDocumentBindingImpl;
import com.pelrinia.printer.databinding.ActivityGraphicPreviewBindingImpl;
import com.pelrinia.printer.databinding.ActivityImgEditBindingImpl;
import com.pelrinia.printer.databinding.ActivityImportExcelBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelPrintPreviewBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelRecordBindingImpl;
import com.pelrinia.printer.databinding.ActivityLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.ActivityLittleTextBindingImpl;
import com.pelrinia.printer.databinding.ActivityMainBindingImpl;
import com.pelrinia.printer.databinding.ActivityPictureBindingImpl;
import com.pelrinia.printer.databinding.ActivityPuzzleBindingImpl;
import com.pelrinia.printer.databinding.ActivityScanDeviceBindingImpl;
import com.pelrinia.printer.databinding.ActivityScanImgBindingImpl;
import com.pelrinia.printer.databinding.ActivitySelectRowBindingImpl;
import com.pelrinia.printer.databinding.ActivitySettingBindingImpl;
import com.pelrinia.printer.databinding.ActivityStartBindingImpl;
import com.pelrinia.printer.databinding.ActivityTemplateBindingImpl;
import com.pelrinia.printer.databinding.ActivityToolModelBindingImpl;
import com.pelrinia.printer.databinding.ActivityToolboxBindingImpl;
import com.pelrinia.printer.databinding.ActivityUserSetBindingImpl;
import com.pelrinia.printer.databinding.ActivityWebPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentAboutUsBindingImpl;
import com.pelrinia.printer.databinding.FragmentAccessRightBindingImpl;
import com.pelrinia.printer.databinding.FragmentBannerToolBindingImpl;
import com.pelrinia.printer.databinding.FragmentCommonProblemBindingImpl;
import com.pelrinia.printer.databinding.FragmentDiyStickerBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentListBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentPreviewBindingImpl;
import com.pelrinia.printer.databinding.FragmentDocumentTypeBindingImpl;
import com.pelrinia.printer.databinding.FragmentGraphicContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentImgModelBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelExcelListBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelSelectColumnBindingImpl;
import com.pelrinia.printer.databinding.FragmentLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.FragmentLanguageBindingImpl;
import com.pelrinia.printer.databinding.FragmentLittleTextBindingImpl;
import com.pelrinia.printer.databinding.FragmentMaterialMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentPermissionTipBindingImpl;
import com.pelrinia.printer.databinding.FragmentPrintDetailsBindingImpl;
import com.pelrinia.printer.databinding.FragmentPrintMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentRulerToolBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanCameraBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanCutBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDeviceBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDocBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanDocChildBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanImgEditBindingImpl;
import com.pelrinia.printer.databinding.FragmentScanMainBindingImpl;
import com.pelrinia.printer.databinding.FragmentSelectPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentSettingBindingImpl;
import com.pelrinia.printer.databinding.FragmentStart1BindingImpl;
import com.pelrinia.printer.databinding.FragmentStart2BindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateDecorateBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateEditBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateMarketBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplateMarketContentBindingImpl;
import com.pelrinia.printer.databinding.FragmentTemplatePostNotesBindingImpl;
import com.pelrinia.printer.databinding.FragmentToolboxBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorial2BindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialPrintBindingImpl;
import com.pelrinia.printer.databinding.FragmentTutorialSuccessBindingImpl;
import com.pelrinia.printer.databinding.FragmentUserMainBindingImpl;
import com.pelrinia.printer.databinding.IncludeToolbarBindingImpl;
import com.pelrinia.printer.databinding.IncludeToolbarPrintBindingImpl;
import com.pelrinia.printer.databinding.ItemAligningBindingImpl;
import com.pelrinia.printer.databinding.ItemBorderBindingImpl;
import com.pelrinia.printer.databinding.ItemDateOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemDeviceBindingImpl;
import com.pelrinia.printer.databinding.ItemDocFileBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelColumnBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelDataBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelFileBindingImpl;
import com.pelrinia.printer.databinding.ItemExcelPreviewBindingImpl;
import com.pelrinia.printer.databinding.ItemFaqBindingImpl;
import com.pelrinia.printer.databinding.ItemFiltersBindingImpl;
import com.pelrinia.printer.databinding.ItemFormatBindingImpl;
import com.pelrinia.printer.databinding.ItemGraphicBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelFiltersBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelLineBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelRecord2BindingImpl;
import com.pelrinia.printer.databinding.ItemLabelRecordBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelShapeBindingImpl;
import com.pelrinia.printer.databinding.ItemLabelTemplateBindingImpl;
import com.pelrinia.printer.databinding.ItemLanguageBindingImpl;
import com.pelrinia.printer.databinding.ItemOperateBindingImpl;
import com.pelrinia.printer.databinding.ItemPrintDetailsBindingImpl;
import com.pelrinia.printer.databinding.ItemPrintDeviceBindingImpl;
import com.pelrinia.printer.databinding.ItemScanGroupBindingImpl;
import com.pelrinia.printer.databinding.ItemScanGroupManageBindingImpl;
import com.pelrinia.printer.databinding.ItemScanImgBindingImpl;
import com.pelrinia.printer.databinding.ItemScanSelectGroupBindingImpl;
import com.pelrinia.printer.databinding.ItemSelectRow1BindingImpl;
import com.pelrinia.printer.databinding.ItemSelectRow2BindingImpl;
import com.pelrinia.printer.databinding.ItemShutdownBindingImpl;
import com.pelrinia.printer.databinding.ItemShutdownTimeBindingImpl;
import com.pelrinia.printer.databinding.ItemSizeFullBindingImpl;
import com.pelrinia.printer.databinding.ItemStickerBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateCategoryBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateSpecificationBindingImpl;
import com.pelrinia.printer.databinding.ItemTemplateTextBindingImpl;
import com.pelrinia.printer.databinding.ItemTutorialPrintBindingImpl;
import com.pelrinia.printer.databinding.ItemUserFunctionBindingImpl;
import com.pelrinia.printer.databinding.ItemWebBindingImpl;
import com.pelrinia.printer.databinding.PrintMainLabelBindingImpl;
import com.pelrinia.printer.databinding.PrintMainLearnBindingImpl;
import com.pelrinia.printer.databinding.PrintMainWideBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingVariables;
import app.binding.LayoutIds;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings. It has no instance
 * fields; every method reads only static tables, so all instances behave the same. Within this
 * class, only the static block below writes to layoutIndexes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout ids and values are dense indexes 1 to 111. The capacity of 111 equals the
     * number of put calls below, so the array starts large enough for all of them. Index 0 is
     * never stored, because SparseIntArray.get returns 0 for a missing key and both getDataBinder
     * methods read 0 as "not one of these layouts".
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(111);

    static {
        // Numbering starts at 1, and the switch in getDataBinder uses the same numbers. If
        // activity_document were stored as 2 instead, case 2 would compare its root tag against
        // "layout/activity_graphic_preview_0" and throw on a valid view, so entries and cases must
        // change together.
        layoutIndexes.put(R.layout.activity_document, 1);
        layoutIndexes.put(R.layout.activity_graphic_preview, 2);
        layoutIndexes.put(R.layout.activity_img_edit, 3);
        layoutIndexes.put(R.layout.activity_import_excel, 4);
        layoutIndexes.put(R.layout.activity_label, 5);
        layoutIndexes.put(R.layout.activity_label_print_preview, 6);
        layoutIndexes.put(R.layout.activity_label_record, 7);
        layoutIndexes.put(R.layout.activity_label_template, 8);
        layoutIndexes.put(R.layout.activity_little_text, 9);
        // The values run 1, 2, 3 and on without gaps or repeats, so each index names exactly one
        // layout and one case.
        layoutIndexes.put(R.layout.activity_main, 10);
        layoutIndexes.put(R.layout.activity_picture, 11);
        layoutIndexes.put(R.layout.activity_puzzle, 12);
        layoutIndexes.put(R.layout.activity_scan_device, 13);
        layoutIndexes.put(R.layout.activity_scan_img, 14);
        layoutIndexes.put(R.layout.activity_select_row, 15);
        layoutIndexes.put(R.layout.activity_setting, 16);
        layoutIndexes.put(R.layout.activity_start, 17);
        layoutIndexes.put(R.layout.activity_template, 18);
        layoutIndexes.put(R.layout.activity_tool_model, 19);
        layoutIndexes.put(R.layout.activity_toolbox, 20);
        layoutIndexes.put(R.layout.activity_user_set, 21);
        layoutIndexes.put(R.layout.activity_web_print, 22);
        layoutIndexes.put(R.layout.fragment_about_us, 23);
        layoutIndexes.put(R.layout.fragment_access_right, 24);
        layoutIndexes.put(R.layout.fragment_banner_tool, 25);
        layoutIndexes.put(R.layout.fragment_common_problem, 26);
        layoutIndexes.put(R.layout.fragment_diy_sticker, 27);
        layoutIndexes.put(R.layout.fragment_document_content, 28);
        layoutIndexes.put(R.layout.fragment_document_list, 29);
        layoutIndexes.put(R.layout.fragment_document_preview, 30);
        layoutIndexes.put(R.layout.fragment_document_type, 31);
        layoutIndexes.put(R.layout.fragment_graphic_content, 32);
        layoutIndexes.put(R.layout.fragment_img_model, 33);
        layoutIndexes.put(R.layout.fragment_label_excel_list, 34);
        layoutIndexes.put(R.layout.fragment_label_select_column, 35);
        layoutIndexes.put(R.layout.fragment_label_template, 36);
        layoutIndexes.put(R.layout.fragment_language, 37);
        layoutIndexes.put(R.layout.fragment_little_text, 38);
        layoutIndexes.put(R.layout.fragment_material_main, 39);
        layoutIndexes.put(R.layout.fragment_permission_tip, 40);
        layoutIndexes.put(R.layout.fragment_print_details, 41);
        layoutIndexes.put(R.layout.fragment_print_main, 42);
        layoutIndexes.put(R.layout.fragment_ruler_tool, 43);
        layoutIndexes.put(R.layout.fragment_scan_camera, 44);
        layoutIndexes.put(R.layout.fragment_scan_cut, 45);
        layoutIndexes.put(R.layout.fragment_scan_device, 46);
        layoutIndexes.put(R.layout.fragment_scan_doc, 47);
        layoutIndexes.put(R.layout.fragment_scan_doc_child, 48);
        layoutIndexes.put(R.layout.fragment_scan_img_edit, 49);
        // Index 50 is the last one in group 0, since (50 - 1) / 50 = 0.
        layoutIndexes.put(R.layout.fragment_scan_main, 50);
        // Index 51 opens group 1, since (51 - 1) / 50 = 1.
        layoutIndexes.put(R.layout.fragment_select_print, 51);
        layoutIndexes.put(R.layout.fragment_setting, 52);
        layoutIndexes.put(R.layout.fragment_start1, 53);
        layoutIndexes.put(R.layout.fragment_start2, 54);
        layoutIndexes.put(R.layout.fragment_template_decorate, 55);
        layoutIndexes.put(R.layout.fragment_template_edit, 56);
        layoutIndexes.put(R.layout.fragment_template_market, 57);
        layoutIndexes.put(R.layout.fragment_template_market_content, 58);
        layoutIndexes.put(R.layout.fragment_template_post_notes, 59);
        layoutIndexes.put(R.layout.fragment_toolbox, 60);
        layoutIndexes.put(R.layout.fragment_tutorial, 61);
        layoutIndexes.put(R.layout.fragment_tutorial2, 62);
        layoutIndexes.put(R.layout.fragment_tutorial_print, 63);
        layoutIndexes.put(R.layout.fragment_tutorial_success, 64);
        layoutIndexes.put(R.layout.fragment_user_main, 65);
        layoutIndexes.put(R.layout.include_toolbar, 66);
        layoutIndexes.put(R.layout.include_toolbar_print, 67);
        layoutIndexes.put(R.layout.item_aligning, 68);
        layoutIndexes.put(R.layout.item_border, 69);
        layoutIndexes.put(R.layout.item_date_operate, 70);
        layoutIndexes.put(R.layout.item_device, 71);
        layoutIndexes.put(R.layout.item_doc_file, 72);
        layoutIndexes.put(R.layout.item_excel_column, 73);
        layoutIndexes.put(R.layout.item_excel_data, 74);
        layoutIndexes.put(R.layout.item_excel_file, 75);
        layoutIndexes.put(R.layout.item_excel_preview, 76);
        layoutIndexes.put(R.layout.item_faq, 77);
        layoutIndexes.put(R.layout.item_filters, 78);
        layoutIndexes.put(R.layout.item_format, 79);
        layoutIndexes.put(R.layout.item_graphic, 80);
        layoutIndexes.put(R.layout.item_label_filters, 81);
        layoutIndexes.put(R.layout.item_label_line, 82);
        layoutIndexes.put(R.layout.item_label_operate, 83);
        layoutIndexes.put(R.layout.item_label_record, 84);
        layoutIndexes.put(R.layout.item_label_record2, 85);
        layoutIndexes.put(R.layout.item_label_shape, 86);
        layoutIndexes.put(R.layout.item_label_template, 87);
        layoutIndexes.put(R.layout.item_language, 88);
        layoutIndexes.put(R.layout.item_operate, 89);
        layoutIndexes.put(R.layout.item_print_details, 90);
        layoutIndexes.put(R.layout.item_print_device, 91);
        layoutIndexes.put(R.layout.item_scan_group, 92);
        layoutIndexes.put(R.layout.item_scan_group_manage, 93);
        layoutIndexes.put(R.layout.item_scan_img, 94);
        layoutIndexes.put(R.layout.item_scan_select_group, 95);
        layoutIndexes.put(R.layout.item_select_row1, 96);
        layoutIndexes.put(R.layout.item_select_row2, 97);
        layoutIndexes.put(R.layout.item_shutdown, 98);
        layoutIndexes.put(R.layout.item_shutdown_time, 99);
        // Index 100 is the last one in group 1, since (100 - 1) / 50 = 1.
        layoutIndexes.put(R.layout.item_size_full, 100);
        // Index 101 opens group 2, since (101 - 1) / 50 = 2.
        layoutIndexes.put(R.layout.item_sticker, 101);
        layoutIndexes.put(R.layout.item_template, 102);
        layoutIndexes.put(R.layout.item_template_category, 103);
        layoutIndexes.put(R.layout.item_template_specification, 104);
        layoutIndexes.put(R.layout.item_template_text, 105);
        layoutIndexes.put(R.layout.item_tutorial_print, 106);
        layoutIndexes.put(R.layout.item_user_function, 107);
        layoutIndexes.put(R.layout.item_web, 108);
        layoutIndexes.put(R.layout.print_main_label, 109);
        layoutIndexes.put(R.layout.print_main_learn, 110);
        // 111 is the highest index. A new layout would take 112, which lands in group 2 because
        // (112 - 1) / 50 = 2, and it needs a matching inner case there. SparseIntArray grows past
        // its initial capacity on its own.
        layoutIndexes.put(R.layout.print_main_wide, 111);
    }

    /**
     * Overload for a layout whose root is several views. Every path ends in return null or in the
     * RuntimeException below, so it returns no binding even for a layout listed in layoutIndexes.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The do/while(false) body runs exactly once; each break jumps straight to the shared
        // return null after the loop.
        do {
            // A null array skips every check and leaves the loop, returning null.
            if (views != null) {
                // An empty array has no views[0], so it breaks out before the lookup and the tag
                // read that would index it.
                if (views.length == 0) {
                    break;
                }
                // A result of 0 means layoutId is not in layoutIndexes; any positive result is a
                // listed layout.
                int localizedLayoutId = layoutIndexes.get(layoutId);
                if (localizedLayoutId > 0) {
                    // Only the first view's tag is read; the other views in the array are not
                    // inspected.
                    Object tag = views[0].getTag();
                    // For a listed layout, a first view with no tag throws instead of returning
                    // null.
                    if (tag == null) throw new RuntimeException("view must have a tag");
                } else break;
            }
        } while (false);
        // Reached for a null or empty array, an unlisted layout, or a listed layout whose first
        // view has a tag.
        return null;
    }

    /**
     * The only overload here that builds bindings. For example, activity_web_print gives index 22,
     * group (22 - 1) / 50 = 0 and case 22. A root tagged "layout/activity_web_print_0" then yields
     * a new ActivityWebPrintBindingImpl built from component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layoutId, which skips the whole block and
        // reaches the final return null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // view must be non-null here; a null view fails on getTag before any tag comparison.
            Object tag = view.getTag();
            // A listed layout without a tag is treated as an error, not as "no binding".
            if (tag == null) throw new RuntimeException("view must have a tag");
            // Layout indexes are dispatched in groups of 50
            switch ((localizedLayoutId - 1) / 50) {
                // Group 0 holds indexes 1 to 50. Each inner case either returns or throws, so
                // control never falls through into case 1 of the outer switch.
                case 0: {
                    switch (localizedLayoutId) {
                        // activity_document is stored as 1, and (1 - 1) / 50 = 0 sends it to this
                        // group.
                        case 1: {
                            // equals is called on the string literal, so any tag object can be
                            // passed in. Only an equal String passes, and a tag of another type
                            // simply compares false.
                            if ("layout/activity_document_0".equals(tag)) {
                                return new ActivityDocumentBindingImpl(component, view);
                            }
                            // Reached when the tag is present but is not the expected string, for
                            // example the tag of another layout. The message is built by
                            // StringUtils.concat from the received tag and a fixed text naming
                            // activity_document.
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_document is invalid. Received: "));
                        }
                        // activity_graphic_preview is index 2; (2 - 1) / 50 = 0.
                        case 2: {
                            if ("layout/activity_graphic_preview_0".equals(tag)) {
                                return new ActivityGraphicPreviewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_graphic_preview is invalid. Received: "));
                        }
                        // activity_img_edit is index 3, routed here by (3 - 1) / 50 = 0.
                        case 3: {
                            if ("layout/activity_img_edit_0".equals(tag)) {
                                return new ActivityImgEditBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_img_edit is invalid. Received: "));
                        }
                        // activity_import_excel is index 4; (4 - 1) / 50 = 0.
                        case 4: {
                            if ("layout/activity_import_excel_0".equals(tag)) {
                                return new ActivityImportExcelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_import_excel is invalid. Received: "));
                        }
                        // activity_label is index 5. Its tag "layout/activity_label_0" differs
                        // from the longer activity_label_* tags, so those layouts cannot pass this
                        // case.
                        case 5: {
                            if ("layout/activity_label_0".equals(tag)) {
                                return new ActivityLabelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_label is invalid. Received: "));
                        }
                        // activity_label_print_preview is index 6; (6 - 1) / 50 = 0.
                        case 6: {
                            if ("layout/activity_label_print_preview_0".equals(tag)) {
                                return new ActivityLabelPrintPreviewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_label_print_preview is invalid. Received: "));
                        }
                        // activity_label_record is index 7, routed here by (7 - 1) / 50 = 0.
                        case 7: {
                            if ("layout/activity_label_record_0".equals(tag)) {
                                return new ActivityLabelRecordBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_label_record is invalid. Received: "));
                        }
                        // activity_label_template is index 8; (8 - 1) / 50 = 0.
                        case 8: {
                            if ("layout/activity_label_template_0".equals(tag)) {
                                return new ActivityLabelTemplateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_label_template is invalid. Received: "));
                        }
                        // activity_little_text is index 9; (9 - 1) / 50 = 0.
                        case 9: {
                            if ("layout/activity_little_text_0".equals(tag)) {
                                return new ActivityLittleTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_little_text is invalid. Received: "));
                        }
                        // activity_main is index 10; (10 - 1) / 50 = 0.
                        case 10: {
                            if ("layout/activity_main_0".equals(tag)) {
                                return new ActivityMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_main is invalid. Received: "));
                        }
                        // activity_picture is index 11, routed here by (11 - 1) / 50 = 0.
                        case 11: {
                            if ("layout/activity_picture_0".equals(tag)) {
                                return new ActivityPictureBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_picture is invalid. Received: "));
                        }
                        // activity_puzzle is index 12; (12 - 1) / 50 = 0.
                        case 12: {
                            if ("layout/activity_puzzle_0".equals(tag)) {
                                return new ActivityPuzzleBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_puzzle is invalid. Received: "));
                        }
                        // activity_scan_device is index 13. fragment_scan_device has its own index
                        // 46 and tag, so the two never share a case.
                        case 13: {
                            if ("layout/activity_scan_device_0".equals(tag)) {
                                return new ActivityScanDeviceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_scan_device is invalid. Received: "));
                        }
                        // activity_scan_img is index 14; (14 - 1) / 50 = 0.
                        case 14: {
                            if ("layout/activity_scan_img_0".equals(tag)) {
                                return new ActivityScanImgBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_scan_img is invalid. Received: "));
                        }
                        // activity_select_row is index 15; (15 - 1) / 50 = 0.
                        case 15: {
                            if ("layout/activity_select_row_0".equals(tag)) {
                                return new ActivitySelectRowBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_select_row is invalid. Received: "));
                        }
                        // activity_setting is index 16; fragment_setting is a separate layout at
                        // index 52 in group 1.
                        case 16: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new ActivitySettingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_setting is invalid. Received: "));
                        }
                        // activity_start is index 17; (17 - 1) / 50 = 0.
                        case 17: {
                            if ("layout/activity_start_0".equals(tag)) {
                                return new ActivityStartBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_start is invalid. Received: "));
                        }
                        // activity_template is index 18; (18 - 1) / 50 = 0.
                        case 18: {
                            if ("layout/activity_template_0".equals(tag)) {
                                return new ActivityTemplateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_template is invalid. Received: "));
                        }
                        // activity_tool_model is index 19, routed here by (19 - 1) / 50 = 0.
                        case 19: {
                            if ("layout/activity_tool_model_0".equals(tag)) {
                                return new ActivityToolModelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_tool_model is invalid. Received: "));
                        }
                        // activity_toolbox is index 20; fragment_toolbox is index 60 in group 1.
                        case 20: {
                            if ("layout/activity_toolbox_0".equals(tag)) {
                                return new ActivityToolboxBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_toolbox is invalid. Received: "));
                        }
                        // activity_user_set is index 21; (21 - 1) / 50 = 0.
                        case 21: {
                            if ("layout/activity_user_set_0".equals(tag)) {
                                return new ActivityUserSetBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_user_set is invalid. Received: "));
                        }
                        // activity_web_print is index 22; (22 - 1) / 50 = 0.
                        case 22: {
                            if ("layout/activity_web_print_0".equals(tag)) {
                                return new ActivityWebPrintBindingImpl(component, view);
                            }
                            // A root inflated from another layout but passed with
                            // activity_web_print's id ends here, because its tag names the other
                            // layout.
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for activity_web_print is invalid. Received: "));
                        }
                        // fragment_about_us is index 23, the first fragment layout in the table;
                        // (23 - 1) / 50 = 0.
                        case 23: {
                            if ("layout/fragment_about_us_0".equals(tag)) {
                                return new FragmentAboutUsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_about_us is invalid. Received: "));
                        }
                        // fragment_access_right is index 24; (24 - 1) / 50 = 0.
                        case 24: {
                            if ("layout/fragment_access_right_0".equals(tag)) {
                                return new FragmentAccessRightBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_access_right is invalid. Received: "));
                        }
                        // fragment_banner_tool is index 25; (25 - 1) / 50 = 0.
                        case 25: {
                            if ("layout/fragment_banner_tool_0".equals(tag)) {
                                return new FragmentBannerToolBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_banner_tool is invalid. Received: "));
                        }
                        // fragment_common_problem is index 26; (26 - 1) / 50 = 0.
                        case 26: {
                            if ("layout/fragment_common_problem_0".equals(tag)) {
                                return new FragmentCommonProblemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_common_problem is invalid. Received: "));
                        }
                        // fragment_diy_sticker is index 27; (27 - 1) / 50 = 0.
                        case 27: {
                            if ("layout/fragment_diy_sticker_0".equals(tag)) {
                                return new FragmentDiyStickerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_diy_sticker is invalid. Received: "));
                        }
                        // fragment_document_content is index 28; (28 - 1) / 50 = 0.
                        case 28: {
                            if ("layout/fragment_document_content_0".equals(tag)) {
                                return new FragmentDocumentContentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_document_content is invalid. Received: "));
                        }
                        // fragment_document_list is index 29; (29 - 1) / 50 = 0.
                        case 29: {
                            if ("layout/fragment_document_list_0".equals(tag)) {
                                return new FragmentDocumentListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_document_list is invalid. Received: "));
                        }
                        // fragment_document_preview is index 30; (30 - 1) / 50 = 0.
                        case 30: {
                            if ("layout/fragment_document_preview_0".equals(tag)) {
                                return new FragmentDocumentPreviewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_document_preview is invalid. Received: "));
                        }
                        // fragment_document_type is index 31; (31 - 1) / 50 = 0.
                        case 31: {
                            if ("layout/fragment_document_type_0".equals(tag)) {
                                return new FragmentDocumentTypeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_document_type is invalid. Received: "));
                        }
                        // fragment_graphic_content is index 32; (32 - 1) / 50 = 0.
                        case 32: {
                            if ("layout/fragment_graphic_content_0".equals(tag)) {
                                return new FragmentGraphicContentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_graphic_content is invalid. Received: "));
                        }
                        // fragment_img_model is index 33; (33 - 1) / 50 = 0.
                        case 33: {
                            if ("layout/fragment_img_model_0".equals(tag)) {
                                return new FragmentImgModelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_img_model is invalid. Received: "));
                        }
                        // fragment_label_excel_list is index 34; (34 - 1) / 50 = 0.
                        case 34: {
                            if ("layout/fragment_label_excel_list_0".equals(tag)) {
                                return new FragmentLabelExcelListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_label_excel_list is invalid. Received: "));
                        }
                        // fragment_label_select_column is index 35; (35 - 1) / 50 = 0.
                        case 35: {
                            if ("layout/fragment_label_select_column_0".equals(tag)) {
                                return new FragmentLabelSelectColumnBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_label_select_column is invalid. Received: "));
                        }
                        // fragment_label_template is index 36; (36 - 1) / 50 = 0.
                        case 36: {
                            if ("layout/fragment_label_template_0".equals(tag)) {
                                return new FragmentLabelTemplateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_label_template is invalid. Received: "));
                        }
                        // fragment_language is index 37; (37 - 1) / 50 = 0.
                        case 37: {
                            if ("layout/fragment_language_0".equals(tag)) {
                                return new FragmentLanguageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_language is invalid. Received: "));
                        }
                        // fragment_little_text is index 38; (38 - 1) / 50 = 0.
                        case 38: {
                            if ("layout/fragment_little_text_0".equals(tag)) {
                                return new FragmentLittleTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_little_text is invalid. Received: "));
                        }
                        // fragment_material_main is index 39; (39 - 1) / 50 = 0.
                        case 39: {
                            if ("layout/fragment_material_main_0".equals(tag)) {
                                return new FragmentMaterialMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_material_main is invalid. Received: "));
                        }
                        // fragment_permission_tip is index 40; (40 - 1) / 50 = 0.
                        case 40: {
                            if ("layout/fragment_permission_tip_0".equals(tag)) {
                                return new FragmentPermissionTipBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_permission_tip is invalid. Received: "));
                        }
                        // fragment_print_details is index 41; (41 - 1) / 50 = 0.
                        case 41: {
                            if ("layout/fragment_print_details_0".equals(tag)) {
                                return new FragmentPrintDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_print_details is invalid. Received: "));
                        }
                        // fragment_print_main is index 42; (42 - 1) / 50 = 0.
                        case 42: {
                            if ("layout/fragment_print_main_0".equals(tag)) {
                                return new FragmentPrintMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_print_main is invalid. Received: "));
                        }
                        // fragment_ruler_tool is index 43; (43 - 1) / 50 = 0.
                        case 43: {
                            if ("layout/fragment_ruler_tool_0".equals(tag)) {
                                return new FragmentRulerToolBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_ruler_tool is invalid. Received: "));
                        }
                        // fragment_scan_camera is index 44; (44 - 1) / 50 = 0.
                        case 44: {
                            if ("layout/fragment_scan_camera_0".equals(tag)) {
                                return new FragmentScanCameraBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_camera is invalid. Received: "));
                        }
                        // fragment_scan_cut is index 45; (45 - 1) / 50 = 0.
                        case 45: {
                            if ("layout/fragment_scan_cut_0".equals(tag)) {
                                return new FragmentScanCutBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_cut is invalid. Received: "));
                        }
                        // fragment_scan_device is index 46; (46 - 1) / 50 = 0.
                        case 46: {
                            if ("layout/fragment_scan_device_0".equals(tag)) {
                                return new FragmentScanDeviceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_device is invalid. Received: "));
                        }
                        // fragment_scan_doc is index 47. The tag
                        // "layout/fragment_scan_doc_child_0" does not equal this case's string, so
                        // the child layout cannot pass here.
                        case 47: {
                            if ("layout/fragment_scan_doc_0".equals(tag)) {
                                return new FragmentScanDocBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_doc is invalid. Received: "));
                        }
                        // fragment_scan_doc_child is index 48; (48 - 1) / 50 = 0.
                        case 48: {
                            if ("layout/fragment_scan_doc_child_0".equals(tag)) {
                                return new FragmentScanDocChildBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_doc_child is invalid. Received: "));
                        }
                        // fragment_scan_img_edit is index 49; (49 - 1) / 50 = 0.
                        case 49: {
                            if ("layout/fragment_scan_img_edit_0".equals(tag)) {
                                return new FragmentScanImgEditBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_img_edit is invalid. Received: "));
                        }
                        // fragment_scan_main is index 50, the last case of group 0, since (50 - 1)
                        // / 50 = 0 while 51 already moves to group 1.
                        case 50: {
                            if ("layout/fragment_scan_main_0".equals(tag)) {
                                return new FragmentScanMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_scan_main is invalid. Received: "));
                        }
                        // Every value that reaches group 0 lies between 1 and 50 and has a case
                        // above, so as the table stands this default is not reached.
                        default: {
                            return null;
                        }
                    }
                }
                // Group 1 holds indexes 51 to 100; like group 0, each inner case returns or
                // throws.
                case 1: {
                    switch (localizedLayoutId) {
                        // fragment_select_print is index 51; (51 - 1) / 50 = 1.
                        case 51: {
                            if ("layout/fragment_select_print_0".equals(tag)) {
                                return new FragmentSelectPrintBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_select_print is invalid. Received: "));
                        }
                        // fragment_setting is index 52; (52 - 1) / 50 = 1.
                        case 52: {
                            if ("layout/fragment_setting_0".equals(tag)) {
                                return new FragmentSettingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_setting is invalid. Received: "));
                        }
                        // fragment_start1 is index 53. Its tag "layout/fragment_start1_0" and
                        // fragment_start2's tag differ only in one character, and equals tells
                        // them apart.
                        case 53: {
                            if ("layout/fragment_start1_0".equals(tag)) {
                                return new FragmentStart1BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_start1 is invalid. Received: "));
                        }
                        // fragment_start2 is index 54; (54 - 1) / 50 = 1.
                        case 54: {
                            if ("layout/fragment_start2_0".equals(tag)) {
                                return new FragmentStart2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_start2 is invalid. Received: "));
                        }
                        // fragment_template_decorate is index 55; (55 - 1) / 50 = 1.
                        case 55: {
                            if ("layout/fragment_template_decorate_0".equals(tag)) {
                                return new FragmentTemplateDecorateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_template_decorate is invalid. Received: "));
                        }
                        // fragment_template_edit is index 56; (56 - 1) / 50 = 1.
                        case 56: {
                            if ("layout/fragment_template_edit_0".equals(tag)) {
                                return new FragmentTemplateEditBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_template_edit is invalid. Received: "));
                        }
                        // fragment_template_market is index 57. A root from
                        // fragment_template_market_content carries a longer tag and fails this
                        // comparison.
                        case 57: {
                            if ("layout/fragment_template_market_0".equals(tag)) {
                                return new FragmentTemplateMarketBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_template_market is invalid. Received: "));
                        }
                        // fragment_template_market_content is index 58; (58 - 1) / 50 = 1.
                        case 58: {
                            if ("layout/fragment_template_market_content_0".equals(tag)) {
                                return new FragmentTemplateMarketContentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_template_market_content is invalid. Received: "));
                        }
                        // fragment_template_post_notes is index 59; (59 - 1) / 50 = 1.
                        case 59: {
                            if ("layout/fragment_template_post_notes_0".equals(tag)) {
                                return new FragmentTemplatePostNotesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_template_post_notes is invalid. Received: "));
                        }
                        // fragment_toolbox is index 60; (60 - 1) / 50 = 1.
                        case 60: {
                            if ("layout/fragment_toolbox_0".equals(tag)) {
                                return new FragmentToolboxBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_toolbox is invalid. Received: "));
                        }
                        // fragment_tutorial is index 61. It precedes fragment_tutorial2 (62) and
                        // fragment_tutorial_print (63), and each of the three has its own exact
                        // tag.
                        case 61: {
                            if ("layout/fragment_tutorial_0".equals(tag)) {
                                return new FragmentTutorialBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_tutorial is invalid. Received: "));
                        }
                        // fragment_tutorial2 is index 62; (62 - 1) / 50 = 1.
                        case 62: {
                            if ("layout/fragment_tutorial2_0".equals(tag)) {
                                return new FragmentTutorial2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_tutorial2 is invalid. Received: "));
                        }
                        // fragment_tutorial_print is index 63; (63 - 1) / 50 = 1.
                        case 63: {
                            if ("layout/fragment_tutorial_print_0".equals(tag)) {
                                return new FragmentTutorialPrintBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_tutorial_print is invalid. Received: "));
                        }
                        // fragment_tutorial_success is index 64; (64 - 1) / 50 = 1.
                        case 64: {
                            if ("layout/fragment_tutorial_success_0".equals(tag)) {
                                return new FragmentTutorialSuccessBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_tutorial_success is invalid. Received: "));
                        }
                        // fragment_user_main is index 65, the last fragment layout; (65 - 1) / 50
                        // = 1.
                        case 65: {
                            if ("layout/fragment_user_main_0".equals(tag)) {
                                return new FragmentUserMainBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for fragment_user_main is invalid. Received: "));
                        }
                        // include_toolbar is index 66. The root of this layout must carry
                        // "layout/include_toolbar_0" like any other.
                        case 66: {
                            if ("layout/include_toolbar_0".equals(tag)) {
                                return new IncludeToolbarBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for include_toolbar is invalid. Received: "));
                        }
                        // include_toolbar_print is index 67; (67 - 1) / 50 = 1.
                        case 67: {
                            if ("layout/include_toolbar_print_0".equals(tag)) {
                                return new IncludeToolbarPrintBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for include_toolbar_print is invalid. Received: "));
                        }
                        // item_aligning is index 68, the first item layout; (68 - 1) / 50 = 1.
                        case 68: {
                            if ("layout/item_aligning_0".equals(tag)) {
                                return new ItemAligningBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_aligning is invalid. Received: "));
                        }
                        // item_border is index 69; (69 - 1) / 50 = 1.
                        case 69: {
                            if ("layout/item_border_0".equals(tag)) {
                                return new ItemBorderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_border is invalid. Received: "));
                        }
                        // item_date_operate is index 70; (70 - 1) / 50 = 1.
                        case 70: {
                            if ("layout/item_date_operate_0".equals(tag)) {
                                return new ItemDateOperateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_date_operate is invalid. Received: "));
                        }
                        // item_device is index 71; (71 - 1) / 50 = 1.
                        case 71: {
                            if ("layout/item_device_0".equals(tag)) {
                                return new ItemDeviceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_device is invalid. Received: "));
                        }
                        // item_doc_file is index 72; (72 - 1) / 50 = 1.
                        case 72: {
                            if ("layout/item_doc_file_0".equals(tag)) {
                                return new ItemDocFileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_doc_file is invalid. Received: "));
                        }
                        // item_excel_column is index 73; (73 - 1) / 50 = 1.
                        case 73: {
                            if ("layout/item_excel_column_0".equals(tag)) {
                                return new ItemExcelColumnBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_excel_column is invalid. Received: "));
                        }
                        // item_excel_data is index 74; (74 - 1) / 50 = 1.
                        case 74: {
                            if ("layout/item_excel_data_0".equals(tag)) {
                                return new ItemExcelDataBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_excel_data is invalid. Received: "));
                        }
                        // item_excel_file is index 75; (75 - 1) / 50 = 1.
                        case 75: {
                            if ("layout/item_excel_file_0".equals(tag)) {
                                return new ItemExcelFileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_excel_file is invalid. Received: "));
                        }
                        // item_excel_preview is index 76; (76 - 1) / 50 = 1.
                        case 76: {
                            if ("layout/item_excel_preview_0".equals(tag)) {
                                return new ItemExcelPreviewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_excel_preview is invalid. Received: "));
                        }
                        // item_faq is index 77; (77 - 1) / 50 = 1.
                        case 77: {
                            if ("layout/item_faq_0".equals(tag)) {
                                return new ItemFaqBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_faq is invalid. Received: "));
                        }
                        // item_filters is index 78; item_label_filters has its own index 81.
                        case 78: {
                            if ("layout/item_filters_0".equals(tag)) {
                                return new ItemFiltersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_filters is invalid. Received: "));
                        }
                        // item_format is index 79; (79 - 1) / 50 = 1.
                        case 79: {
                            if ("layout/item_format_0".equals(tag)) {
                                return new ItemFormatBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_format is invalid. Received: "));
                        }
                        // item_graphic is index 80; (80 - 1) / 50 = 1.
                        case 80: {
                            if ("layout/item_graphic_0".equals(tag)) {
                                return new ItemGraphicBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_graphic is invalid. Received: "));
                        }
                        // item_label_filters is index 81; (81 - 1) / 50 = 1.
                        case 81: {
                            if ("layout/item_label_filters_0".equals(tag)) {
                                return new ItemLabelFiltersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_filters is invalid. Received: "));
                        }
                        // item_label_line is index 82; (82 - 1) / 50 = 1.
                        case 82: {
                            if ("layout/item_label_line_0".equals(tag)) {
                                return new ItemLabelLineBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_line is invalid. Received: "));
                        }
                        // item_label_operate is index 83; (83 - 1) / 50 = 1.
                        case 83: {
                            if ("layout/item_label_operate_0".equals(tag)) {
                                return new ItemLabelOperateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_operate is invalid. Received: "));
                        }
                        // item_label_record is index 84. "layout/item_label_record2_0" is not
                        // equal to this case's string, so index 85 keeps its own case.
                        case 84: {
                            if ("layout/item_label_record_0".equals(tag)) {
                                return new ItemLabelRecordBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_record is invalid. Received: "));
                        }
                        // item_label_record2 is index 85; (85 - 1) / 50 = 1.
                        case 85: {
                            if ("layout/item_label_record2_0".equals(tag)) {
                                return new ItemLabelRecord2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_record2 is invalid. Received: "));
                        }
                        // item_label_shape is index 86; (86 - 1) / 50 = 1.
                        case 86: {
                            if ("layout/item_label_shape_0".equals(tag)) {
                                return new ItemLabelShapeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_shape is invalid. Received: "));
                        }
                        // item_label_template is index 87; (87 - 1) / 50 = 1.
                        case 87: {
                            if ("layout/item_label_template_0".equals(tag)) {
                                return new ItemLabelTemplateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_label_template is invalid. Received: "));
                        }
                        // item_language is index 88; (88 - 1) / 50 = 1.
                        case 88: {
                            if ("layout/item_language_0".equals(tag)) {
                                return new ItemLanguageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_language is invalid. Received: "));
                        }
                        // item_operate is index 89; (89 - 1) / 50 = 1.
                        case 89: {
                            if ("layout/item_operate_0".equals(tag)) {
                                return new ItemOperateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_operate is invalid. Received: "));
                        }
                        // item_print_details is index 90; (90 - 1) / 50 = 1.
                        case 90: {
                            if ("layout/item_print_details_0".equals(tag)) {
                                return new ItemPrintDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_print_details is invalid. Received: "));
                        }
                        // item_print_device is index 91; (91 - 1) / 50 = 1.
                        case 91: {
                            if ("layout/item_print_device_0".equals(tag)) {
                                return new ItemPrintDeviceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_print_device is invalid. Received: "));
                        }
                        // item_scan_group is index 92; (92 - 1) / 50 = 1.
                        case 92: {
                            if ("layout/item_scan_group_0".equals(tag)) {
                                return new ItemScanGroupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_scan_group is invalid. Received: "));
                        }
                        // item_scan_group_manage is index 93; (93 - 1) / 50 = 1.
                        case 93: {
                            if ("layout/item_scan_group_manage_0".equals(tag)) {
                                return new ItemScanGroupManageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_scan_group_manage is invalid. Received: "));
                        }
                        // item_scan_img is index 94; (94 - 1) / 50 = 1.
                        case 94: {
                            if ("layout/item_scan_img_0".equals(tag)) {
                                return new ItemScanImgBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_scan_img is invalid. Received: "));
                        }
                        // item_scan_select_group is index 95; (95 - 1) / 50 = 1.
                        case 95: {
                            if ("layout/item_scan_select_group_0".equals(tag)) {
                                return new ItemScanSelectGroupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_scan_select_group is invalid. Received: "));
                        }
                        // item_select_row1 is index 96 and item_select_row2 is 97; equals
                        // separates their tags.
                        case 96: {
                            if ("layout/item_select_row1_0".equals(tag)) {
                                return new ItemSelectRow1BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_select_row1 is invalid. Received: "));
                        }
                        // item_select_row2 is index 97; (97 - 1) / 50 = 1.
                        case 97: {
                            if ("layout/item_select_row2_0".equals(tag)) {
                                return new ItemSelectRow2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_select_row2 is invalid. Received: "));
                        }
                        // item_shutdown is index 98; (98 - 1) / 50 = 1.
                        case 98: {
                            if ("layout/item_shutdown_0".equals(tag)) {
                                return new ItemShutdownBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_shutdown is invalid. Received: "));
                        }
                        // item_shutdown_time is index 99; (99 - 1) / 50 = 1.
                        case 99: {
                            if ("layout/item_shutdown_time_0".equals(tag)) {
                                return new ItemShutdownTimeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_shutdown_time is invalid. Received: "));
                        }
                        // item_size_full is index 100, the last case of group 1, since (100 - 1) /
                        // 50 = 1 while 101 moves to group 2.
                        case 100: {
                            if ("layout/item_size_full_0".equals(tag)) {
                                return new ItemSizeFullBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_size_full is invalid. Received: "));
                        }
                        // Every value that reaches group 1 lies between 51 and 100 and has a case
                        // above, so as the table stands this default is not reached.
                        default: {
                            return null;
                        }
                    }
                }
                // Group 2 holds indexes 101 to 111. Values 112 to 150 would also compute group 2
                // and fall to its default.
                case 2: {
                    switch (localizedLayoutId) {
                        // item_sticker is index 101; (101 - 1) / 50 = 2.
                        case 101: {
                            if ("layout/item_sticker_0".equals(tag)) {
                                return new ItemStickerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_sticker is invalid. Received: "));
                        }
                        // item_template is index 102; (102 - 1) / 50 = 2.
                        case 102: {
                            if ("layout/item_template_0".equals(tag)) {
                                return new ItemTemplateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_template is invalid. Received: "));
                        }
                        // item_template_category is index 103; (103 - 1) / 50 = 2.
                        case 103: {
                            if ("layout/item_template_category_0".equals(tag)) {
                                return new ItemTemplateCategoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_template_category is invalid. Received: "));
                        }
                        // item_template_specification is index 104; (104 - 1) / 50 = 2.
                        case 104: {
                            if ("layout/item_template_specification_0".equals(tag)) {
                                return new ItemTemplateSpecificationBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_template_specification is invalid. Received: "));
                        }
                        // item_template_text is index 105; (105 - 1) / 50 = 2.
                        case 105: {
                            if ("layout/item_template_text_0".equals(tag)) {
                                return new ItemTemplateTextBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_template_text is invalid. Received: "));
                        }
                        // item_tutorial_print is index 106; (106 - 1) / 50 = 2.
                        case 106: {
                            if ("layout/item_tutorial_print_0".equals(tag)) {
                                return new ItemTutorialPrintBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_tutorial_print is invalid. Received: "));
                        }
                        // item_user_function is index 107; (107 - 1) / 50 = 2.
                        case 107: {
                            if ("layout/item_user_function_0".equals(tag)) {
                                return new ItemUserFunctionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_user_function is invalid. Received: "));
                        }
                        // item_web is index 108; (108 - 1) / 50 = 2.
                        case 108: {
                            if ("layout/item_web_0".equals(tag)) {
                                return new ItemWebBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for item_web is invalid. Received: "));
                        }
                        // print_main_label is index 109; (109 - 1) / 50 = 2.
                        case 109: {
                            if ("layout/print_main_label_0".equals(tag)) {
                                return new PrintMainLabelBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for print_main_label is invalid. Received: "));
                        }
                        // print_main_learn is index 110; (110 - 1) / 50 = 2.
                        case 110: {
                            if ("layout/print_main_learn_0".equals(tag)) {
                                return new PrintMainLearnBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for print_main_learn is invalid. Received: "));
                        }
                        // print_main_wide is index 111, the highest index in the table; (111 - 1)
                        // / 50 = 2.
                        case 111: {
                            if ("layout/print_main_wide_0".equals(tag)) {
                                return new PrintMainWideBindingImpl(component, view);
                            }
                            // As in every case, a mismatched tag throws IllegalArgumentException
                            // rather than returning null, so callers see a wrong root view as an
                            // error.
                            throw new IllegalArgumentException(StringUtils.concat(tag, "The tag for print_main_wide is invalid. Received: "));
                        }
                        // Reached only by indexes 112 to 150, which the table does not hold; such
                        // values would return null rather than throw.
                        default: {
                            return null;
                        }
                    }
                }
            }
        }
        // Reached when layoutId is not listed, or when the index is 151 or more, since (151 - 1) /
        // 50 = 3 has no outer case.
        return null;
    }

    /**
     * Maps a tag string back to a layout id. It returns 0 both for a null tag and for a tag with
     * no entry in LayoutIds.layoutIds, so a caller cannot tell those two cases apart.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Checked first so the table lookup is never made with a null key.
        if (tag == null) {
            return 0;
        }
        // tmpVal is null when the tag has no entry.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the null case becomes 0
        // first.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Turns a numeric variable id into its name with a single lookup in
     * BindingVariables.variableNames; the result of that lookup, whatever it is for an unknown id,
     * is returned unchanged.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return BindingVariables.variableNames.get(localId);
    }

    /**
     * Returns four further DataBinderMapper instances, one from the androidx base adapters and
     * three from other binding libraries. Each call builds a new list and new mapper instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Initial capacity 4 matches the four add calls, so the list is not resized while it is
        // filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
        result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
        result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
        // The list order is the order of the add calls above, with the androidx mapper first.
        return result;
    }
}
