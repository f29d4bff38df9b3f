/*
 * Builds, once at class load, a map from layout keys of the form layout/<name>_0 to integer layout
 * ids. The static initializer passes names to StringUtils.putPair two at a time, each preceded by
 * its id, and puts the final name directly because the total count is odd. Names are listed in
 * alphabetical order and their ids ascend with them, so the calls read as one sorted list split
 * into pairs.
 */
package app.binding;

import app.room.dao.StringUtils;

import java.util.HashMap;

/**
 * 数据绑定
 */
public abstract class LayoutIds {

    /**
     * Keyed by layout path string rather than by id; get returns null for any name not listed
     * here, so callers must match the exact layout/..._0 spelling including the suffix.
     */
    public static final HashMap<String, Integer> layoutIds;

    static {

        // Initial capacity 111 equals the number of names registered: 55 putPair calls carrying
        // two names each, plus the single put at the end.
        layoutIds = new HashMap<>(111);

        // Argument order is id, map, name, then id, name: the first id comes before the map and
        // the second directly follows the first name; here 2131558449 travels with
        // activity_document_0 and 2131558450 with activity_graphic_preview_0.
        StringUtils.putPair(2131558449, layoutIds, "layout/activity_document_0", 2131558450, "layout/activity_graphic_preview_0");
        StringUtils.putPair(2131558452, layoutIds, "layout/activity_img_edit_0", 2131558453, "layout/activity_import_excel_0");
        StringUtils.putPair(2131558454, layoutIds, "layout/activity_label_0", 2131558455, "layout/activity_label_print_preview_0");
        StringUtils.putPair(2131558456, layoutIds, "layout/activity_label_record_0", 2131558457, "layout/activity_label_template_0");
        StringUtils.putPair(2131558458, layoutIds, "layout/activity_little_text_0", 2131558459, "layout/activity_main_0");
        StringUtils.putPair(2131558460, layoutIds, "layout/activity_picture_0", 2131558462, "layout/activity_puzzle_0");
        StringUtils.putPair(2131558463, layoutIds, "layout/activity_scan_device_0", 2131558464, "layout/activity_scan_img_0");
        StringUtils.putPair(2131558466, layoutIds, "layout/activity_select_row_0", 2131558467, "layout/activity_setting_0");
        StringUtils.putPair(2131558468, layoutIds, "layout/activity_start_0", 2131558474, "layout/activity_template_0");
        StringUtils.putPair(2131558475, layoutIds, "layout/activity_tool_model_0", 2131558476, "layout/activity_toolbox_0");
        StringUtils.putPair(2131558477, layoutIds, "layout/activity_user_set_0", 2131558479, "layout/activity_web_print_0");
        StringUtils.putPair(2131558508, layoutIds, "layout/fragment_about_us_0", 2131558509, "layout/fragment_access_right_0");
        StringUtils.putPair(2131558510, layoutIds, "layout/fragment_banner_tool_0", 2131558511, "layout/fragment_common_problem_0");
        StringUtils.putPair(2131558512, layoutIds, "layout/fragment_diy_sticker_0", 2131558513, "layout/fragment_document_content_0");
        StringUtils.putPair(2131558514, layoutIds, "layout/fragment_document_list_0", 2131558515, "layout/fragment_document_preview_0");
        StringUtils.putPair(2131558516, layoutIds, "layout/fragment_document_type_0", 2131558517, "layout/fragment_graphic_content_0");

        // The blank lines in this initializer are visual only; pairing continues strictly by
        // position in the sorted list.
        StringUtils.putPair(2131558519, layoutIds, "layout/fragment_img_model_0", 2131558521, "layout/fragment_label_excel_list_0");
        StringUtils.putPair(2131558522, layoutIds, "layout/fragment_label_select_column_0", 2131558523, "layout/fragment_label_template_0");
        StringUtils.putPair(2131558524, layoutIds, "layout/fragment_language_0", 2131558525, "layout/fragment_little_text_0");
        StringUtils.putPair(2131558526, layoutIds, "layout/fragment_material_main_0", 2131558528, "layout/fragment_permission_tip_0");
        StringUtils.putPair(2131558529, layoutIds, "layout/fragment_print_details_0", 2131558530, "layout/fragment_print_main_0");
        StringUtils.putPair(2131558532, layoutIds, "layout/fragment_ruler_tool_0", 2131558533, "layout/fragment_scan_camera_0");
        StringUtils.putPair(2131558534, layoutIds, "layout/fragment_scan_cut_0", 2131558535, "layout/fragment_scan_device_0");
        StringUtils.putPair(2131558536, layoutIds, "layout/fragment_scan_doc_0", 2131558537, "layout/fragment_scan_doc_child_0");
        StringUtils.putPair(2131558538, layoutIds, "layout/fragment_scan_img_edit_0", 2131558539, "layout/fragment_scan_main_0");
        StringUtils.putPair(2131558540, layoutIds, "layout/fragment_select_print_0", 2131558541, "layout/fragment_setting_0");
        StringUtils.putPair(2131558542, layoutIds, "layout/fragment_start1_0", 2131558543, "layout/fragment_start2_0");
        StringUtils.putPair(2131558547, layoutIds, "layout/fragment_template_decorate_0", 2131558548, "layout/fragment_template_edit_0");

        StringUtils.putPair(2131558549, layoutIds, "layout/fragment_template_market_0", 2131558550, "layout/fragment_template_market_content_0");
        StringUtils.putPair(2131558551, layoutIds, "layout/fragment_template_post_notes_0", 2131558552, "layout/fragment_toolbox_0");
        StringUtils.putPair(2131558553, layoutIds, "layout/fragment_tutorial_0", 2131558554, "layout/fragment_tutorial2_0");
        StringUtils.putPair(2131558555, layoutIds, "layout/fragment_tutorial_print_0", 2131558556, "layout/fragment_tutorial_success_0");
        // Pairs follow list position, not layout kind, so one call may join a fragment with an
        // include layout, as here with fragment_user_main_0 and include_toolbar_0.
        StringUtils.putPair(2131558557, layoutIds, "layout/fragment_user_main_0", 2131558566, "layout/include_toolbar_0");
        StringUtils.putPair(2131558567, layoutIds, "layout/include_toolbar_print_0", 2131558568, "layout/item_aligning_0");
        StringUtils.putPair(2131558570, layoutIds, "layout/item_border_0", 2131558571, "layout/item_date_operate_0");
        StringUtils.putPair(2131558572, layoutIds, "layout/item_device_0", 2131558574, "layout/item_doc_file_0");

        // Ids keep ascending from call to call, e.g. 2131558575 here directly after 2131558574 at
        // the end of the previous call, so an entry placed out of order shows up as a break in
        // that sequence.
        StringUtils.putPair(2131558575, layoutIds, "layout/item_excel_column_0", 2131558576, "layout/item_excel_data_0");
        StringUtils.putPair(2131558577, layoutIds, "layout/item_excel_file_0", 2131558578, "layout/item_excel_preview_0");
        StringUtils.putPair(2131558579, layoutIds, "layout/item_faq_0", 2131558580, "layout/item_filters_0");
        StringUtils.putPair(2131558581, layoutIds, "layout/item_format_0", 2131558582, "layout/item_graphic_0");
        StringUtils.putPair(2131558583, layoutIds, "layout/item_label_filters_0", 2131558584, "layout/item_label_line_0");
        StringUtils.putPair(2131558585, layoutIds, "layout/item_label_operate_0", 2131558587, "layout/item_label_record_0");
        StringUtils.putPair(2131558588, layoutIds, "layout/item_label_record2_0", 2131558589, "layout/item_label_shape_0");
        StringUtils.putPair(2131558590, layoutIds, "layout/item_label_template_0", 2131558591, "layout/item_language_0");
        StringUtils.putPair(2131558594, layoutIds, "layout/item_operate_0", 2131558596, "layout/item_print_details_0");

        // Within a call the two ids need not be consecutive: item_print_device_0 is 2131558597 but
        // its partner item_scan_group_0 is 2131558601.
        StringUtils.putPair(2131558597, layoutIds, "layout/item_print_device_0", 2131558601, "layout/item_scan_group_0");
        StringUtils.putPair(2131558602, layoutIds, "layout/item_scan_group_manage_0", 2131558603, "layout/item_scan_img_0");
        StringUtils.putPair(2131558604, layoutIds, "layout/item_scan_select_group_0", 2131558607, "layout/item_select_row1_0");
        StringUtils.putPair(2131558608, layoutIds, "layout/item_select_row2_0", 2131558609, "layout/item_shutdown_0");
        StringUtils.putPair(2131558610, layoutIds, "layout/item_shutdown_time_0", 2131558611, "layout/item_size_full_0");
        StringUtils.putPair(2131558612, layoutIds, "layout/item_sticker_0", 2131558617, "layout/item_template_0");
        StringUtils.putPair(2131558618, layoutIds, "layout/item_template_category_0", 2131558620, "layout/item_template_specification_0");
        StringUtils.putPair(2131558621, layoutIds, "layout/item_template_text_0", 2131558625, "layout/item_tutorial_print_0");
        StringUtils.putPair(2131558627, layoutIds, "layout/item_user_function_0", 2131558628, "layout/item_web_0");

        // The print_main_ layouts close the list; their ids jump well past the item ids.
        StringUtils.putPair(2131558725, layoutIds, "layout/print_main_label_0", 2131558726, "layout/print_main_learn_0");
        // With an odd total of 111 names the last one has no partner, so it is put straight into
        // the map with its id as value; adding one more layout here would let it join this entry
        // in a putPair call.
        layoutIds.put("layout/print_main_wide_0", 2131558727);
    }
}
