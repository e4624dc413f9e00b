package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.valdezo.thag.cqu.bean.CourseBean;
import com.valdezo.thag.cqu.bean.LikeWordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.RealmResults;
import io.realm.Sort;

/** The store rules the jobs rest on, as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    @Test
    public void unknownBookGivesNull() {
        assertNull(new BookRepository(ApplicationProvider.getApplicationContext()).getBookStudyData("没有这本书"));
    }

    @Test
    public void resultsAreLiveAfterADelete() {
        BookRepository repository = new BookRepository(ApplicationProvider.getApplicationContext());
        repository.realm.beginTransaction();
        repository.realm.insertOrUpdate(new LikeWordBean("井底之蛙", "jǐng dǐ zhī wā"));
        repository.realm.commitTransaction();
        RealmResults<LikeWordBean> liked = repository.realm.where(LikeWordBean.class).equalTo("word", "井底之蛙").findAll();
        assertEquals(1, liked.size());
        repository.realm.executeTransaction(realm -> liked.deleteAllFromRealm());
        assertEquals(0, liked.size());
        assertNull(repository.realm.where(LikeWordBean.class).equalTo("word", "井底之蛙").findFirst());
    }

    @Test
    public void sortDescendingPutsRecommendedFirst() {
        BookRepository repository = new BookRepository(ApplicationProvider.getApplicationContext());
        repository.realm.beginTransaction();
        repository.realm.insertOrUpdate(new CourseBean("作文素材", "写景的词语", "2"));
        repository.realm.insertOrUpdate(new CourseBean("作文素材", "写人的词语", "2"));
        repository.realm.commitTransaction();
        repository.realm.beginTransaction();
        repository.realm.where(CourseBean.class).equalTo("name", "写景的词语").findFirst().setLike(true);
        repository.realm.where(CourseBean.class).equalTo("name", "写人的词语").findFirst().setRecommend(true);
        repository.realm.commitTransaction();
        RealmResults<CourseBean> shelf = repository.realm.where(CourseBean.class).equalTo("isLike", true).findAll()
                .sort("isRecommend", Sort.DESCENDING);
        assertEquals("写人的词语", shelf.get(0).getName());
        assertEquals("写景的词语", shelf.get(1).getName());
    }
}
