/*
 * Checks that data survives a Realm schema upgrade. First it writes a category and two
 * search-history rows under schema version 140 with no migration, then closes that instance. Next
 * it installs a default configuration at version 149 with MyRealmMigration and reopens the store,
 * which runs the migration. Finally it checks the rows read back with their values.
 */
package com.ixlanex.brainmusic.base;

import static org.junit.Assert.assertEquals;

import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.model.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

/** A store written by an older version of the app is brought to the current schema and keeps its data. */
@RunWith(RobolectricTestRunner.class)
public class MyRealmMigrationTest {

    @Test
    public void searchHistoryAndCategoriesOfAnOlderVersionSurviveTheUpgrade() {
        // Realm must be initialised with a context before any configuration or instance is built.
        Realm.init(RuntimeEnvironment.getApplication());
        // schema version 140: after step 59 (search history) and step 45/56 (categories), before step 133
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(140).build());
        old.beginTransaction();
        old.createOrUpdateAllFromJson(HumanTagModel.class,
                "[{\"category_id\":3,\"category_name\":\"Rain\",\"category_index\":1}]");
        // Primary keys 0 and 1 make the two history rows distinct objects.
        SearchHistory rain = old.createObject(SearchHistory.class, 0L);
        rain.setKeyword("rain");
        // Update times 1000 and 2000 decide the order checked later: sorted descending, "ocean"
        // (2000) comes before "rain" (1000).
        rain.setUpdateTime(1000L);
        SearchHistory ocean = old.createObject(SearchHistory.class, 1L);
        ocean.setKeyword("ocean");
        ocean.setUpdateTime(2000L);
        old.commitTransaction();
        // Closing releases the version-140 instance, so the next open with the higher version goes
        // through the migration.
        old.close();

        // Neither configuration names a file, so both point at the same default store. Raising the
        // version from 140 to 149 makes Realm call the migration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(149).migration(new MyRealmMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<SearchHistory> history = realm.where(SearchHistory.class).findAllSorted("updateTime", Sort.DESCENDING);
            assertEquals(2, history.size());
            assertEquals("ocean", history.get(0).getKeyword());
            assertEquals("rain", history.get(1).getKeyword());
            HumanTagModel category = realm.where(HumanTagModel.class).equalTo("category_id", 3).findFirst();
            assertEquals("Rain", category.getCategory_name());
            // The JSON gave no item count, so the migrated category is expected to read 0.
            assertEquals(0, category.getCategory_item_count());
        } finally {
            // Closed in finally so a failed assertion does not leave the instance open for later
            // tests.
            realm.close();
        }
    }
}
