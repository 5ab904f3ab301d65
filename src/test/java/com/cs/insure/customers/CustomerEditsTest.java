/*
 * Scripts the customer form, the check-in and the visit record as the lisi account, then checks
 * the screens and the companies and company_wishes collections on the test server. visitFile()
 * reaches the visit file through the home chart's bar for the current month. located() keeps
 * waiting until a screen has the device's position, leaving and reopening the screen once if
 * needed; checkIn() uses it before tapping the sign button. Positions are compared within NEAR
 * degrees. lastWish() takes the newest entry as the one the app just added.
 */
package com.cs.insure.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.ChooseCustomerVisitActivity;
import com.cs.insure.activity.CreateOrEditCompanyActivity;
import com.cs.insure.activity.CustomerToVisitActivity;
import com.cs.insure.activity.CustomerVisitInfoActivity;
import com.cs.insure.activity.MainActivity;
import com.cs.insure.activity.SearchAddressActivity;
import com.cs.insure.entity.Record;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/**
 * A customer created or edited with its pickers (C7), the visit check-in (C8) and a visit recorded
 * (C9), from the visit file of 江城示例机械厂 (followed by lisi) or the customers to visit.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerEditsTest {
    /** The location SDK's position of the device's fix is some hundred metres off it (GCJ-02). */
    private static final double NEAR = 0.01;

    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    /** The visit file of 江城示例机械厂, reached through the home tab's chart of insured companies. */
    private static Steps visitFile() {
        // Taps the bar labelled with the current month in two digits, so month 5 gives tap:05,
        // then 东湖区 and the company. The assertion stops the test if the visit file was not
        // reached.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run(String.format("tap:取消;tap:在保企业;tap:%02d;tap:东湖区;tap:江城示例机械厂;tap:拜访档案",
                YearMonth.now().getMonthValue()));
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        return steps;
    }

    /**
     * Opens a screen that locates the device and lets the app run until it has the position (10 s
     * at most): the location SDK may take the device's fix a moment after the screen asks for it.
     * The test run's first location request may go unanswered: the user leaves and asks again.
     */
    private static void located(Steps steps, String open, String leave, BooleanSupplier located) throws InterruptedException {
        steps.run(open);
        // Runs at most two rounds, each waiting up to 20 times for 500 ms. Both loops end early as
        // soon as located reports true.
        for (int tries = 0; tries < 2 && !located.getAsBoolean(); tries++) {
            for (int i = 0; i < 20 && !located.getAsBoolean(); i++) {
                Thread.sleep(500);
                steps.settle();
            }
            // The screen is left and reopened only after the first round. After the second round
            // the method returns without asserting, so the caller's checks are the ones that fail.
            if (tries == 0 && !located.getAsBoolean()) {
                steps.run(leave + ";" + open);
            }
        }
    }

    /** Opens the check-in, waits for the places around the device (the sign button is enabled then) and signs in. */
    private static Steps checkIn(final Steps steps) throws InterruptedException {
        // Readiness is read from the sign button being enabled; leaving the screen means going
        // back and confirming with 确定.
        located(steps, "tap:@sign", "back;tap:确定", () -> steps.top().findViewById(R.id.btn_sign).isEnabled());
        return steps.run("tap:@btn_sign");
    }

    private JsonObject company(String name) {
        for (JsonElement e : platform.server().collection("companies")) {
            // Matches organName exactly. Returns null when nothing matches, so a caller that
            // chains getAsJsonObject on an unknown name throws.
            if (name.equals(e.getAsJsonObject().get("organName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject lastWish() {
        JsonArray wishes = platform.server().collection("company_wishes");
        // Takes the last element. On an empty collection, get(-1) throws.
        return wishes.get(wishes.size() - 1).getAsJsonObject();
    }

    @Test
    public void aNewCustomerTakesTheRegistrysNameAndAnIndustryAndIsFollowedByItsUser() {
        // Types part of the name, searches the registry through @search_tyc and takes the full
        // name from its results. Then it searches the industry list for 材料 and picks 新材料 before
        // filling in the contact and phone.
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;menu:@create_customer;type:@organ_name=光谷示例;tap:@search_tyc;tap:搜索;tap:光谷示例新材料有限公司;"
                + "tap:@industry_type;type:@search=材料;tap:搜索;tap:新材料;type:@contact=高新;type:@contact_phone=13900000399;menu:@save;tap:确定");
        assertEquals(ChooseCustomerVisitActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("保存成功"));
        steps.run("tap:光谷示例新材料有限公司");
        assertTrue("one of 我的客户, followed by 李四", steps.shows("李四"));
        JsonObject created = company("光谷示例新材料有限公司");
        assertEquals(6, created.get("gridID").getAsInt()); // the grid of lisi's organ
        JsonObject addon = created.getAsJsonObject("addon");
        assertEquals("新材料", addon.get("typeName").getAsString());
        assertEquals("高新", addon.get("insurPerson").getAsString());
        assertEquals("13900000399", addon.get("insurPhone").getAsString());

        // it holds no policy of lisi's organ: a potential customer, which the map's search finds
        steps.run("back;back;tap:地图;tap:潜在客户;tap:@search;type:@search=新材料;tap:@search_btn");
        // The potential-customer search must find exactly one result, the new company.
        assertTrue(steps.shows("搜索结果（1）"));
        assertTrue(steps.shows("光谷示例新材料有限公司"));
    }

    @Test
    public void anEditChangesTheCustomerAndItsVisitFileShowsIt() {
        Steps steps = visitFile().run("menu:@edit_customer");
        assertTrue(steps.shows("编辑客户"));
        assertTrue(steps.shows("东湖区工业园3号"));
        // Changes the legal person and picks 制造业 and then 电子 under 分类选择. The address is left alone
        // and must survive the save.
        steps.run("type:@legal_person=郑新铸;tap:分类选择;tap:制造业;tap:电子;menu:@save;tap:确定");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        assertTrue(steps.shows("郑新铸"));
        assertTrue(steps.shows("电子"));
        JsonObject addon = company("江城示例机械厂").getAsJsonObject("addon");
        assertEquals("郑新铸", addon.get("legalPerson").getAsString());
        assertEquals(102, addon.get("typeID").getAsInt());
        assertEquals("东湖区工业园3号", addon.get("address").getAsString());
    }

    @Test
    public void theFormRefusesAnEmptyNameAndTakesEachPickersResult() {
        // Counts the companies before the empty save, to show that the refused save added no
        // record.
        int companies = platform.server().collection("companies").size();
        Steps steps = Steps.logIn("lisi", "Pass+word2").run("tap:取消;tap:客户拜访;menu:@create_customer;menu:@save");
        assertTrue(steps.toasts.contains("请输入企业名称"));
        assertEquals(CreateOrEditCompanyActivity.class, steps.top().getClass());
        assertEquals(companies, platform.server().collection("companies").size());

        // 13143: the registry's company; 10012: the industry's type; 15257: a type searched
        steps.run("type:@organ_name=仓储;tap:@search_tyc;tap:搜索;tap:江城示例仓储有限公司");
        assertTrue(steps.shows("江城示例仓储有限公司"));
        steps.run("tap:分类选择;tap:交通运输;tap:仓储");
        assertTrue(steps.shows("仓储"));
        steps.run("tap:@industry_type;type:@search=物流;tap:搜索;tap:物流");
        assertTrue(steps.shows("物流"));

        // 15256: AMap's places can't be searched here, so the place comes back as the picker sends it
        steps.run("tap:@address");
        assertEquals(SearchAddressActivity.class, steps.top().getClass());
        PoiItem place = new PoiItem("B0001", new LatLonPoint(30.51, 114.41), "光谷示例园", "东湖区光谷三路5号");
        // The result must be set before finish(); settle then lets the form receive it and show
        // the address.
        steps.top().setResult(Activity.RESULT_OK, new Intent().putExtra("poiitem", place));
        steps.top().finish();
        steps.settle();
        assertTrue(steps.shows("东湖区光谷三路5号"));

        // The stored address, latitude and longitude must equal the PoiItem's, which shows that
        // the form keeps the place's coordinates as well as its text.
        steps.run("menu:@save;tap:确定");
        JsonObject addon = company("江城示例仓储有限公司").getAsJsonObject("addon");
        assertEquals("物流", addon.get("typeName").getAsString());
        assertEquals("东湖区光谷三路5号", addon.get("address").getAsString());
        assertEquals(30.51, addon.get("lat").getAsDouble(), 1e-9);
        assertEquals(114.41, addon.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void aCheckInAtTheDevicesPositionIsRecordedForTheCustomer() throws InterruptedException {
        int wishes = platform.server().collection("company_wishes").size();
        // Opens the follow-record tab first, so the return from the check-in must reload that tab
        // to show the new entry.
        Steps steps = checkIn(visitFile().run("tap:@rb_follow_record"));
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("签到成功！"));
        assertTrue("the follow-up tab shown is reloaded", steps.shows("李四跟进该客户"));
        assertFalse(steps.shows("复访，送达风险查勘报告"));
        // Exactly one record is added, and lastWish reads it.
        assertEquals(wishes + 1, platform.server().collection("company_wishes").size());
        JsonObject checkIn = lastWish();
        assertEquals(303, checkIn.get("company_id").getAsInt());
        assertEquals(1002, checkIn.get("user_id").getAsInt());
        assertEquals(1, checkIn.get("is_check").getAsInt());
        // The check-in's coordinates must match the device's position within NEAR degrees.
        assertEquals(30.576, checkIn.get("lat").getAsDouble(), NEAR);
        assertEquals(114.352, checkIn.get("lng").getAsDouble(), NEAR);
    }

    @Test
    public void aCheckInAtACustomerWithoutAnAddressOffersItsPlaceAsTheAddress() throws InterruptedException {
        // Removes the address and coordinates from the company record the server holds. The same
        // addon object is read again afterwards, so the assertions below see what the add writes
        // into it.
        JsonObject addon = company("江城示例机械厂").getAsJsonObject("addon");
        addon.remove("address");
        addon.remove("lat");
        addon.remove("lng");
        Steps steps = checkIn(visitFile());
        assertTrue(steps.shows("当前客户未填写地址，是否需要将签到地址添加为客户所在地址？"));
        steps.run("tap:添加");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        assertTrue(steps.toasts.contains("添加成功！"));
        assertEquals(30.576, addon.get("lat").getAsDouble(), NEAR);
        assertEquals(114.352, addon.get("lng").getAsDouble(), NEAR);
    }

    @Test
    public void aRecordedVisitIsKeptWithItsPhotoAndItsCustomerIsDueOnItsNextDate() throws InterruptedException {
        // The script offers the photo file, then fills in the intention, the next date, the remark
        // and the photo.
        final Steps steps = visitFile().run("file:src/main/res/drawable/add_picture.png;tap:@input_record;tap:@intention;tap:同意投保;tap:@nexttime;tap:OK;"
                + "type:@remark=复访，企业同意投保安责险;tap:@image;tap:add_picture.png;tap:完成");
        // the preview locates the device for the record
        located(steps, "menu:@next", "back", () -> ((Record) ReflectionHelpers.getField(steps.top(), "record")).getLat() != 0);
        // The preview shows the chosen intention and the remark.
        assertTrue(steps.shows("同意投保"));
        assertTrue(steps.shows("复访，企业同意投保安责险"));
        steps.run("menu:@submit;tap:确定");
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());
        JsonObject record = lastWish();
        assertEquals(303, record.get("company_id").getAsInt());
        assertEquals(3, record.get("type").getAsInt());
        assertEquals(1, record.get("visit_type").getAsInt());
        assertEquals("复访，企业同意投保安责险", record.get("context").getAsString());
        assertEquals(1, record.getAsJsonArray("attachment").size());
        assertTrue(record.getAsJsonArray("attachment").get(0).getAsJsonObject().get("attachment_path").getAsString().endsWith("add_picture.png"));
        assertEquals(30.576, record.get("lat").getAsDouble(), NEAR);
        // The start of today in the system zone, in epoch seconds; next_visitDate is compared in
        // the same unit and must not fall before it.
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        assertTrue(record.get("next_visitDate").getAsLong() >= today);

        // its next visit is today: the customers to visit list it
        while (!(steps.top() instanceof MainActivity)) {
            // Goes back until MainActivity is on top, however many screens the record flow left
            // open.
            steps.run("back");
        }
        steps.run("menu:@notify");
        assertEquals(CustomerToVisitActivity.class, steps.top().getClass());
        assertTrue(steps.shows("江城示例机械厂"));
    }

    @Test
    public void aRecordNeedsAnIntentionAndItsContent() {
        // Asks for the preview with nothing filled in; the intention is checked before the
        // content.
        Steps steps = visitFile().run("tap:@input_record;menu:@next");
        assertTrue(steps.toasts.contains("请选择意向"));
        steps.run("tap:@intention;tap:有意向;menu:@next");
        assertTrue(steps.toasts.contains("请输入拜访内容"));
        // After both refusals the preview has still not opened.
        assertFalse(steps.shows("预览记录"));
    }
}
