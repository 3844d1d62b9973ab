package com;

/** Stand-in for the placeholder ad call left in the player: it does nothing. */
public class PinkiePie {

    public static void DianePieNull() {}
}
