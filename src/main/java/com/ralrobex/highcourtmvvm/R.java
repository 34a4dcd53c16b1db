package com.ralrobex.highcourtmvvm;

public final class R {

    public static final class attr {
        public static int OtpCursorColor = 2130903040;
        public static int OtpCursorWidth = 2130903041;
        public static int OtpHideLineWhenFilled = 2130903042;
        public static int OtpItemCount = 2130903043;
        public static int OtpItemHeight = 2130903044;
        public static int OtpItemRadius = 2130903045;
        public static int OtpItemSpacing = 2130903046;
        public static int OtpItemWidth = 2130903047;
        public static int OtpLineColor = 2130903048;
        public static int OtpLineWidth = 2130903049;
        public static int OtpMaskingChar = 2130903050;
        public static int OtpRtlTextDirection = 2130903051;
        public static int OtpState_filled = 2130903052;
        public static int OtpViewType = 2130903053;
        public static int border = 2130903134;
        public static int entries = 2130903319;
        public static int error = 2130903320;
        public static int groupOrientation = 2130903369;
        public static int hint = 2130903382;
        public static int icon = 2130903391;
        public static int image = 2130903400;
        public static int lable = 2130903443;
        public static int mandatory = 2130903529;
        public static int otpViewStyle = 2130903566;
        public static int radius = 2130903602;
        public static int subtitle = 2130903665;
        public static int title = 2130903750;
        public static int zoomage_animateOnReset = 2130903796;
        public static int zoomage_autoCenter = 2130903797;
        public static int zoomage_autoResetMode = 2130903798;
        public static int zoomage_doubleTapToZoom = 2130903799;
        public static int zoomage_doubleTapToZoomScaleFactor = 2130903800;
        public static int zoomage_maxScale = 2130903801;
        public static int zoomage_minScale = 2130903802;
        public static int zoomage_restrictBounds = 2130903803;
        public static int zoomage_translatable = 2130903804;
        public static int zoomage_zoomable = 2130903805;

        private attr() {
        }
    }

    public static final class color {
        public static int background = 2131034140;
        public static int bg = 2131034145;
        public static int black = 2131034146;
        public static int colorAccent = 2131034160;
        public static int colorBackground = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int colorPrimaryLight = 2131034164;
        public static int dark_gray = 2131034176;
        public static int divider = 2131034219;
        public static int field_bg_gray = 2131034222;
        public static int green = 2131034225;
        public static int ic_launcher_background = 2131034228;
        public static int login_bg = 2131034229;
        public static int primary = 2131034311;
        public static int primary_text = 2131034316;
        public static int purple_500 = 2131034321;
        public static int red = 2131034323;
        public static int secondary_text = 2131034326;
        public static int white = 2131034341;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099727;
        public static int activity_vertical_margin = 2131099728;
        public static int avtar_size = 2131099730;
        public static int card_radius = 2131099731;
        public static int card_radius_minus = 2131099732;
        public static int default_border_width = 2131099743;
        public static int default_corner_radius = 2131099744;
        public static int default_segment_height = 2131099746;
        public static int default_segment_text_size = 2131099747;
        public static int fab_margin = 2131099796;
        public static int form_edit_text_radius = 2131099800;
        public static int form_field_margin = 2131099801;
        public static int login_logo_size = 2131099812;
        public static int nav_header_height = 2131099984;
        public static int nav_header_vertical_spacing = 2131099985;
        public static int otp_view_cursor_width = 2131100001;
        public static int otp_view_item_line_width = 2131100002;
        public static int otp_view_item_radius = 2131100003;
        public static int otp_view_item_size = 2131100004;
        public static int otp_view_item_spacing = 2131100005;
        public static int recycler_margin = 2131100006;
        public static int splash_logo_size = 2131100007;
        public static int txt_large = 2131100017;
        public static int txt_medium = 2131100018;
        public static int txt_small = 2131100019;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_directions_24 = 2131165279;
        public static int baseline_person_24 = 2131165280;
        public static int button_background = 2131165289;
        public static int circle_bg = 2131165290;
        public static int edit_text_selector = 2131165316;
        public static int error_placeholder = 2131165317;
        public static int half_circle_shape = 2131165320;
        public static int highcourt_logo = 2131165321;
        public static int ic_arrow_down = 2131165322;
        public static int ic_baseline_add_circle_24 = 2131165323;
        public static int ic_baseline_call_24 = 2131165324;
        public static int ic_baseline_clear_24 = 2131165325;
        public static int ic_baseline_date_range_24 = 2131165326;
        public static int ic_baseline_lens_24 = 2131165327;
        public static int ic_baseline_list_24 = 2131165328;
        public static int ic_baseline_location_on_24 = 2131165329;
        public static int ic_baseline_mobile_friendly_24 = 2131165330;
        public static int ic_baseline_navigate_before_24 = 2131165331;
        public static int ic_baseline_person_24 = 2131165332;
        public static int ic_baseline_photo_camera_24 = 2131165333;
        public static int ic_baseline_power_settings_new_24 = 2131165334;
        public static int ic_baseline_refresh_24 = 2131165335;
        public static int ic_baseline_vpn_key_24 = 2131165336;
        public static int ic_circle = 2131165337;
        public static int ic_launcher_background = 2131165338;
        public static int ic_launcher_foreground = 2131165339;
        public static int ic_plant = 2131165344;
        public static int mapit_logo = 2131165345;
        public static int mplogo = 2131165353;
        public static int newplantation = 2131165364;
        public static int plantationdraft = 2131165377;
        public static int plantationdraft1 = 2131165378;
        public static int plantationgrowth = 2131165379;
        public static int plantationgrowthdraft = 2131165380;
        public static int plantationhistory = 2131165381;
        public static int play = 2131165382;
        public static int rounded_border = 2131165383;
        public static int spinner_background = 2131165384;
        public static int splash_screen_background = 2131165385;
        public static int textview_border = 2131165387;
        public static int toolbar_logo = 2131165388;

