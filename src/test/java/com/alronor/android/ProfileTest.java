/*
 * Drives the profile pages through Robolectric: the guide a new user sees after login, the
 * settings page for editing an existing profile, and the tag picker. Each test gets a user from
 * the stub backend, opens a page by its route intent, and works it through taps on views found by
 * their shown text. It then checks three places: what the stub store saved, what AppPreferences
 * holds, and what was posted on the default EventBus. Pages started for a result are opened by
 * hand, and their result is fed back to the opener, so every step of the flow runs.
 */
package com.alronor.android;

import static com.alronor.android.Screens.text;
import static com.alronor.android.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.android.activity.StoryActivity;
import com.alronor.android.bean.UserBean;
import com.alronor.android.bean.UserProfileBean;
import com.alronor.android.config.RumoIntent;
import com.alronor.android.prefs.AppPreferences;

import backend.Store;
import backend.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs once for the class, so the stub backend is already up before any test builds a user or
     * opens a page.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Collects the profiles that the app posts. */
    public static class ProfilePosts {
        /**
         * Filled in the order the bus delivers, so the last entry is the most recent profile the
         * app posted.
         */
        final List<UserProfileBean> posted = new ArrayList<>();

        @Subscribe
        public void onProfile(UserProfileBean profile) {
            posted.add(profile);
        }
    }

    /** Taps the view that shows the text, as a user taps a picker entry, tag or button. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children, comparing the whole shown text exactly. The first match
     * wins and null means nothing under root shows it, so a repeated label is always resolved to
     * the earliest one in the tree.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every picker step is looked up in the most recent dialog, so a picker that opens a new
     * dialog per column (year, then month, then day) is followed without holding any reference.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** What the phone binding hands to the guide: the new user's login. */
    private static UserProfileBean newLogin(Store.User user) {
        UserProfileBean login = new UserProfileBean();
        login.user = new UserBean();
        login.user.id = user.id;
        login.token = StubServer.store.login(user);
        login.salt = "salt";
        return login;
    }

    /**
     * The profile travels as an extra under the same key the settings route uses, so the guide
     * starts with the fresh login rather than a stored one.
     */
    private static Intent guideRoute(UserProfileBean login) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://user_guide/create_basic"))
                .putExtra("extra_user_profile", login);
    }

    private static Activity openGuide(UserProfileBean login) {
        return Screens.open(guideRoute(login));
    }

    @Test
    public void createProfileAfterBindingThenHome() throws Exception {
        Store.User user = Backend.newUser(null);
        // Registered before the guide opens so every profile posted during the whole flow is
        // caught; it is unregistered once the tag checks are done.
        ProfilePosts posts = new ProfilePosts();
        EventBus.getDefault().register(posts);
        Activity guide = openGuide(newLogin(user));

        fillProfile(guide);
        byte[] square = chooseAvatar(guide);

        Screens.click(guide, R.id.finish_button);
        // The finish button first uploads and saves, then replaces the basic page with the tag
        // page in the same activity. The condition therefore requires the tag container to exist
        // and hold at least one tag.
        Screens.await(() -> guide.findViewById(R.id.tags_all_tags) != null
                && ((ViewGroup) guide.findViewById(R.id.tags_all_tags)).getChildCount() > 0);
        assertEquals("小橙", user.nickname);
        // The pickers' shown values are stored in other forms: the gender pick as "1", the dotted
        // birthday 1990.05.20 as 1990-05-20, and the three city levels joined by single spaces.
        assertEquals("1", user.profile.get("sex"));
        assertEquals("爱吃爱玩", user.profile.get("brief"));
        assertEquals("1990-05-20", user.profile.get("birth"));
        assertEquals("浙江省 杭州市 西湖区", user.profile.get("city"));
        UserBean saved = AppPreferences.getUserProfile().user;
        assertEquals("小橙", saved.nickname);
        assertEquals("浙江省 杭州市 西湖区", saved.city);
        // Stripping the media host prefix from the saved image URL leaves the upload key. The
        // stored bytes must be the cropped square written in chooseAvatar, not the picked photo.
        assertArrayEquals(square, StubServer.store.uploads.get(saved.imageUrl.substring("http://media.app.example/".length())));

        // Then the tags: at least three.
        View tags = guide.findViewById(R.id.tags_all_tags);
        tap(tags, "美食");
        tap(tags, "旅行");
        // Next stays disabled at two tags and turns on with the third.
        assertFalse(guide.findViewById(R.id.text_next_step).isEnabled());
        tap(tags, "音乐");
        assertTrue(guide.findViewById(R.id.text_next_step).isEnabled());
        Screens.click(guide, R.id.text_next_step);
        Screens.await(guide::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // Tags are stored comma-joined in the order they were tapped.
        assertEquals("美食,旅行,音乐", user.profile.get("tag"));
        assertEquals("美食,旅行,音乐", AppPreferences.getUserProfile().user.tag);
        assertEquals("美食,旅行,音乐", posts.posted.get(posts.posted.size() - 1).user.tag);
        EventBus.getDefault().unregister(posts);

        // Back on the landing page, the new user goes home.
        Robolectric.buildActivity(StoryActivity.class).setup();
        // The landing page routes a user whose profile is now complete to the home index.
        assertEquals(RumoIntent.Home.INDEX, Screens.nextStarted().getDataString());
    }

    @Test
    public void leavingTheGuideWhileTheAvatarUploads() throws Exception {
        Store.User user = Backend.newUser(null);
        ActivityController<? extends Activity> screen = Screens.openScreen(guideRoute(newLogin(user)));
        Activity guide = screen.get();
        fillProfile(guide);
        chooseAvatar(guide);
        // The finish tap starts the avatar upload, and the screen is closed while it is still
        // pending.
        Screens.leaveDuringUpload(screen, () -> guide.findViewById(R.id.finish_button).performClick());
        // The closed page takes the upload's answer without a word, and saves nothing more.
        assertNull(user.nickname);
    }

    /** The basic page's fields, as the user fills them in with its pickers. */
    private static void fillProfile(Activity guide) {
        // Order matters: each picker replaces the latest dialog, and the field checks assume the
        // previous picker has already closed.
        type(guide, R.id.nick_view, "小橙");
        type(guide, R.id.signature_view, "爱吃爱玩");
        Screens.click(guide, R.id.gender_line);
        tap(dialog(), "男");
        assertEquals("男", text(guide, R.id.gender_text_view));
        Screens.click(guide, R.id.birthday_line);
        tap(dialog(), "1990年");
        tap(dialog(), "5月");
        tap(dialog(), "20日");
        tap(dialog(), "完成");
        assertEquals("1990.05.20", text(guide, R.id.birthday_view));
        Screens.click(guide, R.id.city_line);
        tap(dialog(), "浙江省");
        tap(dialog(), "杭州市");
        tap(dialog(), "西湖区");
        tap(dialog(), "确定");
        assertEquals("浙江省 杭州市 西湖区", text(guide, R.id.city_view));
    }

    /** The avatar: the gallery hands back a photo, the crop app writes the square it cuts. */
    private static byte[] chooseAvatar(Activity guide) throws Exception {
        // The file provider keeps the folders that it read for an earlier test: it reads this test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is static, so it is read with a null instance.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Granted before the avatar tap so the page goes straight to the gallery pick instead of
        // asking for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(guide, R.id.avatar_button);
        Intent pick = Screens.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file must exist because the app reads the photo from the path the cursor reports,
        // not through the content URI.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Files.write(photo.toPath(), "the photo".getBytes());
        Uri photoUri = Uri.parse("content://gallery.example/photos/7");
        // A one-row cursor whose only known column is the media DATA column at index 0, returning
        // the photo's path for any index. Its close does nothing, so the app may close it freely.
        shadowOf(guide.getContentResolver()).setCursor(photoUri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return MediaStore.Images.Media.DATA.equals(columnName) ? 0 : -1;
            }

            @Override
            public String getString(int columnIndex) {
                return photo.getPath();
            }

            @Override
            public void close() {
            }
        });
        shadowOf(guide).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photoUri));
        Intent crop = Screens.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request names the file it wants the square in; writing known bytes there stands
        // in for the crop app, and they are returned so the upload can be compared.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] square = "the square".getBytes();
        Files.write(new File(output.getPath()).toPath(), square);
        shadowOf(guide).receiveResult(crop, Activity.RESULT_OK, null);
        return square;
    }

    @Test
    public void editProfile() {
        Store.User user = Backend.newUser("老用户");
        user.profile.put("tag", "搞笑,美食,旅行");
        // Education 3 is set both in the store and on the login bean, because the page opens on
        // the bean's values; the label check just below proves it maps to a shown name.
        user.profile.put("education", "3");
        Backend.logIn(user);
        UserProfileBean login = AppPreferences.getUserProfile();
        login.user.education = 3;
        Activity modify = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(RumoIntent.Setting.MODIFY_BASIC))
                .putExtra("extra_user_profile", login));
        // The page opens on the user's own values.
        assertEquals("本科", text(modify, R.id.education));

        // A picked value is saved at once and the page shows the reloaded profile.
        Screens.click(modify, R.id.emotion_line);
        tap(dialog(), "单身");
        tap(dialog(), "确定");
        // A picked emotion is saved straight away; the single status is stored as "1", and the
        // nickname shown afterwards comes from the reloaded profile.
        Screens.await(() -> "单身".equals(text(modify, R.id.emotion)));
        assertEquals("1", user.profile.get("emotion"));
        assertEquals("老用户", text(modify, R.id.nick));

        Screens.click(modify, R.id.nick_line);
        Intent nickRoute = Screens.nextStarted();
        assertEquals("nickname", nickRoute.getStringExtra("extra_type"));
        // Robolectric does not open a started activity itself, so the nickname page is built from
        // a copy of the route. Its result code is then handed back to the settings page by hand,
        // with no data.
        Activity nick = Screens.open(new Intent(nickRoute));
        assertEquals("老用户", text(nick, R.id.input_text));
        type(nick, R.id.input_text, "新名字");
        Screens.click(nick, R.id.confirm_button);
        Screens.await(nick::isFinishing);
        shadowOf(modify).receiveResult(nickRoute, shadowOf(nick).getResultCode(), null);
        Screens.await(() -> "新名字".equals(text(modify, R.id.nick)));

        Screens.click(modify, R.id.tag_line);
        Intent tagRoute = Screens.nextStarted();
        Activity tags = Screens.open(new Intent(tagRoute));
        // A tag tapped in the full list is added to the chosen list and appended after the three
        // existing tags.
        tap(tags.findViewById(R.id.all_tag_content), "音乐");
        assertNotNull(find(tags.findViewById(R.id.tag_content), "音乐"));
        assertTrue(((Toolbar) tags.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0));
        Screens.await(tags::isFinishing);
        assertEquals("搞笑,美食,旅行,音乐", user.profile.get("tag"));
        // Unlike the nickname page, the tag page returns data, so its result intent is passed
        // along so the settings page can show the new tag string.
        shadowOf(modify).receiveResult(tagRoute, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        Screens.await(() -> "搞笑,美食,旅行,音乐".equals(text(modify, R.id.tag)));
        assertEquals("新名字", AppPreferences.getUserProfile().user.nickname);

        // The avatar is changed on the basic page, which shows the profile as it is now.
        Screens.click(modify, R.id.avatar_panel);
        // The avatar panel routes to the basic page, which must read the nickname just saved
        // rather than the one the settings page opened with.
        Activity avatar = Screens.open(new Intent(Screens.nextStarted()));
        assertEquals("新名字", text(avatar, R.id.nick_view));
    }

    @Test
    public void emptyNicknameAndTooFewTagsAreRefused() {
        Store.User user = Backend.newUser(null);
        Activity guide = openGuide(newLogin(user));
        // With no nickname typed, finish is refused with a toast, and the tag page never replaces
        // the basic page.
        Screens.click(guide, R.id.finish_button);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertNull(guide.findViewById(R.id.tags_all_tags));

        // Logged in first because the tag page saves straight to the backend for the current user.
        Backend.logIn(user);
        UserBean bean = new UserBean();
        bean.tag = "搞笑,美食,旅行";
        Activity tags = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("alronor://setting/modify_tag"))
                .putExtra("extra_user", bean));
        // Untapping one of the three chosen tags leaves two, below the minimum.
        tap(tags.findViewById(R.id.tag_content), "搞笑");
        ((Toolbar) tags.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        // Idled so any toast or save posted by the menu action has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请至少选择三个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(tags.isFinishing());
        assertFalse(user.profile.containsKey("tag"));
    }
}
