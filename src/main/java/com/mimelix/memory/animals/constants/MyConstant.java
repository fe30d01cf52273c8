/*
 * Holds the shared state of the app as public statics. Screens write into it and read it back
 * later. Final fields fix category ids, difficulty codes, per-shape margins, grid sizes and timer
 * lengths. Non-final fields carry the current choice, such as CATEGORY, gameType, COLUMN/ROW,
 * margins and timers, along with sound and music settings and cross-screen flags. Because nothing
 * here is reset automatically, a value written by one screen stays visible to every later reader
 * until something overwrites it.
 */
package com.mimelix.memory.animals.constants;

public class MyConstant {

    public static int CATAGORY_NO = 1;
    /**
     * Category ids are not in declaration order and skip 20. The game screens copy one of them
     * into CATEGORY during onCreate.
     */
    public static final int alphabetsActivity = 15;
    public static final int numbersActivity = 16;
    public static final int fruitActivity = 17;
    public static final int vegetablesActivity = 18;
    public static final int toysActivity = 19;
    public static final int animalActivity = 12;
    public static final int birdsActivity = 13;
    public static final int vehiclesActivity = 14;
    public static final int wildAnimalsActivity = 21;

    public static String KEY_GAME;


    public static String BANNER_AD_ID = "ca-app-pub-0000000000000000/0000000000";

    public static String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001";

    public static String ADMOB_NATIVE_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";

    public static String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    public static final String KEY_SHADOW_MATCHING  = "shadow_matching_game";
    public static final String KEY_FIND_iTEM  = "find_item_game";
    public static final boolean MUSIC_ON = true;
    public static final boolean MUSIC_OFF = false;
    public static final boolean SOUND_ON = true;
    public static final boolean SOUND_OFF= false;
    public static int gameType ;
    /**
     * Difficulty codes run 0, 1 and 2 for easy, medium and hard.
     */
    public static final int TYPE_EASY = 0;
    public static final int TYPE_MEDIUM = 1;
    public static final int TYPE_HARD = 2;
    public static int countdownInterval;

    public static Integer easyIds[];
    public static Integer mediumIds[];
    public static Integer hardIds[];
    public static int levelcount ;
    //margins for the n, s, u, x and l shapes
    public static int margin_n;
    public static int margin_s;
    public static int margin_u;
    public static int margin_x;
    public static int margin_l;
    /**
     * Every shape uses the same margin triple: 50 for easy, 10 for medium and 5 for hard. For
     * example, margin_s for a hard game would come from marginHardS, which is 5.
     */
    public static final int marginEasyS= 50;
    public static final int marginHardS = 5;
    public static final int marginMediumS = 10;
    public static final int marginEasyl= 50;
    public static final int marginHardl = 5;
    public static final int marginMediuml = 10;
    public static final int marginEasyX= 50;
    public static final int marginHardX = 5;
    public static final int marginMediumX = 10;
    public static final int marginEasyU= 50;
    public static final int marginHardU = 5;
    public static final int marginMediumU = 10;
    public static final int marginEasyN= 50;
    public static final int marginHardN = 5;
    public static final int marginMediumN = 10;

    public static Integer[] selected_imageIds;

    public static boolean isSoundOn;
    /**
     * Game screens read restart in onResume. When it is true, they reload their images and choose
     * a new card back before restarting.
     */
    public static boolean retry = false;
    public static boolean restart = false;
    public static boolean gamefinish = true;

    public static boolean appstart;

    //which language is selected currently
    public static int language_index;
    public static int milisInFuture;

    //grid layout variables

    public static final int COLUMN_1 = 2;
    public static final int COLUMN_2 = 3;
    public static final int COLUMN_3 = 4;
    public static final int ROW_1 = 3;
    public static final int ROW_2 = 4;
    public static final int ROW_3  = 5;

    /**
     * These hold the current grid size. Taken by matching index, the constants above give 2x3, 3x4
     * and 4x5 grids, which is 6, 12 and 20 cells.
     */
    public static int COLUMN;
    public static int ROW;


    /**
     * Timer lengths are in milliseconds: 100000 is 100 s, 180000 is 3 min and 300000 is 5 min.
     */
    public static final int milisInFuture_1 = 100000;
    public static final int milisInFuture_2 = 180000;
    public static final int milisInFuture_3 = 300000;

    /**
     * All three levels tick once per second, so only the total length differs between them.
     */
    public static final int countdownInterval_1 = 1000;
    public static final int countdownInterval_2 = 1000;
    public static final int countdownInterval_3 = 1000;

    public static int widthInPixels;
    public static int CATEGORY;
    public static int imageloader = 0;
    public  static boolean updateChecked=false;

    public static int turnNumber = 0;

    public static boolean MUSIC_SETTING;
    public static boolean SOUND_SETTING;

    /**
     * The promotion screen sets this to false as soon as it is created.
     */
    public static boolean showNewApp;
    public static boolean showInterstitial;

    public static int heightInPixels;

    public static String moreAppLink="market://details?id=com.example.app";
    public static String youtubeLink = "https://www.youtube.com/watch?v=VIDEO_ID&list=PLAYLIST_ID&index=2";

    public static boolean isAdmobInterstialLoadFailed;
}