        private drawable() {
        }
    }

    public static final class id {
        public static int ALWAYS = 2131230721;
        public static int NEVER = 2131230727;
        public static int OVER = 2131230728;
        public static int UNDER = 2131230733;
        public static int action_Profile = 2131230767;
        public static int action_language = 2131230779;
        public static int action_logout = 2131230780;
        public static int action_refresh = 2131230786;
        public static int btnGetDirection = 2131230803;
        public static int btnNewPlantResitration = 2131230804;
        public static int btnPlantHistory = 2131230805;
        public static int btnUpdatePhoto = 2131230806;
        public static int btn_back = 2131230807;
        public static int btn_capture_img = 2131230808;
        public static int btn_clear = 2131230809;
        public static int btn_date = 2131230810;
        public static int btn_login = 2131230811;
        public static int btn_perform = 2131230812;
        public static int btn_submit = 2131230813;
        public static int btn_update = 2131230814;
        public static int btn_upload_plant = 2131230815;
        public static int btn_verify = 2131230816;
        public static int btn_view = 2131230817;
        public static int cardImage1 = 2131230820;
        public static int cardImage2 = 2131230821;
        public static int cardImage3 = 2131230822;
        public static int cardImage4 = 2131230823;
        public static int cardImage5 = 2131230824;
        public static int cardText1 = 2131230825;
        public static int cardText2 = 2131230826;
        public static int cardText3 = 2131230827;
        public static int cardText4 = 2131230828;
        public static int cardText5 = 2131230829;
        public static int card_view = 2131230830;
        public static int checkbox_remember_me = 2131230836;
        public static int checkbox_remember_me_citizen = 2131230837;
        public static int coordinates = 2131230854;
        public static int easyGifView = 2131230874;
        public static int et_address = 2131230879;
        public static int et_dob = 2131230880;
        public static int et_field = 2131230881;
        public static int et_mob = 2131230882;
        public static int et_name = 2131230883;
        public static int et_other = 2131230884;
        public static int et_remark = 2131230885;
        public static int et_user = 2131230886;
        public static int imageFirst = 2131230914;
        public static int imageSecond = 2131230915;
        public static int imageView = 2131230916;
        public static int ivTaskImg = 2131230922;
        public static int iv_selected_image = 2131230923;
        public static int iv_task_img = 2131230924;
        public static int layout_center = 2131230927;
        public static int layout_login_panel = 2131230928;
        public static int line = 2131230931;
        public static int location_empty_layout = 2131230937;
        public static int location_icon = 2131230938;
        public static int mainLayout = 2131230939;
        public static int main_high_court = 2131230940;
        public static int none = 2131230976;
        public static int otp_view = 2131230985;
        public static int plantationAddress = 2131230997;
        public static int plantationCapturedOn = 2131230998;
        public static int plantationCapturedOn2 = 2131230999;
        public static int plantationCoordinates = 2131231000;
        public static int plantationDistrictName = 2131231001;
        public static int plantationId = 2131231002;
        public static int plantationName = 2131231003;
        public static int plantationRecyclerView = 2131231004;
        public static int plantationRemark = 2131231005;
        public static int progressBar = 2131231006;
        public static int rectangle = 2131231010;
        public static int recyclerView = 2131231011;
        public static int recyclerViewHistoryCitizen = 2131231012;
        public static int recycler_view_history = 2131231013;
        public static int recycler_view_history_plant = 2131231014;
        public static int salsa_plantation = 2131231021;
        public static int savePlantDraftLocally = 2131231022;
        public static int savePlantGrowthLocally = 2131231023;
        public static int spin_case = 2131231058;
        public static int spin_district = 2131231059;
        public static int spin_planttype = 2131231060;
        public static int spin_sex = 2131231061;
        public static int swipeContainer = 2131231073;
        public static int tabLayout = 2131231074;
        public static int textView = 2131231099;
        public static int textViewCamera = 2131231100;
        public static int textViewCancel = 2131231101;
        public static int textViewGallery = 2131231102;
        public static int tool_bar = 2131231116;
        public static int tv_address = 2131231125;
        public static int tv_advocate_name = 2131231126;
        public static int tv_assign_task = 2131231127;
        public static int tv_bottom_task = 2131231128;
        public static int tv_call_helpline = 2131231129;
        public static int tv_count_plant = 2131231130;
        public static int tv_count_plant_growth = 2131231131;
        public static int tv_date = 2131231132;
        public static int tv_end_date = 2131231133;
        public static int tv_judge_name = 2131231134;
        public static int tv_lable = 2131231135;
        public static int tv_lable_address = 2131231136;
        public static int tv_litigant_name = 2131231137;
        public static int tv_order_date = 2131231138;
        public static int tv_spinner = 2131231139;
        public static int tv_start_date = 2131231140;
        public static int tv_version_no = 2131231141;
        public static int updatePlantGwoth = 2131231146;
        public static int viewPager = 2131231148;
        public static int view_spinner = 2131231150;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_citizen_demo = 2131427356;
        public static int activity_citizen_home = 2131427357;
        public static int activity_citizen_home2 = 2131427358;
        public static int activity_citizen_login = 2131427359;
        public static int activity_citizen_plantation = 2131427360;
        public static int activity_citizen_plantation_history = 2131427361;
        public static int activity_citizenprofile = 2131427362;
        public static int activity_history = 2131427363;
        public static int activity_home = 2131427364;
        public static int activity_image_select = 2131427365;
        public static int activity_image_viewer = 2131427366;
        public static int activity_login = 2131427367;
        public static int activity_login_main = 2131427368;
        public static int activity_otp = 2131427369;
        public static int activity_perform_task = 2131427370;
        public static int activity_plant_growth_register = 2131427371;
        public static int activity_plant_history = 2131427372;
        public static int activity_plant_history_growth = 2131427373;
        public static int activity_plant_register = 2131427374;
        public static int activity_splash = 2131427375;
        public static int fragment_plantation_data = 2131427392;
        public static int fragment_update_picture = 2131427393;
        public static int item_plantation_data = 2131427394;
        public static int item_update_picture = 2131427395;
        public static int layout_toolbar = 2131427396;
        public static int row_draft_plant_list = 2131427431;
        public static int row_history_list = 2131427432;
        public static int row_spinner = 2131427433;
        public static int row_spinner_item = 2131427434;
        public static int view_form_edittext = 2131427453;
        public static int view_form_spinner = 2131427454;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_home = 2131492864;
        public static int menu_home_citizen = 2131492865;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int helpdeskicon = 2131558400;
        public static int helpline = 2131558401;
        public static int ic_launcher = 2131558402;
        public static int ic_launcher_foreground = 2131558403;
        public static int ic_launcher_round = 2131558404;

