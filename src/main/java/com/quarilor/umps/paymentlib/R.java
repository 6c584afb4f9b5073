package com.quarilor.umps.paymentlib;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int backgroundColor = 2131099684;
        public static final int black = 2131099692;
        public static final int colorPrimary = 2131099719;
        public static final int green = 2131099870;
        public static final int grey = 2131099875;
        public static final int my_material_button_state = 2131100545;
        public static final int primaryColor = 2131100580;
        public static final int red_100_8d = 2131100944;
        public static final int textColor = 2131100997;
        public static final int textColorBlack = 2131100998;
        public static final int transparentGrey = 2131101007;
        public static final int transparentGrey1 = 2131101008;
        public static final int transparentGreyNew = 2131101009;
        public static final int white = 2131101013;

        private color() {
        }
    }

    public static final class drawable {
        public static final int astrik = 2131230848;
        public static final int btn_cancel_background = 2131230907;
        public static final int btn_confirm_background = 2131230912;
        public static final int button_rounded = 2131230932;
        public static final int button_rounded_topradies = 2131230933;
        public static final int circle_dot = 2131230952;
        public static final int copy_drawable = 2131230998;
        public static final int drag_view = 2131231018;
        public static final int failure_image = 2131231024;
        public static final int ic_add_payment_methods = 2131231059;
        public static final int ic_baseline_add_24 = 2131231078;
        public static final int ic_baseline_arrow_downward_24 = 2131231080;
        public static final int ic_baseline_arrow_forward = 2131231081;
        public static final int ic_baseline_arrow_forward_24 = 2131231082;
        public static final int ic_baseline_check_circle_24 = 2131231083;
        public static final int ic_baseline_close_24 = 2131231084;
        public static final int ic_baseline_content_copy_24 = 2131231085;
        public static final int ic_baseline_keyboard_arrow_down = 2131231087;
        public static final int ic_baseline_keyboard_backspace_24 = 2131231088;
        public static final int ic_baseline_more_vert_24 = 2131231089;
        public static final int ic_creidtcards_amex = 2131231115;
        public static final int ic_creidtcards_jcb = 2131231116;
        public static final int ic_creidtcards_visa = 2131231117;
        public static final int ic_logo_bank_account = 2131231163;
        public static final int ic_logo_debit_and_credit_cards = 2131231164;
        public static final int ic_logo_e_money = 2131231165;
        public static final int ic_outline_call_24 = 2131231189;
        public static final int ic_outline_email_24 = 2131231190;
        public static final int ic_tara_logo = 2131231228;
        public static final int img = 2131231265;
        public static final int img_1 = 2131231266;
        public static final int mastercard = 2131231343;
        public static final int new_success_tick = 2131231407;
        public static final int onboarding = 2131231421;
        public static final int radio_drawable = 2131231447;
        public static final int radio_selected = 2131231448;
        public static final int radio_unselected = 2131231449;
        public static final int tick_white = 2131231492;
        public static final int timer_progress = 2131231493;
        public static final int whatsapp = 2131231504;

        private drawable() {
        }
    }

    public static final class font {
        public static final int sans = 2131296265;

        private font() {
        }
    }

    public static final class id {
        public static final int ProgressBar = 2131361805;
        public static final int addImage = 2131361880;
        public static final int backIcon = 2131361923;
        public static final int bankRecyclerView = 2131361930;
        public static final int bottomLayout = 2131361959;
        public static final int btnCallUs = 2131361977;
        public static final int btnWhatsapp = 2131361995;
        public static final int btn_cancel = 2131362005;
        public static final int btn_confirm = 2131362006;
        public static final int buttonAdd = 2131362027;
        public static final int buttonChangePreferredPaymentMethod = 2131362030;
        public static final int buttonChangePreferredPaymentMethodCard = 2131362031;
        public static final int buttonPay = 2131362035;
        public static final int cardAddAccount = 2131362078;
        public static final int cardDefaultView = 2131362082;
        public static final int cardView = 2131362086;
        public static final int cardViewPreferredPaymentMethod = 2131362087;
        public static final int cardViewPreferredPaymentMethodCard = 2131362088;
        public static final int cardViewPrimarySourceFund = 2131362089;
        public static final int certificateRecyclerView = 2131362136;
        public static final int closeWebView = 2131362160;
        public static final int commonWebView = 2131362179;
        public static final int descriptionLayout = 2131362284;
        public static final int dialog_message = 2131362292;
        public static final int dialog_title = 2131362293;
        public static final int doneButton = 2131362308;
        public static final int failImage = 2131362426;
        public static final int fragment_container_view = 2131362458;
        public static final int icExpand = 2131362534;
        public static final int imageAdapterView = 2131362546;
        public static final int imageView = 2131362547;
        public static final int imageView2 = 2131362549;
        public static final int imageViewArrow = 2131362553;
        public static final int imageViewIcon = 2131362554;
        public static final int imageViewPreferredPaymentMethod = 2131362555;
        public static final int imageViewPreferredPaymentMethodCard = 2131362556;
        public static final int imageViewPromo = 2131362557;
        public static final int imageViewQR = 2131362558;
        public static final int imgBankLogo = 2131362569;
        public static final int imgMore = 2131362572;
        public static final int labelSucces = 2131362697;
        public static final int lay1VA = 2131362706;
        public static final int lay2VA = 2131362707;
        public static final int lay3VA = 2131362708;
        public static final int layBankDetails1 = 2131362709;
        public static final int layDiscount = 2131362710;
        public static final int layTimer = 2131362711;
        public static final int linearLayout2 = 2131362775;
        public static final int linearLayoutBottom = 2131362777;
        public static final int linearLayoutFaqItem = 2131362778;
        public static final int linearLayoutToolbar = 2131362779;
        public static final int linkStatusImageView = 2131362782;
        public static final int linkedBankAccountLabel = 2131362783;
        public static final int logoMethod = 2131362904;
        public static final int materialButtonStart = 2131362926;
        public static final int menu_option1 = 2131362950;
        public static final int menu_option2 = 2131362951;
        public static final int merchantLogoImageView = 2131362953;
        public static final int nestedScrollViewPaymentDetails = 2131363010;
        public static final int noBankAccountLinkedLabel = 2131363017;
        public static final int otherPaymentMethod = 2131363060;
        public static final int otherPaymentMethodLayout = 2131363061;
        public static final int otherPaymentMethodRecyclerView = 2131363062;
        public static final int pageFooter = 2131363078;
        public static final int payLay = 2131363091;
        public static final int paymentDetailsCardView = 2131363092;
        public static final int preferredPaymentMethodLayout = 2131363147;
        public static final int preferredPaymentMethodRecyclerView = 2131363148;
        public static final int primarySourceFund = 2131363153;
        public static final int progressBar = 2131363155;
        public static final int progressBarWebView = 2131363156;
        public static final int promoTextView = 2131363165;
        public static final int radioButton = 2131363176;
        public static final int rectangle_3 = 2131363196;
        public static final int recyclerViewHelpSupport = 2131363198;
        public static final int recyclerViewSavedMethods = 2131363199;
        public static final int relativeLayout = 2131363205;
        public static final int relativeLayout2 = 2131363206;
        public static final int relativeLayout42Banks = 2131363207;
        public static final int relativeLayoutAddBank = 2131363208;
        public static final int relativeLayoutPrimarySourceFund = 2131363209;
        public static final int rvExpandedRecycler = 2131363259;
        public static final int successImage = 2131363468;
        public static final int tabLayout = 2131363475;
        public static final int textMessage = 2131363501;
        public static final int textReason = 2131363502;
        public static final int textView = 2131363507;
        public static final int textView2 = 2131363510;
        public static final int textView3 = 2131363511;
        public static final int textView4 = 2131363512;
        public static final int textView42Banks = 2131363513;
        public static final int textView5 = 2131363514;
        public static final int textView6 = 2131363515;
        public static final int textView7 = 2131363516;
        public static final int textViewAccountNumber = 2131363517;
        public static final int textViewAmountVA = 2131363518;
        public static final int textViewAnd = 2131363519;
        public static final int textViewAnswer = 2131363520;
        public static final int textViewBankName = 2131363521;
        public static final int textViewDescription = 2131363522;
        public static final int textViewHelp = 2131363523;
        public static final int textViewLabel = 2131363524;
        public static final int textViewLabelPayment = 2131363525;
        public static final int textViewMerchantName = 2131363526;
        public static final int textViewOrderSummary = 2131363527;
        public static final int textViewPrivacyPolicy = 2131363528;
        public static final int textViewQuestion = 2131363529;
        public static final int textViewTimer = 2131363530;
        public static final int textViewTitle = 2131363531;
        public static final int textViewTotalPayment = 2131363532;
        public static final int textViewTransactionId = 2131363533;
        public static final int topViewMethod = 2131363641;
        public static final int tryAgainButton = 2131363660;
        public static final int tvMethod = 2131363690;
        public static final int tvMethodDescription = 2131363691;
        public static final int tvMethodName = 2131363692;
        public static final int txtBankDetails = 2131363870;
        public static final int txtBankName = 2131363871;
        public static final int txtBankType = 2131363872;
        public static final int vaLayout = 2131363964;
        public static final int viewPager = 2131363973;
        public static final int webViewTermsCondition = 2131364005;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_failed = 2131558472;
        public static final int activity_help_support = 2131558480;
        public static final int activity_help_support_screen = 2131558481;
        public static final int activity_manage_payment = 2131558495;
        public static final int activity_onboarding = 2131558511;
        public static final int activity_payment_details = 2131558517;
        public static final int activity_payment_splash = 2131558518;
        public static final int activity_saved_method_screen = 2131558531;
        public static final int activity_status_timer = 2131558538;
        public static final int activity_sucess = 2131558539;
        public static final int activity_terms_condition = 2131558543;
        public static final int bank_list_item = 2131558576;
        public static final int dialog_cancel_payment = 2131558619;
        public static final int failed_view = 2131558632;
        public static final int faq_item_lay = 2131558633;
        public static final int fragment_bank = 2131558637;
        public static final int fragment_card = 2131558645;
        public static final int fragment_common_web_view = 2131558648;
        public static final int fragment_wallet = 2131558691;
        public static final int quarilor_progress_dialog = 2131558701;
        public static final int item_expanded_list = 2131558711;
        public static final int item_image_bottom = 2131558713;
        public static final int method_expanded_item = 2131558817;
        public static final int other_payment_view = 2131558878;
        public static final int page_footer = 2131558882;
        public static final int popular_method_item = 2131558895;
        public static final int primary_method = 2131558896;
        public static final int saved_account_card = 2131558901;
        public static final int success_view = 2131558930;
        public static final int wallet_item_view = 2131558946;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu = 2131689472;
        public static final int menu_delete = 2131689473;

        private menu() {
        }
    }

    public static final class string {
        public static final int account_no = 2131951656;
        public static final int account_number = 2131951657;
        public static final int account_number_copied = 2131951658;
        public static final int add_bank_account = 2131951672;
        public static final int add_debit_credit_cards = 2131951675;
        public static final int amount = 2131951713;
        public static final int amount_copied = 2131951715;
        public static final int and = 2131951716;
        public static final int are_you_sure_you_want_to_cancel_the_payment = 2131951732;
        public static final int bank_name = 2131951752;
        public static final int bank_name_copied = 2131951753;
        public static final int by_continuing_you_agree_to_our = 2131951867;
        public static final int cancel = 2131951871;
        public static final int cancel_payment = 2131951874;
        public static final int card_debit = 2131951883;
        public static final int choose_a_payment_method = 2131951909;
        public static final int complete_payment_on_sdk = 2131951988;
        public static final int confirm = 2131951991;
        public static final int description_va = 2131952085;
        public static final int email_us = 2131952109;
        public static final int hello = 2131952249;
        public static final int hello_blank_fragment = 2131952250;
        public static final int help = 2131952251;
        public static final int help_amp_support = 2131952252;
        public static final int quarilor_fast_checkout = 2131952289;
        public static final int install_payment_app = 2131952313;
        public static final int let_s_pay_now = 2131952396;
        public static final int level_up_your_transactions_connect_with_32_banks_for_lightning_fast_payments = 2131952397;
        public static final int level_up_your_transactions_connect_with_several_banks_for_lightning_fast_payments = 2131952398;
        public static final int level_up_your_transactions_connect_with_several_cards_for_lightning_fast_payments = 2131952399;
        public static final int linked_bank_account = 2131952411;
        public static final int linked_wallets = 2131952412;
        public static final int manage_source_of_funds = 2131952443;
        public static final int merchant = 2131952508;
        public static final int no_admin_fee = 2131952633;
        public static final int no_bank_account_linked = 2131952634;
        public static final int onboarding_desc = 2131952673;
        public static final int onboarding_title = 2131952674;
        public static final int other_payment_method = 2131952705;
        public static final int payment_in_process = 2131952763;
        public static final int payment_instructions = 2131952768;
        public static final int payment_instructions_1 = 2131952769;
        public static final int please_complete_payment_before_the = 2131952885;
        public static final int please_do_not_hit_back_button_or = 2131952886;
        public static final int preferred_payment_method = 2131952908;
        public static final int primary_source_of_fund = 2131952922;
        public static final int privacy_policy = 2131952923;
        public static final int qr_image = 2131952940;
        public static final int safe_secure_by = 2131952990;
        public static final int scan_the_qr_code = 2131953006;
        public static final int select_another_payment_method = 2131953021;
        public static final int select_payment_method = 2131953027;
        public static final int supported_by_32_banks = 2131953130;
        public static final int terms_amp_conditions = 2131953160;
        public static final int time_out = 2131953199;
        public static final int total_payment = 2131953225;
        public static final int transaction_id = 2131953241;
        public static final int whatsapp = 2131953368;

        private string() {
        }
    }

    public static final class style {
        public static final int ButtonStyled = 2132017452;
        public static final int Toolbar_SubTitleText = 2132017963;
        public static final int Toolbar_TitleText = 2132017964;
        public static final int paymentLibTheme = 2132018354;

        private style() {
        }
    }

    public static final class xml {
        public static final int locales_config = 2132148227;

        private xml() {
        }
    }
}
