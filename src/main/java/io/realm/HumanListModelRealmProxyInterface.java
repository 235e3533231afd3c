/*
 * Defines the Realm accessor contract for the largest item model here. It holds URL, description
 * and share Strings, several int version and count fields, float and int indexes, play state
 * (lastPlayPercent, lastPlayTime, state), and a to-one link to HumanCategoryInfo. It keeps two
 * separate flag/timestamp pairs: needSync with updated_at, and needSyncLike with likeUpdateTime.
 * Each realmGet$ has a realmSet$ of the same type. On a managed object, setters must run inside a
 * write transaction.
 */
package io.realm;

import com.ixlanex.brainmusic.model.HumanCategoryInfo;

public interface HumanListModelRealmProxyInterface {
    public String realmGet$musicurl_etag();
    public String realmGet$resurl();
    public int realmGet$id();
    public String realmGet$musicurl();
    public int realmGet$index();
    public int realmGet$mtype();
    public String realmGet$musicdesc();
    public int realmGet$article_id();
    public String realmGet$resdesc();
    public String realmGet$badge_text();
    public int realmGet$category_id();
    public String realmGet$article_url();
    public int realmGet$badge_type();
    /**
     * needcoin is an int here but a String in MusicPlusBrainDefaultModel and
     * MusicPlusBrainListModel, so copying it between these models needs a conversion.
     */
    public int realmGet$needcoin();
    public String realmGet$share_content();
    public String realmGet$share_request_link();
    public String realmGet$price_origin();
    public int realmGet$should_delete();
    /**
     * curver and lastCurver are separate ints, just as musicurl and lastMusicurl are separate
     * Strings; nothing here updates one of a pair when the other changes.
     */
    public int realmGet$curver();
    public int realmGet$musiclength();
    public String realmGet$price();
    public String realmGet$music_secret();
    public int realmGet$func_id();
    public int realmGet$lastCurver();
    public String realmGet$buytype();
    public long realmGet$updated_at();
    public String realmGet$lastMusicurl();
    public float realmGet$indexFloat();
    public int realmGet$needvip();
    public int realmGet$func_type();
    public boolean realmGet$alreadyShowIntro();
    public int realmGet$indexPerson();
    public int realmGet$share_need_count();
    public int realmGet$share_request_count();
    public boolean realmGet$newItem();
    /**
     * music_play_count is a String, not a number.
     */
    public String realmGet$music_play_count();
    public int realmGet$single_auth();
    /**
     * lastPlayPercent is a plain float with no range enforced by this contract.
     */
    public float realmGet$lastPlayPercent();
    public int realmGet$state();
    public float realmGet$likeIndex();
    public long realmGet$lastPlayTime();
    /**
     * This is a to-one link rather than an embedded copy: on a managed object it returns the
     * linked HumanCategoryInfo row, so edits to that row are seen by every model that points to
     * it.
     */
    public HumanCategoryInfo realmGet$category_info();
    public boolean realmGet$needSync();
    public long realmGet$likeUpdateTime();
    /**
     * needSyncLike and likeUpdateTime form a second flag/timestamp pair, independent of needSync
     * and updated_at; setting one pair leaves the other unchanged.
     */
    public boolean realmGet$needSyncLike();
    public void realmSet$musicurl_etag(String value);
    public void realmSet$resurl(String value);
    public void realmSet$id(int value);
    public void realmSet$musicurl(String value);
    public void realmSet$index(int value);
    public void realmSet$mtype(int value);
    public void realmSet$musicdesc(String value);
    public void realmSet$article_id(int value);
    public void realmSet$resdesc(String value);
    public void realmSet$badge_text(String value);
    public void realmSet$category_id(int value);
    public void realmSet$article_url(String value);
    public void realmSet$badge_type(int value);
    public void realmSet$needcoin(int value);
    public void realmSet$share_content(String value);
    public void realmSet$share_request_link(String value);
    public void realmSet$price_origin(String value);
    public void realmSet$should_delete(int value);
    public void realmSet$curver(int value);
    public void realmSet$musiclength(int value);
    public void realmSet$price(String value);
    public void realmSet$music_secret(String value);
    public void realmSet$func_id(int value);
    public void realmSet$lastCurver(int value);
    public void realmSet$buytype(String value);
    public void realmSet$updated_at(long value);
    public void realmSet$lastMusicurl(String value);
    public void realmSet$indexFloat(float value);
    public void realmSet$needvip(int value);
    public void realmSet$func_type(int value);
    public void realmSet$alreadyShowIntro(boolean value);
    public void realmSet$indexPerson(int value);
    public void realmSet$share_need_count(int value);
    public void realmSet$share_request_count(int value);
    public void realmSet$newItem(boolean value);
    public void realmSet$music_play_count(String value);
    public void realmSet$single_auth(int value);
    public void realmSet$lastPlayPercent(float value);
    public void realmSet$state(int value);
    public void realmSet$likeIndex(float value);
    public void realmSet$lastPlayTime(long value);
    public void realmSet$category_info(HumanCategoryInfo value);
    public void realmSet$needSync(boolean value);
    public void realmSet$likeUpdateTime(long value);
    public void realmSet$needSyncLike(boolean value);
}
