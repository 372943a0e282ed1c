/*
 * Exposes one custom permission string, C2D_MESSAGE, as a compile-time constant.
 */
package com.talbeto.quizbot;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talbeto.quizbot.permission.C2D_MESSAGE";
    }
}
