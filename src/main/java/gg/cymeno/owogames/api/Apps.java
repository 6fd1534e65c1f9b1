/*
 * Keeps one shared list of App objects, created on the first call to getInstance. Apps are looked
 * up by id with Objects.equals, so a null id matches apps whose id is null. AddApp does no
 * duplicate check, so one id can appear more than once.
 */
package gg.cymeno.owogames.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Apps {
        private static Apps instance;
        private List<App> apps = new ArrayList<>();

        public static Apps getInstance() {
            if (instance == null) {
                instance = new Apps();
            }
            return instance;
        }

        public void AddApp(App app)
        {
                apps.add(app);
        }

        public void RemoveAPP(String appId)
        {
                // Removes every app with that id, not just the first one found.
                apps.removeIf(app -> Objects.equals(app.getAppId(), appId));
        }

        public Boolean IsInList(String appId)
        {
            for (App app : apps)
            {
                if(Objects.equals(app.getAppId(), appId))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the first match in insertion order, or null if none matches.
         */
        public App getAppByID(String appId)
        {
            for (App app : apps)
            {
                if(Objects.equals(app.getAppId(), appId))
                {
                    return app;
                }
            }
            return null;
        }

        /**
         * Returns the backing list itself, so changes made through it change the registry.
         */
        public List<App> getApps(){return apps;}

}
