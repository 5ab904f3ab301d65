/*
 * Tests the profile screen that the Me tab's @user_info opens, and the avatar and phone changes
 * made from it, by reading the server's accounts collection after each flow. account() finds a
 * server record by its account field and fails the test when that record is missing. profileOf
 * logs in and opens the profile. A phone change goes through ChangePhone1Activity for the password
 * check and ChangePhone2Activity for the new phone and the SMS code.
 */
package com.cs.insure.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.ChangePhone1Activity;
import com.cs.insure.activity.ChangePhone2Activity;
import com.cs.insure.activity.LoginActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.PersonalInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;


/** The Me tab's profile: viewing it, changing the avatar, binding and changing the login phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A PNG from the app's own resources, read by a path relative to the module, that serves both
     * as the picked photo and as the bytes the upload is compared with.
     */
    private static final String PICTURE = "src/main/res/drawable/add_picture.png";
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private JsonObject account(String name) {
        for (JsonElement e : platform.server().collection("accounts")) {
            if (name.equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + name);
    }

    private static Steps profileOf(String account, String password) {
        return Steps.logIn(account, password).run("tap:我的;tap:@user_info");
    }

    @Test
    public void theProfileShowsNameRoleGroupAndTheRoleTextOfThePlatform() {
        Steps steps = profileOf("lisi", "Pass+word2");
        assertEquals(PersonalInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("李四"));
        assertTrue(steps.shows("13800000002"));
        assertTrue(steps.shows("成员"));
        assertTrue(steps.shows("保险经纪人"));
        assertTrue(steps.shows("经纪服务部"));
        assertTrue(steps.shows("经纪公司业务员"));
    }

    @Test
    public void aPickedPhotoIsUploadedStoredAsTheProfileAndServed() throws Exception {
        Steps steps = profileOf("lisi", "Pass+word2");
        // The file step gives the picture to the chooser that @photo_layout opens, and tapping its
        // file name picks it.
        steps.run("file:" + PICTURE + ";tap:@photo_layout;tap:add_picture.png");
        assertEquals(PersonalInfoActivity.class, steps.top().getClass());

        String profile = account("lisi").get("profile").getAsString();
        // The stored profile must be a URL under the server's /files/ path, which the next lines
        // fetch.
        assertTrue(profile, profile.startsWith(platform.server().baseUrl() + "/files/"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(profile).openStream()) {
            // Reads one byte at a time until read() returns -1, then compares the result with the
            // file on disk, so the upload must arrive byte for byte unchanged.
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(Paths.get(PICTURE)), served.toByteArray());
    }

    @Test
    public void aChangedPhoneLogsOutAndThenLogsIn() {
        Steps steps = profileOf("lisi", "Pass+word2");
        // menu:@next fires the toolbar's next action to move from the password check to the phone
        // screen.
        steps.run("tap:手机号;type:@check_et_password=Pass+word2;menu:@next;type:@check_et_phone=13900000009;tap:获取验证码");
        steps.run("type:@check_et_code={sms};tap:完成");
        // Changing the phone ends the session, so the flow lands on LoginActivity and the new
        // number then works as the username.
        assertEquals(LoginActivity.class, steps.top().getClass());
        assertEquals("13900000009", account("lisi").get("phone").getAsString());

        steps.run("type:@username=13900000009;type:@userpass=Pass+word2;tap:@login_btn;tap:我的");
        assertEquals(MainActivity.class, steps.top().getClass());
        assertTrue(steps.shows("13900000009"));
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneAndGoesOnWithIt() {
        // zhaoliu has no phone on the server, so the profile shows 未绑定 and the first screen asks
        // only for a phone, with no password check.
        Steps steps = profileOf("zhaoliu", "Zhao+6pw");
        assertTrue(steps.shows("未绑定"));
        steps.run("tap:手机号;type:@check_et_phone=13900000010;tap:获取验证码");
        steps.run("type:@check_et_code={sms};tap:绑定");
        assertEquals(PersonalInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("13900000010"));
        assertEquals("13900000010", account("zhaoliu").get("phone").getAsString());

        // the token was dropped with the old phone: the next request logs in again with the new one
        steps.run("back;tap:@user_info");
        assertTrue(steps.shows("经纪公司业务员"));
    }

    @Test
    public void theChangeRefusesAWrongPasswordATakenPhoneAndAWrongCode() {
        Steps steps = profileOf("lisi", "Pass+word2");
        // Pass+word is the real password without its last character, so the check must refuse it.
        steps.run("tap:手机号;type:@check_et_password=Pass+word;menu:@next");
        assertEquals(ChangePhone1Activity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("请输入正确密码"));

        steps.run("type:@check_et_password=Pass+word2;menu:@next;type:@check_et_phone=13800000001;tap:获取验证码");
        assertTrue(steps.toasts.contains("该手机号已被使用"));
        // lastCode() is still null because the taken phone was refused before any code was issued.
        assertNull("no code was sent", platform.server().lastCode());

        // 000000 serves as the wrong code; after it the flow stays on the second screen and the
        // server keeps the old phone.
        steps.run("type:@check_et_phone=13900000011;tap:获取验证码;type:@check_et_code=000000;tap:完成");
        assertTrue(steps.toasts.contains("验证码错误"));
        assertEquals(ChangePhone2Activity.class, steps.top().getClass());
        assertEquals("13800000002", account("lisi").get("phone").getAsString());
    }
}
