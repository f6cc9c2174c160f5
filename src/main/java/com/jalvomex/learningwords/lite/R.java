package com.jalvomex.learningwords.lite;

public final class R {
    public static final class anim {
        public static final int enter_dialog=0x7f040000;
        public static final int exit_dialog=0x7f040001;
        public static final int move_left2right=0x7f040002;
        public static final int move_right2left=0x7f040003;
        public static final int scale_button=0x7f040004;
        public static final int scale_star=0x7f040005;
    }
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int amount_frame=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int b=0x7f020003;
        public static final int back_to_menu=0x7f020004;
        public static final int c=0x7f020005;
        public static final int close=0x7f020006;
        public static final int close_help=0x7f020007;
        public static final int cloud1=0x7f020008;
        public static final int cloud2=0x7f020009;
        public static final int d=0x7f02000a;
        public static final int deal_background=0x7f02000b;
        public static final int difficulty_select_back=0x7f02000c;
        public static final int e=0x7f02000d;
        public static final int easy=0x7f02000e;
        public static final int f=0x7f02000f;
        public static final int g=0x7f020010;
        public static final int h=0x7f020011;
        public static final int hard=0x7f020012;
        public static final int help=0x7f020013;
        public static final int i=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int j=0x7f020016;
        public static final int k=0x7f020017;
        public static final int l=0x7f020018;
        public static final int level_complete=0x7f020019;
        public static final int level_complete_arcade=0x7f02001a;
        public static final int level_failed=0x7f02001b;
        public static final int level_lock=0x7f02001c;
        public static final int level_selection_back=0x7f02001d;
        public static final int level_unlock=0x7f02001e;
        public static final int levels=0x7f02001f;
        public static final int m=0x7f020020;
        public static final int main_activity=0x7f020021;
        public static final int main_game_back=0x7f020022;
        public static final int market=0x7f020023;
        public static final int medium=0x7f020024;
        public static final int money_select_back=0x7f020025;
        public static final int music_off=0x7f020026;
        public static final int music_on=0x7f020027;
        public static final int n=0x7f020028;
        public static final int next=0x7f020029;
        public static final int next_disable=0x7f02002a;
        public static final int nothanks=0x7f02002b;
        public static final int o=0x7f02002c;
        public static final int ok=0x7f02002d;
        public static final int p=0x7f02002e;
        public static final int pause=0x7f02002f;
        public static final int pause_background=0x7f020030;
        public static final int play=0x7f020031;
        public static final int q=0x7f020032;
        public static final int r=0x7f020033;
        public static final int reached_amount=0x7f020034;
        public static final int retry=0x7f020035;
        public static final int s=0x7f020036;
        public static final int setting_back=0x7f020037;
        public static final int settings=0x7f020038;
        public static final int star0=0x7f020039;
        public static final int star1=0x7f02003a;
        public static final int star2=0x7f02003b;
        public static final int star3=0x7f02003c;
        public static final int star_c=0x7f02003d;
        public static final int star_l=0x7f02003e;
        public static final int star_r=0x7f02003f;
        public static final int start=0x7f020040;
        public static final int start_arcade=0x7f020041;
        public static final int start_game=0x7f020042;
        public static final int start_learning=0x7f020043;
        public static final int t=0x7f020044;
        public static final int target=0x7f020045;
        public static final int target_amount=0x7f020046;
        public static final int target_word_back=0x7f020047;
        public static final int text_back=0x7f020048;
        public static final int u=0x7f020049;
        public static final int usd=0x7f02004a;
        public static final int usd_unselect=0x7f02004b;
        public static final int v=0x7f02004c;
        public static final int w=0x7f02004d;
        public static final int x=0x7f02004e;
        public static final int y=0x7f02004f;
        public static final int z=0x7f020050;
    }
    public static final class id {
        public static final int EurLevelReached=0x7f0b001a;
        public static final int EurSelected=0x7f0b0019;
        public static final int GbpLevelReached=0x7f0b001e;
        public static final int GbpSelected=0x7f0b001d;
        public static final int UsdLevelReached=0x7f0b001c;
        public static final int UsdSelected=0x7f0b001b;
        public static final int action_settings=0x7f0b002f;
        public static final int animationLayer=0x7f0b000e;
        public static final int back_to_menu=0x7f0b0027;
        public static final int closeHelp=0x7f0b000b;
        public static final int close_fragment=0x7f0b0001;
        public static final int cloud1=0x7f0b000f;
        public static final int cloud2=0x7f0b0010;
        public static final int cloud3=0x7f0b0011;
        public static final int cloud4=0x7f0b0012;
        public static final int cloud5=0x7f0b0013;
        public static final int container=0x7f0b0000;
        public static final int frameTarget=0x7f0b0008;
        public static final int gamePanelLayout=0x7f0b0006;
        public static final int gameSurfaceView=0x7f0b0005;
        public static final int help=0x7f0b0017;
        public static final int imgStars=0x7f0b0021;
        public static final int imgText=0x7f0b0023;
        public static final int imgThumb=0x7f0b0022;
        public static final int levels=0x7f0b000d;
        public static final int levelsGrid=0x7f0b002b;
        public static final int levels_fragment=0x7f0b001f;
        public static final int linearLayout0=0x7f0b0014;
        public static final int linearLayout1=0x7f0b0015;
        public static final int market=0x7f0b0018;
        public static final int music=0x7f0b0016;
        public static final int next=0x7f0b0025;
        public static final int no=0x7f0b0003;
        public static final int ok=0x7f0b0004;
        public static final int pauseButton=0x7f0b0007;
        public static final int resume=0x7f0b002c;
        public static final int retry=0x7f0b0024;
        public static final int score=0x7f0b0026;
        public static final int star_c=0x7f0b0029;
        public static final int star_l=0x7f0b0028;
        public static final int star_r=0x7f0b002a;
        public static final int startButton=0x7f0b000c;
        public static final int targetWord=0x7f0b002d;
        public static final int targetWordImage=0x7f0b002e;
        public static final int targetWordText=0x7f0b0009;
        public static final int usdCurrency=0x7f0b0020;
        public static final int usdCurrency222=0x7f0b0002;
        public static final int videoView=0x7f0b000a;
    }
    public static final class layout {
        public static final int activity_deal=0x7f030000;
        public static final int activity_game=0x7f030001;
        public static final int activity_help=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int currency_selection=0x7f030004;
        public static final int deal_fragment=0x7f030005;
        public static final int grid_selector=0x7f030006;
        public static final int level_complete=0x7f030007;
        public static final int level_complete_arcade=0x7f030008;
        public static final int level_failed=0x7f030009;
        public static final int levels_fragment=0x7f03000a;
        public static final int levels_layout=0x7f03000b;
        public static final int money_selector=0x7f03000c;
        public static final int pause_dialog=0x7f03000d;
        public static final int target_word=0x7f03000e;
    }
    public static final class menu {
        public static final int game=0x7f0a0000;
    }
    public static final class raw {
        public static final int button=0x7f050000;
        public static final int drop=0x7f050001;
        public static final int fail=0x7f050002;
        public static final int help_video=0x7f050003;
        public static final int music_back=0x7f050004;
        public static final int star_bell=0x7f050005;
        public static final int start=0x7f050006;
        public static final int success=0x7f050007;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int action_settings=0x7f080005;
        public static final int dummy_button=0x7f080001;
        public static final int dummy_content=0x7f080002;
        public static final int hello_world=0x7f080006;
        public static final int levels=0x7f080007;
        public static final int music_setting=0x7f08000c;
        public static final int next=0x7f080009;
        public static final int pause_button_desc=0x7f080010;
        public static final int retry=0x7f080008;
        public static final int show_help=0x7f08000d;
        public static final int start=0x7f080003;
        public static final int start_arcade_game=0x7f08000b;
        public static final int start_edu_game=0x7f08000a;
        public static final int target_image_desc=0x7f080011;
        public static final int title_activity_deal=0x7f08000f;
        public static final int title_activity_game=0x7f080004;
        public static final int title_activity_help=0x7f08000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090002;
        public static final int AppTheme=0x7f090005;
        public static final int ButtonBar=0x7f090007;
        public static final int ButtonBarButton=0x7f090009;
        public static final int FullscreenActionBarStyle=0x7f09000a;
        public static final int FullscreenTheme=0x7f090006;
        public static final int Theme_Transparent=0x7f090008;
        public static final int dialogAnimation=0x7f090001;
        public static final int dialogAnimationFade=0x7f090000;
        public static final int levelFragment=0x7f090003;
        public static final int settingFragment=0x7f090004;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    };
}
