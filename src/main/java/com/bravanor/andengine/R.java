package com.bravanor.andengine;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int fakead = 2131034133;

        private drawable() {
        }
    }

    public static final class xml {
        public static int ecommerce_tracker = 2131623936;
        public static int global_tracker = 2131623937;

        private xml() {
        }
    }

    public static final class string {
        public static int about_likeButton = 2131427329;
        public static int about_likeText = 2131427330;
        public static int app_name = 2131427353;
        public static int billing_restoring_transactions = 2131427356;
        public static int buy_current = 2131427357;
        public static int buy_current_none = 2131427358;
        public static int buy_error_CheckBillingSupported = 2131427359;
        public static int buy_error_RetoreTransaction = 2131427360;
        public static int buy_history = 2131427361;
        public static int buy_history_none = 2131427362;
        public static int buy_nosupport = 2131427363;
        public static int buy_nosupport_title = 2131427364;
        public static int buy_orders = 2131427365;
        public static int buy_pro_price = 2131427369;
        public static int buy_store = 2131427371;
        public static int buy_wait = 2131427372;
        public static int gamehelper_app_misconfigured = 2131427399;
        public static int gamehelper_license_failed = 2131427400;
        public static int gamehelper_sign_in_failed = 2131427401;
        public static int gamehelper_unknown_error = 2131427402;
        public static int gen_areYouSure = 2131427404;
        public static int gen_next = 2131427405;
        public static int gen_no = 2131427406;
        public static int gen_prev = 2131427407;
        public static int gen_yes = 2131427408;
        public static int loadError_desc = 2131427423;
        public static int loadError_title = 2131427424;
        public static int over_congrats = 2131427449;
        public static int over_continue = 2131427450;
        public static int over_level = 2131427451;
        public static int over_nameWarn = 2131427452;
        public static int over_nograts = 2131427453;
        public static int over_score = 2131427454;
        public static int stateLoadError_descChk = 2131427474;
        public static int stateLoadError_descEx = 2131427475;
        public static int stateLoadError_descEx_email = 2131427476;
        public static int stateLoadError_title = 2131427477;
        public static int stats_achievements = 2131427478;
        public static int stats_leaderboards = 2131427479;
        public static int stats_localscores = 2131427480;
        public static int stats_nolocal = 2131427481;
        public static int stats_siteScores = 2131427482;
        public static int stats_statistics = 2131427483;
        public static int title_about = 2131427485;
        public static int title_buy = 2131427486;
        public static int title_copy = 2131427487;
        public static int title_gameover = 2131427488;
        public static int title_help = 2131427489;
        public static int title_loading = 2131427490;
        public static int title_options = 2131427492;
        public static int title_play = 2131427493;
        public static int title_signin = 2131427494;
        public static int title_stats = 2131427495;

        private string() {
        }
    }
}
