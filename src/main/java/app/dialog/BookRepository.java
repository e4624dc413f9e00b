/*
 * Reads a book's study data out of Realm. A BookBean is found by title, its name list and data
 * list are matched by index, and each data entry is a JSON string that Gson turns into a
 * StudyDataBean. The constructor keeps the default Realm instance of the thread it runs on, so a
 * repository belongs to the thread that built it.
 */
package app.dialog;

import android.content.Context;

import com.valdezo.thag.cqu.bean.BookBean;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.valdezo.thag.cqu.bean.StringRealm;
import com.valdezo.thag.cqu.bean.StudyDataBean;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class BookRepository {
    public Realm realm;
    public Gson gson = new Gson();

    public BookRepository(Context context) {
        Realm.init(context);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Returns one parsed bean per course, in order, or null when no book has this title. The data
     * list must be at least as long as the name list, since entry i is read for each course i.
     */
    public List<StudyDataBean> getBookStudyData(String bookname) {
        RealmQuery<BookBean> query = realm.where(BookBean.class);
        query.equalTo("title", bookname);
        BookBean book = query.findFirst();
        if (book != null) {
            RealmList<CourseBean> courses = book.getName();
            RealmList<StringRealm> courseData = book.getData();
            List<StudyDataBean> beans = new ArrayList<>();
            for (int i = 0; i < courses.size(); i++) {
                String data = courseData.get(i).getString();
                StudyDataBean bean = gson.fromJson(data, StudyDataBean.class);
                beans.add(bean);
            }
            return beans;
        } else {
            return null;
        }
    }

    /**
     * Returns the TotalDataBean list of the first course with this name, or an empty list when
     * none matches. The title must match a stored book, since the book is used without a null
     * check.
     */
    public List<StudyDataBean.TotalDataBean> getTotalData(String bookName, String coursename) {
        RealmQuery<BookBean> query = realm.where(BookBean.class);
        query.equalTo("title", bookName);
        BookBean book = query.findFirst();
        RealmList<CourseBean> names = book.getName();
        RealmList<StringRealm> courseData = book.getData();
        String data = "";
        for (int i = 0; i < names.size(); i++) {
            // Names and data share an index, so a match at i selects data entry i.
            if (names.get(i).getName().equals(coursename)) {
                data = courseData.get(i).getString();
                break;
            }
        }
        // With no matching course, data stays the empty string, which parses to null: no data.
        StudyDataBean bean = gson.fromJson(data, StudyDataBean.class);
        return bean == null ? new ArrayList<>() : bean.getV();
    }
}
