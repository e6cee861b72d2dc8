package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import javax.inject.Inject;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

/**
 * Debug drawer section listing the online storage accounts: login, account id, which one is
 * selected and which one backs up media. The text is built when the view is created, so it shows
 * the state at the time the drawer was opened.
 */
public class AccountsInfoModule extends DebugModuleAdapter {

    @Inject
    OnlineStorageAccountManager acc;

    public AccountsInfoModule() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        TextView textView = new TextView(inflater.getContext());
        textView.setTextIsSelectable(true);
        textView.setText(describeAccounts());
        return textView;
    }

    private String describeAccounts() {
        StringBuilder sb = new StringBuilder("Accounts: ").append(acc.getAccountsCount()).append('\n');
        for (OnlineStorageAccount account : acc.getListOfAccounts()) {
            sb.append(account.getLoginName())
                    .append("\n  id: ").append(account.getAccountId())
                    .append("\n  hashed id: ").append(account.getHashedAccountId());
            if (account.getAccountId().equals(acc.getSelectedAccountId())) {
                sb.append("\n  selected");
            }
            if (account.getAccountId().equals(acc.getAutobackupAccountId())) {
                sb.append("\n  auto backup");
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