        private mipmap() {
        }
    }

    public static final class string {
        public static int address = 2131689499;
        public static int advocate_name = 2131689500;
        public static int age = 2131689501;
        public static int alert = 2131689502;
        public static int alert_login = 2131689503;
        public static int app_name = 2131689505;
        public static int app_subtitle = 2131689506;
        public static int app_title = 2131689507;
        public static int blank = 2131689509;
        public static int cancel = 2131689511;
        public static int capture_photo = 2131689512;
        public static int capture_photo_plant = 2131689513;
        public static int capture_photo_plant_growth = 2131689514;
        public static int capture_task_photo = 2131689515;
        public static int capture_task_photo_plant = 2131689516;
        public static int case_detail = 2131689517;
        public static int click_to_capture = 2131689523;
        public static int district = 2131689542;
        public static int dob = 2131689543;
        public static int email = 2131689544;
        public static int enter_plant_name = 2131689545;
        public static int error_enter_plant_name = 2131689546;
        public static int error_file_number = 2131689547;
        public static int error_invalid_location_distance = 2131689549;
        public static int error_mobile = 2131689550;
        public static int error_msg_address = 2131689551;
        public static int error_msg_age = 2131689552;
        public static int error_msg_con_password = 2131689553;
        public static int error_msg_district = 2131689554;
        public static int error_msg_email = 2131689555;
        public static int error_msg_gender = 2131689556;
        public static int error_msg_invalid_email = 2131689557;
        public static int error_msg_invalid_phone = 2131689558;
        public static int error_msg_location = 2131689559;
        public static int error_msg_mobile = 2131689560;
        public static int error_msg_name = 2131689561;
        public static int error_msg_new_password = 2131689562;
        public static int error_msg_number_of_age = 2131689563;
        public static int error_msg_password = 2131689564;
        public static int error_msg_pwd_not_matched = 2131689565;
        public static int error_password = 2131689566;
        public static int error_plant_type = 2131689567;
        public static int fetching_detail_please_wait = 2131689571;
        public static int getting_user_please_wait = 2131689572;
        public static int helpline_no = 2131689573;
        public static int high_court_main = 2131689575;
        public static int hint_mob_number = 2131689576;
        public static int hint_password = 2131689577;
        public static int hint_remark = 2131689578;
        public static int history_title = 2131689579;
        public static int home_title = 2131689580;
        public static int judge_name = 2131689583;
        public static int language = 2131689584;
        public static int litigant_name = 2131689585;
        public static int location_not_found = 2131689586;
        public static int login = 2131689587;
        public static int logout = 2131689588;
        public static int madeby = 2131689589;
        public static int message = 2131689590;
        public static int mobile = 2131689591;
        public static int my_profile_title = 2131689628;
        public static int name = 2131689629;
        public static int network_error = 2131689630;
        public static int new_plantation = 2131689631;
        public static int new_plantation_draft = 2131689632;
        public static int new_plantation_history = 2131689633;
        public static int no_data_found = 2131689634;
        public static int no_of_plant = 2131689635;
        public static int offline_mode_message = 2131689636;
        public static int offline_mode_plant_offline = 2131689637;
        public static int ok = 2131689638;
        public static int order_date = 2131689639;
        public static int other = 2131689640;
        public static int otp_message = 2131689641;
        public static int otp_title = 2131689642;
        public static int perform_task = 2131689648;
        public static int permission_denied = 2131689649;
        public static int plant_history = 2131689650;
        public static int plant_list = 2131689651;
        public static int plant_save_growth_locally = 2131689652;
        public static int plant_type_required = 2131689653;
        public static int plantation_grwoth_draft = 2131689654;
        public static int please_wait = 2131689655;
        public static int press_back_exit = 2131689656;
        public static int refresh = 2131689657;
        public static int refreshing = 2131689658;
        public static int registration_title = 2131689659;
        public static int remark = 2131689660;
        public static int remember_pwd = 2131689661;
        public static int required_field = 2131689662;
        public static int salsa_plant_haedline = 2131689663;
        public static int salsa_plantation = 2131689664;
        public static int save = 2131689665;
        public static int search_for_loc = 2131689666;
        public static int select_case = 2131689668;
        public static int select_image_msg = 2131689669;
        public static int sex = 2131689670;
        public static int somthing_went_wrong = 2131689671;
        public static int spinner_prompt = 2131689672;
        public static int submit = 2131689674;
        public static int submitting_detail_please_wait = 2131689675;
        public static int task_assigned = 2131689676;
        public static int task_detail = 2131689677;
        public static int task_end_date = 2131689678;
        public static int task_start_date = 2131689679;
        public static int update = 2131689680;
        public static int update_plantation_growth = 2131689681;
        public static int username = 2131689682;
        public static int verify = 2131689683;
        public static int view_task = 2131689684;
        public static int your_location = 2131689685;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131755016;
        public static int AppTheme_NoActionBar = 2131755017;
        public static int FullScreenTheme = 2131755241;
        public static int InputLayoutStyle = 2131755242;
        public static int OtpWidget_OtpView = 2131755253;
        public static int SplashTheme = 2131755306;
        public static int TransparentActivity = 2131755525;
        public static int ZoomLayoutStyle = 2131755713;

