/*
 * Checks the Apps registry from end to end: an App is registered, found by id, rendered by
 * MainAPPScreen and removed again. Pages are compared through GameHost.render, which writes the
 * open screen as indented text lines.
 */
package gg.cymeno.owogames;

import static gg.cymeno.owogames.HostDriver.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.cymeno.owogames.Apps.MainAPPScreen;
import gg.cymeno.owogames.api.App;
import gg.cymeno.owogames.api.Apps;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import standin.GameHost;

/** Job 12: the Apps registry and the app page. */
class AppsTest {

    @Test
    void appIsAddedShownAndRemovedById() {
        Apps apps = Apps.getInstance();
        App app = new App("appstest:one", "Probe App", class_2960.method_60655("appstest", "icon.png"));
        apps.AddApp(app);
        // A second App with the same id follows; the assertSame below expects the registry to keep
        // the first one.
        apps.AddApp(new App("appstest:one", "Second", null));
        assertTrue(apps.IsInList("appstest:one"));
        assertSame(app, apps.getAppByID("appstest:one"));

        // The page is expected to show the app's image as a texture, its title as a label and the
        // id as "APP ID: [id]".
        open(new MainAPPScreen("appstest:one"));
        String page = GameHost.render();
        assertTrue(page.contains("texture appstest:icon.png"));
        assertTrue(page.contains("label \"Probe App\""));
        assertTrue(page.contains("label \"APP ID: [appstest:one]\""));

        apps.RemoveAPP("appstest:one");
        assertFalse(apps.IsInList("appstest:one"));
        assertNull(apps.getAppByID("appstest:one"));
        open(new MainAPPScreen("appstest:one"));
        // Once the id is gone, the page is expected to render as nothing but an empty root flow.
        assertEquals("screen MainAPPScreen\n  flow\n", GameHost.render());
    }
}
