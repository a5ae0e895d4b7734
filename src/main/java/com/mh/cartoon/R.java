package com.mh.cartoon;

public final class R {
    private R() {}

    public static final class attr {
        public static int gnt_template_type = 2130903577;
        public static int max = 2130903823;
        public static int min = 2130903839;
        public static int selected_color = 2130904022;
        public static int summary = 2130904111;
        public static int title = 2130904241;

        private attr() {}
    }

    public static final class color {
        public static int base_color_orange = 2131034145;
        public static int black = 2131034146;
        public static int gnt_ad_green = 2131034222;
        public static int gnt_black = 2131034223;
        public static int gnt_blue = 2131034224;
        public static int gnt_gray = 2131034225;
        public static int gnt_green = 2131034226;
        public static int gnt_outline = 2131034227;
        public static int gnt_red = 2131034228;
        public static int gnt_test_background_color = 2131034229;
        public static int gnt_test_background_color_2 = 2131034230;
        public static int gnt_white = 2131034231;
        public static int imag_bg = 2131034234;
        public static int indicator_red_select = 2131034235;
        public static int purple_200 = 2131034871;
        public static int purple_500 = 2131034872;
        public static int purple_700 = 2131034873;
        public static int read_top_top = 2131034874;
        public static int search_color_orange = 2131034877;
        public static int teal_200 = 2131034888;
        public static int teal_700 = 2131034889;
        public static int white = 2131034892;

        private color() {}
    }

    public static final class dimen {
        public static int gnt_ad_indicator_bar_height = 2131099801;
        public static int gnt_ad_indicator_bottom_margin = 2131099802;
        public static int gnt_ad_indicator_height = 2131099803;
        public static int gnt_ad_indicator_text_size = 2131099804;
        public static int gnt_ad_indicator_top_margin = 2131099805;
        public static int gnt_ad_indicator_width = 2131099806;
        public static int gnt_default_margin = 2131099807;
        public static int gnt_media_view_weight = 2131099808;
        public static int gnt_medium_cta_button_height = 2131099809;
        public static int gnt_medium_template_bottom_weight = 2131099810;
        public static int gnt_medium_template_top_weight = 2131099811;
        public static int gnt_no_margin = 2131099812;
        public static int gnt_no_size = 2131099813;
        public static int gnt_small_cta_button_height = 2131099814;
        public static int gnt_text_row_weight = 2131099815;
        public static int gnt_text_size_large = 2131099816;
        public static int gnt_text_size_small = 2131099817;

        private dimen() {}
    }

    public static final class drawable {
        public static int corner_poinit = 2131165338;
        public static int download = 2131165344;
        public static int gnt_outline_shape = 2131165345;
        public static int gnt_rounded_corners_shape = 2131165346;
        public static int ic_back = 2131165350;
        public static int ic_cb_n = 2131165357;
        public static int ic_cb_s = 2131165358;
        public static int ic_launcher_background = 2131165362;
        public static int ic_launcher_foreground = 2131165363;
        public static int searc_bg = 2131165446;
        public static int searc_bg2 = 2131165447;
        public static int tag_b = 2131165448;

        private drawable() {}
    }

