package com.meltarix.portal;

import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.ModulesManager;

/**
 * The app's Application class (named in the manifest). MailApplication does the start-up; this class
 * supplies the modules the app hosts: mail, online storage and news, as ModulesManager builds them.
 */
public class LiveMailApplication extends MailApplication {

    @Override
    protected AbstractModulesManager createModulesManager() {
        return new ModulesManager(this);
    }
}
