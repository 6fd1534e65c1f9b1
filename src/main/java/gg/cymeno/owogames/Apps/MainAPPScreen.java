/*
 * Shows a detail screen for one registered app, chosen by the id handed to the constructor. When
 * build runs, the screen looks the app up in the Apps registry. If no app has that id, the root
 * stays empty. Otherwise the app's 80 by 80 image and a column holding its title and id go into
 * the translucent container main, which is then centred in the root. The app field is set only
 * inside build, so the two text helpers depend on that lookup having happened first.
 */
package gg.cymeno.owogames.Apps;

import gg.cymeno.owogames.api.App;
import gg.cymeno.owogames.api.Apps;
import gg.cymeno.owogames.owo.libs.OwO_Based;

import io.wispforest.owo.ui.base.BaseOwoScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.Insets;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.jetbrains.annotations.NotNull;

public class MainAPPScreen extends BaseOwoScreen<FlowLayout> {
    private String modId;
    private App app;

     FlowLayout main = OwO_Based.getcontainer(
             100, 200, 5, Surface.VANILLA_TRANSLUCENT, VerticalAlignment.CENTER, false, HorizontalAlignment.CENTER, false
     );
     FlowLayout content = Containers.verticalFlow(Sizing.fixed(150), Sizing.fixed(90));

    public MainAPPScreen(String modId) {
        this.modId = modId;
    }

    @Override
    protected @NotNull OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }


    @Override
    protected void build(FlowLayout rootComponent) {
        // Must come first, because app is assigned only here and getTitleText and getAppIdText
        // dereference it.
        getAPP(modId);
        // With no match the method returns before adding anything, so the screen opens blank
        // instead of failing on a null app.
        if(app == null)
        {
            return;
        }

        // Draws the region from 0,0 sized 80 by 80 of an 80 by 80 texture, so the whole image is
        // shown at that size.
        main.child(Components.texture(app.getAppImage(), 0,0, 80, 80, 80, 80).margins(Insets.of(0,0,0,0)));


        content.
                horizontalAlignment(HorizontalAlignment.RIGHT)
                .verticalAlignment(VerticalAlignment.CENTER);

        class_2583 largeStyle = class_2583.field_24360.method_10982(true).method_10977(class_124.field_1065);
        Component label = Components.label(class_2561.method_30163(getTitleText()).method_27662().method_10862(largeStyle))
                .color(Color.GREEN)
                .margins(Insets.of(5,5,5,5));

        content.child(label).verticalAlignment(VerticalAlignment.CENTER);
        content.child(Components.label(class_2561.method_30163("APP ID: [" + getAppIdText() + "]")))
                .verticalAlignment(VerticalAlignment.CENTER)
                .margins(Insets.of(2,5,5,5));

        // A top margin of -90 equals content's fixed height, so the column is lifted by its full
        // height from the position main's layout gives it.
        content.margins(Insets.top(-90));
        main.child(content);
        rootComponent.child(main)
                .horizontalAlignment(HorizontalAlignment.CENTER)
                .verticalAlignment(VerticalAlignment.CENTER);
    }


    private String getTitleText()
    {
        return app.getAppTitle();
    }

    private String getAppIdText()
    {
        return app.getAppId();
    }

    private void getAPP(String appId)
    {
        app =  Apps.getInstance().getAppByID(appId);
    }
}
