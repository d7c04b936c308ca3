/*
 * Holds a table of named int constants, one per field, with no methods, instances or mutable
 * state; other code reads them by name as d.d.h plus the field. Every value is declared static
 * final with a literal initializer, so javac treats each as a compile-time constant and copies the
 * number into any class that references it. The values rise strictly in field order, so no two
 * fields share a number.
 */
package d.d;

/**
 * Declared final so no subclass can add or shadow fields; nothing here needs an instance, since
 * every member is static.
 */
public final class h {
    /**
     * Lowest value in the table; each later field is at least one greater, e.g. app_name below is
     * 2131492903 + 1.
     */
    public static final int ad = 2131492903;
    /**
     * Callers hold a copy of the literal rather than a read of this field, so changing a number
     * here reaches only classes recompiled against the new value; classes compiled earlier keep
     * the old number.
     */
    public static final int app_name = 2131492904;
    /**
     * The values are not contiguous: app_name is 2131492904 and this field is 2131492906, so
     * 2131492905 matches no field, and code that steps through values by adding one will meet
     * numbers with no name.
     */
    public static final int common_google_play_services_unknown_issue = 2131492906;
    /**
     * A wider gap follows: 2131492906 to 2131492910 skips three values, then 2131492910 to
     * 2131492918 skips seven more before s1.
     */
    public static final int no_thank_you = 2131492910;
    /**
     * s1 through s7 form an unbroken run from 2131492918 to 2131492924, so s7 - s1 is 6 and sN
     * equals s1 + (N - 1) for N from 1 to 7, e.g. s4 = 2131492918 + 3 = 2131492921.
     */
    public static final int s1 = 2131492918;
    public static final int s2 = 2131492919;
    public static final int s3 = 2131492920;
    public static final int s4 = 2131492921;
    public static final int s5 = 2131492922;
    public static final int s6 = 2131492923;
    public static final int s7 = 2131492924;
    /**
     * After s7 the values jump from 2131492924 to 2131492928, leaving three numbers without a
     * field before star_4_8.
     */
    public static final int star_4_8 = 2131492928;
    public static final int status_bar_notification_info_overflow = 2131492929;
    /**
     * From here through tt_request_pb_error each field is exactly one above the previous: tt_00_00
     * is 2131492930 and tt_request_pb_error is 2131493014, 84 steps across 85 fields.
     */
    public static final int tt_00_00 = 2131492930;
    public static final int tt_ad = 2131492931;
    public static final int tt_ad_clicked_text = 2131492932;
    public static final int tt_ad_close_text = 2131492933;
    public static final int tt_ad_data_error = 2131492934;
    public static final int tt_ad_logo_txt = 2131492935;
    public static final int tt_ad_showed_text = 2131492936;
    public static final int tt_adslot_empty = 2131492937;
    public static final int tt_adslot_id_error = 2131492938;
    public static final int tt_adslot_size_empty = 2131492939;
    public static final int tt_adtype_not_match_rit = 2131492940;
    public static final int tt_app_empty = 2131492941;
    public static final int tt_app_name = 2131492942;
    public static final int tt_auto_play_cancel_text = 2131492943;
    public static final int tt_banner_ad_load_image_error = 2131492944;
    public static final int tt_cancel = 2131492945;
    public static final int tt_click_to_replay = 2131492946;
    public static final int tt_comment_num = 2131492947;
    public static final int tt_comment_num_backup = 2131492948;
    public static final int tt_comment_score = 2131492949;
    public static final int tt_confirm_download = 2131492950;
    public static final int tt_confirm_download_have_app_name = 2131492951;
    public static final int tt_content_type = 2131492952;
    public static final int tt_count_down_view = 2131492953;
    public static final int tt_dislike_header_tv_back = 2131492954;
    public static final int tt_dislike_header_tv_title = 2131492955;
    /**
     * The tt_error_ fields fill one contiguous block of twenty-one numbers, 2131492956 through
     * 2131492976, with no other names inside it, so a value belongs to this group exactly when it
     * lies in that range.
     */
    public static final int tt_error_access_method_pass = 2131492956;
    public static final int tt_error_ad_able_false_msg = 2131492957;
    public static final int tt_error_ad_type = 2131492958;
    public static final int tt_error_adtype_differ = 2131492959;
    public static final int tt_error_apk_sign_check_error = 2131492960;
    public static final int tt_error_code_adcount_error = 2131492961;
    public static final int tt_error_code_click_event_error = 2131492962;
    public static final int tt_error_image_size = 2131492963;
    public static final int tt_error_media_id = 2131492964;
    public static final int tt_error_media_type = 2131492965;
    public static final int tt_error_new_register_limit = 2131492966;
    public static final int tt_error_origin_ad_error = 2131492967;
    public static final int tt_error_package_name = 2131492968;
    public static final int tt_error_redirect = 2131492969;
    public static final int tt_error_request_invalid = 2131492970;
    public static final int tt_error_slot_id_app_id_differ = 2131492971;
    public static final int tt_error_splash_ad_type = 2131492972;
    public static final int tt_error_union_os_error = 2131492973;
    public static final int tt_error_union_sdk_too_old = 2131492974;
    public static final int tt_error_unknow = 2131492975;
    public static final int tt_error_verify_reward = 2131492976;
    public static final int tt_feedback_experience_text = 2131492977;
    public static final int tt_feedback_submit_text = 2131492978;
    public static final int tt_feedback_thank_text = 2131492979;
    public static final int tt_frequent_call_erroe = 2131492980;
    public static final int tt_full_screen_skip_tx = 2131492981;
    public static final int tt_get_reward = 2131492982;
    public static final int tt_init_setting_config_not_complete = 2131492983;
    public static final int tt_insert_ad_load_image_error = 2131492984;
    public static final int tt_label_cancel = 2131492985;
    public static final int tt_label_ok = 2131492986;
    public static final int tt_lack_android_manifest_configuration = 2131492987;
    public static final int tt_load_creative_icon_error = 2131492988;
    public static final int tt_load_creative_icon_response_error = 2131492989;
    public static final int tt_load_failed_text = 2131492990;
    public static final int tt_load_success_text = 2131492991;
    public static final int tt_msgPlayable = 2131492992;
    public static final int tt_negtiveBtnBtnText = 2131492993;
    public static final int tt_negtive_txt = 2131492994;
    public static final int tt_net_error = 2131492995;
    public static final int tt_no_ad = 2131492996;
    public static final int tt_no_ad_parse = 2131492997;
    public static final int tt_no_network = 2131492998;
    public static final int tt_parse_fail = 2131492999;
    public static final int tt_permission_denied = 2131493000;
    public static final int tt_playable_btn_play = 2131493001;
    public static final int tt_postiveBtnText = 2131493002;
    public static final int tt_postiveBtnTextPlayable = 2131493003;
    public static final int tt_postive_txt = 2131493004;
    public static final int tt_reder_ad_load_timeout = 2131493005;
    public static final int tt_render_diff_template_invalid = 2131493006;
    public static final int tt_render_fail_meta_invalid = 2131493007;
    public static final int tt_render_fail_template_parse_error = 2131493008;
    public static final int tt_render_fail_timeout = 2131493009;
    public static final int tt_render_fail_unknown = 2131493010;
    public static final int tt_render_main_template_invalid = 2131493011;
    public static final int tt_render_render_parse_error = 2131493012;
    public static final int tt_request_body_error = 2131493013;
    public static final int tt_request_pb_error = 2131493014;
    /**
     * Gap after tt_request_pb_error: 2131493014 jumps to 2131493018, so 2131493015 to 2131493017
     * have no field; from here the values run contiguously again through yes_i_agree, 34 steps for
     * 35 fields.
     */
    public static final int tt_reward_feedback = 2131493018;
    public static final int tt_reward_msg = 2131493019;
    public static final int tt_reward_screen_skip_tx = 2131493020;
    public static final int tt_reward_video_show_error = 2131493021;
    public static final int tt_ror_code_show_event_error = 2131493022;
    public static final int tt_skip_ad_time_text = 2131493023;
    public static final int tt_splash_ad_load_image_error = 2131493024;
    public static final int tt_splash_cache_expired_error = 2131493025;
    public static final int tt_splash_cache_parse_error = 2131493026;
    public static final int tt_splash_not_have_cache_error = 2131493027;
    public static final int tt_splash_skip_tv = 2131493028;
    public static final int tt_sys_error = 2131493029;
    public static final int tt_template_load_fail = 2131493030;
    public static final int tt_tip = 2131493031;
    public static final int tt_toast_ad_on_rewarded = 2131493032;
    public static final int tt_toast_later_download = 2131493033;
    public static final int tt_toast_no_ad = 2131493034;
    public static final int tt_toast_start_loading = 2131493035;
    public static final int tt_toast_tiktok_ad_failed = 2131493036;
    public static final int tt_txt_skip = 2131493037;
    public static final int tt_unlike = 2131493038;
    /**
     * These three bytesize fields take consecutive but distinct values, 2131493039 to 2131493041,
     * so they cannot stand in for one another.
     */
    public static final int tt_video_bytesize = 2131493039;
    public static final int tt_video_bytesize_M = 2131493040;
    public static final int tt_video_bytesize_MB = 2131493041;
    public static final int tt_video_continue_play = 2131493042;
    public static final int tt_video_dial_phone = 2131493043;
    public static final int tt_video_download_apk = 2131493044;
    public static final int tt_video_mobile_go_detail = 2131493045;
    public static final int tt_video_retry_des = 2131493046;
    public static final int tt_video_retry_des_txt = 2131493047;
    public static final int tt_video_without_wifi_tips = 2131493048;
    public static final int tt_wap_empty = 2131493049;
    public static final int tt_web_title_default = 2131493050;
    public static final int tt_will_play = 2131493051;
    /**
     * Highest value in the table; any number above 2131493052 or below 2131492903 corresponds to
     * no field in this class.
     */
    public static final int yes_i_agree = 2131493052;
}
