package com.talbeto.quizbot;

/**
 * Fixed settings of the game. URL_AZURE is the address of the game's server, which the server
 * stand-in of stubs/ serves on this machine.
 */
public class Parametri {

    public static String url_privacy() {
        return "https://www.talbeto.com/privacy";
    }

    /** Rewarded videos a game may show. */
    public static int NUM_VIDEO_REWARD() {
        return 3;
    }

    /** XP that a watched rewarded video pays. */
    public static int VIDEO_XP_REWARD() {
        return 20;
    }

    /** Entries the leaderboard holds. */
    public static int MAX_SLOT_RANK() {
        return 100;
    }

    public static String URL_AZURE() {
        return "http://localhost/";
    }

    public static String KEY_AZURE() {
        return "quizbot";
    }

    /**
     * The name of the remote table whose rows TB_HallOfFame maps. It must match the name on the
     * server.
     */
    public static String TABELLA_CLASSIFICA() {
        return "TB_HallOfFame";
    }
}
