/*
 * Drives the app, in a Robolectric run, from customer 303's visit file into its materials screen.
 * It uploads add_picture.png into the slot whose image is tapped, saves, and checks for the
 * success toast and the return to the visit file. Opening the materials again shows whether the
 * saved file came back: the filled personnel slot offers delete and the untouched credit slot does
 * not.
 */
package com.cs.insure.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cs.insure.PlatformTestSupport;
import com.cs.insure.R;
import com.cs.insure.Steps;
import com.cs.insure.activity.CustomerVisitInfoActivity;
import com.cs.insure.activity.EditInsureFilesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer's insurance materials (C11): a file uploaded into a slot is saved and shows again. */
@RunWith(RobolectricTestRunner.class)
public class InsureMaterialsTest {
    @Rule
    public final PlatformTestSupport.Platform platform = new PlatformTestSupport.Platform();

    @Test
    public void anUploadedFileIsSavedWithTheCustomerAndShowsWhenTheMaterialsOpenAgain() {
        // The same Steps object carries on through the whole test, so each later run continues
        // from whatever screen this one leaves on top.
        Steps steps = PremiumTrialTest.visitFile("303").run("file:src/main/res/drawable/add_picture.png;tap:@item_file");
        assertEquals(EditInsureFilesActivity.class, steps.top().getClass());
        steps.run("tap:@image;tap:add_picture.png;tap:完成;menu:@save");
        assertTrue(steps.toasts.contains("提交成功"));
        assertEquals(CustomerVisitInfoActivity.class, steps.top().getClass());

        steps.run("tap:@item_file");
        View personnel = steps.top().findViewById(R.id.file_personnel);
        View credit = steps.top().findViewById(R.id.file_credit);
        assertTrue("the saved file can be deleted", personnel.findViewById(R.id.delete_iv).isShown());
        assertTrue("an empty slot offers an upload", !credit.findViewById(R.id.delete_iv).isShown());
    }
}
