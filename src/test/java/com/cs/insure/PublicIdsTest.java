/*
 * Checks every <public> pin in the res/values files whose names start with "public": each pinned
 * id must equal the field of the same type and name in the generated R class, and must resolve
 * back to that type/name through the runtime resources.
 */
package com.cs.insure;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/** The ids the code reads as numbers: every pin of res/values/public*.xml holds in R and at run time. */
@RunWith(RobolectricTestRunner.class)
public class PublicIdsTest {
    @Test
    public void pinnedIdsMatchRAndRuntime() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The folder path is relative to the test's working directory; each matching file is
        // parsed as XML and its <public> elements are checked.
        for (File file : new File("src/main/res/values").listFiles((dir, name) -> name.startsWith("public"))) {
            check(res, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("public"));
        }
    }

    private static void check(Resources res, NodeList pins) throws Exception {
        for (int i = 0; i < pins.getLength(); i++) {
            Element pin = (Element) pins.item(i);
            String type = pin.getAttribute("type"), name = pin.getAttribute("name");
            // The id is hex after its "0x" prefix. Parsing as a long and narrowing to int keeps
            // ids with the top bit set; for example, "0x7f0a0001" gives 2131361793.
            int id = (int) Long.parseLong(pin.getAttribute("id").substring(2), 16);
            // R$type is the nested class, such as R$id, and its static field of the pin's name
            // holds the compiled id.
            assertEquals(type + "/" + name + " in R", id, Class.forName("com.cs.insure.R$" + type).getField(name).getInt(null));
            assertEquals(type + "/" + name + " at run time", "com.cs.insure:" + type + "/" + name, res.getResourceName(id));
        }
    }
}
