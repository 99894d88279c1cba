/*
 * Declares a fixed table of named integer constants in one nested holder, with no methods or state
 * beyond them. Callers read a constant by name, such as AppResources.StringResources.app_name, and
 * get its int value; nothing here maps a value back to a name. The names appear in alphabetical
 * order and the values rise strictly with them, from 2131951640 to 2131952500, though not in
 * unbroken steps. Each field is a static final int set from a literal, so Java treats it as a
 * constant expression: code using it carries the value itself and must be rebuilt if a value
 * changes.
 */
package com.redmadrobot.data;

/**
 * Final and holding only a static nested class, so no subclass can add members and nothing depends
 * on an AppResources instance.
 */
public final class AppResources {

    /**
     * Holds every constant of the table; lookups are plain field reads, and the holder declares no
     * methods to search or list them.
     */
    public static final class StringResources {
        /**
         * This and the next 26 names, all starting with abc_, form one contiguous run from
         * 2131951640 to 2131951666, each value exactly one above the one before it.
         */
        public static final int abc_action_bar_home_description = 2131951640;
        public static final int abc_action_bar_up_description = 2131951641;
        public static final int abc_action_menu_overflow_description = 2131951642;
        public static final int abc_action_mode_done = 2131951643;
        public static final int abc_activity_chooser_view_see_all = 2131951644;
        public static final int abc_activitychooserview_choose_application = 2131951645;
        public static final int abc_capital_off = 2131951646;
        public static final int abc_capital_on = 2131951647;
        public static final int abc_menu_alt_shortcut_label = 2131951648;
        public static final int abc_menu_ctrl_shortcut_label = 2131951649;
        public static final int abc_menu_delete_shortcut_label = 2131951650;
        public static final int abc_menu_enter_shortcut_label = 2131951651;
        public static final int abc_menu_function_shortcut_label = 2131951652;
        public static final int abc_menu_meta_shortcut_label = 2131951653;
        public static final int abc_menu_shift_shortcut_label = 2131951654;
        public static final int abc_menu_space_shortcut_label = 2131951655;
        public static final int abc_menu_sym_shortcut_label = 2131951656;
        public static final int abc_prepend_shortcut_label = 2131951657;
        public static final int abc_search_hint = 2131951658;
        public static final int abc_searchview_description_clear = 2131951659;
        public static final int abc_searchview_description_query = 2131951660;
        public static final int abc_searchview_description_search = 2131951661;
        public static final int abc_searchview_description_submit = 2131951662;
        public static final int abc_searchview_description_voice = 2131951663;
        public static final int abc_shareactionprovider_share_with = 2131951664;
        public static final int abc_shareactionprovider_share_with_application = 2131951665;
        public static final int abc_toolbar_collapse_description = 2131951666;
        /**
         * The value jumps by 16 from the previous constant (2131951666 to 2131951682), so
         * ascending order holds but the range is not contiguous; the next name continues at
         * 2131951683.
         */
        public static final int airport_point_type = 2131951682;
        public static final int app_name = 2131951683;
        /**
         * Starts a contiguous run of ten names sharing one prefix, 2131951777 through 2131951786,
         * after a gap of 94 from app_name.
         */
        public static final int com_appboy_feed_connection_error_body = 2131951777;
        public static final int com_appboy_feed_connection_error_title = 2131951778;
        public static final int com_appboy_feed_empty = 2131951779;
        public static final int com_appboy_image_is_read_tag_key = 2131951780;
        public static final int com_appboy_image_lru_cache_image_url_key = 2131951781;
        public static final int com_appboy_image_resize_tag_key = 2131951782;
        public static final int com_appboy_inappmessage_close_content_description = 2131951783;
        public static final int com_appboy_inappmessage_icon_content_description = 2131951784;
        public static final int com_appboy_inappmessage_image_content_description = 2131951785;
        public static final int com_appboy_recommendation_free = 2131951786;
        /**
         * The following prefix picks up directly at 2131951787, one above the previous entry, and
         * runs without gaps through 2131951809 for 23 names.
         */
        public static final int com_facebook_device_auth_instructions = 2131951787;
        public static final int com_facebook_image_download_unknown_error = 2131951788;
        public static final int com_facebook_internet_permission_error_message = 2131951789;
        public static final int com_facebook_internet_permission_error_title = 2131951790;
        public static final int com_facebook_like_button_liked = 2131951791;
        public static final int com_facebook_like_button_not_liked = 2131951792;
        public static final int com_facebook_loading = 2131951793;
        public static final int com_facebook_loginview_cancel_action = 2131951794;
        public static final int com_facebook_loginview_log_in_button = 2131951795;
        public static final int com_facebook_loginview_log_in_button_continue = 2131951796;
        public static final int com_facebook_loginview_log_in_button_long = 2131951797;
        public static final int com_facebook_loginview_log_out_action = 2131951798;
        public static final int com_facebook_loginview_log_out_button = 2131951799;
        public static final int com_facebook_loginview_logged_in_as = 2131951800;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131951801;
        public static final int com_facebook_send_button_text = 2131951802;
        public static final int com_facebook_share_button_text = 2131951803;
        public static final int com_facebook_smart_device_instructions = 2131951804;
        public static final int com_facebook_smart_device_instructions_or = 2131951805;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131951806;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131951807;
        public static final int com_facebook_smart_login_confirmation_title = 2131951808;
        public static final int com_facebook_tooltip_default = 2131951809;
        /**
         * After a gap of ten, this run covers 2131951819 to 2131951834 in steps of one across 16
         * names, ending with common_open_on_phone.
         */
        public static final int common_google_play_services_enable_button = 2131951819;
        public static final int common_google_play_services_enable_text = 2131951820;
        public static final int common_google_play_services_enable_title = 2131951821;
        public static final int common_google_play_services_install_button = 2131951822;
        public static final int common_google_play_services_install_text = 2131951823;
        public static final int common_google_play_services_install_title = 2131951824;
        public static final int common_google_play_services_notification_channel_name = 2131951825;
        public static final int common_google_play_services_notification_ticker = 2131951826;
        public static final int common_google_play_services_unknown_issue = 2131951827;
        public static final int common_google_play_services_unsupported_text = 2131951828;
        public static final int common_google_play_services_update_button = 2131951829;
        public static final int common_google_play_services_update_text = 2131951830;
        public static final int common_google_play_services_update_title = 2131951831;
        public static final int common_google_play_services_updating_text = 2131951832;
        public static final int common_google_play_services_wear_update_text = 2131951833;
        public static final int common_open_on_phone = 2131951834;
        /**
         * Skips two values after 2131951834, so this pair sits at 2131951837 and 2131951838.
         */
        public static final int common_signin_button_text = 2131951837;
        public static final int common_signin_button_text_long = 2131951838;
        /**
         * The largest single gap in the table, 191, separates this value from the preceding
         * 2131951838.
         */
        public static final int fcm_fallback_notification_channel_label = 2131952029;
        /**
         * Four consecutive values, 2131952166 to 2131952169, share this prefix.
         */
        public static final int joda_time_android_date_time = 2131952166;
        public static final int joda_time_android_preposition_for_date = 2131952167;
        public static final int joda_time_android_preposition_for_time = 2131952168;
        public static final int joda_time_android_relative_time = 2131952169;
        public static final int messenger_send_button_text = 2131952188;
        /**
         * The places_ names are not one run: five consecutive values end at 2131952359, then come
         * 2131952363 and 2131952364, then 2131952369, so values inside a shared prefix can have
         * holes too.
         */
        public static final int places_autocomplete_clear_button = 2131952355;
        public static final int places_autocomplete_label = 2131952356;
        public static final int places_autocomplete_no_results_for_query = 2131952357;
        public static final int places_autocomplete_search_hint = 2131952358;
        public static final int places_cancel = 2131952359;
        public static final int places_powered_by_google = 2131952363;
        public static final int places_search_error = 2131952364;
        public static final int places_try_again = 2131952369;
        public static final int search_menu_title = 2131952412;
        public static final int status_bar_notification_info_overflow = 2131952427;
        /**
         * The last and largest value in the table, 2131952500; a name added after it
         * alphabetically keeps the ascending pattern only if its value is larger still.
         */
        public static final int train_station_point_type = 2131952500;
    }
}
