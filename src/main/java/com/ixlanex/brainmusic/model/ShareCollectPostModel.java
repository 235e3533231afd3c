/*
 * Carries one brain-music entry's settings: id, rate, colour string, main music URL, nature-sound
 * URL, description and volume. The two constructors differ only in whether musicurl is passed.
 * Their parameter order differs from the field order, with music_rate last.
 */
package com.ixlanex.brainmusic.model;

public class ShareCollectPostModel {

    /**
     * 脑波配置参数[
     * {color_music_plus:"(0.772549,0,0.447059#60)((0,0.8,0,#40)(0,0,1,#40))", necessary:0(非必需 默认没值)1(必需),id:1,musicurl:"2019021/e8e1764c-f5f5-4df2-8763-9103e88da148","0":1,volume:0.101364,frequency:5.84}
     * ]
     */

    private int id;//脑波音乐id
    /**
     * A float, while music_volume is a double. The constructors take them in that mixed order:
     * volume first, then rate.
     */
    private float music_rate;//频率
    /**
     * An encoded colour string (see the sample above), stored verbatim; it is not parsed or
     * validated here.
     */
    private String color_music_plus;//颜色
    private String musicurl;//主音乐  音乐url
    private String resurl;//自然音url
    private String musicdesc;//脑波音乐的描述
    private double music_volume;
    /**
     * Fills every field. color_music_plus comes before musicurl, so swapping those two String
     * arguments compiles without error.
     */
    public ShareCollectPostModel(int id, String color_music_plus, String musicurl, String resurl, String musicdesc, double music_volume, float music_rate) {
        this.id = id;
        this.color_music_plus = color_music_plus;
        this.musicurl = musicurl;
        this.resurl = resurl;
        this.musicdesc = musicdesc;
        this.music_volume = music_volume;
        this.music_rate = music_rate;
    }

    /**
     * Omits musicurl, which stays null. Readers of getMusicurl must handle null for objects built
     * this way.
     */
    public ShareCollectPostModel(int id, String color_music_plus, String resurl, String musicdesc, double music_volume, float music_rate) {
        this.id = id;
        this.color_music_plus = color_music_plus;
        this.resurl = resurl;
        this.musicdesc = musicdesc;
        this.music_volume = music_volume;
        this.music_rate = music_rate;
    }

    /**
     * Leaves all fields at defaults: 0 for the numbers, null for the strings.
     */
    public ShareCollectPostModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public double getMusic_volume() {
        return music_volume;
    }

    public void setMusic_volume(double music_volume) {
        this.music_volume = music_volume;
    }

    public float getMusic_rate() {
        return music_rate;
    }

    public void setMusic_rate(float music_rate) {
        this.music_rate = music_rate;
    }

}
