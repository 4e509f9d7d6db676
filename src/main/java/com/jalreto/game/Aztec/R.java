package com.jalreto.game.Aztec;

public final class R {
	public static final class array {
		public static final int achievements_arcade=0x7f050002;
		public static final int achievements_packs=0x7f050000;
		public static final int achievements_timeattack=0x7f050001;
		public static final int leaderboards_arcade=0x7f050003;
		public static final int leaderboards_timeattack=0x7f050004;
	}
	public static final class attr {
	}
	public static final class drawable {
		public static final int autopromo_banner=0x7f020000;
		public static final int autopromo_square=0x7f020001;
		public static final int icon=0x7f020002;
		public static final int icon32=0x7f020003;
		public static final int mmusiaicon=0x7f020004;
	}
	public static final class id {
		public static final int btnAchievements=0x7f060007;
		public static final int btnAskNo=0x7f060003;
		public static final int btnAskYes=0x7f060002;
		public static final int btnDisconnectGPGPS=0x7f060008;
		public static final int btnLeaderboards=0x7f060006;
		public static final int chkNeverAskAgain=0x7f060004;
		public static final int txtAskGPGS=0x7f060001;
		public static final int txtAskRating=0x7f060005;
		public static final int webAbout=0x7f060000;
	}
	public static final class layout {
		public static final int about=0x7f030000;
		public static final int ask4login=0x7f030001;
		public static final int ask4rate=0x7f030002;
		public static final int leaderboardsachievements=0x7f030003;
	}
	public static final class string {
		public static final int about=0x7f040041;
		public static final int about_title=0x7f04000c;
		public static final int achievements_not_available=0x7f040056;
		public static final int app_id=0x7f040055;
		public static final int app_name=0x7f040001;
		public static final int ask4gpgs_text=0x7f040058;
		public static final int ask4rate_checkbox=0x7f040006;
		public static final int ask4rate_later=0x7f040009;
		public static final int ask4rate_text=0x7f040007;
		public static final int ask4rate_yes=0x7f040008;
		public static final int ask_a_hint_24h=0x7f040036;
		public static final int ask_a_hint_warning=0x7f040035;
		public static final int beta_expired=0x7f040053;
		public static final int close=0x7f04000a;
		public static final int leaderboards_not_available=0x7f040057;
		public static final int market_not_found=0x7f040002;
		public static final int mmusia_lang=0x7f040000;
		public static final int res_about=0x7f04000b;
		public static final int res_achievements=0x7f04005a;
		public static final int res_arcade=0x7f04001b;
		public static final int res_ask_quit=0x7f04000f;
		public static final int res_best_level=0x7f04002e;
		public static final int res_cancel=0x7f040045;
		public static final int res_challenge=0x7f04001a;
		public static final int res_continue=0x7f040023;
		public static final int res_credits_1=0x7f04004b;
		public static final int res_credits_2=0x7f04004c;
		public static final int res_credits_3=0x7f04004d;
		public static final int res_credits_4=0x7f04004e;
		public static final int res_credits_5=0x7f04004f;
		public static final int res_credits_6=0x7f040050;
		public static final int res_disconnectgpgs=0x7f04005b;
		public static final int res_easy=0x7f04001d;
		public static final int res_game_over=0x7f04002c;
		public static final int res_good_job=0x7f040025;
		public static final int res_hard=0x7f04001f;
		public static final int res_hdgraphics=0x7f040054;
		public static final int res_landscape=0x7f040032;
		public static final int res_leaderboards=0x7f040059;
		public static final int res_level=0x7f040027;
		public static final int res_level_locked=0x7f040026;
		public static final int res_levels=0x7f04002d;
		public static final int res_locked_arcade=0x7f04003b;
		public static final int res_locked_timeattack=0x7f04003a;
		public static final int res_max_level=0x7f040013;
		public static final int res_medium=0x7f04001e;
		public static final int res_mmusia=0x7f040004;
		public static final int res_mmusia_menu=0x7f040005;
		public static final int res_more_games=0x7f040024;
		public static final int res_moves=0x7f04003f;
		public static final int res_mustrestart=0x7f040043;
		public static final int res_new_time=0x7f04002a;
		public static final int res_newgame=0x7f04003d;
		public static final int res_next=0x7f040019;
		public static final int res_no=0x7f040011;
		public static final int res_ok=0x7f040037;
		public static final int res_orientation=0x7f040042;
		public static final int res_other_games=0x7f040003;
		public static final int res_pack=0x7f040020;
		public static final int res_pause=0x7f040022;
		public static final int res_play=0x7f04000d;
		public static final int res_pleasewait=0x7f04003c;
		public static final int res_quit=0x7f040021;
		public static final int res_quit_level=0x7f04000e;
		public static final int res_rate=0x7f040038;
		public static final int res_restart=0x7f040044;
		public static final int res_retry=0x7f040018;
		public static final int res_score=0x7f040033;
		public static final int res_settings=0x7f04002f;
		public static final int res_share=0x7f040039;
		public static final int res_share_subject=0x7f040017;
		public static final int res_share_text=0x7f040016;
		public static final int res_share_title=0x7f040015;
		public static final int res_sound=0x7f040030;
		public static final int res_time=0x7f040014;
		public static final int res_time_bonus=0x7f040029;
		public static final int res_time_used=0x7f040028;
		public static final int res_timeattack=0x7f04001c;
		public static final int res_total_score=0x7f040034;
		public static final int res_total_time=0x7f04002b;
		public static final int res_vibration=0x7f040031;
		public static final int res_victory=0x7f04003e;
		public static final int res_wallpaper=0x7f040047;
		public static final int res_want_help=0x7f040040;
		public static final int res_want_reset=0x7f04004a;
		public static final int res_win=0x7f040046;
		public static final int res_win_level=0x7f040012;
		public static final int res_yes=0x7f040010;
		public static final int tuto_play=0x7f040048;
		public static final int tuto_puzzle=0x7f040049;
		public static final int wallpaper_nok=0x7f040052;
		public static final int wallpaper_ok=0x7f040051;
	}
}
