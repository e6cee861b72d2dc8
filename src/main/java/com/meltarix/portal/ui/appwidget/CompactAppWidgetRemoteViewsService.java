/*
 * Supplies the rows of the compact widget's list. The system binds this service and asks it for a
 * factory, which is built from the request intent and the application context. The factory
 * inherits cursor access and the date, subject and hasMailPGP helpers from
 * AbstractRemoteViewFactory. Each row shows date, sender and subject, with an optional icon at the
 * start of the subject.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.web.mobile.android.mail.R;

public class CompactAppWidgetRemoteViewsService extends RemoteViewsService {

    private AbstractRemoteViewFactory abstractRemoteViewFactory;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A new factory is created on each request and replaces the stored one; it gets the
        // application context rather than the service.
        abstractRemoteViewFactory = new CompactAppWidgetRemoteViewFactory(intent, getApplicationContext());
        return abstractRemoteViewFactory;
    }

    @Override
    public void onDestroy() {
        // The factory reference is dropped before the base teardown.
        abstractRemoteViewFactory = null;
        super.onDestroy();
    }

    /**
     * Static, so it keeps no implicit reference to the service.
     */
    private static class CompactAppWidgetRemoteViewFactory extends AbstractRemoteViewFactory {

        private final Context context;

        private CompactAppWidgetRemoteViewFactory(Intent intent, Context context) {
            super(intent, context);
            this.context = context;
        }

        @Override
        protected RemoteViews getFilledRemoteViews() {
            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    R.layout.app_widget_compact_list_item
            );
            remoteViews.setTextViewText(R.id.txtDate, getDate());
            // Only the sender is read directly from the cursor by column name; the body column is
            // not shown in this layout.
            remoteViews.setTextViewText(R.id.txtFrom, cursor.getString("sender"));
            remoteViews.setTextViewText(R.id.txtSubject, getSubject());
            // The start slot gets getStartDrawable's result and the top, end and bottom slots get
            // 0; when hasMailPGP() is false the start id is 0, which leaves the subject with no
            // icon.
            remoteViews.setTextViewCompoundDrawables(R.id.txtSubject, getStartDrawable(hasMailPGP()), 0, 0, 0);
            return remoteViews;
        }

        /**
         * Returns a drawable resource id, or 0 meaning no drawable, which is what
         * setTextViewCompoundDrawables expects for an empty slot.
         */
        private int getStartDrawable(boolean showPgpIcon) {
            if (showPgpIcon) {
                return R.drawable.ic_mail_list_pgp_widget;
            }
            return 0;
        }
    }
}
