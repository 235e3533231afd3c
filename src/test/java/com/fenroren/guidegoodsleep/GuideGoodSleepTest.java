package com.fenroren.guidegoodsleep;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.guidegoodsleep.ui.GuideGoodSleepCoursesActivity;
import com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity;
import com.fenroren.sleeplist.ListsTestSupport;

import com.ixlanex.brainmusic.view.player.PlayerTestSupport;
import com.priteza.libmusic.app.XinChaoMusicHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideGoodSleepTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
    }

    // Guide or lesson player: the page shows the guide the server has, its online tags before its keywords
    @Test
    public void theLessonPageShowsTheGuideAndItsTagsAndPlaysIt() throws Exception {
        PlayerTestSupport.startEngine();
        PlayerTestSupport.downloaded(6, 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideGoodSleepItemDetailActivity.class)
                .putExtra("voice_id", 101L);
        GuideGoodSleepItemDetailActivity screen = Robolectric.buildActivity(GuideGoodSleepItemDetailActivity.class, intent)
                .setup().get();
        TextView title = screen.findViewById(R.id.tv_middle_title);
        ListsTestSupport.waitFor(screen, () -> "放松入睡".contentEquals(title.getText()));

        assertEquals("入睡引导", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("新", "助眠"), texts(screen.findViewById(R.id.rv_tags), R.id.tv_tag_name));
        // in repeat (the player's mode button): the stand-in's one-second tone plays through at once, and a single
        // play would have ended and rewound before the state is read
        XinChaoMusicHelper.musicController.setLoopPlayModel(1);
        // its play button plays it: the engine reaches playing with the page's sound
        try {
            screen.findViewById(R.id.rcrl_play_btn).performClick();
            PlayerTestSupport.waitPlaying(101);
        } finally {
            PlayerTestSupport.pauseAll();
        }
    }

    // Meditation course series: the series lists its lessons in order, with their count
    @Test
    public void theSeriesPageListsItsLessons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideGoodSleepCoursesActivity.class)
                .putExtra("category_id", 31L);
        GuideGoodSleepCoursesActivity screen = Robolectric.buildActivity(GuideGoodSleepCoursesActivity.class, intent)
                .setup().get();
        RecyclerView lessons = screen.findViewById(R.id.rv_courses);
        ListsTestSupport.waitFor(screen, () -> texts(lessons, R.id.tv_course_name).size() == 2);

        assertEquals(Arrays.asList("第一天：觉察呼吸", "第二天：身体扫描"), texts(lessons, R.id.tv_course_name));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_course_count)).getText().toString());
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }
}
