package com.bravanor.wordsquare;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131034136;

        private drawable() {
        }
    }

    public static final class id {
        public static int adview = 2131099688;
        public static int fakeadview = 2131099708;
        public static int rendersurfaceview = 2131099728;

        private id() {
        }
    }

    public static final class layout {
        public static int main = 2131230724;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131296256;
        public static int ic_launcher_foreground = 2131296257;
        public static int ic_launcher_round = 2131296258;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_ack = 2131427328;
        public static int ach_gamescomplete_1 = 2131427331;
        public static int ach_gamescomplete_1_desc = 2131427332;
        public static int ach_gamescomplete_2 = 2131427333;
        public static int ach_gamescomplete_2_desc = 2131427334;
        public static int ach_highlevel_1 = 2131427335;
        public static int ach_highlevel_1_desc = 2131427336;
        public static int ach_highlevel_2 = 2131427337;
        public static int ach_highlevel_2_desc = 2131427338;
        public static int achievement_achiever = 2131427339;
        public static int achievement_dedicated_player = 2131427340;
        public static int achievement_high_achiever = 2131427341;
        public static int achievement_high_quality = 2131427342;
        public static int achievement_large_quantity = 2131427343;
        public static int achievement_progressing_great = 2131427344;
        public static int achievement_progressing_well = 2131427345;
        public static int achievement_quality_matters = 2131427346;
        public static int achievement_quantity_matters = 2131427347;
        public static int achievement_rookie_player = 2131427348;
        public static int achievement_wordsmith = 2131427349;
        public static int achievement_wordwise = 2131427350;
        public static int app_id = 2131427352;
        public static int app_name = 2131427353;
        public static int app_name_free = 2131427354;
        public static int app_name_pro = 2131427355;
        public static int buy_pro = 2131427366;
        public static int buy_pro_button = 2131427367;
        public static int buy_pro_done = 2131427368;
        public static int buy_pro_title = 2131427370;
        public static int com_crashlytics_android_build_id = 2131427373;
        public static int default_web_client_id = 2131427393;
        public static int firebase_database_url = 2131427397;
        public static int game_xtForAch = 2131427398;
        public static int gcm_defaultSenderId = 2131427403;
        public static int google_api_key = 2131427409;
        public static int google_app_id = 2131427410;
        public static int google_crash_reporting_api_key = 2131427411;
        public static int google_storage_bucket = 2131427412;
        public static int help_page1 = 2131427413;
        public static int help_page2 = 2131427414;
        public static int help_page3 = 2131427415;
        public static int help_page4 = 2131427416;
        public static int help_page5 = 2131427417;
        public static int help_page6 = 2131427418;
        public static int help_page7 = 2131427419;
        public static int leaderboard_high_level = 2131427420;
        public static int leaderboard_high_level_score = 2131427421;
        public static int leaderboard_high_score = 2131427422;
        public static int menu_back = 2131427425;
        public static int menu_newgame = 2131427426;
        public static int menu_practice = 2131427427;
        public static int menu_resume = 2131427428;
        public static int option_clearscores = 2131427442;
        public static int option_clearstats = 2131427443;
        public static int option_loading = 2131427444;
        public static int option_loading_csw = 2131427445;
        public static int option_loading_twl = 2131427446;
        public static int option_nextcheck = 2131427447;
        public static int option_sfx = 2131427448;
        public static int play_continue = 2131427455;
        public static int play_level = 2131427456;
        public static int play_submit = 2131427457;
        public static int play_swap = 2131427458;
        public static int play_target = 2131427459;
        public static int project_id = 2131427460;
        public static int stat_achiev_earned = 2131427468;
        public static int stat_achiev_nag = 2131427469;
        public static int stat_fps = 2131427470;
        public static int stat_gamescomplete = 2131427471;
        public static int stat_gamesstarted = 2131427472;
        public static int stat_totalplaytime = 2131427473;
        public static int title_loading = 2131427490;
        public static int title_newGame = 2131427491;

        private string() {
        }
    }
}