        private style() {
        }
    }

    public static final class styleable {
        public static int FormEditText_android_enabled = 0;
        public static int FormEditText_android_imeOptions = 4;
        public static int FormEditText_android_inputType = 3;
        public static int FormEditText_android_maxLength = 2;
        public static int FormEditText_android_singleLine = 1;
        public static int FormEditText_border = 5;
        public static int FormEditText_error = 6;
        public static int FormEditText_hint = 7;
        public static int FormEditText_icon = 8;
        public static int FormEditText_lable = 9;
        public static int FormEditText_mandatory = 10;
        public static int FormEditText_radius = 11;
        public static int FormRadio_entries = 0;
        public static int FormRadio_groupOrientation = 1;
        public static int FormRadio_lable = 2;
        public static int FormRadio_mandatory = 3;
        public static int FormSpinner_border = 0;
        public static int FormSpinner_lable = 1;
        public static int FormSpinner_mandatory = 2;
        public static int FormSpinner_radius = 3;
        public static int HomeButton_image = 0;
        public static int HomeButton_subtitle = 1;
        public static int HomeButton_title = 2;
        public static int OtpViewTheme_otpViewStyle = 0;
        public static int OtpView_OtpCursorColor = 3;
        public static int OtpView_OtpCursorWidth = 4;
        public static int OtpView_OtpHideLineWhenFilled = 5;
        public static int OtpView_OtpItemCount = 6;
        public static int OtpView_OtpItemHeight = 7;
        public static int OtpView_OtpItemRadius = 8;
        public static int OtpView_OtpItemSpacing = 9;
        public static int OtpView_OtpItemWidth = 10;
        public static int OtpView_OtpLineColor = 11;
        public static int OtpView_OtpLineWidth = 12;
        public static int OtpView_OtpMaskingChar = 13;
        public static int OtpView_OtpRtlTextDirection = 14;
        public static int OtpView_OtpState_filled = 15;
        public static int OtpView_OtpViewType = 16;
        public static int OtpView_android_cursorVisible = 1;
        public static int OtpView_android_itemBackground = 0;
        public static int OtpView_android_textAllCaps = 2;
        public static int ZoomageView_zoomage_animateOnReset = 0;
        public static int ZoomageView_zoomage_autoCenter = 1;
        public static int ZoomageView_zoomage_autoResetMode = 2;
        public static int ZoomageView_zoomage_doubleTapToZoom = 3;
        public static int ZoomageView_zoomage_doubleTapToZoomScaleFactor = 4;
        public static int ZoomageView_zoomage_maxScale = 5;
        public static int ZoomageView_zoomage_minScale = 6;
        public static int ZoomageView_zoomage_restrictBounds = 7;
        public static int ZoomageView_zoomage_translatable = 8;
        public static int ZoomageView_zoomage_zoomable = 9;
        public static int[] FormEditText = {16842766, 16843101, 16843104, 16843296, 16843364, 2130903134, 2130903320, 2130903382, 2130903391, 2130903443, 2130903529, 2130903602};
        public static int[] FormRadio = {2130903319, 2130903369, 2130903443, 2130903529};
        public static int[] FormSpinner = {2130903134, 2130903443, 2130903529, 2130903602};
        public static int[] HomeButton = {2130903400, 2130903665, 2130903750};
        public static int[] OtpView = {16843056, 16843090, 16843660, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053};
        public static int[] OtpViewTheme = {2130903566};
        public static int[] ZoomageView = {2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131886080;
        public static int provider_paths = 2131886081;

        private xml() {
        }
    }

    private R() {
    }
}
