package com.meltarix.portal;

import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider;
import com.meltarix.portal.modules.AbstractModulesManager;
import com.meltarix.portal.modules.ModulesManager;

/**
 * The app's Application class (named in the manifest). MailApplication does the start-up; this class
 * supplies the modules the app hosts: mail, online storage and news, as ModulesManager builds them.
 */
public class LiveMailApplication extends MailApplication {

    private final TokenBasedAttachmentProvider attachmentProvider = new TokenBasedAttachmentProvider();

    @Override
    protected AbstractModulesManager createModulesManager() {
        return new ModulesManager(this);
    }

    /**
     * The attachment provider whose authorised URIs the app hands out (MailApplication leaves this
     * to the brand's Application class).
     */
    @Override
    public TokenBasedAttachmentProvider getAttachmentProvider() {
        return attachmentProvider;
    }
}
