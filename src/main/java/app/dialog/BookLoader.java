/*
 * Imports a fixed list of asset XML files into Realm once, guarded by the "is_load_finish"
 * preference. The constructor opens the default Realm into the realm field, then passes each asset
 * stream to importBook. importBook parses one file with Jsoup into a single BookBean, with its
 * CourseBean and StringRealm lists, and writes it in its own transaction. Only after every file
 * has been imported is the Realm closed and the flag set. coverResIdOf is a separate static lookup
 * from a book title to a cover background resource.
 */
package app.dialog;

import android.content.Context;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.bean.BookBean;
import com.valdezo.thag.cqu.bean.CourseBean;
import com.valdezo.thag.cqu.bean.StringRealm;
import com.k7tq.a2149.jwi.R;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 首次运行时把 assets 中的书本 xml 导入数据库
 */
public class BookLoader {
    /**
     * Set only when the constructor runs the import; importBook writes through it, so it must not
     * be called before that.
     */
    public Realm realm;

    public BookLoader(Context context) {
        // Once the flag is true the constructor returns before touching Realm, which leaves realm
        // null.
        if (PreferenceUtil.getBoolean("is_load_finish", false)) {
            return;
        }
        Realm.init(context);
        realm = Realm.getDefaultInstance();

        try {
            // If any asset fails to open, the IOException skips the remaining files and the flag
            // stays false, so the next construction starts again from the first file and writes
            // the earlier books again.
            importBook(context.getAssets().open("main_gaokao.xml"));
            importBook(context.getAssets().open("main_zhongkao.xml"));
            importBook(context.getAssets().open("main_wenyanwen.xml"));
            importBook(context.getAssets().open("main_chengyubianxi.xml"));
            importBook(context.getAssets().open("main_ziyin.xml"));
            importBook(context.getAssets().open("main_zixing.xml"));
            importBook(context.getAssets().open("main_zuowen.xml"));
            importBook(context.getAssets().open("main_zuhechengyu.xml"));
            importBook(context.getAssets().open("main_baijiaxing.xml"));
            importBook(context.getAssets().open("main_chengyurenwu.xml"));
            importBook(context.getAssets().open("main_guifan.xml"));
            importBook(context.getAssets().open("main_xiaoxuecyjl.xml"));
            realm.close();
            PreferenceUtil.put("is_load_finish", true);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void importBook(InputStream inputStream) {

        try {
            Document document = Jsoup.parse(inputStream, "utf-8", "");
            String title = document.select("title").text();
            // Elements.text() joins all matching elements with single spaces, so splitting on a
            // space gives one entry per element only when no name contains a space; e.g.
            // <name>A</name><name>B</name> gives "A B", then [A, B].
            List<String> names = Arrays.asList(document.select("name").text().split(" "));
            List<String> descripts = Arrays.asList(document.select("description").text().split(" "));

            ArrayList<Element> words = document.select("word");

            RealmList<CourseBean> courses = new RealmList<>();
            RealmList<StringRealm> textbookids = new RealmList<>();
            // The loop is driven by names alone: descripts and words are read at the same index,
            // so each needs at least as many entries as names. With no name elements the split
            // still yields one empty string, so the loop runs once.
            for (int i = 0; i < names.size(); i++) {
                courses.add(new CourseBean(title, names.get(i), descripts.get(i)));
                textbookids.add(new StringRealm(words.get(i).text()));

            }
            BookBean book = new BookBean(title, courses, textbookids);
            // Each book is committed in its own transaction, so books imported before a later
            // failure stay stored.
            realm.beginTransaction();
            realm.insertOrUpdate(book);
            realm.commitTransaction();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a book title to its cover background. Any title not listed, and the three grouped with
     * default, get the red one. A null title throws from the string switch.
     */
    public static int coverResIdOf(String title) {
        switch (title) {
            case "百家姓":
            case "易错字音":
                return R.mipmap.learn_like_book_bg_orange;
            case "小学成语积累":
            case "高考高分攻略":
            case "组合式成语":
            default:
                return R.mipmap.learn_like_book_bg_red;
            case "易错字形":
            case "文言文词汇":
                return R.mipmap.learn_like_book_bg_green;
            case "通用规范字":
            case "作文素材":
                return R.mipmap.learn_like_book_bg_yellow;
            case "成语辨析":
                return R.mipmap.learn_like_book_bg_violet;
            case "中考高分攻略":
            case "成语典故人物":
                return R.mipmap.learn_like_book_bg_bule;
        }
    }
}
