/*
 * Supplies placeholder colour sets from a fixed table of three MusicColor entries, each holding
 * three hex strings. An entry is picked by seed or at random.
 */
package com.fenroren.commonlib.utils;


/**
 * desc   : 专辑假颜色
 */
public class FakeMusicColorUtil {

    private static final MusicColor[] musicColors = new MusicColor[]{
            new MusicColor("#649AFF", "#649AFF", "#649AFF"),
            new MusicColor("#8CBCDF", "#8CBCDF", "#8CBCDF"),
            new MusicColor("#9599D9", "#9599D9", "#9599D9"),
    };

    private FakeMusicColorUtil(){}

    /**
     * Immutable holder of three colour strings; in the table, each entry repeats one string three
     * times.
     */
    public static class MusicColor{
        private final String color1;
        private final String color2;
        private final String color3;

        public MusicColor(String color1, String color2, String color3) {
            this.color1 = color1;
            this.color2 = color2;
            this.color3 = color3;
        }

        public String getColor1() {
            return color1;
        }

        public String getColor2() {
            return color2;
        }

        public String getColor3() {
            return color3;
        }
    }

    public static MusicColor getRandomMusicColor(int seed) {
        // The remainder picks the entry, e.g. seed 4 gives index 1, and a given seed always maps
        // to the same colours.
        return musicColors[seed % musicColors.length];
    }

    public static MusicColor getRandomMusicColor() {
        int max=musicColors.length-1;
        int min=0;
        int s = RandomUtil.getRandomInt(min, max);
        return musicColors[s];
    }

}
