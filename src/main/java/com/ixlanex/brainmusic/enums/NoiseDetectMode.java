package com.ixlanex.brainmusic.enums;

/**
 * The modes of the noise detection screen (its basic, deep and sleep mode buttons), each with the
 * name its button shows.
 */
public enum NoiseDetectMode {
    BASIC("基础模式"),
    DEEP("深度模式"),
    SLEEP("睡眠模式");

    private final String name;

    NoiseDetectMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
