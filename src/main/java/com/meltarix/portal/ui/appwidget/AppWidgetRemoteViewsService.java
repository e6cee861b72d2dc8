/*
 * Supplies the rows of the full-size widget's list. The system binds this service and asks it for
 * a factory, which is built from the request intent and the application context. Cursor handling
 * and the date and subject helpers are inherited from AbstractRemoteViewFactory. The nested
 * factory only fills the four text views of each row.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.web.mobile.android.mail.R;

public class AppWidgetRemoteViewsService extends RemoteViewsService {

    private AbstractRemoteViewFactory abstractRemoteViewFactory;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each request builds a new factory and replaces the stored one; using the application
        // context keeps the factory from holding the service itself.
        abstractRemoteViewFactory = new AppWidgetRemoteViewFactory(intent, getApplicationContext());
        return abstractRemoteViewFactory;
    }

    @Override
    public void onDestroy() {
        // The reference is cleared before the base teardown runs.
        abstractRemoteViewFactory = null;
        super.onDestroy();
    }

    /**
     * Being static, the factory holds no implicit reference to the enclosing service.
     */
    private static class AppWidgetRemoteViewFactory extends AbstractRemoteViewFactory {

        private final Context context;

        private AppWidgetRemoteViewFactory(Intent intent, Context context) {
            super(intent, context);
            this.context = context;
        }

        @Override
        protected RemoteViews getFilledRemoteViews() {
            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(),
                    R.layout.app_widget_list_item
            );
            remoteViews.setTextViewText(R.id.txtDate, getDate());
            // Sender and body are read by column name straight from the inherited cursor, while
            // date and subject come from the inherited helpers.
            remoteViews.setTextViewText(R.id.txtFrom, cursor.getString("sender"));
            remoteViews.setTextViewText(R.id.txtMessage, cursor.getString("textbody"));
            remoteViews.setTextViewText(R.id.txtSubject, getSubject());
            return remoteViews;
        }


    }
}