    public static final class id {
        public static int CollectTv = 2131230728;
        public static int Iv_search = 2131230730;
        public static int adView = 2131230797;
        public static int ad_notification_view = 2131230798;
        public static int authorTv = 2131230814;
        public static int backTv = 2131230819;
        public static int background = 2131230820;
        public static int body = 2131230827;
        public static int bt = 2131230838;
        public static int content = 2131230867;
        public static int cta = 2131230875;
        public static int delInput = 2131230886;
        public static int editTv = 2131230916;
        public static int emptyTv = 2131230920;
        public static int etSearch = 2131230926;
        public static int fl_red = 2131230942;
        public static int hDRecyclerView = 2131230958;
        public static int headline = 2131230960;
        public static int icon = 2131230966;
        public static int indicator = 2131230976;
        public static int introTv = 2131230979;
        public static int iv_redbao = 2131230984;
        public static int llHistory = 2131230998;
        public static int lookTv = 2131231004;
        public static int mCheckBox = 2131231006;
        public static int mRecyclerView = 2131231007;
        public static int mViewpager = 2131231008;
        public static int media_view = 2131231035;
        public static int middle = 2131231037;
        public static int native_ad_view = 2131231070;
        public static int pbBar = 2131231121;
        public static int pic = 2131231124;
        public static int positionTv = 2131231127;
        public static int primary = 2131231130;
        public static int progressIndicator = 2131231131;
        public static int rating_bar = 2131231135;
        public static int resultRecyclerView = 2131231139;
        public static int rootView = 2131231145;
        public static int row_two = 2131231148;
        public static int secondary = 2131231170;
        public static int sortTv = 2131231188;
        public static int srl = 2131231201;
        public static int templateView = 2131231229;
        public static int titleTv = 2131231249;
        public static int title_text = 2131231252;
        public static int tvClearAllhistory = 2131231265;
        public static int tv_num = 2131231266;
        public static int tv_tag = 2131231268;
        public static int updateTv = 2131231273;
        public static int xukanLL = 2131231298;

        private id() {}
    }

    public static final class layout {
        public static int activity_cartoon = 2131427356;
        public static int activity_cartoon_download_select = 2131427357;
        public static int activity_cartoon_entrance = 2131427358;
        public static int activity_cartoon_favorites = 2131427359;
        public static int activity_cartoon_history = 2131427360;
        public static int activity_cartoon_local = 2131427361;
        public static int activity_cartoon_local_select = 2131427362;
        public static int activity_cartoon_read = 2131427363;
        public static int activity_cartoon_search = 2131427364;
        public static int activity_main = 2131427365;
        public static int cartoon_fragment = 2131427370;
        public static int gnt_medium_template_view = 2131427387;
        public static int gnt_small_template_view = 2131427388;
        public static int item_collect = 2131427389;
        public static int item_hd_layout = 2131427390;
        public static int item_home_layout = 2131427391;
        public static int item_local = 2131427392;
        public static int item_native_ad_layout = 2131427393;
        public static int item_read_layout = 2131427394;
        public static int item_searchlayout = 2131427395;
        public static int item_tagsitem = 2131427396;
        public static int simple_pager_title_layout = 2131427469;
        public static int tiem_detail_layout = 2131427471;

        private layout() {}
    }

    public static final class mipmap {
        public static int default_book = 2131558400;
        public static int ic_launcher = 2131558401;
        public static int ic_launcher_round = 2131558402;
        public static int icon_colloect = 2131558403;
        public static int icon_del = 2131558404;
        public static int icon_dialog_close = 2131558405;
        public static int icon_file = 2131558406;
        public static int icon_histroy = 2131558407;
        public static int icon_no_net_new = 2131558408;
        public static int icon_search = 2131558409;
        public static int icon_search2 = 2131558410;
        public static int icon_xukan = 2131558411;
        public static int kuaikan_icons = 2131558412;
        public static int more_arrowright = 2131558413;
        public static int no_data_icon = 2131558414;
        public static int splash_pgg = 2131558415;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int bannerId = 2131689502;

        private string() {}
    }

    public static final class style {
        public static int Theme_SmlNewManhua = 2131755640;

        private style() {}
    }

    public static final class styleable {
        public static int ChapterView_selected_color;
        public static int Option_summary;
        public static int Option_title = 1;
        public static int Preference_max;
        public static int Preference_min = 1;
        public static int TemplateView_gnt_template_type;
        public static int[] ChapterView = {2130904022};
        public static int[] Option = {2130904111, 2130904241};
        public static int[] Preference = {2130903823, 2130903839};
        public static int[] TemplateView = {2130903577};

        private styleable() {}
    }
}
