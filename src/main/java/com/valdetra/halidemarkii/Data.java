package com.valdetra.halidemarkii;

/**
 * What the quiz screens share. acertadas counts the right answers; each screen's right handler
 * adds one to it, Back to that screen takes it off again, and CheckFin shows it.
 */
public class Data {
    public static int acertadas = 0;
}
