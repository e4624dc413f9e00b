/*
 * Robolectric test of the start-up book import. It waits until the import marks is_load_finish,
 * then reads two books back through BookRepository. It checks the entry count, the first idiom's
 * text and pinyin, a unit name, and the result for a course that does not exist.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.bean.StudyDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import support.TestSupport;

/** J24: the first start imports the book assets into the store. */
@RunWith(RobolectricTestRunner.class)
public class BookImportTest {

    @Test
    public void firstStartImportsTheBooks() {
        // Getting the application context means the app's onCreate, which starts the import, has
        // already run.
        Application app = ApplicationProvider.getApplicationContext();
        // App.onCreate started the import; it marks the end with is_load_finish.
        TestSupport.waitFor(() -> PreferenceUtil.getBoolean("is_load_finish", false));

        BookRepository books = new BookRepository(app);
        List<StudyDataBean> primary = books.getBookStudyData("小学成语积累");
        // The primary-school book holds exactly two study-data entries in the test assets.
        assertEquals(2, primary.size());
        assertEquals("守株待兔", primary.get(0).getV().get(0).getW().get(0).getN());
        List<StudyDataBean.TotalDataBean> units = books.getTotalData("中考高分攻略", "初中常用成语");
        assertEquals("第一组", units.get(0).getU());
        assertEquals("shǒu zhū dài tù", units.get(0).getW().get(0).getP());
        // An unknown course name gives an empty list, not null or an exception.
        assertEquals(0, books.getTotalData("中考高分攻略", "没有这门课").size());
    }
}
