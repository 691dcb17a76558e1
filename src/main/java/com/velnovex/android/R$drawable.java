/*
 * Maps each drawable name to a fixed int handle, as compile-time constants with no behaviour of
 * their own. The class holds 371 public static final int fields and no methods, so there is no
 * mutable state and no call order to respect. Every value has the form 0x7F02xxxx: the top byte
 * 0x7F is the package byte, the next byte 0x02 is the type byte all these entries share, and the
 * low 16 bits are an entry index that starts at 0 and rises by one per field in the order listed.
 * Nothing here loads or checks the images the names refer to; the fields carry only numbers.
 */
package com.velnovex.android;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is written, so Java
 * supplies a public no-argument one, and instances could still be created even though they would
 * add nothing to the static fields. Every member is a compile-time constant, so javac copies each
 * value into any class that reads it. Editing a number here therefore changes nothing in callers
 * compiled earlier until they are rebuilt against this class.
 */
public final class R$drawable {
    /**
     * This is entry index 0 and the base of the whole table. 2130837504 is 0x7F020000, so the
     * package byte is 0x7F, the type byte is 0x02 and the low 16 bits are zero. Each later field
     * is this base plus its position in the list, so the index of any entry is its value minus
     * 2130837504.
     */
    public static final int about = 2130837504;
    /**
     * This is index 1 (0x7F020001). The step of exactly one between neighbours holds down the
     * whole list, which keeps every value distinct without any lookup table.
     */
    public static final int aboutbackground = 2130837505;
    public static final int account = 2130837506;
    public static final int account_bg = 2130837507;
    public static final int account_button_shadow = 2130837508;
    public static final int amount = 2130837509;
    public static final int amount_plus_drawable = 2130837510;
    public static final int amount_plus_focus = 2130837511;
    public static final int amount_plus_unfocus = 2130837512;
    public static final int amount_reduce_drawable = 2130837513;
    public static final int amount_reduce_focus = 2130837514;
    public static final int amount_reduce_unfocus = 2130837515;
    public static final int auth_follow_cb_chd = 2130837516;
    public static final int auth_follow_cb_unc = 2130837517;
    public static final int auth_title_back = 2130837518;
    public static final int base_empty_view = 2130837519;
    /**
     * Worked example of the index rule: 2130837520 - 2130837504 = 16, so this value is 0x7F020010.
     * Entries are ordered by name in character-code order, so a name that is a prefix of another,
     * like bg before bg_account, comes first.
     */
    public static final int bg = 2130837520;
    public static final int bg_account = 2130837521;
    public static final int bg_bottom_menu = 2130837522;
    public static final int bg_bottom_menu_normal = 2130837523;
    public static final int bg_bottom_menu_selected = 2130837524;
    public static final int bg_category_count = 2130837525;
    public static final int bg_category_item_normal = 2130837526;
    public static final int bg_category_item_pressed = 2130837527;
    public static final int bg_corner5_unselected = 2130837528;
    public static final int bg_edit_selected = 2130837529;
    public static final int bg_edit_selector = 2130837530;
    public static final int bg_edit_unselected = 2130837531;
    public static final int bg_password_off = 2130837532;
    public static final int bg_password_on = 2130837533;
    public static final int bg_user_head_off = 2130837534;
    public static final int bg_user_head_off_big = 2130837535;
    public static final int bg_user_head_on = 2130837536;
    public static final int bg_user_head_on_big = 2130837537;
    public static final int black_white_text_color_selector = 2130837538;
    public static final int box_tj = 2130837539;
    public static final int bt_reg_drawable = 2130837540;
    public static final int btn_back_nor = 2130837541;
    public static final int btn_back_selector = 2130837542;
    public static final int btn_blue_disable = 2130837543;
    public static final int btn_blue_selected = 2130837544;
    public static final int btn_blue_selector = 2130837545;
    public static final int btn_blue_unselected = 2130837546;
    public static final int btn_cancel_back = 2130837547;
    public static final int btn_category_selector = 2130837548;
    public static final int btn_check_off = 2130837549;
    public static final int btn_check_on = 2130837550;
    public static final int btn_deal_topbar_pressed = 2130837551;
    public static final int btn_deal_topbar_selector = 2130837552;
    public static final int btn_gray_selected = 2130837553;
    public static final int btn_gray_selector = 2130837554;
    public static final int btn_gray_unselected = 2130837555;
    public static final int btn_orange_pressed = 2130837556;
    public static final int btn_orange_selector = 2130837557;
    public static final int btn_orange_unpressed = 2130837558;
    public static final int btn_radio_off = 2130837559;
    public static final int btn_radio_on = 2130837560;
    public static final int btn_sort_selector = 2130837561;
    /**
     * The six consecutive entries sharing this prefix sit together only because of the name
     * ordering. Their values, 2130837562 through 2130837567, say nothing about how the images
     * relate to one another.
     */
    public static final int btn_style_alert_dialog_background = 2130837562;
    public static final int btn_style_alert_dialog_button = 2130837563;
    public static final int btn_style_alert_dialog_button_normal = 2130837564;
    public static final int btn_style_alert_dialog_button_pressed = 2130837565;
    public static final int btn_style_alert_dialog_cancel = 2130837566;
    public static final int btn_style_alert_dialog_cancel_normal = 2130837567;
    public static final int btn_style_normal = 2130837568;
    public static final int btn_style_pressed = 2130837569;
    public static final int btn_toolbar_pressed = 2130837570;
    public static final int btn_toolbar_selector = 2130837571;
    public static final int btn_toolbar_unpressed = 2130837572;
    public static final int btn_topbar_selected = 2130837573;
    public static final int btn_topbar_selector = 2130837574;
    public static final int btn_topbar_unselected = 2130837575;
    public static final int btn_whole_selector = 2130837576;
    public static final int button_bg = 2130837577;
    public static final int button_cancelorder_bg = 2130837578;
    /**
     * Numbered pairs follow the same ordering. Each plain name precedes its _o variant because it
     * is a prefix of it, giving 2130837579 then 2130837580, and the pair for 2 comes only after
     * both of those.
     */
    public static final int button_daohang_1 = 2130837579;
    public static final int button_daohang_1_o = 2130837580;
    public static final int button_daohang_2 = 2130837581;
    public static final int button_daohang_2_o = 2130837582;
    public static final int button_daohang_3 = 2130837583;
    public static final int button_daohang_3_o = 2130837584;
    public static final int button_daohang_4 = 2130837585;
    public static final int button_daohang_4_o = 2130837586;
    public static final int button_payment = 2130837587;
    public static final int button_payment_2 = 2130837588;
    public static final int button_pre_zhuce = 2130837589;
    public static final int button_zhuce = 2130837590;
    public static final int buy_again_drawable = 2130837591;
    public static final int buy_again_focus = 2130837592;
    public static final int buy_again_pre = 2130837593;
    public static final int buy_bg = 2130837594;
    public static final int buy_now_bg = 2130837595;
    public static final int cancelorder_focus = 2130837596;
    public static final int cancelorder_unfocus = 2130837597;
    public static final int category = 2130837598;
    public static final int category_down = 2130837599;
    public static final int checkbox_selector = 2130837600;
    public static final int choose_eara_item_selector = 2130837601;
    public static final int choose_item_right = 2130837602;
    public static final int choose_item_selected = 2130837603;
    public static final int choose_plate_item_selector = 2130837604;
    public static final int choosearea_bg_left = 2130837605;
    public static final int choosearea_bg_mid = 2130837606;
    public static final int choosearea_bg_right = 2130837607;
    public static final int choosebar_down = 2130837608;
    public static final int choosebar_line = 2130837609;
    public static final int count_bg = 2130837610;
    public static final int coupons_icon = 2130837611;
    /**
     * Here the three selected variants (indices 108 to 110) come before the three unselected ones
     * (111 to 113), because 's' sorts before 'u'. This holds whatever the names suggest about how
     * the states are used.
     */
    public static final int custom_tab_indicator_selected = 2130837612;
    public static final int custom_tab_indicator_selected_focused = 2130837613;
    public static final int custom_tab_indicator_selected_pressed = 2130837614;
    public static final int custom_tab_indicator_unselected = 2130837615;
    public static final int custom_tab_indicator_unselected_focused = 2130837616;
    public static final int custom_tab_indicator_unselected_pressed = 2130837617;
    public static final int deal_rate_small_n = 2130837618;
    public static final int deal_rate_small_p = 2130837619;
    public static final int deal_search_content_bg = 2130837620;
    public static final int denglu_shanchu = 2130837621;
    public static final int details_count_down_ic = 2130837622;
    public static final int details_people_ic = 2130837623;
    public static final int divider = 2130837624;
    public static final int divider_title = 2130837625;
    public static final int edittext_back = 2130837626;
    public static final int erweima = 2130837627;
    public static final int expand_tab_selector = 2130837628;
    public static final int gray_point = 2130837629;
    public static final int gray_white_text_color_selector = 2130837630;
    public static final int headbackground = 2130837631;
    public static final int ic_address = 2130837632;
    public static final int ic_arrow_right = 2130837633;
    public static final int ic_arrow_white = 2130837634;
    public static final int ic_back = 2130837635;
    public static final int ic_bus = 2130837636;
    public static final int ic_deal_arrow_down = 2130837637;
    public static final int ic_deal_arrow_right = 2130837638;
    public static final int ic_deal_list_location = 2130837639;
    public static final int ic_deal_list_people = 2130837640;
    public static final int ic_deal_map = 2130837641;
    public static final int ic_deal_new = 2130837642;
    public static final int ic_favorite = 2130837643;
    public static final int ic_info = 2130837644;
    /**
     * Worked example: 2130837645 - 2130837504 = 141, which is 0x8D, so the full value is
     * 0x7F02008D. The package and type bytes are the same as in every other field of this class.
     */
    public static final int ic_launcher = 2130837645;
    public static final int ic_maps_indicator_current_position = 2130837646;
    public static final int ic_menu_deal_off = 2130837647;
    public static final int ic_menu_deal_on = 2130837648;
    public static final int ic_menu_deal_selector = 2130837649;
    public static final int ic_menu_more_off = 2130837650;
    public static final int ic_menu_more_on = 2130837651;
    public static final int ic_menu_more_selector = 2130837652;
    public static final int ic_menu_near_off = 2130837653;
    public static final int ic_menu_near_on = 2130837654;
    public static final int ic_menu_order_off = 2130837655;
    public static final int ic_menu_order_on = 2130837656;
    public static final int ic_menu_order_selector = 2130837657;
    public static final int ic_paid = 2130837658;
    public static final int ic_phone = 2130837659;
    public static final int ic_popup_sync_2 = 2130837660;
    public static final int ic_settings_service = 2130837661;
    public static final int ic_share_qq = 2130837662;
    public static final int ic_share_sina = 2130837663;
    public static final int ic_share_topbar = 2130837664;
    public static final int ic_unpaid = 2130837665;
    /**
     * The '_' character (0x5F) sorts before 'o' (0x6F), so every ic_ name above, ending with
     * ic_unpaid at index 161, precedes icon at index 162.
     */
    public static final int icon = 2130837666;
    public static final int icon_complete = 2130837667;
    public static final int icon_dd_no_refund = 2130837668;
    public static final int icon_deal_menu = 2130837669;
    public static final int icon_feedback = 2130837670;
    public static final int icon_gengduo_4 = 2130837671;
    public static final int icon_gengduo_5 = 2130837672;
    public static final int icon_gengduo_6 = 2130837673;
    public static final int icon_merchant = 2130837674;
    public static final int icon_mima = 2130837675;
    public static final int icon_news = 2130837676;
    public static final int icon_number_near = 2130837677;
    public static final int icon_qingkongicon = 2130837678;
    public static final int icon_rating = 2130837679;
    public static final int icon_refresh = 2130837680;
    public static final int icon_refresh_search = 2130837681;
    public static final int icon_shop_near = 2130837682;
    public static final int icon_tip = 2130837683;
    public static final int icon_yonghuming = 2130837684;
    public static final int icon_zdtuan = 2130837685;
    public static final int iconmarka = 2130837686;
    public static final int image_delete_btnblue = 2130837687;
    public static final int img_cancel = 2130837688;
    public static final int info = 2130837689;
    public static final int infoicon = 2130837690;
    public static final int item_category_selector = 2130837691;
    public static final int jiantou_h = 2130837692;
    public static final int line = 2130837693;
    /**
     * Digits sort before the underscore ('3' is 0x33, '_' is 0x5F). That is why line3 at
     * 2130837694 (index 190) comes ahead of line_left and line_right at indices 191 and 192.
     */
    public static final int line3 = 2130837694;
    public static final int line_left = 2130837695;
    public static final int line_right = 2130837696;
    public static final int link_register_selector = 2130837697;
    public static final int list_bg = 2130837698;
    public static final int list_divider_line = 2130837699;
    public static final int list_item_bkg = 2130837700;
    public static final int list_item_focused = 2130837701;
    public static final int list_item_selected = 2130837702;
    public static final int list_item_selector = 2130837703;
    public static final int list_item_unselected = 2130837704;
    public static final int list_row_selected = 2130837705;
    public static final int list_row_selector = 2130837706;
    public static final int list_row_unselected = 2130837707;
    public static final int list_thumbnail_loading = 2130837708;
    public static final int loading = 2130837709;
    public static final int loading_logo = 2130837710;
    public static final int login_btn_1 = 2130837711;
    public static final int login_btn_1_h = 2130837712;
    public static final int login_btn_selector = 2130837713;
    public static final int login_color_selector = 2130837714;
    public static final int login_logo = 2130837715;
    public static final int login_password_selector = 2130837716;
    public static final int login_pwd_ic = 2130837717;
    public static final int login_user_selector = 2130837718;
    public static final int logo_big = 2130837719;
    public static final int logo_qq = 2130837720;
    public static final int logo_qzone = 2130837721;
    public static final int logo_shortmessage = 2130837722;
    public static final int logo_sinaweibo = 2130837723;
    public static final int logo_tencentweibo = 2130837724;
    public static final int logo_wechat = 2130837725;
    public static final int logo_wechatmoments = 2130837726;
    public static final int menu_exit = 2130837727;
    public static final int menu_exit_down = 2130837728;
    public static final int menu_home = 2130837729;
    public static final int menu_home_down = 2130837730;
    public static final int mm_edit_focused = 2130837731;
    public static final int mm_edit_normal = 2130837732;
    public static final int more_list_bg_normal = 2130837733;
    public static final int more_list_divider_line = 2130837734;
    public static final int my_collect_ic = 2130837735;
    public static final int my_expend_ic = 2130837736;
    public static final int my_feedback_button = 2130837737;
    public static final int my_nospend_ic = 2130837738;
    public static final int my_refund_ic = 2130837739;
    public static final int my_unpaid_ic = 2130837740;
    public static final int myshape = 2130837741;
    public static final int myshape_bg = 2130837742;
    public static final int name = 2130837743;
    public static final int no_pic = 2130837744;
    public static final int password = 2130837745;
    public static final int phone_icon = 2130837746;
    public static final int phonenumber = 2130837747;
    public static final int pin = 2130837748;
    public static final int post_bg2x = 2130837749;
    public static final int post_ico_12x = 2130837750;
    /**
     * This is index 247, or 0xF7, which still fits in one byte. The entry index first needs a
     * second byte at 256, which is round_white_bg at 2130837760 = 0x7F020100, and nothing about
     * the value's layout changes there.
     */
    public static final int progress_bar = 2130837751;
    public static final int prompt = 2130837752;
    public static final int radio_checked = 2130837753;
    public static final int radio_selector = 2130837754;
    public static final int radio_unchecked = 2130837755;
    public static final int radiobg = 2130837756;
    public static final int register_ico2_03 = 2130837757;
    public static final int room_rating_bar = 2130837758;
    public static final int room_rating_small_bar = 2130837759;
    /**
     * This is index 256 exactly (2130837760 - 2130837504 = 256). It is the first entry whose low
     * 16 bits use their upper byte, 0x0100.
     */
    public static final int round_white_bg = 2130837760;
    public static final int screening_button_unpressed = 2130837761;
    public static final int screening_finish_pressed = 2130837762;
    public static final int screening_finish_unpressed = 2130837763;
    public static final int search_iocn = 2130837764;
    public static final int search_separation = 2130837765;
    public static final int selector_menu_exit = 2130837766;
    public static final int selector_menu_home = 2130837767;
    public static final int setting_edit = 2130837768;
    public static final int share_deal = 2130837769;
    public static final int share_deal_selector = 2130837770;
    public static final int share_tb_back = 2130837771;
    public static final int share_vp_back = 2130837772;
    public static final int shop_now_bg = 2130837773;
    public static final int show_null = 2130837774;
    public static final int sina = 2130837775;
    public static final int small = 2130837776;
    public static final int sort = 2130837777;
    public static final int sort_all = 2130837778;
    public static final int sort_down = 2130837779;
    public static final int sort_food = 2130837780;
    public static final int sort_fun = 2130837781;
    public static final int sort_hot = 2130837782;
    /**
     * Here the underscore (0x5F) sorts before 'a' (0x61), so sort_hot_bg at index 279 sits between
     * sort_hot at 278 and sort_hotail at 280. A plain alphabetical reading that skips underscores
     * would expect a different order.
     */
    public static final int sort_hot_bg = 2130837783;
    public static final int sort_hotail = 2130837784;
    public static final int sort_live = 2130837785;
    public static final int sort_movie = 2130837786;
    public static final int sort_new = 2130837787;
    /**
     * Worked example: 2130837788 - 2130837504 = 284 = 0x11C, giving 0x7F02011C.
     */
    public static final int splash = 2130837788;
    /**
     * The four entries sharing this prefix take indices 285 through 288 (2130837789 to
     * 2130837792). They are adjacent only because of the name order.
     */
    public static final int ssdk_auth_title_back = 2130837789;
    public static final int ssdk_back_arr = 2130837790;
    public static final int ssdk_logo = 2130837791;
    public static final int ssdk_title_div = 2130837792;
    public static final int submit_add = 2130837793;
    public static final int submit_reduce = 2130837794;
    public static final int support_no = 2130837795;
    public static final int support_no_back = 2130837796;
    public static final int support_no_bg = 2130837797;
    public static final int support_no_pre = 2130837798;
    public static final int support_yes = 2130837799;
    public static final int sync_button = 2130837800;
    public static final int t_boder = 2130837801;
    /**
     * The single-digit suffixes 1 to 4 land in numeric order only because each is one character
     * long. Under the character-code ordering, a name ending in 10 would sort between the ones
     * ending in 1 and 2.
     */
    public static final int tab_bg1 = 2130837802;
    public static final int tab_bg2 = 2130837803;
    public static final int tab_bg3 = 2130837804;
    public static final int tab_bg4 = 2130837805;
    public static final int tengxunweibo = 2130837806;
    public static final int timermessage = 2130837807;
    public static final int title_back = 2130837808;
    public static final int title_bg = 2130837809;
    public static final int title_logo = 2130837810;
    public static final int title_shadow = 2130837811;
    public static final int ui_icon_deal_rate_n = 2130837812;
    public static final int ui_icon_deal_rate_p = 2130837813;
    /**
     * From this field through umeng_update_wifi_disable, 43 consecutive entries share one prefix.
     * They occupy indices 310 to 352, which are 2130837814 to 2130837856.
     */
    public static final int umeng_common_gradient_green = 2130837814;
    public static final int umeng_common_gradient_orange = 2130837815;
    public static final int umeng_common_gradient_red = 2130837816;
    public static final int umeng_fb_arrow_right = 2130837817;
    public static final int umeng_fb_back_normal = 2130837818;
    public static final int umeng_fb_back_selected = 2130837819;
    public static final int umeng_fb_back_selector = 2130837820;
    public static final int umeng_fb_bar_bg = 2130837821;
    public static final int umeng_fb_btn_bg_selector = 2130837822;
    public static final int umeng_fb_conversation_bg = 2130837823;
    public static final int umeng_fb_gradient_green = 2130837824;
    public static final int umeng_fb_gradient_orange = 2130837825;
    public static final int umeng_fb_gray_frame = 2130837826;
    public static final int umeng_fb_list_item = 2130837827;
    public static final int umeng_fb_list_item_pressed = 2130837828;
    public static final int umeng_fb_list_item_selector = 2130837829;
    public static final int umeng_fb_logo = 2130837830;
    public static final int umeng_fb_point_new = 2130837831;
    public static final int umeng_fb_point_normal = 2130837832;
    public static final int umeng_fb_reply_left_bg = 2130837833;
    public static final int umeng_fb_reply_right_bg = 2130837834;
    public static final int umeng_fb_see_list_normal = 2130837835;
    public static final int umeng_fb_see_list_pressed = 2130837836;
    public static final int umeng_fb_see_list_selector = 2130837837;
    public static final int umeng_fb_statusbar_icon = 2130837838;
    public static final int umeng_fb_submit_selector = 2130837839;
    public static final int umeng_fb_tick_normal = 2130837840;
    public static final int umeng_fb_tick_selected = 2130837841;
    public static final int umeng_fb_tick_selector = 2130837842;
    public static final int umeng_fb_top_banner = 2130837843;
    public static final int umeng_fb_user_bubble = 2130837844;
    public static final int umeng_fb_write_normal = 2130837845;
    public static final int umeng_fb_write_pressed = 2130837846;
    public static final int umeng_fb_write_selector = 2130837847;
    /**
     * The selector entry sits between its normal and tap siblings (2130837848, 2130837849,
     * 2130837850) because 'n' < 's' < 't'. The same pattern repeats for the ok trio just below it.
     */
    public static final int umeng_update_button_cancel_normal = 2130837848;
    public static final int umeng_update_button_cancel_selector = 2130837849;
    public static final int umeng_update_button_cancel_tap = 2130837850;
    public static final int umeng_update_button_ok_normal = 2130837851;
    public static final int umeng_update_button_ok_selector = 2130837852;
    public static final int umeng_update_button_ok_tap = 2130837853;
    public static final int umeng_update_dialog_bg = 2130837854;
    public static final int umeng_update_title_bg = 2130837855;
    public static final int umeng_update_wifi_disable = 2130837856;
    /**
     * This is index 353 (2130837857 - 2130837504), the first entry after the prefixed block above
     * ends at 352.
     */
    public static final int unchecked = 2130837857;
    public static final int upload_photo = 2130837858;
    public static final int white_point = 2130837859;
    public static final int whole = 2130837860;
    public static final int whole_down = 2130837861;
    /**
     * The three wizard pages take indices 358 to 360. The same one-digit caveat applies: only
     * single-digit suffixes keep numeric and character order in step.
     */
    public static final int wizard_page_1 = 2130837862;
    public static final int wizard_page_2 = 2130837863;
    public static final int wizard_page_3 = 2130837864;
    public static final int wxxy_back = 2130837865;
    public static final int wxxy_close = 2130837866;
    public static final int wxxy_list_row_selector = 2130837867;
    public static final int wxxy_more_bg = 2130837868;
    public static final int z_arrow_down = 2130837869;
    public static final int z_arrow_up = 2130837870;
    public static final int zdt_bg_topbar = 2130837871;
    public static final int zdt_choosebar_press_down = 2130837872;
    public static final int zdt_choosebar_press_up = 2130837873;
    /**
     * This is the highest entry: 2130837874 - 2130837504 = 370, or 0x7F020172, so the 371 fields
     * use indices 0 through 370 with no gaps. The low 16 bits allow indices up to 65535, which is
     * 0x7F02FFFF = 2130903039, before a value would spill into the type byte. Every such value
     * stays below Integer.MAX_VALUE (2147483647), so all of them remain positive ints.
     */
    public static final int zdt_logo = 2130837874;
}
