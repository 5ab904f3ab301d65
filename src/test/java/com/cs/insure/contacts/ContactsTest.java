package com.cs.insure.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.Steps;
import com.cs.insure.activity.ContactsSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab (M1, M2): a row's call asks first, then dials; its search (M3) filters one side. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    private static Steps contacts() {
        return Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:通讯录");
    }

    private static void assertDialed(Steps steps, String phone) {
        Intent call = steps.outside.get(steps.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    /** Types into the search box and lets its 300 ms pause pass, after which the list reloads. */
    private static void search(Steps steps, String text) throws InterruptedException {
        steps.run("type:@search=" + text);
        Thread.sleep(500);
        steps.settle();
    }

    @Test
    public void anInsuranceContactIsCalledAfterTheConfirmation() {
        Steps steps = contacts();
        assertTrue(steps.shows("张三"));
        assertTrue(steps.shows("赵六"));
        assertFalse("the user is no contact of their own", steps.shows("李四"));
        steps.run("tap:@iv_phone");
        assertTrue(steps.shows("13800000001"));
        assertTrue("nothing is dialed before the confirmation", steps.outside.isEmpty());
        steps.run("tap:确定");
        assertDialed(steps, "13800000001");
    }

    @Test
    public void theCompaniesOfTheOrgansGridsListTheirPeopleAndCallThem() {
        Steps steps = contacts().run("tap:企业通讯录");
        assertTrue(steps.shows("江城示例机械厂"));
        assertTrue(steps.shows("孙机"));
        assertTrue(steps.shows("郑铸"));
        assertFalse("a company outside the organ's grids is not listed", steps.shows("江城示例化工有限公司"));
        steps.run("tap:@iv_phone_cmy;tap:确定");
        assertDialed(steps, "13900000303");
    }

    @Test
    public void theSearchFiltersTheChosenSideByNameOrCompanyAndSaysWhenNothingIsFound() throws InterruptedException {
        Steps steps = contacts().run("menu:@search");
        assertEquals(ContactsSearchActivity.class, steps.top().getClass());
        search(steps, "张");
        assertTrue(steps.shows("张三"));
        assertFalse(steps.shows("赵六"));
        search(steps, "王五");
        assertTrue(steps.shows("没有找到相关的保险联系人"));

        steps.run("back;tap:企业通讯录;menu:@search");
        search(steps, "纺织");
        assertTrue(steps.shows("周纺"));
        assertTrue(steps.shows("林织"));
        assertFalse(steps.shows("孙机"));
        search(steps, "周立");
        assertTrue(steps.shows("林织"));
        assertFalse(steps.shows("周纺"));
        search(steps, "张三");
        assertTrue(steps.shows("没有找到相关的企业联系人"));
    }
}
