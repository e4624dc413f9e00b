/*
 * Tests the character and word detail screens, their credit gate, audio playback, favourites and
 * share card, with native graphics so the share image can be drawn. Each screen loads from the
 * dictionary.url property, pointed at TestSupport.SERVER before every test. detail and wordDetail
 * wait until the screen's lists have rows. tap sleeps past the app's double-tap guards and then
 * runs 300 ms of looper time. opened reads the next started intent without starting its screen.
 * texts flattens a view subtree into space-joined strings, so whole lists can be compared in one
 * assertion.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.fenrorel.app.main.activity.share.ShareActivity;
import com.k7tq.a2149.jwi.R;
import com.studio.camera.app.activity.main.MainActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.valdezo.thag.cqu.activity.detail.WordDetailActivity;
import com.valdezo.thag.cqu.activity.like.MyLikeActivity;
import com.valdezo.thag.cqu.bean.LikeWordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.dialog.WordScraper;
import io.realm.Realm;
import support.TestSupport;

/** Jobs J5–J11: opening a word, the two detail screens, audio, favourites and the share card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordDetailJobsTest {

    /** The device: storage is mounted and every sound URL plays for a second. */
    @Before
    public void device() {
        // One test points this property at a dead port for a while, so resetting it here keeps
        // each test on the working server.
        System.setProperty("dictionary.url", TestSupport.SERVER);
        // With storage reported as mounted, the share card can be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Besides the one-second duration, each source takes 10 ms of looper time to finish
        // preparing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 10));
    }

    @Test
    public void creditGateSpendsOneCreditPerOpeningThenOffersAnAdThatNeverRewards() {
        // Two credits: the first opening takes the count from 2 to 1, the second from 1 to 0, and
        // the third finds 0 and is stopped.
        PreferenceUtil.put("lookCount", 2);
        DetailActivity detail = detail("大");
        RecyclerView words = detail.findViewById(R.id.rlv_detail_words);
        tapRow(words, 0);
        assertEquals("大人", opened(detail, WordDetailActivity.class));
        tapRow(words, 1);
        assertEquals("大家", opened(detail, WordDetailActivity.class));
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
        tapRow(words, 2);
        // getNextStartedActivity removes what it returns, so null here means the third tap started
        // nothing after the two already read.
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(detail.findViewById(R.id.ll_look_ad));
        // Seven seconds of looper time lets the ad load reach its failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The ad's failure must neither grant a credit nor open the word.
        assertEquals("加载失败，请重试！", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
    }

    @Test
    public void vipOpensWithoutSpendingCredits() {
        // VIP skips the gate entirely: the count stays at the getInt default, with no credit set
        // beforehand.
        PreferenceUtil.put("is_pro", true);
        DetailActivity detail = detail("大");
        tapRow(detail.findViewById(R.id.rlv_detail_idiom), 1);
        assertEquals("小题大做", opened(detail, WordDetailActivity.class));
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void characterDetailShowsReadingsRadicalStrokesWubiAndTabs() {
        DetailActivity detail = detail("大");
        assertEquals("大", detail.tv_title.getText().toString());
        // pinyin_layout holds one view per reading, so the two readings join to "dà dài".
        assertEquals("dà dài", texts(detail.pinyin_layout));
        assertEquals("大", detail.tv_detail_bushou.getText().toString());
        assertEquals("3", detail.tv_detail_bihua.getText().toString());
        assertEquals("DDDD", detail.tv_detail_wubi.getText().toString());
        // The three tab labels are joined with spaces so one assertion checks them all.
        assertEquals("基本释义 组词 相关成语", text(detail, R.id.tv_tab_one) + " " + text(detail, R.id.tv_tab_two) + " " + text(detail, R.id.tv_tab_three));
        assertTrue(text(detail, R.id.tv_interpretation).startsWith("[ dà ]\n在体积、面积"));
        assertEquals("大人 大家 大公无私", texts(detail.findViewById(R.id.rlv_detail_words)));
        assertEquals("大公无私 小题大做", texts(detail.findViewById(R.id.rlv_detail_idiom)));
    }

    @Test
    public void wordDetailShowsTilesPinyinMeaningsSynonymsAndExamples() {
        WordDetailActivity word = wordDetail("画龙点睛");
        assertEquals("画 龙 点 睛", texts(word.findViewById(R.id.word_layout)));
        assertEquals("huà lóng diǎn jīng", texts(word.pinyin_layout));
        assertTrue(text(word, R.id.tv_interpretation).contains("比喻写文章或讲话时"));
        TextView explain = word.findViewById(R.id.tv_explain);
        View arrow = word.findViewById(R.id.img_explain_pop);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // The arrow toggles the explanation between an expanded 99-line limit and a folded 7-line
        // limit.
        tap(arrow);
        assertEquals(99, explain.getMaxLines());
        tap(arrow);
        assertEquals(7, explain.getMaxLines());
        assertEquals("点睛之笔", texts(word.findViewById(R.id.rlv_detail_synonym)));
        assertEquals("画蛇添足", texts(word.findViewById(R.id.rlv_detail_antonym)));
        // Each example row carries its number as a separate text, so it appears before the
        // sentence.
        assertEquals("1 文章结尾这一句真是画龙点睛。 2 老师的几句点评起到了画龙点睛的作用。", texts(word.findViewById(R.id.rlv_detail_example)));
    }

    @Test
    public void unknownWordShowsNoDataAndNoNetworkOffersRetry() {
        WordDetailActivity unknown = TestSupport.start(WordDetailActivity.class, new Intent().putExtra("word", "龘龘"));
        // The pager adapter is set once loading ends, even when the word is unknown. The extra
        // idle lets the no-data view settle.
        TestSupport.waitFor(() -> unknown.pagerAdapter != null);
        TestSupport.idle();
        // Even with no data, the word is split into one tile per character.
        assertEquals("龘 龘", texts(unknown.findViewById(R.id.word_layout)));
        assertEquals(0, unknown.pinyin_layout.getChildCount());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.cl_none_data).getVisibility());
        // Nothing listens on port 1 of the loopback address, so every lookup fails at once, as it
        // does with no network.
        System.setProperty("dictionary.url", "http://127.0.0.1:1");
        // detail is declared before the try so the refresh steps after the finally can use it. It
        // is assigned only once, so the lambdas can capture it.
        DetailActivity detail;
        try {
            detail = TestSupport.start(DetailActivity.class, new Intent().putExtra("word", "山"));
            TestSupport.waitFor(() -> detail.findViewById(R.id.tv_err_web_refresh) != null);
            // An eight-character idiom is looked up by itself; with no network the list is empty.
            assertEquals(0, new WordScraper().fetchRelatedIdioms("千里之堤，溃于蚁穴", "1").size());
        } finally {
            System.setProperty("dictionary.url", TestSupport.SERVER);
        }
        // With the working server restored, the refresh button must reload the character in place.
        tap(detail.findViewById(R.id.tv_err_web_refresh));
        TestSupport.waitFor(() -> detail.pinyin_layout.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("shān", texts(detail.pinyin_layout));
        assertTrue(text(detail, R.id.tv_interpretation).contains("[ shān ]"));
        assertEquals(View.VISIBLE, detail.tv_detail_bushou.getVisibility());
        assertEquals("山", detail.tv_detail_bushou.getText().toString());
    }

    @Test
    public void payPlaysTheReadingsOneAfterAnotherAndClosingReleasesThePlayer() {
        // The controller is kept so the test can drive the screen through pause, stop and destroy.
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("word", "大")).setup();
        DetailActivity detail = screen.get();
        // The player is created while loading, so the test waits for it before tapping.
        TestSupport.waitFor(() -> detail.player != null);
        tap(detail.findViewById(R.id.tv_detail_pay));
        ShadowMediaPlayer player = shadowOf(detail.player);
        // DataSource.toDataSource builds the same key the shadow recorded, so equality shows the
        // first reading's URL was set.
        assertEquals(DataSource.toDataSource(detail, Uri.parse(detail.audioUrls.get(0))), player.getDataSource());
        assertTrue(detail.player.isPlaying());
        // 1000 ms is the duration from device(), so the first clip completes and playback moves to
        // the second URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(detail.audioUrls.get(1).endsWith("r=1"));
        assertEquals(DataSource.toDataSource(detail, Uri.parse(detail.audioUrls.get(1))), player.getDataSource());
        assertTrue(detail.player.isPlaying());
        // After the last clip completes, nothing plays and the screen is marked ready to play
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(detail.player.isPlaying());
        assertTrue(detail.audioReady);
        // Destroying the screen must release its player, which moves the shadow to END.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // The word screen keeps its own player in mediaPlayer, and it must also be released on
        // destroy.
        ActivityController<WordDetailActivity> word = Robolectric.buildActivity(WordDetailActivity.class, new Intent().putExtra("word", "春天")).setup();
        TestSupport.waitFor(() -> word.get().mediaPlayer != null);
        ShadowMediaPlayer wordPlayer = shadowOf(word.get().mediaPlayer);
        word.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, wordPlayer.getState());
    }

    @Test
    public void likeAddsTheWordByTypeAndRemovesIt() {
        DetailActivity detail = detail("大");
        tap(detail.img_like);
        // The first tap stores a LikeWordBean whose type is "shengzi" and whose readings are
        // joined with a comma. The icon switches to the selected drawable.
        LikeWordBean liked = detail.db.where(LikeWordBean.class).equalTo("word", "大").findFirst();
        assertEquals("shengzi dà,dài", liked.getType() + " " + liked.getPinyin());
        assertEquals(R.mipmap.detail_like_selected, shadowOf(detail.img_like.getDrawable()).getCreatedFromResId());
        // A second tap deletes the row and restores the plain icon.
        tap(detail.img_like);
        assertNull(detail.db.where(LikeWordBean.class).equalTo("word", "大").findFirst());
        assertEquals(R.mipmap.detail_like, shadowOf(detail.img_like.getDrawable()).getCreatedFromResId());
        WordDetailActivity word = wordDetail("春天");
        tap(word.img_like);
        // A multi-character word is stored with the type "ciyu" instead.
        assertEquals("ciyu", word.db.where(LikeWordBean.class).equalTo("word", "春天").findFirst().getType());
    }

    @Test
    public void favouritesListByTypeOpenAWordAndDeleteAllOfATab() {
        // The four favourites are written straight to the default Realm inside one transaction
        // before the app starts.
        Realm db = Realm.getDefaultInstance();
        db.beginTransaction();
        for (String w : new String[]{"大", "春天", "朋友", "一心一意"}) {
            db.insertOrUpdate(new LikeWordBean(w, ""));
        }
        db.commitTransaction();
        PreferenceUtil.put("identity", "小学生");
        MainActivity main = TestSupport.start(MainActivity.class);
        tap(main.findViewById(R.id.tv_tab_setting));
        tap(main.findViewById(R.id.line_like));
        MyLikeActivity like = (MyLikeActivity) TestSupport.next(main);
        // The lists split the favourites by word: the single character goes to the new-word tab,
        // the four-character idiom to the idiom tab, and the two-character words to the word tab.
        assertEquals("大", texts(like.newWordFragment.rlv_like));
        tap(like.findViewById(R.id.tv_like_idiom));
        assertEquals("一心一意", texts(like.idiomFragment.rlv_like));
        tap(like.findViewById(R.id.tv_like_word));
        assertEquals("春天 朋友", texts(like.wordFragment.rlv_like));
        // The delete button clears only the current tab after its confirm dialog. The Realm count
        // therefore drops from 4 to 2, and the button hides once the list is empty.
        tap(like.tv_like_del);
        assertEquals("确定要清空词语吗？", text(like, R.id.tv_sure_data));
        tap(like.findViewById(R.id.tv_yes));
        assertEquals("", texts(like.wordFragment.rlv_like));
        assertTrue(like.tv_like_del.getVisibility() != View.VISIBLE);
        assertEquals(2, db.where(LikeWordBean.class).findAll().size());
        tap(like.findViewById(R.id.tv_like_new_word));
        // One credit is enough for the favourites list to open the character through the same
        // gate.
        PreferenceUtil.put("lookCount", 1);
        tapRow(like.newWordFragment.rlv_like, 0);
        assertEquals("大", opened(like, DetailActivity.class));
    }

    @Test
    public void shareCardSavesTheImageAfterThePermissionDialogAndSharesIt() {
        ShareActivity share = share("大");
        assertEquals("大", texts(share.rlv_share));
        assertTrue(share.tv_share_data.getText().toString().startsWith("[ dà ]\n在体积"));
        tap(share.findViewById(R.id.tv_btn_save));
        // The save tap first shows an explanation dialog. Agreeing to it starts the system
        // permission request that grant answers.
        tap(share.findViewById(R.id.rl_agree));
        grant(share);
        assertEquals("图片保存成功", toast());
        File saved = share.savedImageFile;
        assertTrue(saved.length() > 0);
        // The image goes into a "certificate" folder under external storage, and the file must not
        // be empty.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "certificate"), saved.getParentFile());
        tap(share.findViewById(R.id.tv_btn_share));
        // The share tap starts a chooser. The send intent is inside it under EXTRA_INTENT, with
        // its stream URI coming from the app's file provider.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND + " com.k7tq.a2149.jwi.fileprovider", send.getAction() + " " + uri.getAuthority());
    }

    @Test
    public void shareRefusedOrUnwritableSavesNothing() throws Exception {
        ShareActivity share = share("一心一意");
        tap(share.findViewById(R.id.tv_btn_save));
        tap(share.findViewById(R.id.rl_refuse));
        // The getBoolean default is true, so reading false proves that refusing wrote the flag.
        assertFalse(PreferenceUtil.getBoolean("sharePermissionState_save", true));
        tap(share.findViewById(R.id.tv_btn_save));
        // With the flag false, the next save skips the dialog and only points the user to system
        // settings.
        assertNull(share.findViewById(R.id.rl_agree));
        assertEquals("请到系统设置开启存储权限", toast());
        // The folder's place is taken by a file, so the image cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "certificate").createNewFile());
        // Share goes through the explanation dialog again, even after save was refused.
        tap(share.findViewById(R.id.tv_btn_share));
        tap(share.findViewById(R.id.rl_agree));
        grant(share);
        assertEquals("图片保存失败", toast());
        // When the image cannot be written, the failure toast shows and no share intent is
        // started.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    private static ShareActivity share(String word) {
        // A one-character word opens the character screen; anything longer opens the word screen.
        // Both have the share button.
        Activity detail = word.length() == 1 ? detail(word) : wordDetail(word);
        tap(detail.findViewById(R.id.img_detail_share));
        return (ShareActivity) TestSupport.next(detail);
    }

    /** The system's part: the user allows the permission the screen asked for. */
    private static void grant(Activity activity) {
        // A screen's permission request shows up in Robolectric as a started
        // ACTION_REQUEST_PERMISSIONS intent. The test checks for it, grants storage, and hands the
        // result to the screen under the request code it used.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
    }

    private static DetailActivity detail(String word) {
        DetailActivity detail = TestSupport.start(DetailActivity.class, new Intent().putExtra("word", word));
        // The character's idiom list must have rows before the test reads it. The one exception is
        // "龘", whose list can stay empty.
        TestSupport.waitFor(() -> detail.pagerAdapter != null && detail.findViewById(R.id.rlv_detail_idiom) != null
                && (((RecyclerView) detail.findViewById(R.id.rlv_detail_idiom)).getChildCount() > 0 || word.equals("龘")));
        return detail;
    }

    private static WordDetailActivity wordDetail(String word) {
        WordDetailActivity detail = TestSupport.start(WordDetailActivity.class, new Intent().putExtra("word", word));
        // The word screen counts as loaded once its example list has rows.
        TestSupport.waitFor(() -> detail.pagerAdapter != null && detail.findViewById(R.id.rlv_detail_example) != null
                && ((RecyclerView) detail.findViewById(R.id.rlv_detail_example)).getChildCount() > 0);
        return detail;
    }

    /** The word extra of the screen the given one started, checking its class. */
    private static String opened(Activity from, Class<?> type) {
        // This throws if the screen started nothing. It consumes the intent, so the next call sees
        // only later starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("word");
    }

    /** A user's tap, after the pause the app's double-tap guards (0.5 s, 1 s for opening a word) ask for. */
    private static void tap(View view) {
        assertNotNull(view);
        try {
            // 1010 ms of real sleep clears the longest guard, 1 s for opening a word.
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // 300 ms of looper time runs the short delays the click posts, such as dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void tapRow(RecyclerView list, int row) {
        // getChildAt indexes laid-out rows only, so the row must be on screen. Rows without the
        // word text are tapped on their rl_main view.
        View item = list.getChildAt(row);
        View word = item.findViewById(R.id.tv_detail_word_item);
        tap(word != null ? word : item.findViewById(R.id.rl_main));
    }

    /** The text of the latest toast, also of one that shows its own view (blankj ToastUtils). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with plain text is read through the shadow. One with its own view falls back to
        // that view's texts. With no toast, the result is null.
        return toast == null || ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts in a view's rows or children, joined by spaces. */
    private static String texts(View view) {
        StringBuilder s = new StringBuilder();
        collect(view, s);
        // Each text is followed by a space, so trim removes the last one. A view with no text
        // gives "".
        return s.toString().trim();
    }

    private static void collect(View view, StringBuilder s) {
        // A TextView with text is taken whole. Empty TextViews add nothing, and hidden views are
        // collected too.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            s.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), s);
            }
        }
    }
}
