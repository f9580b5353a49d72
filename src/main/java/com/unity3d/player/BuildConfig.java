package com.unity3d.player;

public final class BuildConfig {

    public static final String ADMOB_EXIT_NATIVE="ca-app-pub-0000000000000000/0000000000";
    public static final String ADMOB_EXIT_BANNER="ca-app-pub-0000000000000000/0000000000";
    public static final String AdmobNativeList="xxx";
    public static final String AdmobNativeBanner="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Banner="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Banner2="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Native_Interstial="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Native_Interstial2="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Interstitial="ca-app-pub-0000000000000000/0000000000";
    public static final String Admob_Interstitial2="ca-app-pub-0000000000000000/0000000000";
    public static final String AdMob_Rewarded_Interstitial = "";


    public static final String FB_NATIVE_INTERSTITIAL="YOUR_FB_PLACEMENT_ID";
    public static final String AdMob_App_Open = "ca-app-pub-0000000000000000/0000000000";
    public static final String AdMob_App_Open_Resume = "ca-app-pub-0000000000000000/0000000000";
    public static final String AdMob_App_Open_Resume2 = "ca-app-pub-0000000000000000/0000000000";


    public static final String FbNativeInterstitial="YOUR_FB_PLACEMENT_ID";
    public static final String FbNativeBanner="YOUR_FB_PLACEMENT_ID";
    public static final String FbInterstitial="YOUR_FB_PLACEMENT_ID";
    public static final String Admob_Rewarded_Video="xxx";
    public static final String Admob_Rewarded_Video2="xxx";
    public static final String FbRewarded="YOUR_FB_PLACEMENT_ID";

    public static final String Admob_Native_Interstitial_Rewarded="ca-app-pub-3940256099942544/2247696110";

    public static final String InMobiAccountId="";
    public static final String InMobiInterstitial="";
    public static final String InMobiBanner="";
    public static final String InMobiRewarded="";
    public static final String SmartUrl="";

    public static final String FB_EXIT_NATIVE="YOUR_FB_PLACEMENT_ID";
    public static final String FB_EXIT_BANNER="YOUR_FB_PLACEMENT_ID";

    public static final String Iron_Source = "YOUR_IRONSOURCE_APP_KEY";

    public static final boolean DEBUG = false;

    public static final int HasLanguages=0;
    public static final int HasDailyRewardNotif=0;
    public static final int ForRussia=0;
    public static final String ONESIGNAL_APP_ID="";
    public static final String Leaderboard_id="";
    public static final int HasGPG=0;


    public static final String AppsFlyer_ID="YOUR_APPSFLYER_DEV_KEY";

    public static final int Cross_Exit = 0;
    public static final int Cross_Resume = 0;
    public static final int Cross_Interstitial = 0;

    public static final boolean NotifActive=false;
    public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR = "#000000";
    public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR = "#ffffff";
    public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR = "#2e2c2c";
    public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR = "#bfbaba";
    public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR = "#5c5858";
    public static final int Notif_ID = 103401;
    public static final String Notif_ID_REW = "201403";
    public static final String More_Apps_Uri = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    public static final int IseWeapons = 0;
    public static final boolean isChina=false;
    public static final boolean isUltimate=false;
    public static final String permCamera="remove";
    public static final String flurry_key="YOUR_FLURRY_API_KEY";
    public static final String Share_Subject="Check out our game Toy Guns - Gun Simulator - The Best Toy Guns";
    public static final String Share_Title="Toy Guns - Gun Simulator - The Best Toy Guns";
    public static final int AdsOnClipChange=1;
    public static final String FeedbackMail="feedback@app.example";

    public static final String LIBRARY_PACKAGE_NAME = "com.unity3d.player";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "toygunssimulator";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
