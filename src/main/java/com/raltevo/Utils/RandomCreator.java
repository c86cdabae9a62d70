package com.raltevo.Utils;

import java.util.Random;

/**
 * Unique-enough names for files the app writes: the current time plus a random suffix.
 */
public class RandomCreator {
    private static final Random RANDOM = new Random();

    public static String getNumber() {
        return System.currentTimeMillis() + "" + (1000 + RANDOM.nextInt(9000));
    }
}
